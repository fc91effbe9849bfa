// Stand-in for CameraX (androidx.camera, not on Maven Central): base type of what gets bound to a camera.
package androidx.camera.core;

public abstract class UseCase {
}
