package com.quarolia.zsxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the ConstraintLayout root. No child views are bound, so reach them through getRoot.
 */
public final class LayoutCustomTemplateEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutCustomTemplateEmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
