package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Holds the team intro views; every field is set once.
 */
public final class ActivityTeamIntroBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FontTextView descriptionText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FontTextView titleText;

    /**
     * descriptionText and titleText share a type, so a swap compiles. Keep their order.
     */
    public ActivityTeamIntroBinding(@NonNull ConstraintLayout rootView,
        @NonNull FontTextView descriptionText, @NonNull ImageView imageView,
        @NonNull View dividerView, @NonNull FontTextView titleText) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
