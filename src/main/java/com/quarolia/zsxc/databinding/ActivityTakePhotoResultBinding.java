package com.quarolia.zsxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Holds the photo result screen's views. rootView, bottomLayout and contentLayout are separate
 * layouts.
 */
public final class ActivityTakePhotoResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FontTextView titleText;

    /**
     * Three ConstraintLayout and three AppCompatImageView parameters share types, so any swap
     * compiles. Keep the argument order exactly as declared.
     */
    public ActivityTakePhotoResultBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatImageView imageOne,
        @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
        @NonNull View overlayView, @NonNull ConstraintLayout contentLayout,
        @NonNull FontTextView titleText) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.overlayView = overlayView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
