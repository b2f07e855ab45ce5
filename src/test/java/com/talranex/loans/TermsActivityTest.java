/*
 * Robolectric test checking that a click on the first view under TermsActivity's content root
 * starts ProceedActivity.
 */
package com.talranex.loans;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsActivityTest {

    @Test
    public void backButtonOpensProceedActivity() {
        TermsActivity activity = Robolectric.buildActivity(TermsActivity.class, new Intent()).setup().get();
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProceedActivity.class.getName(), next.getComponent().getClassName());
        // Creates, starts and resumes ProceedActivity from the captured intent, so the test fails
        // if that screen throws during setup.
        Robolectric.buildActivity(ProceedActivity.class, next).setup();
    }
}
