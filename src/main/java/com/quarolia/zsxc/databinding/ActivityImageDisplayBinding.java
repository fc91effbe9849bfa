/*
 * Connects the image display screen's layout to typed fields for five required children, among
 * them a ViewPager2 and a mask view. inflate produces the unattached root, and bind finds the
 * children in order. bind throws naming the first one it cannot find, and only when all are found
 * does the constructor store them.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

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
    public final View maskView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * counterText and titleText are both FontTextView, so swapping them compiles; bind's argument
     * order is what keeps each field on its view.
     */
    public ActivityImageDisplayBinding(@NonNull ConstraintLayout rootView,
        @NonNull FontTextView counterText, @NonNull FontTextView titleText,
        @NonNull AppCompatImageView imageView, @NonNull View maskView,
        @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.counterText = counterText;
        this.titleText = titleText;
        this.imageView = imageView;
        this.maskView = maskView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here because inflate with attach true returns the parent, not the
        // root that bind expects; addView attaches instead and needs parent non-null.
        View root = inflater.inflate(R.layout.activity_image_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageDisplayBinding bind(@NonNull View rootView) {
        int id;
        // Each id is set before its search, so a break leaves id on the view that was missing.
        missingId: {
            id = R.id.counter_text;
            FontTextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.title_text;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.image_view;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.mask_view;
            // mask_view is read as a plain View, so any element class with that id is accepted.
            View maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // ViewPager2 is cast on assignment from the generic lookup, so a view_pager element of
            // another class throws ClassCastException.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            return new ActivityImageDisplayBinding((ConstraintLayout) rootView, counterText,
                titleText, imageView, maskView, viewPager);
        }
        // For example, a layout lacking only mask_view produces a message ending in id/mask_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
