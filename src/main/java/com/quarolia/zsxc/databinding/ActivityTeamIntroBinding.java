/*
 * Connects the team intro screen's layout to five required children: two FontTextView labels, an
 * image, a divider and a title view. bind searches them in order under the root and throws naming
 * the first absent id; otherwise the constructor stores them in final fields.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

public final class ActivityTeamIntroBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FontTextView descriptionText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * descriptionText and titleText are both FontTextView and can be swapped without a compile
     * error, so bind's argument order is what keeps them apart.
     */
    public ActivityTeamIntroBinding(@NonNull ConstraintLayout rootView,
        @NonNull FontTextView descriptionText, @NonNull ImageView imageView,
        @NonNull View dividerView, @NonNull FontTextView titleText,
        @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamIntroBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so inflate returns the root, not the parent; addView attaches on
        // request and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_team_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamIntroBinding bind(@NonNull View rootView) {
        int id;
        // id names the current lookup, so a break leaves it on the view that was not found.
        missingId: {
            id = R.id.description_text;
            FontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.divider_view;
            // Requested as plain View, so any element class with divider_view is accepted.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.title_text;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // Cast to AppCompatTextView on assignment, so a tv_title element of an unrelated class
            // throws ClassCastException.
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The cast fails unless the layout's root element is a ConstraintLayout.
            return new ActivityTeamIntroBinding((ConstraintLayout) rootView, descriptionText,
                imageView, dividerView, titleText, tvTitle);
        }
        // Example: a layout missing only tv_title gets through four lookups, and the message ends
        // in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
