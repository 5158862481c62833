/*
 * Tests the picker screens end to end under Robolectric: PickImage and PickMultipleImage start the
 * system ACTION_PICK_IMAGES picker, and the test feeds back a result. The intent they start next
 * is then built into the editor or collage screen to check what it draws. Each photo is a real PNG
 * registered on the shadow content resolver, so a drawable's intrinsic size shows which photo
 * reached which view. The last test lowers SDK_INT to check the camera screen's gallery button
 * under Android 12L.
 */
package com.evtarix.youcamselfcamtimerpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.evtarix.youcamselfcamtimerpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /** A photo as the picker hands it on: a content Uri that reads as a PNG of the given size. */
    private static Uri photo(int width, int height) {
        // Width and height are run together, so 30×20 gives ...image%3A3020 and the sizes used
        // here get distinct Uris; 3×12 and 31×2 would share one.
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + width + height);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Only the size matters: the bitmap is blank, and Bitmap.compress ignores the quality for
        // PNG.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // openInputStream on this Uri then yields these bytes, which setImageURI decodes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** Answers the photo picker that the activity launched. */
    private static Intent answerPicker(Activity picker, Intent result) {
        // getNextStartedActivity also removes the intent it returns, so the call after the result
        // sees only what the result handler started, or null if it started nothing.
        Intent launched = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, launched.getAction());
        shadowOf(picker).receiveResult(launched, Activity.RESULT_OK, result);
        return shadowOf(picker).getNextStartedActivity();
    }

    private static void assertShows(ImageView view, int width, int height) {
        Drawable drawable = view.getDrawable();
        assertEquals(width, drawable.getIntrinsicWidth());
        assertEquals(height, drawable.getIntrinsicHeight());
    }

    @Test
    public void pickedImageOpensTheEditorShowingIt() {
        PickImage picker = Robolectric.buildActivity(PickImage.class).setup().get();
        Intent editor = answerPicker(picker, new Intent().setData(photo(30, 20)));

        // Robolectric does not start the launched activity, so the editor is built by hand below;
        // its Uri reaches it through mySettings, not through the intent.
        assertEquals(PolishEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(picker.isFinishing());
        PolishEditorActivity shown = Robolectric.buildActivity(PolishEditorActivity.class, editor).setup().get();
        assertShows(shown.findViewById(R.id.editor_image), 30, 20);
    }

    @Test
    public void pickerClosedWithoutImageToastsAndStays() {
        PickImage single = Robolectric.buildActivity(PickImage.class).setup().get();
        // A null data intent with RESULT_OK models closing the picker without a choice: nothing is
        // started and the toast appears.
        assertNull(answerPicker(single, null));
        assertEquals("No media selected", ShadowToast.getTextOfLatestToast());
        // The single picker stays open after the empty result; the multiple picker is checked only
        // for the toast.
        assertFalse(single.isFinishing());

        PickMultipleImage multiple = Robolectric.buildActivity(PickMultipleImage.class).setup().get();
        assertNull(answerPicker(multiple, null));
        assertEquals("No media selected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedImagesOpenTheCollageShowingEach() {
        PickMultipleImage picker = Robolectric.buildActivity(PickMultipleImage.class).setup().get();
        Intent result = new Intent();
        // newRawUri makes the first item and addItem the second, and the collage must show them in
        // that order.
        result.setClipData(ClipData.newRawUri(null, photo(30, 20)));
        result.getClipData().addItem(new ClipData.Item(photo(40, 10)));
        Intent collage = answerPicker(picker, result);

        assertEquals(PolishCollageActivity.class.getName(), collage.getComponent().getClassName());
        PolishCollageActivity shown = Robolectric.buildActivity(PolishCollageActivity.class, collage).setup().get();
        GridLayout grid = shown.findViewById(R.id.collage_grid);
        assertEquals(2, grid.getChildCount());
        assertShows((ImageView) grid.getChildAt(0), 30, 20);
        assertShows((ImageView) grid.getChildAt(1), 40, 10);
    }

    @Test
    public void galleryBelowAndroid13WithStorageGrantedOpensSinglePhotoPicker() {
        // Granted on the application before the camera screen is created, as if storage access
        // were already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity3 camera = Robolectric.buildActivity(MainActivity3.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // S_V2 is API 32, below Android 13. The real level is restored in finally, so a failing
        // click cannot leak the change into later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            camera.findViewById(R.id.gallery).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(PickImage.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }
}
