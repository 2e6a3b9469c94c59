/*
 * Receives each daily alarm broadcast set up in MainActivity and posts a quote notification
 * through NotificationHelper.
 */
package com.selroria.stopbet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationBroadcaster extends BroadcastReceiver {
    public NotificationBroadcaster() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHelper helper=new NotificationHelper(context);

        helper.createNotification();
    }
}
