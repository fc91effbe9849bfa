/*
 * Binds the item_watermark_edit row: a ConstraintLayout root with an ImageView, a RadioButton and
 * a FontTextView. inflate builds the tree and passes it to bind, which looks up the three children
 * in order and throws naming the first missing ID. The constructor stores the RadioButton in two
 * fields, so radioButton and showSwitch refer to the same object, and a state change made through
 * one is seen through the other.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

public final class ItemWatermarkEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final FontTextView labelText;

    /** The same view as radioButton, under the name other callers read it by. */
    @NonNull
    public final RadioButton showSwitch;

    /**
     * Arguments go root, icon, radioButton, labelText, matching the field order.
     */
    public ItemWatermarkEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull RadioButton radioButton,
            @NonNull FontTextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.radioButton = radioButton;
        this.labelText = labelText;
        this.showSwitch = radioButton;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWatermarkEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWatermarkEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done with addView after inflation, so attachToParent true with a null
        // parent throws there.
        View root = inflater.inflate(R.layout.item_watermark_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWatermarkEditBinding bind(@NonNull View rootView) {
        int id;
        // Checks run icon_image, radio_button, label_text, matching the constructor; a null breaks
        // out with id set to the failed ID.
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.radio_button;
            // A view with ID radio_button that is not a RadioButton throws ClassCastException at
            // this assignment rather than reaching the missing-ID path.
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.label_text;
            FontTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            return new ItemWatermarkEditBinding((ConstraintLayout) rootView, iconImage, radioButton,
                labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
