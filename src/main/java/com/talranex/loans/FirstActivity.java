/*
 * Empty AppCompatActivity screen, started once a valid phone is saved.
 */
package com.talranex.loans;

import androidx.appcompat.app.AppCompatActivity;

public class FirstActivity extends AppCompatActivity {
}
