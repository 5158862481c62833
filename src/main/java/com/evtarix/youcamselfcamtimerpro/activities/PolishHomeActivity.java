/*
 * Launcher screen: two buttons start the timer camera, MainActivity3, or the multi-photo picker,
 * and each onCreate starts one background fetch of the ad settings. The fetch builds a Retrofit
 * client on the ads_base_url string with a Gson converter. A successful reply writes show_ads into
 * the static mySettings.showAds, which the other screens read.
 */
package com.evtarix.youcamselfcamtimerpro.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.evtarix.youcamselfcamtimerpro.AdsConfig;
import com.evtarix.youcamselfcamtimerpro.AdsConfigService;
import com.evtarix.youcamselfcamtimerpro.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's start: opens the timer camera or the collage, and fetches the ad settings once.
 */
public class PolishHomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polish_home);

        findViewById(R.id.home_camera).setOnClickListener(v ->
                startActivity(new Intent(PolishHomeActivity.this, MainActivity3.class)));
        findViewById(R.id.home_collage).setOnClickListener(v ->
                startActivity(new Intent(PolishHomeActivity.this, PickMultipleImage.class)));

        // Runs on every onCreate, so recreating the activity, for example after a rotation,
        // fetches again.
        fetchAdsConfig();
    }

    /**
     * Puts the fetched show_ads into mySettings.showAds. A failed fetch leaves the default.
     */
    private void fetchAdsConfig() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.ads_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // enqueue returns at once; on Android, Retrofit hands onResponse and onFailure to the main
        // thread.
        retrofit.create(AdsConfigService.class).fetchAdsConfig().enqueue(new Callback<AdsConfig>() {
            @Override
            public void onResponse(Call<AdsConfig> call, Response<AdsConfig> response) {
                AdsConfig config = response.body();
                // A non-2xx reply has a null body, and a reply without show_ads leaves the field
                // null; both keep the current value, which starts as "NO".
                if (config != null && config.show_ads != null) {
                    mySettings.showAds = config.show_ads;
                }
            }

            @Override
            public void onFailure(Call<AdsConfig> call, Throwable t) {
                Log.d("malaga", "ad settings not fetched: " + t.getMessage());
            }
        });
    }
}
