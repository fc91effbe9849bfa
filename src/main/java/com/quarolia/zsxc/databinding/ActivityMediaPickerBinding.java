package com.quarolia.zsxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.AppToolBar;
import com.product.base.ui.FontTextView;

/**
 * Holds the media picker's views. Two Groups toggle sets of views together, and emptyText is a
 * separate view.
 */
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

    /**
     * Visibility set on a Group is pushed to each view it references. Changing a member view
     * directly can be overridden by the Group.
     */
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

    /**
     * divider1, divider2 and toolbarBottomDivider are all View, and the Groups share a type too. A
     * swapped argument compiles, so keep the parameter order.
     */
    public ActivityMediaPickerBinding(@NonNull ConstraintLayout rootView,
        @NonNull FontTextView actionText, @NonNull FontTextView emptyText,
        @NonNull View divider1, @NonNull View divider2, @NonNull Group firstGroup,
        @NonNull View toolbarBottomDivider, @NonNull Group secondGroup,
        @NonNull FontTextView titleText, @NonNull RecyclerView recyclerView,
        @NonNull AppToolBar toolbar) {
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
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
