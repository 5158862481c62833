/*
 * Retrofit endpoint that GETs data.json, relative to the configured base URL, as an AdsConfig.
 */
package com.evtarix.youcamselfcamtimerpro;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AdsConfigService {

    @GET("data.json")
    Call<AdsConfig> fetchAdsConfig();
}
