// Stand-in for CameraX (no camera device exists here): MainActivity3 holds this type as a field only.
package androidx.camera.video;

public class VideoCapture<T> {
}
