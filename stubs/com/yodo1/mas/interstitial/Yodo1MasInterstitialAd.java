// Stand-in for the Yodo1 MAS ad SDK (an ad service, not served here). A load always succeeds and
// reports to the listener on the main thread; a shown ad is a plain dialog saying "Ad", and it
// reports closed when the user dismisses it.
package com.yodo1.mas.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.yodo1.mas.error.Yodo1MasError;

public class Yodo1MasInterstitialAd {
    private static final Yodo1MasInterstitialAd INSTANCE = new Yodo1MasInterstitialAd();

    /**
     * Never read here; in the SDK, failed loads retry after a delay when this is set.
     */
    public boolean autoDelayIfLoadFail;
    private Yodo1MasInterstitialAdListener listener;
    private boolean loaded;

    public static Yodo1MasInterstitialAd getInstance() {
        return INSTANCE;
    }

    public void setAdListener(Yodo1MasInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the activity and makes no network request, unlike the SDK, which fetches an ad from
     * its servers.
     */
    public void loadAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onInterstitialAdLoaded(this);
            }
        });
    }

    public void showAd(Activity activity) {
        if (!loaded) {
            if (listener != null) {
                listener.onInterstitialAdFailedToOpen(this, new Yodo1MasError("No ad is loaded"));
            }
            return;
        }
        loaded = false;
        TextView content = new TextView(activity);
        content.setText("Ad");
        content.setPadding(96, 96, 96, 96);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onInterstitialAdClosed(this);
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onInterstitialAdOpened(this);
        }
    }
}
