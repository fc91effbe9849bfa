package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.product.base.ui.FontTextView;

/**
 * Holds the team screen's views; every field is final and set in the constructor.
 */
public final class ActivityMyTeamBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FontTextView titleText;

    /**
     * ViewPager2 shows no pages until an adapter is set.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * avatarImage and iconImage are both ImageView, so swapping them still compiles. Keep the
     * argument order matching the parameters.
     */
    public ActivityMyTeamBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
        @NonNull ImageView avatarImage, @NonNull View dividerView, @NonNull TabLayout tabLayout,
        @NonNull ImageView iconImage, @NonNull FontTextView titleText,
        @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.dividerView = dividerView;
        this.tabLayout = tabLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
