/*
 * Records one daily answer about whether the user gambled, with a reason and an amount, in the
 * DailyReports table. onCreate opens the writable database, loads the banner and interstitial ads,
 * and stamps the screen with the current time. One of two View-taking handlers then reveals either
 * the "bet" form or the "did not bet" form. The matching submit handler reads that form and the
 * stamped time and passes them to AddData. The database handle is usable only between onCreate and
 * onDestroy.
 */
package com.selroria.stopbet;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Challenge extends AppCompatActivity {

    private ImageView emojisImg;
    private TextView questionsTxt,dateTxt;
    private EditText amountSpent,amountSpent2;
    private EditText reasonTxt,reasonTxt2;
    private LinearLayout buttonsLay,reasonsLay,reasonsLay2;
    SimpleDateFormat simpleDateFormat;
    SQLiteDatabase mDatabase;
    DbHelperAdapter helper;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge);

        // Initialisation runs asynchronously, and the empty callback means nothing here waits for
        // it; the ad requests below are issued straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        //interstitial
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading starts now so the ad has time to be ready when onBackPressed checks isLoaded.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The helper creates DailyReports on first use. The writable handle is kept for every
        // insert from this screen, until onDestroy closes it.
        helper = new DbHelperAdapter(Challenge.this);

        mDatabase = helper.getWritableDatabase();

        emojisImg=findViewById(R.id.reactionEmojiImg);
        questionsTxt=findViewById(R.id.questionTxt);
        dateTxt=findViewById(R.id.dateTxt);
        amountSpent=findViewById(R.id.amountUsedTxt);
        reasonTxt=findViewById(R.id.reasonTxt);

        buttonsLay=findViewById(R.id.buttonsLay);
        reasonsLay=findViewById(R.id.reasonsLay);
        reasonsLay2=findViewById(R.id.reasons2Lay);
        amountSpent2=findViewById(R.id.amountUsedTxt2);
        reasonTxt2=findViewById(R.id.reasonTxt2);

        // HH is the 24-hour field, so 5 am prints as 05 and 5 pm as 17.
        simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss");
        // The time is taken once, when the screen is created, and kept only as the TextView's
        // text. Both submit handlers read it back from there, so two entries submitted a minute
        // apart during one visit both carry the creation time.
        String date = simpleDateFormat.format(new Date());
        dateTxt.setText(date);
    }

    /**
     * "Did not bet" path: hides the choice buttons and shows the second form, whose fields
     * SubmitDataWithPoint reads.
     */
    public void AddPointsToUser(View view) {
        buttonsLay.setVisibility(View.GONE);
        reasonsLay2.setVisibility(View.VISIBLE);
        emojisImg.setBackgroundResource(R.drawable.goodemoji);
        questionsTxt.setText("Your're a champion!!");
    }

    /**
     * "Bet" path: shows the first form, which SubmitData reads.
     */
    public void UserBetted(View view) {

        buttonsLay.setVisibility(View.GONE);
        reasonsLay.setVisibility(View.VISIBLE);
        emojisImg.setBackgroundResource(R.drawable.whyemoji);
        questionsTxt.setText("Ouch.. What happened Dude?");
    }
    public void SubmitData(View view) {

        String date=dateTxt.getText().toString();
        String reason= reasonTxt.getText().toString();
        String amount=amountSpent.getText().toString();

        // Both fields must be non-empty; text of only spaces still passes. If either is empty,
        // nothing is written and the fields keep their contents.
        if (!reason.isEmpty()&&!amount.isEmpty()){

            // "Yes" marks a day the user bet; Progress sums these amounts as money spent.
            AddData(reason,amount,"Yes",date);
            Toast.makeText(Challenge.this, "You can do this.Be strong", Toast.LENGTH_LONG).show();
            // With the fields cleared, pressing submit again without new input reaches the "Fill
            // out" branch instead of inserting the same entry twice.
            reasonTxt.setText("");
            amountSpent.setText("");
        }else {
            Toast.makeText(this, "Fill out all forms please", Toast.LENGTH_LONG).show();
        }

    }
    // the "date" column holds the Yes/No answer and the "status" column holds the timestamp
    private void AddData(String reason, String amount, String date,String status) {

        ContentValues cv=new ContentValues();
        cv.put("Reason",reason);
        cv.put("Amount",amount);
        cv.put("status",status);
        cv.put("date",date);

        // Amount arrives as text; because the column has INTEGER affinity, SQLite stores numeric
        // text such as "50" as the integer 50.
        mDatabase.insert("DailyReports",null,cv);

    }

    public void SubmitDataWithPoint(View view) {

        String date = dateTxt.getText().toString();

        String reason= reasonTxt2.getText().toString();
        String amount=amountSpent2.getText().toString();

        if (!reason.isEmpty()&&!amount.isEmpty()){

            // "No" marks a day without betting; Progress sums these amounts as money saved.
            AddData(reason,amount,"No",date);
            Toast.makeText(Challenge.this, "Proud Of You", Toast.LENGTH_LONG).show();
            reasonTxt2.setText("");
            amountSpent2.setText("");
        }else {
            Toast.makeText(this, "Fill out all forms please", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {

        // The ad is shown only if it has finished loading; either way, super.onBackPressed then
        // closes this screen.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // Closing the helper also closes mDatabase, so no insert may run after this point.
        helper.close();
        super.onDestroy();
    }
}
