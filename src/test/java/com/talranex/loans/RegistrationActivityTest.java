/*
 * Robolectric tests that type into RegistrationActivity's phone field, press the button beside it,
 * and then check the error text, progress dialog, toast, Student row count and next started
 * screen. A valid number shows a saving dialog, and FirstActivity opens only after the main looper
 * runs its delayed tasks. Bad input or no network saves nothing and opens nothing.
 */
package com.talranex.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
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
public class RegistrationActivityTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own activity, already
     * created, started and resumed.
     */
    private final RegistrationActivity activity = Robolectric.setupActivity(RegistrationActivity.class);
    private final EditText phone = activity.findViewById(R.id.editText1);

    /**
     * Clicks the second child of the phone field's parent, which is taken to be the submit button,
     * so this depends on the layout's child order.
     */
    private void press(String text) {
        phone.setText(text);
        ((ViewGroup) phone.getParent()).getChildAt(1).performClick();
    }

    private long rows() {
        // Opens a new MyDb on the activity's context, so it reads the same database file the
        // activity writes to.
        return DatabaseUtils.queryNumEntries(new MyDb(activity).getReadableDatabase(), "Student");
    }

    @Test
    public void validPhoneIsSavedAndFirstActivityStartsAfterTheAd() {
        press("0123456789");
        assertEquals("Saving...", shadowOf((ProgressDialog) ShadowProgressDialog.getLatestDialog()).getMessage().toString());
        // The next screen does not start at once; it waits for delayed main-looper work.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Runs every task posted to the main looper within the next four seconds, including the ad
        // show and close that leads to the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(FirstActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, rows());
    }

    @Test
    public void emptyOrShortPhoneIsRefusedAndOfflineDoesNotMoveOn() {
        press("");
        assertEquals("Input phone", phone.getError().toString());
        // Nine digits, one short of the accepted ten-digit value, gives the length error instead
        // of the empty one.
        press("012345678");
        assertEquals("Invalid phone", phone.getError().toString());
        assertEquals(0, rows());

        // A null active network makes the activity treat the device as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        press("0123456789");
        assertEquals("Internet Unavailable!... ", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
