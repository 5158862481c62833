/*
 * Loads one Yodo1 interstitial and shows it as soon as it finishes loading, using a listener built
 * anew on each call. The listener is registered on the SDK's shared instance, so each call
 * replaces the one before it. Load failures are only logged and nothing retries.
 */
package com.evtarix.youcamselfcamtimerpro;

import android.app.Activity;
import android.util.Log;

import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAd;
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAdListener;

public class AdsManager {
    public static void showYodoInter(Activity activity){
        Yodo1MasInterstitialAdListener listener = new Yodo1MasInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoaded(Yodo1MasInterstitialAd ad) {
                Yodo1MasInterstitialAd.getInstance().showAd(activity);
            }

            @Override
            public void onInterstitialAdFailedToLoad(Yodo1MasInterstitialAd ad, Yodo1MasError error) {
                Log.d("malaga", error.getMessage());
            }

            @Override
            public void onInterstitialAdOpened(Yodo1MasInterstitialAd ad) {

            }

            @Override
            public void onInterstitialAdFailedToOpen(Yodo1MasInterstitialAd ad,Yodo1MasError error) {

            }

            @Override
            public void onInterstitialAdClosed(Yodo1MasInterstitialAd ad) {

            }
        };

        // The listener is set before loadAd so the result of this load reaches it.
        Yodo1MasInterstitialAd.getInstance().setAdListener(listener);
        Yodo1MasInterstitialAd.getInstance().loadAd(activity);
    }
}
