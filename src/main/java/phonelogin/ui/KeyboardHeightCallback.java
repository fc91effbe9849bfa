/*
 * Receives the new keyboard height each time KeyboardHeightListener sees it change.
 */
package phonelogin.ui;

public interface KeyboardHeightCallback {
    void onHeightChanged(int height);
}
