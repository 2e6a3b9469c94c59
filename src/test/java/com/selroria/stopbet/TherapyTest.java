/*
 * Checks the four collapsible sections of Therapy: tapping a header must show its own section and
 * hide the other three, and tapping the same header again must hide that section.
 */
package com.selroria.stopbet;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TherapyTest {

    @Test
    public void eachHeaderShowsItsSectionAloneThenHidesIt() {
        Therapy activity = Robolectric.buildActivity(Therapy.class).setup().get();
        int[] headers = {R.id.hideShowUnderstang, R.id.hideShowmythAndFactsLay,
                R.id.hidesignsandSymptonsLay, R.id.hidestepsLay};
        int[] sections = {R.id.understandingGamblingLay, R.id.mythAndFactsLay,
                R.id.signsandSymptonsLay, R.id.stepsLay};
        for (int i = 0; i < headers.length; i++) {
            for (int section : sections) {
                // All sections are forced visible first, so the check proves the click hides the
                // others rather than finding them already hidden.
                activity.findViewById(section).setVisibility(View.VISIBLE);
            }
            activity.findViewById(headers[i]).performClick();
            for (int j = 0; j < sections.length; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE,
                        activity.findViewById(sections[j]).getVisibility());
            }
            // The second click on the same header must toggle its section back to GONE.
            activity.findViewById(headers[i]).performClick();
            assertEquals(View.GONE, activity.findViewById(sections[i]).getVisibility());
        }
    }
}
