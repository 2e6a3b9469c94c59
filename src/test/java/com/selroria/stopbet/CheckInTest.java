/*
 * Drives the Challenge check-in form and checks what it writes to the DailyReports table, then how
 * Progress and Statistics read those rows back. Each Robolectric test gets fresh app data, so the
 * table starts empty; the row-count assertions rely on this. The helpers click the Yes or No
 * button, fill the matching form and press that form's third child as its submit button. The
 * Progress and Statistics tests seed rows this way, then open the screen and compare its labels,
 * list items or chart slices with sums worked out from the seeded amounts.
 */
package com.selroria.stopbet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.PieDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    @Test
    public void bettingDayStoresYesRowsAndRefusesEmptyFields() {
        checkIn(R.id.reasonsLay, R.id.reasonTxt, R.id.amountUsedTxt, "Yes", "You can do this.Be strong");
    }

    @Test
    public void dayWithoutBettingStoresNoRowsAndRefusesEmptyFields() {
        checkIn(R.id.reasons2Lay, R.id.reasonTxt2, R.id.amountUsedTxt2, "No", "Proud Of You");
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void progressListsEveryRowNewestFirstWithTotalsAndDayCount() {
        // Starting MainActivity once sets the day counter to 1 (see MainActivityTest), which the
        // Day 1 label checked below depends on.
        Robolectric.buildActivity(MainActivity.class).setup();
        submit(true, "Football", "30");
        submit(false, "Went running", "15");
        submit(true, "Poker", "20");
        submit(false, "Saw friends", "25");
        // Listed in the order Progress must show them. The order differs from insertion order (the
        // Poker row, added third, carries the oldest stamp) and from plain text order of the
        // day-first stamps, so passing needs the list sorted by the parsed time, newest first.
        String[][] newestFirst = {{"Saw friends", "25", "No", "02-02-2026-08-00-00"},
                {"Went running", "15", "No", "01-02-2026-09-00-00"},
                {"Football", "30", "Yes", "31-01-2026-10-00-00"},
                {"Poker", "20", "Yes", "15-12-2025-18-30-00"}};
        SQLiteDatabase db = new DbHelperAdapter(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (String[] row : newestFirst) {
            // Each reason is unique, so this pins one row's status column to a fixed stamp and
            // keeps the order independent of the clock at submit time.
            db.execSQL("UPDATE DailyReports SET status = ? WHERE Reason = ?", new Object[]{row[3], row[0]});
        }

        Progress progress = Robolectric.buildActivity(Progress.class).setup().get();
        // Spent sums the Yes rows, 30 + 20 = 50; saved on the next line sums the No rows, 15 + 25
        // = 40.
        assertEquals("50", text(progress.findViewById(R.id.amountTextLabel)));
        assertEquals("40", text(progress.findViewById(R.id.amountsavedTextLabel)));
        assertEquals("Day 1", text(progress.findViewById(R.id.daysLabel)));
        RecyclerView list = progress.findViewById(R.id.reportsRecyclerview);
        // Runs pending main-looper work so the RecyclerView has bound and laid out its items
        // before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < newestFirst.length; i++) {
            View item = list.getChildAt(i);
            assertEquals(newestFirst[i][0], text(item.findViewById(R.id.reasonTextview)));
            assertEquals(newestFirst[i][1], text(item.findViewById(R.id.amountSpentTextview)));
            // The item's date view shows the stored Yes or No answer with a prefix, and its status
            // view shows the time stamp.
            assertEquals("Did you bet?: " + newestFirst[i][2], text(item.findViewById(R.id.dateTextview)));
            assertEquals(newestFirst[i][3], text(item.findViewById(R.id.statusTextview)));
        }
    }

    @Test
    public void statisticsChartsSpentThenSaved() {
        submit(true, "Football", "30");
        submit(true, "Poker", "20");
        submit(false, "Went running", "15");

        Statistics statistics = Robolectric.buildActivity(Statistics.class).setup().get();
        PieDataSet slices = statistics.pieData.getDataSet();
        // Only two slices whatever the row count: total spent first (30 + 20 = 50), then total
        // saved (15).
        assertEquals(2, slices.getEntryCount());
        assertEquals(50f, slices.getEntryForIndex(0).getValue(), 0f);
        assertEquals(15f, slices.getEntryForIndex(1).getValue(), 0f);
    }

    /** Answers, submits with one field empty, then twice filled; checks the rows and the form. */
    private static void checkIn(int form, int reasonId, int amountId, String answer, String toast) {
        Challenge challenge = Robolectric.buildActivity(Challenge.class).setup().get();
        ViewGroup buttons = challenge.findViewById(R.id.buttonsLay);
        // The first child of buttonsLay is the Yes button and the second the No button; either
        // click must hide the buttons and show the matching form.
        buttons.getChildAt(answer.equals("Yes") ? 0 : 1).performClick();
        assertEquals(View.GONE, buttons.getVisibility());
        ViewGroup shown = challenge.findViewById(form);
        assertEquals(View.VISIBLE, shown.getVisibility());
        EditText reason = challenge.findViewById(reasonId);
        EditText amount = challenge.findViewById(amountId);
        // The helper depends on the submit button being the form's third child in the layout.
        View submit = shown.getChildAt(2);

        // Two refused submits: reason only, which must show the complaint toast, then amount only;
        // the zero row count after them covers both.
        reason.setText("Football");
        submit.performClick();
        assertEquals("Fill out all forms please", ShadowToast.getTextOfLatestToast());
        reason.setText("");
        amount.setText("30");
        submit.performClick();
        assertEquals(0, rowCount());

        // A submit with both fields filled stores a row, shows the answer's own toast and clears
        // both fields, so the next entry starts blank.
        reason.setText("Football");
        submit.performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals("", text(reason));
        assertEquals("", text(amount));
        reason.setText("Poker");
        amount.setText("20");
        submit.performClick();

        // Ordering by _id returns rows in insertion order, Football then Poker.
        Cursor rows = new DbHelperAdapter(challenge).getReadableDatabase()
                .rawQuery("SELECT Reason, Amount, date, status FROM DailyReports ORDER BY _id", null);
        assertEquals(2, rows.getCount());
        String[][] expected = {{"Football", "30"}, {"Poker", "20"}};
        for (String[] row : expected) {
            rows.moveToNext();
            assertEquals(row[0], rows.getString(0));
            assertEquals(row[1], rows.getString(1));
            // The date column holds the Yes or No answer, while status holds the text shown in
            // dateTxt on the form.
            assertEquals(answer, rows.getString(2));
            assertEquals(text(challenge.findViewById(R.id.dateTxt)), rows.getString(3));
        }
        rows.close();
    }

    /**
     * Stores one report through a new Challenge screen without checking the outcome; betted picks
     * the Yes button and form when true and the No ones otherwise.
     */
    private static void submit(boolean betted, String reason, String amount) {
        Challenge challenge = Robolectric.buildActivity(Challenge.class).setup().get();
        ((ViewGroup) challenge.findViewById(R.id.buttonsLay)).getChildAt(betted ? 0 : 1).performClick();
        ((EditText) challenge.findViewById(betted ? R.id.reasonTxt : R.id.reasonTxt2)).setText(reason);
        ((EditText) challenge.findViewById(betted ? R.id.amountUsedTxt : R.id.amountUsedTxt2)).setText(amount);
        ((ViewGroup) challenge.findViewById(betted ? R.id.reasonsLay : R.id.reasons2Lay)).getChildAt(2).performClick();
    }

    private static long rowCount() {
        // Opens the helper on the application context, since no activity is at hand here.
        return DatabaseUtils.queryNumEntries(
                new DbHelperAdapter(RuntimeEnvironment.getApplication()).getReadableDatabase(), "DailyReports");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
