// Stand-in for CameraX: controls of a bound camera.
package androidx.camera.core;

public interface CameraControl {
    void setZoomRatio(float ratio);

    void enableTorch(boolean torch);
}
