/*
 * Connects the watermark save screen's layout to six required children, among them a
 * WatermarkSuitView that the binding also exposes under two alias names. inflate builds the root
 * unattached, and bind finds each id in order and throws on the first one absent. The constructor
 * stores the views and fills the aliases. All fields are final and refer to one inflated tree.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;
import com.quarolia.zsxc.watermark.ui.WatermarkSuitView;

public final class ActivityWatermarkSaveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FontTextView firstText;

    @NonNull
    public final FontTextView secondText;

    @NonNull
    public final FontTextView thirdText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final WatermarkSuitView watermarkSuitView;

    /** The same view as watermarkSuitView, under the name other callers read it by. */
    @NonNull
    public final WatermarkSuitView watermarkSuit;

    /** The same view as watermarkSuitView, under the name other callers read it by. */
    @NonNull
    public final WatermarkSuitView watermarkPreview;

    /**
     * firstText, secondText and thirdText are all FontTextView, so swapped arguments compile. Keep the
     * order aligned with the parameters.
     */
    public ActivityWatermarkSaveBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView imageView, @NonNull FontTextView firstText,
        @NonNull FontTextView secondText, @NonNull FontTextView thirdText, @NonNull View dividerView,
        @NonNull WatermarkSuitView watermarkSuitView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.dividerView = dividerView;
        this.watermarkSuitView = watermarkSuitView;
        // Both aliases are copied from the parameter, so watermarkSuit, watermarkPreview and
        // watermarkSuitView always refer to the same view and no extra id is searched.
        this.watermarkSuit = watermarkSuitView;
        this.watermarkPreview = watermarkSuitView;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWatermarkSaveBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWatermarkSaveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so inflate returns the layout's root for bind; addView attaches it when
        // asked and throws on a null parent.
        View root = inflater.inflate(R.layout.activity_watermark_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWatermarkSaveBinding bind(@NonNull View rootView) {
        int id;
        // Each id is set before its lookup, so a break leaves id on the first view not found.
        missingId: {
            id = R.id.image_view;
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

            id = R.id.divider_view;
            // Requested as plain View, so any element class with divider_view passes.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.watermark_suit_view;
            // Cast to WatermarkSuitView on assignment; an element of another class with this id
            // throws ClassCastException.
            WatermarkSuitView watermarkSuitView = ViewBindings.findChildViewById(rootView, id);
            if (watermarkSuitView == null) {
                break missingId;
            }
            // The root element must be a ConstraintLayout for this cast to succeed.
            return new ActivityWatermarkSaveBinding((ConstraintLayout) rootView, imageView,
                firstText, secondText, thirdText, dividerView, watermarkSuitView);
        }
        // Example: if second_text is missing, the first two lookups succeed and the message ends
        // in id/second_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
