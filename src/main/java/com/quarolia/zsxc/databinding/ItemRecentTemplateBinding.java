/*
 * Binds the item_recent_template layout: a ConstraintLayout root with a text view and an image
 * view found by ID. inflate creates the tree and hands it to bind. bind looks the two children up
 * in order and either builds the binding or throws, naming the first missing ID.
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
import com.quarolia.zsxc.R;

public final class ItemRecentTemplateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView templateName;

    @NonNull
    public final AppCompatImageView thumbImage;

    /**
     * Takes iconImage as the second argument, between rootView and templateName, but exposes only
     * rootView and templateName as fields.
     */
    public ItemRecentTemplateBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView templateName, @NonNull AppCompatImageView thumbImage) {
        this.rootView = rootView;
        this.templateName = templateName;
        this.thumbImage = thumbImage;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentTemplateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The third inflate argument stays false, and attaching, if asked for, goes through
        // parent.addView, so passing attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_recent_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentTemplateBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run template_name, then thumb_image. Each failure breaks out of this block with
        // id set to the failed ID, so the message names the earliest missing view.
        missingId: {
            id = R.id.template_name;
            AppCompatTextView templateName = ViewBindings.findChildViewById(rootView, id);
            if (templateName == null) {
                break missingId;
            }

            id = R.id.thumb_image;
            AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }
            // The root cast requires the layout's top element to be a ConstraintLayout; otherwise
            // it throws ClassCastException even after both lookups succeed.
            return new ItemRecentTemplateBinding((ConstraintLayout) rootView, templateName,
                thumbImage);
        }
        // getResourceName turns the numeric ID into its resource name for the message, so a
        // missing thumb_image is reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
