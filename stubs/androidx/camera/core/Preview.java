// Stand-in for CameraX (no camera device exists here): only what MainActivity3 uses.
package androidx.camera.core;

public final class Preview extends UseCase {
    /** The stand-in camera draws no frames, so nothing is handed to the surface provider. */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    /**
     * CameraX's interface declares onSurfaceRequested.
     */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
