package com.quarolia.zsxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.product.base.ui.FontTextView;

/**
 * Holds the image viewer's views; fields are final and set once.
 */
public final class ActivityImageDisplayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FontTextView counterText;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final View mask;

    /**
     * ViewPager2 shows no pages until an adapter is set.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * counterText and titleText share a type, so keep their argument order.
     */
    public ActivityImageDisplayBinding(@NonNull ConstraintLayout rootView,
        @NonNull FontTextView counterText, @NonNull FontTextView titleText,
        @NonNull AppCompatImageView imageView, @NonNull View mask,
        @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.counterText = counterText;
        this.titleText = titleText;
        this.imageView = imageView;
        this.mask = mask;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
