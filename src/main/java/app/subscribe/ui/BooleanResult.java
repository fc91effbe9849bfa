/*
 * A MultProductAction carrying one boolean value, fixed at construction.
 */
package app.subscribe.ui;

public final class BooleanResult extends MultProductAction {
    public final boolean value;

    public BooleanResult(boolean z) {
        this.value = z;
    }
}
