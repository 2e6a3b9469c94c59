/*
 * Shows one of four information sections at a time on a screen that also carries a banner ad and
 * an interstitial ad. Each of the four click handlers makes its own section visible, hides the
 * other three and bumps a per-section counter. A second tap on the same section, counted as that
 * counter reaching 2, hides it again and resets the counter to 0. Views are looked up once in
 * onCreate, so the handlers rely on onCreate having run. Back presses offer the interstitial
 * before leaving.
 */
package com.selroria.stopbet;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Therapy extends AppCompatActivity {
    private LinearLayout underStandLay ;
    private LinearLayout factsLay ;
    private LinearLayout symptomsLay ;
    private LinearLayout StepsLay ;
    /**
     * Tap counters, one per section, each cycling 0, 1, 2 and back to 0; a handler never resets
     * the other sections' counters.
     */
    int underStandLayCounter=0;
    int factsLayCounter=0;
    int symptomsLayCounter=0;
    int StepsLayCounter=0;
    private LinearLayout understandingGamblingLay;
    private LinearLayout mythAndFactsLay;
    private LinearLayout signsandSymptonsLay;
    private LinearLayout stepsLay;

    private AdView mAdView;

    // interstitial ad decl
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_therapy);

        // initial ad
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView5);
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

        underStandLay = findViewById(R.id.hideShowUnderstang);
        factsLay = findViewById(R.id.hideShowmythAndFactsLay);
        symptomsLay = findViewById(R.id.hidesignsandSymptonsLay);
        StepsLay = findViewById(R.id.hidestepsLay);

        // The sections the handlers switch between; these four are the only views the handlers
        // change.
        understandingGamblingLay = findViewById(R.id.understandingGamblingLay);
        mythAndFactsLay = findViewById(R.id.mythAndFactsLay);
        signsandSymptonsLay = findViewById(R.id.signsandSymptonsLay);
        stepsLay = findViewById(R.id.stepsLay);

    }
    /**
     * Public with a single View parameter, the form a layout onClick attribute needs. On the first
     * tap StepsLayCounter rises to 1 and stepsLay stays visible; on the second tap it rises to 2,
     * which hides stepsLay and resets the counter to 0.
     */
    public void ShowHideSteps(View v)
    {
        understandingGamblingLay.setVisibility(View.GONE);
        mythAndFactsLay.setVisibility(View.GONE);
        signsandSymptonsLay.setVisibility(View.GONE);
        stepsLay.setVisibility(View.VISIBLE);
        StepsLayCounter++;
        if(StepsLayCounter == 2)
        {
            stepsLay.setVisibility(View.GONE);
            StepsLayCounter =0;
        }

    }
    /**
     * Same toggle for signs and symptoms. Because counters are separate, tapping this, then Steps,
     * then this again takes symptomsLayCounter from 1 to 2 on the third tap, so that tap hides the
     * section.
     */
    public void hidesignsandSymptonsLay(View v)
    {

        understandingGamblingLay.setVisibility(View.GONE);
        mythAndFactsLay.setVisibility(View.GONE);
        signsandSymptonsLay.setVisibility(View.VISIBLE);
        stepsLay.setVisibility(View.GONE);
        symptomsLayCounter++;
        if(symptomsLayCounter == 2)
        {
            signsandSymptonsLay.setVisibility(View.GONE);
            symptomsLayCounter =0;
        }

    }
    /**
     * Same toggle pattern for myths and facts, driven by factsLayCounter.
     */
    public void hideShowmythAndFactsLay(View v)
    {
        understandingGamblingLay.setVisibility(View.GONE);
        mythAndFactsLay.setVisibility(View.VISIBLE);
        signsandSymptonsLay.setVisibility(View.GONE);
        stepsLay.setVisibility(View.GONE);
        factsLayCounter++;
        if(factsLayCounter == 2)
        {
            mythAndFactsLay.setVisibility(View.GONE);
            factsLayCounter =0;
        }

    }
    /**
     * Same toggle pattern for the understanding section, driven by underStandLayCounter.
     */
    public void hideShowUnderstang(View v)
    {
        understandingGamblingLay.setVisibility(View.VISIBLE);
        mythAndFactsLay.setVisibility(View.GONE);
        signsandSymptonsLay.setVisibility(View.GONE);
        stepsLay.setVisibility(View.GONE);
        underStandLayCounter++;
        if(underStandLayCounter == 2)
        {
            understandingGamblingLay.setVisibility(View.GONE);
            underStandLayCounter =0;
        }

    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial only once the load started in onCreate has finished; otherwise it
        // logs.
        if (mInterstitialAd.isLoaded()) {
            // if the ad is loaded then we are showing our ad.
            mInterstitialAd.show();
        } else {
            // if the ad is not loaded then we are logging a message.
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        // Runs in both branches, so the back press always leaves the screen.
        super.onBackPressed();
    }
}
