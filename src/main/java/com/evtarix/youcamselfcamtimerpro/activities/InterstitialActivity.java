/*
 * Loads a Yodo1 interstitial when the screen is created and shows it as soon as it loads,
 * registering this screen as the listener on the SDK's shared instance. After the ad closes or
 * fails to open, it starts loading another, which is shown in turn once loaded. Each load failure
 * is logged and raises a counter that sets an exponential delay, and a successful load resets that
 * counter. onDestroy detaches the listener.
 */
package com.evtarix.youcamselfcamtimerpro.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evtarix.youcamselfcamtimerpro.R;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAd;
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAdListener;

import java.util.concurrent.TimeUnit;

public class InterstitialActivity extends Activity implements Yodo1MasInterstitialAdListener {
    /**
     * Main-looper handler, so delayed work runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counts load failures since the last success and sets the backoff exponent.
     */
    private int retryAttempt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial);

        Yodo1MasInterstitialAd.getInstance().setAdListener(this);
        Yodo1MasInterstitialAd.getInstance().autoDelayIfLoadFail = true;
        Yodo1MasInterstitialAd.getInstance().loadAd(InterstitialActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK is one instance for the process; it must not call back into a finished screen.
        Yodo1MasInterstitialAd.getInstance().setAdListener(null);
    }

    @Override
    public void onInterstitialAdLoaded(Yodo1MasInterstitialAd yodo1MasInterstitialAd) {
        retryAttempt = 0;
        Yodo1MasInterstitialAd.getInstance().showAd(InterstitialActivity.this);
    }

    @Override
    public void onInterstitialAdOpened(Yodo1MasInterstitialAd yodo1MasInterstitialAd) {

    }

    @Override
    public void onInterstitialAdFailedToLoad(Yodo1MasInterstitialAd yodo1MasInterstitialAd, Yodo1MasError yodo1MasError) {
        Log.d("malaga", yodo1MasError.getMessage());
        retryAttempt++;
        // The delay is 2^min(5, attempts) seconds: 2 s after one failure, 8 s after three, and
        // capped at 32 s from the fifth failure on.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(5, retryAttempt)));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, delayMillis);
    }

    @Override
    public void onInterstitialAdFailedToOpen(Yodo1MasInterstitialAd yodo1MasInterstitialAd, Yodo1MasError yodo1MasError) {
        Yodo1MasInterstitialAd.getInstance().loadAd(InterstitialActivity.this);
    }

    @Override
    public void onInterstitialAdClosed(Yodo1MasInterstitialAd yodo1MasInterstitialAd) {
        Yodo1MasInterstitialAd.getInstance().loadAd(InterstitialActivity.this);
    }
}
