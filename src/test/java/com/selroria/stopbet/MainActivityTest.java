/*
 * Starts MainActivity under Robolectric and checks the home screen: the quote, the day counter
 * kept in shared preferences, the daily alarm, the four navigation buttons and the Rate and Share
 * actions. The click helper finds buttons by their visible label, so renaming a label in the
 * layout breaks these tests. Each navigation target is built from the intent the button recorded
 * and must contain a view known to belong to that screen.
 */
package com.selroria.stopbet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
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
        // Which quote is picked is not fixed by the test, so it only has to be one entry of the
        // quotes array.
        assertTrue(quotes.contains(quote));

        SharedPreferences prefs = context.getSharedPreferences("daysPrefs", Context.MODE_PRIVATE);
        // The first start sets the counter to 1; a second start on the same day must leave it at
        // 1.
        assertEquals(1, prefs.getInt("daysPrefs", 0));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, prefs.getInt("daysPrefs", 0));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Storing yesterday's day of year makes the next start see a new day and raise the counter
        // to 2; on day 100 it stores 99, and on day 1 it stores 2, which still differs from today.
        prefs.edit().putInt("datePrefs", today == 1 ? 2 : today - 1).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, prefs.getInt("daysPrefs", 0));

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        List<ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        // The three starts above must leave a single alarm, repeating daily and aimed at
        // NotificationBroadcaster.
        assertEquals(1, alarms.size());
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.get(0).getIntervalMs());
        assertEquals(NotificationBroadcaster.class.getName(),
                shadowOf(alarms.get(0).operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void homeButtonsOpenTheFourScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row gives a button label, the screen class the started intent must name, and a view
        // id that screen's layout must contain.
        Object[][] screens = {{"Therapy", Therapy.class, R.id.hideShowUnderstang},
                {"Statistics", Statistics.class, R.id.pieChart},
                {"Daily check-in", Challenge.class, R.id.buttonsLay},
                {"Progress", Progress.class, R.id.reportsRecyclerview}};
        for (Object[] screen : screens) {
            click(activity, (String) screen[0]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
            // Building the screen from the captured intent shows the intent really opens a working
            // screen, not just that it names the class.
            Activity opened = Robolectric.buildActivity((Class<? extends Activity>) screen[1], started).setup().get();
            assertNotNull(opened.findViewById((Integer) screen[2]));
        }
    }

    @Test
    public void rateOpensTheStoreAppWhenInstalledElseTheWebLinkAndCancelCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, "Rate");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("It only takes a second to rate us", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the dialog's click handling before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // With no store app installed, confirming the dialog falls back to the web store link.
        assertEquals("https://play.google.com/store/apps/details?id=com.selroria.stopbet",
                shadowOf(activity).getNextStartedActivity().getDataString());

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Registering the store app's package switches Rate to an ACTION_VIEW intent with the
        // market scheme.
        shadowOf(activity.getPackageManager()).installPackage(store);
        click(activity, "Rate");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.selroria.stopbet", market.getDataString());

        click(activity, "Rate");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Each getNextStartedActivity call removes the intent it returns, so the earlier rate
        // intents are gone and an empty result means Cancel started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareOffersTheAppNameAndStoreLink() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, "Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Stop Bet", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the ending is checked, so any wording placed before the store link may change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.selroria.stopbet"));
    }

    private static void click(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches labels as case-insensitive substrings, and the first match is
        // clicked; performClick returns false when no click listener ran, which fails the
        // assertion.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).performClick());
    }
}
