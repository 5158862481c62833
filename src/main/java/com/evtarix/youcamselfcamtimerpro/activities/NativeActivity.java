/*
 * Shows a layout holding a Yodo1 native ad view, registers this screen as its listener and starts
 * loading in onCreate. Both callbacks only log, success under a fixed tag and failure with the
 * error message, and nothing retries.
 */
package com.evtarix.youcamselfcamtimerpro.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.evtarix.youcamselfcamtimerpro.R;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.nativeads.Yodo1MasNativeAdListener;
import com.yodo1.mas.nativeads.Yodo1MasNativeAdView;

public class NativeActivity extends Activity implements Yodo1MasNativeAdListener {
    private Yodo1MasNativeAdView nativeAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native);

        // The view comes from the layout, so setContentView must run before this lookup.
        nativeAdView = findViewById(R.id.yodonative);
        nativeAdView.setAdListener(NativeActivity.this);
        nativeAdView.loadAd();
    }


    @Override
    public void onNativeAdLoaded(Yodo1MasNativeAdView yodo1MasNativeAdView) {
        Log.d("malaga_native", "loaded");
    }

    @Override
    public void onNativeAdFailedToLoad(Yodo1MasNativeAdView yodo1MasNativeAdView, Yodo1MasError yodo1MasError) {
        Log.d("malaga_native", yodo1MasError.getMessage());
    }
}
