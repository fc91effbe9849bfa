/*
 * Wraps the item_watermark_work layout, which exposes no child views: inflate builds it, and bind
 * only casts the root to ConstraintLayout.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quarolia.zsxc.R;

public final class ItemWatermarkWorkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemWatermarkWorkBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWatermarkWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWatermarkWorkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only lends layout params here. The root joins it through addView when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_watermark_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWatermarkWorkBinding bind(@NonNull View rootView) {
        // No ID lookup runs, so the only failure is a ClassCastException when rootView is not a
        // ConstraintLayout.
        return new ItemWatermarkWorkBinding((ConstraintLayout) rootView);
    }
}
