/*
 * Connects the mark list screen's layout to nine required children, including a TabLayout, a
 * ViewPager2 and five FontTextView labels. inflate creates the root without attaching it, and bind
 * searches each id in turn and throws on the first absent one. Otherwise the constructor stores
 * every view in a final field. A binding that exists thus has all fields non-null and refers to a
 * single view tree.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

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

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AppCompatImageView titleBarBack;

    @NonNull
    public final FontTextView titleLeft;

    @NonNull
    public final FontTextView titleRight;

    /**
     * Five parameters are FontTextView, so any two of them swapped still compile but would put a
     * label in the wrong field; keep bind's call in this order.
     */
    public ActivityMarkListBinding(@NonNull ConstraintLayout rootView,
        @NonNull TabLayout tabLayout, @NonNull ImageView imageView,
        @NonNull FontTextView firstText, @NonNull FontTextView secondText,
        @NonNull FontTextView thirdText, @NonNull ViewPager2 viewPager,
        @NonNull AppCompatImageView titleBarBack, @NonNull FontTextView titleLeft,
        @NonNull FontTextView titleRight) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.viewPager = viewPager;
        this.titleBarBack = titleBarBack;
        this.titleLeft = titleLeft;
        this.titleRight = titleRight;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMarkListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMarkListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the call returns the new root rather than the parent; addView
        // attaches it when asked and fails if parent is null.
        View root = inflater.inflate(R.layout.activity_mark_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMarkListBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its search so that, after a break, the code below can report
        // which view was missing.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.image_view;
            // Requested as ImageView, so any ImageView subclass with this id is accepted.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.first_text;
            FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.title_bar_back;
            // title_bar_back is cast to AppCompatImageView, a narrower type than the ImageView
            // above, so a plain ImageView element here throws ClassCastException.
            AppCompatImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBarBack == null) {
                break missingId;
            }

            id = R.id.title_left;
            FontTextView titleLeft = ViewBindings.findChildViewById(rootView, id);
            if (titleLeft == null) {
                break missingId;
            }

            id = R.id.title_right;
            FontTextView titleRight = ViewBindings.findChildViewById(rootView, id);
            if (titleRight == null) {
                break missingId;
            }
            // The root element must be a ConstraintLayout for this cast to succeed.
            return new ActivityMarkListBinding((ConstraintLayout) rootView, tabLayout, imageView,
                firstText, secondText, thirdText, viewPager, titleBarBack, titleLeft, titleRight);
        }
        // Example: a layout lacking title_left and title_right fails at title_left, the earlier
        // lookup, and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
