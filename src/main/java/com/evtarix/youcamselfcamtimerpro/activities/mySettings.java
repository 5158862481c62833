package com.evtarix.youcamselfcamtimerpro.activities;

import android.net.Uri;

import java.util.List;

/**
 * Values that one screen hands on to the next.
 */
public class mySettings {
    /** The image picked in PickImage, for the editor. */
    public static Uri imagePath;
    /** The images picked in PickMultipleImage, for the collage. */
    public static List<Uri> imagePathList;
    /** "YES" once the ad settings allow ads; until then no ads show. */
    public static String showAds = "NO";
}
