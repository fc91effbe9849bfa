/*
 * Wraps the settings screen's layout root in a binding with no child view fields. inflate creates
 * the root and bind only casts it, so the layout needs no particular ids.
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

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivitySettingsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the call returns the root itself; addView attaches it on request and
        // needs parent non-null.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // With no lookups there is no missing-view exception; the only failure is a root that is
        // not a ConstraintLayout.
        return new ActivitySettingsBinding((ConstraintLayout) rootView);
    }
}
