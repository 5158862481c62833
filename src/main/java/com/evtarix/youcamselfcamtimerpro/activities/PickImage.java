package com.evtarix.youcamselfcamtimerpro.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.evtarix.youcamselfcamtimerpro.R;

/**
 * Opens the system photo picker for a single image on creation. It hands the image to the editor
 * and then closes.
 */
public class PickImage extends AppCompatActivity {

    public static final String KEY_SELECTED_PHOTOS ="SELECTED_PHOTOS" ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pick_image);

        // Registers a photo picker activity launcher in single-select mode.
        ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
                registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {

                    Log.d("thisistest","ok");
                    // Callback is invoked after the user selects a media item or closes the
                    // photo picker.
                    if (uri != null) {

                        // The Uri travels through mySettings, not the intent; the extra only marks
                        // where the image came from.
                        mySettings.imagePath = uri;
                        Intent intent = new Intent(PickImage.this, PolishEditorActivity.class);
                        intent.putExtra(KEY_SELECTED_PHOTOS,"android13");
                        startActivity(intent);
                        // Finishing keeps this screen out of the back stack once the editor opens.
                        PickImage.this.finish();
                    } else {
                        // A null uri means the picker was closed without a choice; this screen
                        // stays open.
                        Toast.makeText(PickImage.this, "No media selected", Toast.LENGTH_LONG).show();
                    }
                });


        // On a recreation the pending pick is restored and its result still comes to the callback
        // above, so the picker opens only on a fresh start.
        if (savedInstanceState == null) {
            pickMedia.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
