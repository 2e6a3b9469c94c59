/*
 * Home screen. onCreate loads the ads and, on the first run, schedules the daily quote alarm
 * through sharedpref(). It then shows a random quote and advances a day counter kept in the
 * "daysPrefs" preferences file. Finally it registers a daily 17:55 alarm that fires
 * NotificationBroadcaster. Progress reads the counter written here for its "Day N" label. The
 * View-taking handlers open the other screens, the rate dialog or the share sheet, and
 * onBackPressed offers the interstitial before leaving.
 */
package com.selroria.stopbet;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class MainActivity extends AppCompatActivity {
    private final String TAG = "MainActivity";
    /**
     * Serves both as the name of the preferences file and as the key of the day count inside it;
     * Progress repeats the same string to read the count.
     */
    public final String DAYS_PREFS="daysPrefs";
    TextView quotesTxt;
    private AdView mAdView;
    String[] quotesArray;
    private InterstitialAd mInterstitialAd ;

    /**
     * Number of distinct days-of-year on which this screen has been created, loaded from
     * preferences in onCreate.
     */
    private int daysCounter=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        //interstitial
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        //on the first run schedule the daily notification
        sharedpref();

        quotesTxt=findViewById(R.id.quotesTextview);



        //shared preference that counts the days passed

        SharedPreferences  dailyPrefs=getApplicationContext().getSharedPreferences(DAYS_PREFS,MODE_PRIVATE);

        SharedPreferences.Editor editor=dailyPrefs.edit();

        quotesArray=getResources().getStringArray(R.array.quotes);

        Random rand=new Random();

        // The quotes array must be non-empty. nextInt(n) returns an index from 0 to n-1, so each
        // quote is equally likely.
        String quotes=quotesArray[rand.nextInt(quotesArray.length)];


        quotesTxt.setText(quotes);

        //return the current day in the year
        Calendar calendar=Calendar.getInstance();
        // DAY_OF_YEAR runs from 1 to 366, so the default of 0 read below never matches, and the
        // very first launch counts as day 1.
        int currentDay=calendar.get(Calendar.DAY_OF_YEAR);

        // Day-of-year of the previous launch, stored under its own key in the same file.
        int daysPrefs=dailyPrefs.getInt("datePrefs",0);



        //check the days passed by uploading the count per day
        daysCounter= dailyPrefs.getInt(DAYS_PREFS,0);

        // Counts days on which the app was opened, not days elapsed. If the last launch was on day
        // 40 with a count of 3, opening on day 45 gives 4, and a second opening on day 45 leaves
        // it at 4. Only the day-of-year is compared, so opening on the same day-of-year exactly a
        // year after the previous launch is not counted.
        if (daysPrefs!=currentDay){

            daysCounter=daysCounter+1;
            editor.putInt(DAYS_PREFS,daysCounter);
            // commit stores both values before returning, so Progress reads the new count the next
            // time it opens.
            editor.putInt("datePrefs",currentDay).commit();

        }else {

            daysCounter=daysCounter+0;
            editor.putInt(DAYS_PREFS,daysCounter);
            editor.putInt("datePrefs",currentDay).commit();

        }
        Log.i(TAG, "Days counter "+daysCounter);


        //setup of the alarm Manager for the shedule quotes show
        Calendar setCalender=Calendar.getInstance();

        // Only the hour and minute are set; seconds and milliseconds keep the current time's
        // values.
        setCalender.set(Calendar.HOUR_OF_DAY,17);
        setCalender.set(Calendar.MINUTE, 55);

        // If 17:55 has already passed today, for example at 18:10, the first trigger moves to
        // 17:55 tomorrow. A start time in the past would otherwise make the alarm fire at once.
        if (setCalender.getTime().compareTo(new Date())<0){

            //add one day if the specified time has passed
            setCalender.add(Calendar.DATE,1);

        }

        Intent intent=new Intent(MainActivity.this,NotificationBroadcaster.class);

        // This PendingIntent has the same target class and request code 0 as the one built in
        // sharedpref(), so AlarmManager treats them as one alarm. Each launch therefore replaces
        // any earlier registration, leaving 17:55 as the daily time.
        PendingIntent pendingIntent=PendingIntent.getBroadcast(MainActivity.this,0,intent,0);

        //initialize Alarm Manager
        AlarmManager alarmManager =(AlarmManager)getSystemService(ALARM_SERVICE);
        // If the alarm service is unavailable, no alarm is set and the screen carries on.
        if (alarmManager!=null){

            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,setCalender.getTimeInMillis(), AlarmManager.INTERVAL_DAY,pendingIntent);
        }
    }
    public void lunchtherapy(View view){

        Intent therapyIntent=new Intent(getApplicationContext(),Therapy.class);
        startActivity(therapyIntent);
    }
    public void lunchblockSites(View view){

        Intent statsIntent=new Intent(getApplicationContext(),Statistics.class);
        startActivity(statsIntent);
    }
    public void lunchChallenge(View view){

        Intent challengeIntent=new Intent(getApplicationContext(),Challenge.class);
        startActivity(challengeIntent);
    }

    public void lunchUserProgress(View view) {

        Intent progressIntent=new Intent(getApplicationContext(),Progress.class);
        startActivity(progressIntent);
    }

    public void RateApp(View view) {
        showRateDialog(this);
    }

    public void ShareApp(View view) {
        shareApp(this);
    }

    //on the first run schedule the daily notification alarm

    public void sharedpref(){

        // Uses the default preferences file, which is separate from the "daysPrefs" file used for
        // the day count.
        SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(MainActivity.this);

        // The block runs only while the stored flag is missing or false; once it has run, the flag
        // is true.
        boolean isFirstRun = sharedPreferences.getBoolean("FirstTime", false);

        if (!isFirstRun)
        {
            //time of the alarm that starts the notification
            Calendar calendar=Calendar.getInstance();
            // Aims the first trigger at 12:05, moved to tomorrow if already past. The later call
            // in onCreate re-registers the same alarm at 17:55.
            calendar.set(Calendar.HOUR_OF_DAY, 12);
            calendar.set(Calendar.MINUTE, 5);

            if (calendar.getTime().compareTo(new Date())<0){

                //add one day if the specified time has passed
                calendar.add(Calendar.DATE,1);

            }

            Intent notificationIntent=new Intent(getApplicationContext(),NotificationBroadcaster.class);

            // FLAG_UPDATE_CURRENT keeps a single PendingIntent for this target and request code,
            // updating its extras if it already exists.
            PendingIntent pendingIntent=PendingIntent.getBroadcast(getApplicationContext(),0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);

            //initialize Alarm Manager
            AlarmManager alarmManager =(AlarmManager)getSystemService(ALARM_SERVICE);
            if (alarmManager!=null){

                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,pendingIntent);
            }

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("FirstTime", true);
            // apply saves in the background, unlike the commit used for the day counter.
            editor.apply();

        }

    }


    @Override
    public void onBackPressed() {
        // The ad is shown only if loaded; super.onBackPressed then leaves the screen in either
        // case.
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();

        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");

        }

        super.onBackPressed();



    }

    private void shareApp(Context context) {
        // Resource id of the app's label, used as the share subject.
        final int stringId = context.getApplicationInfo().labelRes;
        String package_name = context.getPackageName();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(stringId));
        // The link is built from the installed package name, so it always points at this app's own
        // store listing.
        String play_store_link = "https://play.google.com/store/apps/details?id="+package_name;
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Oh my God, You won't believe how many times ive been winning bets with this App. You should try it  "+play_store_link);
        // The chooser asks the user to pick the receiving app on each share.
        startActivity(Intent.createChooser(shareIntent, "Share link:"));
    }
    private static void showRateDialog(final Context context){
        new AlertDialog.Builder(context)
                .setTitle("It only takes a second to rate us")
                .setMessage("Is this app helping you? Rate us to help others too")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (context != null) {
                            String link = "market://details?id=";
                            // Probes for the Play Store package. If it is installed, the market
                            // scheme opens the store app directly; if not, NameNotFoundException
                            // switches the link to the web store page. Either way, the package
                            // name is appended.
                            try {
                                // play market available
                                context.getPackageManager()
                                        .getPackageInfo("com.android.vending", 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                // not available
                                e.printStackTrace();
                                link = "https://play.google.com/store/apps/details?id=";

                            }
                            // start the activity
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link +
                                    context.getPackageName())));
                        }
                    }
                })
                .setNegativeButton("CANCEL", null)
                .show();
    }
}
