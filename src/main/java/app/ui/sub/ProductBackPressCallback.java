/*
 * Decides what a back press does on MultProductFragment. It acts only while the fragment reports a
 * network error is shown, and then either shows an exit dialog or finishes the host activity.
 */
package app.ui.sub;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.base.subscribe.module.product.MultProductFragment;

public final class ProductBackPressCallback extends OnBackPressedCallback {
    public final MultProductFragment fragment;

    public ProductBackPressCallback(@NonNull MultProductFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    // This method will be executed when the back button is pressed
    @Override
    public void handleOnBackPressed() {
        // The callback is enabled, so when no network error is shown the press is consumed and
        // nothing further happens.
        if (fragment.getNetworkErrorShown()) {
            if (fragment.getExitDialogEnabled()) {
                fragment.showExitDialog();
            } else {
                // getActivity returns null once the fragment is detached, hence the check before
                // finish.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }
}
