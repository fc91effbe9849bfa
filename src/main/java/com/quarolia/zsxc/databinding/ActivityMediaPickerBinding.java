/*
 * Connects the media picker screen's layout to twelve required children: text labels, dividers,
 * two constraint groups, a recycler view, a toolbar and an icon. inflate builds the root
 * unattached, and bind looks up every id in a fixed order and throws on the first one missing.
 * Only a complete lookup reaches the constructor. Fields are final, so each binding belongs to one
 * inflated tree.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.AppToolBar;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

public final class ActivityMediaPickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FontTextView actionText;

    @NonNull
    public final FontTextView emptyText;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final Group firstGroup;

    @NonNull
    public final View toolbarBottomDivider;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppToolBar toolbar;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Four parameters are plain View (divider1, divider2, toolbarBottomDivider, firstDivider) and
     * two are Group, so a swapped pair compiles silently; the order bind uses must match this one.
     */
    public ActivityMediaPickerBinding(@NonNull ConstraintLayout rootView,
        @NonNull FontTextView actionText, @NonNull FontTextView emptyText,
        @NonNull View divider1, @NonNull View divider2, @NonNull Group firstGroup,
        @NonNull View toolbarBottomDivider, @NonNull Group secondGroup,
        @NonNull FontTextView titleText, @NonNull RecyclerView recyclerView,
        @NonNull AppToolBar toolbar,
        @NonNull View firstDivider, @NonNull AppCompatImageView iconImage) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.emptyText = emptyText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.firstGroup = firstGroup;
        this.toolbarBottomDivider = toolbarBottomDivider;
        this.secondGroup = secondGroup;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.firstDivider = firstDivider;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes no parent, so nothing is attached and the root gets no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach true would hand back the parent, not the layout's root, so
        // attaching is done by addView, which throws if parent is null.
        View root = inflater.inflate(R.layout.activity_media_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMediaPickerBinding bind(@NonNull View rootView) {
        int id;
        // id always names the lookup in progress, so after a break it is the first missing view in
        // the order below.
        missingId: {
            id = R.id.action_text;
            FontTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.empty_text;
            FontTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.divider1;
            // Dividers are requested as plain View, so any element class with the id passes; only
            // a missing id fails.
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.first_group;
            // A ConstraintLayout Group is a helper view that lists other views by id. Visibility
            // set on it applies to those views, and it is found here like any child.
            Group firstGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstGroup == null) {
                break missingId;
            }

            id = R.id.toolbar_bottom_divider;
            View toolbarBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBottomDivider == null) {
                break missingId;
            }

            id = R.id.second_group;
            Group secondGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondGroup == null) {
                break missingId;
            }

            id = R.id.title_text;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.first_divider;
            // first_divider is a separate id from divider1; both must be present.
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.icon_image;
            // Cast to AppCompatImageView on assignment, so an icon_image element that is a plain
            // ImageView throws ClassCastException.
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            // The root element must be a ConstraintLayout or this cast throws.
            return new ActivityMediaPickerBinding((ConstraintLayout) rootView, actionText, emptyText,
                divider1, divider2, firstGroup, toolbarBottomDivider, secondGroup, titleText,
                recyclerView, toolbar, firstDivider, iconImage);
        }
        // For example, if divider2 and icon_image are both absent, the search stops at divider2
        // and the message names only that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
