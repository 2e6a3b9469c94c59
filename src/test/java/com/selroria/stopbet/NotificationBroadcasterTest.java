/*
 * Calls NotificationBroadcaster.onReceive directly, as the daily alarm set up by MainActivity
 * would, and checks the notification it posts: its title, a text taken from the quotes array, its
 * channel and a tap action that opens MainActivity.
 */
package com.selroria.stopbet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NotificationBroadcasterTest {

    @Test
    public void dailyAlarmPostsAQuoteThatOpensTheHomeScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // An empty intent is passed, so the receiver must not need any extras from the alarm.
        new NotificationBroadcaster().onReceive(context, new Intent());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification(0) looks up the notification posted with id 0, so the receiver has to
        // use that id.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Quote Of The Day", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(Arrays.asList(context.getResources().getStringArray(R.array.quotes))
                .contains(notification.extras.getString(Notification.EXTRA_TEXT)));
        // The channel id is compared as the string 10001.
        assertEquals("10001", notification.getChannelId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
