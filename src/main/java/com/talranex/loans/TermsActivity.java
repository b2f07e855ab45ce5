/*
 * Displays the terms layout. Its back handler returns the user to ProceedActivity by starting it
 * as a new activity, rather than finishing this one.
 */
package com.talranex.loans;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class TermsActivity extends AppCompatActivity {
    public static final int CONNECTION_TIMEOUT = 10000;
    public static final int READ_TIMEOUT = 15000;

    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);



    }


    /**
     * This starts ProceedActivity on top of the stack, and TermsActivity stays beneath it.
     */
    public void back(View v)
    {

        startActivity(new Intent(TermsActivity.this, ProceedActivity.class));
    }

}
