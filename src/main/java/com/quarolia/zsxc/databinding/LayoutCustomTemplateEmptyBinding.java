/*
 * Wraps the layout_custom_template_empty layout by its ConstraintLayout root alone. No child views
 * are bound, so bind only casts, and inflate only creates and optionally attaches.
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

public final class LayoutCustomTemplateEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutCustomTemplateEmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomTemplateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomTemplateEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout root comes back. When attachToParent is true,
        // the root is added to parent here, which must then be non-null.
        View root = inflater.inflate(R.layout.layout_custom_template_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomTemplateEmptyBinding bind(@NonNull View rootView) {
        // A root of any other class throws ClassCastException; no other check runs.
        return new LayoutCustomTemplateEmptyBinding((ConstraintLayout) rootView);
    }
}
