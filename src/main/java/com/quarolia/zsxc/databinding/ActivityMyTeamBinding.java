/*
 * Connects the my team screen's layout to seven required children, including a TabLayout and a
 * ViewPager2. inflate makes the root without attaching it, and bind looks up each id and throws
 * naming the first one absent. Otherwise the constructor stores the views in final fields. Every
 * binding that exists has all its fields non-null.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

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

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * avatarImage and iconImage are both ImageView, so swapping them compiles; only the order bind
     * passes keeps each field on its own view.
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
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays unattached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so inflate returns the new root; addView attaches it when requested and
        // needs parent non-null.
        View root = inflater.inflate(R.layout.activity_my_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyTeamBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so a break leaves it on the missing view.
        missingId: {
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.divider_view;
            // Requested as plain View, so any element class with divider_view is accepted.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.icon_image;
            // Requested as ImageView, so an AppCompatImageView or any other ImageView subclass
            // with this id passes.
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // A root other than ConstraintLayout throws ClassCastException here.
            return new ActivityMyTeamBinding((ConstraintLayout) rootView, nameText, avatarImage,
                dividerView, tabLayout, iconImage, titleText, viewPager);
        }
        // Example: a layout without tab_layout passes the first three lookups and fails at
        // tab_layout, so the message ends in id/tab_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
