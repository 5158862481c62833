// Stand-in for CameraX (no camera device exists here): only what MainActivity3 uses.
package androidx.camera.core;

/**
 * CameraX's ImageInfo also gives rotation degrees.
 */
public interface ImageInfo {
    long getTimestamp();
}
