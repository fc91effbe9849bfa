/*
 * Holds the root FrameLayout of the activity_noti_permission layout; inflate inflates that layout
 * without a parent, and bind wraps a given root view.
 */
package com.common.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.common.pay.R;

public final class ActivityNotiPermissionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ActivityNotiPermissionBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotiPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_noti_permission, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityNotiPermissionBinding bind(@NonNull View rootView) {
        // Casting null would not throw, so a null root is rejected here; a root that is not a
        // FrameLayout fails the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityNotiPermissionBinding((FrameLayout) rootView);
    }
}
