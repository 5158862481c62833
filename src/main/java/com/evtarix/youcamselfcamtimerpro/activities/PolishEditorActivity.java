/*
 * Shows one picked image in a single ImageView. The Uri comes from the static mySettings.imagePath
 * rather than the starting intent, so PickImage must set that field before this screen opens.
 */
package com.evtarix.youcamselfcamtimerpro.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evtarix.youcamselfcamtimerpro.R;

/**
 * Shows the image that PickImage put into mySettings.imagePath.
 */
public class PolishEditorActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polish_editor);

        ImageView image = findViewById(R.id.editor_image);
        image.setImageURI(mySettings.imagePath);
    }
}
