/*
 * Activity with no lifecycle code of its own that declares fields for an AppLovin MAX native ad
 * loader and ad.
 */
package com.evtarix.youcamselfcamtimerpro.activities;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

public class ExampleActivity extends Activity
{
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;
}
