/*
 * Lays out every picked image as an equal square in a GridLayout, filling its columns left to
 * right and wrapping to new rows. The Uris come only from the static mySettings.imagePathList and
 * never from the starting intent, so the picker must fill that list before this activity starts.
 */
package com.evtarix.youcamselfcamtimerpro.activities;

import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evtarix.youcamselfcamtimerpro.R;

/**
 * Shows the images that PickMultipleImage put into mySettings.imagePathList together, three to a
 * row.
 */
public class PolishCollageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polish_collage);

        GridLayout grid = findViewById(R.id.collage_grid);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // A third of the screen width per image.
        int side = displayMetrics.widthPixels / grid.getColumnCount();
        // The square side comes from whole-pixel division: a 1080 px wide screen with 3 columns
        // gives 360 px, and so does 1081 px. Each Uri becomes one centre-cropped cell, in list
        // order.
        for (Uri uri : mySettings.imagePathList) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageURI(uri);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = side;
            params.height = side;
            grid.addView(image, params);
        }
    }
}
