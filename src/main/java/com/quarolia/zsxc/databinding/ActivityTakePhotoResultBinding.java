/*
 * Connects the photo result screen's layout to ten required children, among them three image views
 * and three nested ConstraintLayouts. inflate builds the root unattached, and bind searches each
 * id in a fixed order and throws on the first one it cannot find. Only a full set reaches the
 * constructor. Fields are final, so a binding refers to one view tree for its lifetime.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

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

    @NonNull
    public final View viewStatusBar;

    @NonNull
    public final AppCompatTextView tvTopVipFlag;

    @NonNull
    public final ConstraintLayout clShare;

    /**
     * bottomLayout, contentLayout and clShare share the ConstraintLayout type, as do the three
     * image views and the two plain Views, so misordered arguments compile; bind must pass them in
     * this order.
     */
    public ActivityTakePhotoResultBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatImageView imageOne,
        @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
        @NonNull View overlayView, @NonNull ConstraintLayout contentLayout,
        @NonNull FontTextView titleText,
        @NonNull View viewStatusBar, @NonNull AppCompatTextView tvTopVipFlag,
        @NonNull ConstraintLayout clShare) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.overlayView = overlayView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.viewStatusBar = viewStatusBar;
        this.tvTopVipFlag = tvTopVipFlag;
        this.clShare = clShare;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTakePhotoResultBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTakePhotoResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so inflate returns the layout's own root, which bind needs; addView
        // attaches it when asked and fails on a null parent.
        View root = inflater.inflate(R.layout.activity_take_photo_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTakePhotoResultBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each search, so after a break it holds the first missing id in
        // this order.
        missingId: {
            id = R.id.bottom_layout;
            // bottom_layout is a ConstraintLayout below the root, distinct from rootView, and must
            // be of that class or the assignment throws ClassCastException.
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.image_one;
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.image_two;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.image_three;
            AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.overlay_view;
            // overlay_view and view_status_bar are requested as plain View, so any element class
            // with those ids passes.
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_status_bar;
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_top_vip_flag;
            // Cast to AppCompatTextView, so a plain TextView element with this id throws
            // ClassCastException.
            AppCompatTextView tvTopVipFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvTopVipFlag == null) {
                break missingId;
            }

            id = R.id.cl_share;
            ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
            if (clShare == null) {
                break missingId;
            }
            // The root element must itself be a ConstraintLayout for this cast.
            return new ActivityTakePhotoResultBinding((ConstraintLayout) rootView, bottomLayout,
                imageOne, imageTwo, imageThree, overlayView, contentLayout, titleText, viewStatusBar,
                tvTopVipFlag, clShare);
        }
        // Example: with image_two and cl_share both missing, the search stops at image_two and
        // only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
