/*
 * Builder-style launcher for the app's own pickers: setPhotoCount stores the count, the preview
 * and camera setters return this without storing anything, and start opens one activity. Only a
 * count of exactly 1, the default, opens PickImage. Any other value, including 0 or a negative,
 * opens PickMultipleImage, as builder().setPhotoCount(5).start(a) does.
 */
package com.evtarix.youcamselfcamtimerpro.polish;

import android.app.Activity;
import android.content.Intent;

import com.evtarix.youcamselfcamtimerpro.activities.PickImage;
import com.evtarix.youcamselfcamtimerpro.activities.PickMultipleImage;

/**
 * Opens the app's photo pickers: PickImage for one photo, PickMultipleImage for more.
 */
public class PolishPickerView {
    private int photoCount = 1;

    public static PolishPickerView builder() {
        return new PolishPickerView();
    }

    public PolishPickerView setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
        return this;
    }

    /** The system photo picker shows no preview of its own, so this has nothing to change. */
    public PolishPickerView setPreviewEnabled(boolean previewEnabled) {
        return this;
    }

    /** The system photo picker offers no camera, so this has nothing to change. */
    public PolishPickerView setShowCamera(boolean showCamera) {
        return this;
    }

    public void start(Activity activity) {
        Class<?> picker = photoCount == 1 ? PickImage.class : PickMultipleImage.class;
        activity.startActivity(new Intent(activity, picker));
    }
}
