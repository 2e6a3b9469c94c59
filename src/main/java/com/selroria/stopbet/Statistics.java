/*
 * Shows a two-slice pie chart from the DailyReports table: the sum of Amount over rows whose date
 * column is 'Yes' against the sum over rows marked 'No', alongside a banner ad and an interstitial
 * ad. onCreate loads the ads, opens the database through DbHelperAdapter and then calls
 * getEntries. getEntries runs both SUM queries and fills pieEntries, and the chart data is then
 * built from that list. The database handle and cursor are fields shared by both methods, so
 * mDatabase must be open before getEntries runs. onDestroy closes the helper, and onBackPressed
 * offers the interstitial before leaving.
 */
package com.selroria.stopbet;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class Statistics extends AppCompatActivity {

    PieChart pieChart;
    PieData pieData;
    PieDataSet pieDataSet;
    /**
     * Holds exactly two entries after getEntries: index 0 is the 'Yes' sum and index 1 is the 'No'
     * sum.
     */
    ArrayList pieEntries;
    /**
     * Float copies of the integer sums, because PieEntry takes float values; each stays 0 until a
     * query result is read into it.
     */
    float spentAmount =0;
    float amountSaved =0;
    ArrayList PieEntryLabels;
    DbHelperAdapter helper;
    SQLiteDatabase mDatabase;
    Cursor cursor;
    int total;
    int savedAmount;
    private AdView mAdView;
    // interstitial ad decl
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        // initial ad
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView4);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // interstitial ad
        // initializing interstitial ad.
        mInterstitialAd = new InterstitialAd(this);
        // setting ad unit id to interstitial ad.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // loading the ad.
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // loading ad with ad request.
        mInterstitialAd.loadAd(adRequest2);
        helper = new DbHelperAdapter(Statistics.this);
        // Must come before getEntries, which queries this handle.
        mDatabase= helper.getWritableDatabase();
        pieChart=findViewById(R.id.pieChart);
        // Fills pieEntries, so it has to run before the PieDataSet below is built from that list.
        getEntries();
        pieDataSet=new PieDataSet(pieEntries,"Powered by Sample Studio");
        pieData=new PieData(pieDataSet);
        pieChart.setData(pieData);
        pieDataSet.setColors(ColorTemplate.JOYFUL_COLORS);
        pieDataSet.setSliceSpace(2f);
        pieDataSet.setValueTextColor(Color.WHITE);
        pieDataSet.setValueTextSize(10f);
        // Slice spacing ends at 5f because this later call replaces the 2f set above.
        pieDataSet.setSliceSpace(5f);

        // getting amount spent
        cursor = mDatabase.rawQuery("SELECT SUM(Amount) as total FROM DailyReports WHERE date = 'Yes'",null);

        // moving the cursor at first position.
        if (cursor.moveToFirst()) {

            total = cursor.getInt(cursor.getColumnIndex("total"));



           spentAmount = total;

        }
        cursor.close();
        // getting amount saved
        cursor = mDatabase.rawQuery("SELECT SUM(Amount) as total FROM DailyReports WHERE date = 'No'",null);

        // moving the cursor at first position.
        if (cursor.moveToFirst()) {

            savedAmount = cursor.getInt(cursor.getColumnIndex("total"));




            amountSaved = savedAmount;

        }
        cursor.close();


    }
    /**
     * Runs both SUM queries over DailyReports and turns the results into the two chart entries. A
     * SUM aggregate yields one row even when no rows match, so moveToFirst finds a row, and its
     * value is read as an int. For example, amounts 40 and 60 marked 'Yes' give total 100 and a
     * first slice of 100f.
     */
    private void getEntries() {
        pieEntries=new ArrayList<>();
        // getting amount spent
        cursor = mDatabase.rawQuery("SELECT SUM(Amount) as total FROM DailyReports WHERE date = 'Yes'",null);

        // moving the cursor at first position.
        if (cursor.moveToFirst()) {

            total = cursor.getInt(cursor.getColumnIndex("total"));



            spentAmount = total;

        }
        // Closed before the field is reused for the next query, so the first cursor is not left
        // open.
        cursor.close();
        // getting amount saved
        cursor = mDatabase.rawQuery("SELECT SUM(Amount) as total FROM DailyReports WHERE date = 'No'",null);

        // moving the cursor at first position.
        if (cursor.moveToFirst()) {

            savedAmount = cursor.getInt(cursor.getColumnIndex("total"));




            amountSaved = savedAmount;

        }
        cursor.close();
        // The int second argument matches PieEntry's Object data overload, so 0 and 1 are stored
        // as entry data, not as slice labels.
        pieEntries.add(new PieEntry(spentAmount,0));
        pieEntries.add(new PieEntry(amountSaved,1));
    }
    @Override
    public void onBackPressed() {
        // isLoaded stays false until the request started in onCreate finishes, so an early back
        // press only logs.
        if (mInterstitialAd.isLoaded()) {
            // if the ad is loaded then we are showing our ad.
            mInterstitialAd.show();
        } else {
            // if the ad is not loaded then we are logging a message.
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        // Runs in both branches, so the activity is left whether or not the ad shows.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Closes the helper that opened mDatabase, after the queries in onCreate have finished
        // with it.
        helper.close();
        super.onDestroy();
    }
}
