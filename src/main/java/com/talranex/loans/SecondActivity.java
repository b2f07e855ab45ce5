/*
 * Validates six profile fields and stores only the password, as a salted PBKDF2 hash, in the local
 * SQLite table "Student2". If a network is connected, it then shows a "Signing up..." dialog for
 * four seconds before moving on to HomeActivity. onCreate must run before next3, since it creates
 * the interstitial ad and its close listener. When the ad is loaded, navigation waits for the user
 * to close it. Otherwise next3 opens HomeActivity directly.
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
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class SecondActivity extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    AdView mAdView;



    public static final int CONNECTION_TIMEOUT = 10000;
    public static final int READ_TIMEOUT = 15000;
    ProgressDialog dialog;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);


        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mAdView.loadAd(new AdRequest.Builder().build());
        // Reassigning the field means the listener and the isLoaded/show calls in next3 use this
        // second instance.
        mInterstitialAd =  new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // When next3 shows the ad, closing it opens HomeActivity. Reloading prepares another ad
        // for any later show.
        mInterstitialAd.setAdListener(new AdListener() {
        @Override
        public void onAdClosed() {
            // Load the next interstitial.
            startActivity(new Intent(SecondActivity.this, HomeActivity.class));
            mInterstitialAd.loadAd(new AdRequest.Builder().build());


        }




    });


    }

    /**
     * Checks occupation, work, income, kin, number and password in that order. At the first
     * failure it sets an error on that field and returns false, so later fields are not checked.
     * GeneralSecurityException comes from the key-factory calls below if PBKDF2WithHmacSHA1 is
     * unavailable. Returns false on every path.
     */
    public boolean next3(View v) throws GeneralSecurityException
    {

        EditText t1= findViewById(R.id.password);
        EditText t2= findViewById(R.id.occupation);
        EditText t3= findViewById(R.id.work);
        EditText t4= findViewById(R.id.income);
        EditText t5= findViewById(R.id.kin);
        EditText t6= findViewById(R.id.number);
        String password= t1.getText().toString();
        String occupation= t2.getText().toString();
        String work= t3.getText().toString();
        String income= t4.getText().toString();
        String kin= t5.getText().toString();
        String number= t6.getText().toString();




        if (occupation.isEmpty()) {
            t2.setError("field can't be empty!...");
            return false; }
        else if (t2.length()<1) {
            t2.setError("field can't be empty!...");
            return false;
        }    else
            t1.setError(null);

        if (work.isEmpty()) {
            t3.setError("field can't be empty!...");
            return false; }
        else if (t3.length()<1) {
            t3.setError("field can't be empty!...");
            return false;
        }    else
            t3.setError(null);

        if (income.isEmpty()) {
            t4.setError("field can't be empty!...");
            return false; }
        else if (t4.length()<1) {
            t4.setError("field can't be empty!...");
            return false;
        }    else
            t4.setError(null);

        if (kin.isEmpty()) {
            t5.setError("field can't be empty!...");
            return false; }
        else if (t5.length()<1) {
            t5.setError("field can't be empty!...");
            return false;
        }    else
            t5.setError(null);

        if (number.isEmpty()) {
            t6.setError("Phone number!...");
            return false; }
        else if (t6.length()<10) {
            t6.setError("Invalid number!...");
            return false;
        }    else
            t6.setError(null);



        if (password.isEmpty()) {
            t1.setError("Password!");
            return false;}
        else if (t1.length()<6) {
            t1.setError("Minimum 6 characters..");
            return false;
        }    else
            t1.setError(null);


        // The insert runs before the connectivity check, so the hash is saved even when offline.
        SQLiteDatabase db= new MyDb2(this).getWritableDatabase();
        ContentValues values= new ContentValues();
        // A fresh 16-byte random salt per call means two users with the same password get
        // different stored values.
        byte[] salt= new byte[16];
        new SecureRandom().nextBytes(salt);
        // PBKDF2 with HMAC-SHA1 runs 10000 iterations. The 256-bit key length yields a 32-byte
        // hash.
        byte[] hash= SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(password.toCharArray(),salt,10000,256)).getEncoded();
        // The stored text is base64(salt) + ":" + base64(hash). Sixteen bytes encode to 24
        // characters and 32 bytes to 44, so the value is 69 characters. The colon is not a Base64
        // character, so it splits the two parts unambiguously. NO_WRAP keeps line breaks out of
        // the value.
        values.put("password",Base64.encodeToString(salt,Base64.NO_WRAP)+":"+Base64.encodeToString(hash,Base64.NO_WRAP));

        // Only the "password" column is put into values, so the other validated fields are not
        // written by this method.
        db.insert("Student2",null,values );
        db.close();



        ConnectivityManager connectivityManager=
                (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();

        if(networkInfo!=null && networkInfo.isConnected()) {

            dialog = ProgressDialog.show(SecondActivity.this,"",
                    "Signing up...",true);

            dialog.show();

            // The Handler is built on the UI thread, so run() executes there after 4000 ms while
            // the dialog is shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This skips the dismiss and navigation if the activity was destroyed during
                    // the wait.
                    if (isDestroyed()) return;

                    dialog.dismiss();

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        startActivity(new Intent(SecondActivity.this, HomeActivity.class));
                    }





                }
            }, 4000);



        }else
        {
            // Offline, the hash has already been stored, and the user stays on this screen.
            Toast.makeText(SecondActivity.this,
                    "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();


        }


        return false;


    }
}
