// Stand-in for CameraX (no camera device exists here): only what MainActivity3 uses.
package androidx.camera.core;

public abstract class UseCase {
    /** The lens of the camera this use case is bound to, or null while it is unbound. */
    Integer boundLens;

    /** Called by the camera provider when it binds this use case to a lens, or unbinds it (null). */
    public void onBind(Integer lensFacing) {
        boundLens = lensFacing;
    }
}
