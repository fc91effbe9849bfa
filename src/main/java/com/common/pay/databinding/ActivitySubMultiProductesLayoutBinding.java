/*
 * Wraps the root ConstraintLayout of activity_sub_multi_productes_layout, with no child views;
 * inflate inflates the layout without a parent, and bind casts a given view to that root.
 */
package com.common.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.pay.R;

public final class ActivitySubMultiProductesLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivitySubMultiProductesLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubMultiProductesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root comes back detached, and its XML layout params are not
        // applied.
        View root = inflater.inflate(R.layout.activity_sub_multi_productes_layout, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivitySubMultiProductesLayoutBinding bind(@NonNull View rootView) {
        // An explicit null check, since casting null would not throw.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivitySubMultiProductesLayoutBinding((ConstraintLayout) rootView);
    }
}
