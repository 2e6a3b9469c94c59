package com.selroria.stopbet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsQuoteCountsDaysAndSchedulesDailyAlarm() {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        String quote = ((TextView) activity.findViewById(R.id.quotesTextview)).getText().toString();
        List<String> quotes = Arrays.asList(context.getResources().getStringArray(R.array.quotes));
        assertTrue(quotes.contains(quote));

        SharedPreferences prefs = context.getSharedPreferences("daysPrefs", Context.MODE_PRIVATE);
        assertEquals(1, prefs.getInt("daysPrefs", 0));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, prefs.getInt("daysPrefs", 0));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        prefs.edit().putInt("datePrefs", today == 1 ? 2 : today - 1).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, prefs.getInt("daysPrefs", 0));

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        List<ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.get(0).getIntervalMs());
        assertEquals(NotificationBroadcaster.class.getName(),
                shadowOf(alarms.get(0).operation).getSavedIntent().getComponent().getClassName());
    }
}
