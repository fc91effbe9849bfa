package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the launcher root and its progress bar; getRoot always returns that root.
 */
public final class ActivityLauncherBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    public ActivityLauncherBinding(@NonNull ConstraintLayout rootView,
        @NonNull ProgressBar progressBar, @NonNull ConstraintLayout layout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
