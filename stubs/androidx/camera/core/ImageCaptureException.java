// Stand-in for CameraX (no camera device exists here): only what MainActivity3 uses.
package androidx.camera.core;

/**
 * CameraX's constructor also takes an error code first.
 */
public class ImageCaptureException extends Exception {
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
