/*
 * Robolectric tests that fill SecondActivity's six fields, press the sign-up button, and check
 * per-field error text, the signing-up dialog, the toast, Student2 rows and the next started
 * screen. A valid form stores one row and opens HomeActivity after delayed main-looper work. Each
 * invalid field or lost connection stores nothing and opens nothing.
 */
package com.talranex.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
    /**
     * An empty Intent is enough for setup, so the activity reads no extras it needs.
     */
    private final SecondActivity activity =
            Robolectric.buildActivity(SecondActivity.class, new Intent()).setup().get();

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /**
     * Every field is filled with a valid value first and only the one under test is overwritten,
     * so each press fails on that field alone.
     */
    private void press(int id, String text) {
        field(R.id.occupation).setText("Teacher");
        field(R.id.work).setText("School");
        field(R.id.income).setText("1000");
        field(R.id.kin).setText("Ann");
        field(R.id.number).setText("0123456789");
        field(R.id.password).setText("secret");
        field(id).setText(text);
        ((ViewGroup) field(R.id.password).getParent()).getChildAt(6).performClick();
    }

    private long rows() {
        // A new MyDb2 on the activity's context reads the same file the activity writes.
        return DatabaseUtils.queryNumEntries(new MyDb2(activity).getReadableDatabase(), "Student2");
    }

    @Test
    public void filledFormIsSavedAndHomeActivityStartsAfterTheAd() {
        press(R.id.password, "secret");
        assertEquals("Signing up...",
                shadowOf((ProgressDialog) ShadowProgressDialog.getLatestDialog()).getMessage().toString());
        // Nothing starts until the delayed main-looper work runs.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Four seconds of looper time lets the posted ad show and close run, and that starts the
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, rows());
        // The stored row does not hold the typed password as its plain value.
        assertEquals(0, DatabaseUtils.queryNumEntries(new MyDb2(activity).getReadableDatabase(), "Student2",
                "password=?", new String[] {"secret"}));
    }

    @Test
    public void failedChecksSaveNothingAndOfflineDoesNotMoveOn() {
        press(R.id.kin, "");
        assertEquals("field can't be empty!...", field(R.id.kin).getError().toString());
        // Nine digits, one short of the accepted ten, trips the number check.
        press(R.id.number, "012345678");
        assertEquals("Invalid number!...", field(R.id.number).getError().toString());
        // Five characters is one below the six-character minimum.
        press(R.id.password, "12345");
        assertEquals("Minimum 6 characters..", field(R.id.password).getError().toString());
        // None of the three refused presses stored a row.
        assertEquals(0, rows());

        // A null active network makes the activity treat the device as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        press(R.id.password, "secret");
        assertEquals("Internet Unavailable!... ", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
