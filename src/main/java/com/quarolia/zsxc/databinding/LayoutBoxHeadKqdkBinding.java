/*
 * Holds the ConstraintLayout root of layout_box_head_kqdk with no child fields: inflate builds the
 * tree, and bind wraps the root after casting it.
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

public final class LayoutBoxHeadKqdkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutBoxHeadKqdkBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBoxHeadKqdkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBoxHeadKqdkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with the attach flag false still gives the root the parent's layout
        // params. attachToParent true adds it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_box_head_kqdk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBoxHeadKqdkBinding bind(@NonNull View rootView) {
        // No lookups happen here, so any view of the right class binds; views of other classes
        // throw ClassCastException.
        return new LayoutBoxHeadKqdkBinding((ConstraintLayout) rootView);
    }
}
