/*
 * Shows the user's history: a "Day N" label from the count kept by MainActivity, the totals of
 * money spent and saved, and a list of every DailyReports row. onCreate opens the writable
 * database and hands the sorted cursor from getAllItems to CustomeAdapter. It then runs two SUM
 * queries on the same handle. onDestroy closes the helper and, with it, the database.
 */
package com.selroria.stopbet;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Progress extends AppCompatActivity {
    Cursor cursor;
    DbHelperAdapter helper;
    Report report;
    SQLiteDatabase mDatabase;
    RecyclerView reportView;
    CustomeAdapter adapter;
    TextView amountspent,amountsaved,daysLabel;
    private AdView mAdView;
    /**
     * Same string MainActivity uses for both the file name and the key, so both screens read one
     * stored count.
     */
    public final String DAYS_PREFS="daysPrefs";
    private InterstitialAd mInterstitialAd ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView3);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        //interstitial
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        helper = new DbHelperAdapter(Progress.this);
        report = new Report();
        mDatabase = helper.getWritableDatabase();
        reportView=findViewById(R.id.reportsRecyclerview);
        amountspent=findViewById(R.id.amountTextLabel);
        amountsaved=findViewById(R.id.amountsavedTextLabel);
        daysLabel=findViewById(R.id.daysLabel);

        reportView.setLayoutManager(new LinearLayoutManager(Progress.this));
        adapter=new CustomeAdapter(Progress.this, getAllItems());
        reportView.setAdapter(adapter);
        int days;
        SharedPreferences dailyPrefs= getApplicationContext().getSharedPreferences(DAYS_PREFS,MODE_PRIVATE);
        // The default here is 1, unlike MainActivity's 0, so the label reads "Day 1" if no count
        // has been stored yet.
        days=dailyPrefs.getInt(DAYS_PREFS,1);

        daysLabel.setText("Day "+days);



        int totalbet,totalsaved;

//        sum of money spent
        cursor =mDatabase.rawQuery("SELECT SUM(Amount) as total FROM DailyReports WHERE date = 'Yes'",null);

        if (cursor.moveToFirst()){

            totalbet=cursor.getInt(cursor.getColumnIndex("total"));
            amountspent.setText(String.valueOf(totalbet));

        }
        // The field is reused for the second query, so this cursor is closed before being
        // overwritten.
        cursor.close();


//        sum of money saved

        cursor =mDatabase.rawQuery("SELECT SUM(Amount) as total FROM DailyReports WHERE date = 'No'",null);

        if (cursor.moveToFirst()){

            totalsaved=cursor.getInt(cursor.getColumnIndex("total"));
            amountsaved.setText(String.valueOf(totalsaved));

        }
        cursor.close();



    }
    /**
     * status holds the timestamp text dd-MM-yyyy-HH-mm-ss, so the sort rearranges it to year,
     * month, day and time, newest first.
     */
    private Cursor getAllItems(){

        String status=ReportsContractor.ReportEntry.COLUMN_STATUS;
        // With no selection or projection, every row and column is returned, including _id.
        // Characters 7-10 of the timestamp are the year, 4-5 the month, 1-2 the day, and from 12
        // the time. The rearranged text therefore compares in time order.
        return mDatabase.query(
                ReportsContractor.ReportEntry.TABLE_NAME,null,null,null,null,null,
                "substr("+status+",7,4)||substr("+status+",4,2)||substr("+status+",1,2)||substr("+status+",12) DESC"
        );
    }
    @Override
    public void onBackPressed() {


        // The ad is shown only if loaded; super.onBackPressed leaves the screen either way.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");

        }
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // Closes the database handle opened in onCreate.
        helper.close();
        super.onDestroy();
    }
}
