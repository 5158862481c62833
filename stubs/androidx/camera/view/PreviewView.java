// Stand-in for CameraX (no camera device exists here): only what MainActivity3 uses.
// The stand-in camera draws no frames, so the view shows only its background.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    /**
     * Answers no surface requests, unlike CameraX, where this provider supplies the surface that
     * preview frames are drawn into.
     */
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
