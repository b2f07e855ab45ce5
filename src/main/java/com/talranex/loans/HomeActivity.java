/*
 * Empty AppCompatActivity screen, started once the sign-up form is saved.
 */
package com.talranex.loans;

import androidx.appcompat.app.AppCompatActivity;

public class HomeActivity extends AppCompatActivity {
}
