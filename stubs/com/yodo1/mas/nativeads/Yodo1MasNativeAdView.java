// Stand-in for the Yodo1 MAS ad SDK (an ad service, not served here): a native ad view that, once
// loaded, shows a plain grey placeholder saying "Ad" and reports to its listener.
package com.yodo1.mas.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Yodo1MasNativeAdView extends FrameLayout {
    private Yodo1MasNativeAdListener listener;

    public Yodo1MasNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(Yodo1MasNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Makes no network request and never reports a load failure, unlike the SDK view, which
     * fetches a real ad.
     */
    public void loadAd() {
        post(() -> {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(0xFFCCCCCC);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onNativeAdLoaded(this);
            }
        });
    }
}
