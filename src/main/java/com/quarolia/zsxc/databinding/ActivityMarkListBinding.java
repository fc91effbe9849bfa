package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.product.base.ui.FontTextView;

/**
 * Holds the mark list's tabs, pager and texts, all fixed at construction.
 */
public final class ActivityMarkListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FontTextView firstText;

    @NonNull
    public final FontTextView secondText;

    @NonNull
    public final FontTextView thirdText;

    /**
     * ViewPager2 shows no pages until an adapter is set.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * firstText, secondText and thirdText share one type, so swapped arguments compile. Keep the
     * order aligned with the parameters.
     */
    public ActivityMarkListBinding(@NonNull ConstraintLayout rootView,
        @NonNull TabLayout tabLayout, @NonNull ImageView imageView,
        @NonNull FontTextView firstText, @NonNull FontTextView secondText,
        @NonNull FontTextView thirdText, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
