/*
 * Empty AppCompatActivity screen, opened from the terms screen's first content view.
 */
package com.talranex.loans;

import androidx.appcompat.app.AppCompatActivity;

public class ProceedActivity extends AppCompatActivity {
}
