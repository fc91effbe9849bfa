package com.quarolia.zsxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Holds the guide root and its single text view; both are fixed once constructed.
 */
public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FontTextView guideText;

    public ActivityGuideBinding(@NonNull ConstraintLayout rootView,
        @NonNull FontTextView guideText) {
        this.rootView = rootView;
        this.guideText = guideText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
