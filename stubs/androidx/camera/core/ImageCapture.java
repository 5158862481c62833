// Stand-in for CameraX (no camera device exists here): only what MainActivity3 uses.
// A picture is one plain placeholder frame, a grey JPEG (darker from the front lens), written to
// the target that the options name.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    /**
     * Writes the frame on the calling thread before returning and only posts the callback to the
     * executor; CameraX captures and saves in the background.
     */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        if (boundLens == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Not bound to a camera", null)));
            return;
        }
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(boundLens == CameraSelector.LENS_FACING_FRONT ? Color.DKGRAY : Color.GRAY);
        try (OutputStream out = open(options)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Could not save the photo", e)));
            return;
        }
        executor.execute(() -> callback.onImageSaved(new OutputFileResults()));
    }

    private static OutputStream open(OutputFileOptions options) throws IOException {
        if (options.file != null) {
            return new FileOutputStream(options.file);
        }
        Uri row = options.contentResolver.insert(options.collection, options.contentValues);
        if (row == null) {
            throw new IOException("MediaStore refused the new photo");
        }
        return options.contentResolver.openOutputStream(row);
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    /**
     * Carries no saved Uri; CameraX's results give it through getSavedUri.
     */
    public static final class OutputFileResults {
    }

    public static final class OutputFileOptions {
        final File file;
        final ContentResolver contentResolver;
        final Uri collection;
        final ContentValues contentValues;

        OutputFileOptions(File file, ContentResolver contentResolver, Uri collection, ContentValues contentValues) {
            this.file = file;
            this.contentResolver = contentResolver;
            this.collection = collection;
            this.contentValues = contentValues;
        }

        public static final class Builder {
            private final OutputFileOptions options;

            public Builder(File file) {
                options = new OutputFileOptions(file, null, null, null);
            }

            public Builder(ContentResolver contentResolver, Uri collection, ContentValues contentValues) {
                options = new OutputFileOptions(null, contentResolver, collection, contentValues);
            }

            public OutputFileOptions build() {
                return options;
            }
        }
    }

    public static final class Builder {
        /**
         * Ignores the mode; CameraX's builder keeps it.
         */
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
