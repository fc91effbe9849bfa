/*
 * Holds a FrameLayout that the caller has already created and exposes it as the binding root, with
 * the constructor as the only way to build one.
 */
package com.product.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLoadingProgressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public DialogLoadingProgressBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
