/*
 * Plain string fields, including the show_ads flag, that the AdsConfigService call fills from
 * data.json.
 */
package com.evtarix.youcamselfcamtimerpro;

public class AdsConfig {
    public String ad_network;
    public String applovin_inter;
    public String applovin_native;
    public String admob_native;
    public String facebook_native;
    public String show_ads;
    public String facebook_inter;
}
