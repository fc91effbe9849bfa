// Stand-in for CameraX: the preview use case (the stand-in camera delivers no frames).
package androidx.camera.core;

public final class Preview extends UseCase {
    Preview() {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
