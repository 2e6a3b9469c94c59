/*
 * Opens each of the five screens with Robolectric, presses back and requires every screen to be
 * finishing afterwards.
 */
package com.selroria.stopbet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BackTest {

    @Test
    public void backWithoutALoadedAdLogsAndClosesEveryScreen() {
        Class<?>[] screens = {MainActivity.class, Therapy.class, Statistics.class, Challenge.class, Progress.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
            activity.onBackPressed();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
        // The ads stub never reports a loaded interstitial, so the test expects one not-loaded
        // message per back press under the tag TAG: five screens must give exactly five matching
        // log entries.
        assertEquals(screens.length, ShadowLog.getLogsForTag("TAG").stream()
                .filter(log -> log.msg.equals("The interstitial wasn't loaded yet.")).count());
    }
}
