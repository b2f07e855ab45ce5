/*
 * Collects a phone number, writes it as a row in the local SQLite table "Student", and then, if a
 * network is connected, shows a "Saving..." dialog for four seconds before moving on to
 * FirstActivity. onCreate must run first, because it creates the interstitial ad and attaches its
 * close listener. goFirst reads that ad later. When the ad is loaded, the move to FirstActivity
 * happens in the listener after the user closes the ad. Otherwise goFirst starts FirstActivity
 * directly.
 */
package com.talranex.loans;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class RegistrationActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    AdView mAdView;


    public static final int CONNECTION_TIMEOUT = 10000;
    public static final int READ_TIMEOUT = 15000;
    ProgressDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mAdView.loadAd(new AdRequest.Builder().build());
        // The field is reassigned here, so the listener below and the isLoaded/show calls in
        // goFirst all act on this second instance.
        mInterstitialAd =  new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Closing the ad is what carries the user on to FirstActivity when goFirst chose to show
        // it. Reloading keeps a fresh ad ready for a later show.
        mInterstitialAd.setAdListener(new AdListener() {
        @Override
        public void onAdClosed() {
            // Load the next interstitial.
            startActivity(new Intent(RegistrationActivity.this, FirstActivity.class));
            mInterstitialAd.loadAd(new AdRequest.Builder().build());


        }




    });



    }

    /**
     * Validates the phone field, stores it, and then starts the delayed navigation. Returns false
     * on every path, including success.
     */
    public boolean goFirst(View v)
    {

        EditText t1= findViewById(R.id.editText1);
        String phone= t1.getText().toString();


        if (phone.isEmpty()) {
            t1.setError("Input phone");
            return false;}
        else if (t1.length()<10) {
            t1.setError("Invalid phone");
            return false;
        }    else
            t1.setError(null);






        // The insert happens before the connectivity check, so the number is stored even when the
        // device is offline.
        SQLiteDatabase db= new MyDb(this).getWritableDatabase();
        ContentValues values= new ContentValues();
        values.put("phone",phone);




        db.insert("Student",null,values);
        db.close();


        ConnectivityManager connectivityManager=
                (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, hence the null test
        // before isConnected.
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();

        if(networkInfo!=null && networkInfo.isConnected()) {

            dialog = ProgressDialog.show(RegistrationActivity.this,"",
                    "Saving...",true);

            dialog.show();

            // The Handler is created on the UI thread, so run() executes there after 4000 ms.
            // During that time the dialog stays up.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the activity was destroyed during the four-second wait, this returns
                    // without dismissing the dialog or starting an activity.
                    if (isDestroyed()) return;

                    dialog.dismiss();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        startActivity(new Intent(RegistrationActivity.this, FirstActivity.class));
                    }

                }
            }, 4000);





        }else
        {
            // Offline, the row is already saved but no navigation happens, so the user stays on
            // this screen.
            Toast.makeText(RegistrationActivity.this,
                    "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();


        }


        return false;

    }

}
