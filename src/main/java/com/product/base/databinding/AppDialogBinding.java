/*
 * Wraps a FrameLayout the caller already holds as a ViewBinding; the constructor stores it, and
 * getRoot returns that same view.
 */
package com.product.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public AppDialogBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
