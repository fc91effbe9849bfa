// Stand-in for CameraX's ProcessCameraProvider: binds a camera to a lifecycle. The camera is looked up in the
// system CameraManager by lens facing; its flash unit and maximum digital zoom come from its characteristics.
// Zoom changes are applied to the camera's ZoomState (clamped to the range); the torch goes through
// CameraManager.setTorchMode. No frames are produced.
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;
    private final CameraManager cameraManager;
    private BoundCamera bound;

    private ProcessCameraProvider(Context context) {
        cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
    }

    /** The provider, in a future that is ready at once. */
    public static synchronized Future<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider(context);
        }
        return CompletableFuture.completedFuture(instance);
    }

    /**
     * The use cases are ignored and no camera is opened here, whereas CameraX attaches them to the
     * opened camera.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Lifecycle is destroyed");
        }
        String id = find(selector.getLensFacing());
        CameraCharacteristics characteristics;
        try {
            characteristics = cameraManager.getCameraCharacteristics(id);
        } catch (CameraAccessException e) {
            throw new IllegalArgumentException("Camera not accessible", e);
        }
        Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        Float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        unbindAll();
        BoundCamera camera = new BoundCamera(cameraManager, id, Boolean.TRUE.equals(flash), maxZoom == null ? 1f : Math.max(1f, maxZoom));
        bound = camera;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && bound == camera) {
                bound = null;
            }
        });
        return camera;
    }

    public void unbindAll() {
        bound = null;
    }

    private String find(int lensFacing) {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics c = cameraManager.getCameraCharacteristics(id);
                Integer facing = c.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == lensFacing) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            throw new IllegalArgumentException("Camera not accessible", e);
        }
        throw new IllegalArgumentException("No camera with lens facing " + lensFacing);
    }

    private static final class BoundCamera implements Camera, CameraInfo, CameraControl {
        private final CameraManager cameraManager;
        private final String id;
        private final boolean hasFlash;
        private final float maxZoom;
        private final MutableLiveData<ZoomState> zoomState;

        BoundCamera(CameraManager cameraManager, String id, boolean hasFlash, float maxZoom) {
            this.cameraManager = cameraManager;
            this.id = id;
            this.hasFlash = hasFlash;
            this.maxZoom = maxZoom;
            zoomState = new MutableLiveData<>(new Zoom(1f, maxZoom));
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoomState;
        }

        @Override
        public boolean hasFlashUnit() {
            return hasFlash;
        }

        /** Turns the flash unit on or off as a torch; a camera without one, or one in use, stays as it is. */
        @Override
        public void enableTorch(boolean torch) {
            // A camera without a flash unit is silently left as it is here, whereas CameraX fails
            // the returned future with IllegalStateException.
            if (!hasFlash) {
                return;
            }
            try {
                cameraManager.setTorchMode(id, torch);
            } catch (CameraAccessException ignored) {
            }
        }

        @Override
        public void setZoomRatio(float ratio) {
            // Out-of-range ratios are clamped here, whereas CameraX fails the returned future with
            // IllegalArgumentException and keeps the current zoom.
            Zoom zoom = new Zoom(Math.max(1f, Math.min(ratio, maxZoom)), maxZoom);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                zoomState.setValue(zoom);
            } else {
                zoomState.postValue(zoom);
            }
        }
    }

    private static final class Zoom implements ZoomState {
        private final float ratio;
        private final float max;

        Zoom(float ratio, float max) {
            this.ratio = ratio;
            this.max = max;
        }

        @Override
        public float getZoomRatio() {
            return ratio;
        }

        @Override
        public float getMinZoomRatio() {
            // Fixed at 1 here, whereas CameraX reports the camera's own minimum, which can be
            // below 1.
            return 1f;
        }

        @Override
        public float getMaxZoomRatio() {
            return max;
        }
    }
}
