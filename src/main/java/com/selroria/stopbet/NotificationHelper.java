/*
 * Builds and posts the "Quote Of The Day" notification. It picks a random quote and makes a tap
 * open MainActivity. On Android O and later it first registers a high-importance channel. Every
 * post uses notification id 0, so a new quote replaces the one still showing.
 */
package com.selroria.stopbet;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import java.util.Random;

class NotificationHelper {
    /**
     * Channel id, attached to the builder only on Android O and later, where channels exist.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "10001" ;
    private Context mContext;


    NotificationHelper(Context context){

        mContext=context;
    }


    void createNotification() {


        String[] quotesArray = mContext.getResources().getStringArray(R.array.quotes);

        Random rand = new Random();

        // Requires a non-empty quotes array; each index from 0 to n-1 is equally likely.
        String quotes = quotesArray[rand.nextInt(quotesArray.length)];


        Intent intent = new Intent(mContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across posts instead of
        // creating a new one each day.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle("Quote Of The Day");
        builder.setContentText(quotes);

        // With auto-cancel off, tapping opens MainActivity but leaves the notification showing.
        builder.setAutoCancel(false);
        builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
            // Once a channel exists, re-creating it with the same id does not change its
            // importance, lights or vibration, so edits to these settings reach only devices where
            // the channel is new.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification myNotification = builder.build();
        // Posting under id 0 each time replaces any earlier quote notification.
        notificationManager.notify(0, myNotification);
    }

}
