package com.evtarix.youcamselfcamtimerpro.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.evtarix.youcamselfcamtimerpro.R;

/**
 * Opens the photo picker for up to nine images and passes them to the collage screen.
 */
public class PickMultipleImage extends AppCompatActivity {
    public static final String KEY_DATA_RESULT = "KEY_DATA_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_multiple_image);

        // PickMultipleVisualMedia needs a limit above one; 9 caps the selection.
        ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia =
                registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(9), uris -> {

                    // Callback is invoked after the user selects media items or closes the
                    // photo picker.
                    if (!uris.isEmpty()) {
                        // The list goes through mySettings, not the intent.
                        mySettings.imagePathList = uris;
                        Intent intent = new Intent(PickMultipleImage.this, PolishCollageActivity.class);
                        startActivity(intent);
                    } else {
                        // An empty list, not null, means the picker was closed without a choice.
                        Toast.makeText(PickMultipleImage.this, "No media selected", Toast.LENGTH_SHORT).show();
                    }
                });

        // On a recreation the pending pick is restored and its result still comes to the callback
        // above, so the picker opens only on a fresh start.
        if (savedInstanceState == null) {
            pickMultipleMedia.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        }

    }
}
