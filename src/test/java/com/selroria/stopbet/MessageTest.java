/*
 * Checks that Message.message shows its text as a toast with the long duration.
 */
package com.selroria.stopbet;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void messageShowsALongToast() {
        Message.message(RuntimeEnvironment.getApplication(), "Keep going");
        assertEquals("Keep going", ShadowToast.getTextOfLatestToast());
        // A short toast here would fail, so callers can rely on messages staying up longer.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
