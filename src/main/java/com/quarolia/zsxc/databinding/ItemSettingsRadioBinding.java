/*
 * Binds the item_settings_radio row: a ConstraintLayout root holding a divider, a RadioButton and
 * a FontTextView. Both inflate overloads create the tree detached and pass it to bind. bind
 * resolves the three children by ID in a fixed order and stops at the first missing one, throwing
 * with its resource name.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

public final class ItemSettingsRadioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final FontTextView optionText;

    /**
     * Argument order matches field order: root, divider, radioButton, optionText.
     */
    public ItemSettingsRadioBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull RadioButton radioButton, @NonNull FontTextView optionText) {
        this.rootView = rootView;
        this.divider = divider;
        this.radioButton = radioButton;
        this.optionText = optionText;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsRadioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with the attach flag false lets the inflater apply the parent's layout
        // params to the root without adding it yet.
        View root = inflater.inflate(R.layout.item_settings_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsRadioBinding bind(@NonNull View rootView) {
        int id;
        // Checks run divider, radio_button, option_text in that order; if both divider and
        // option_text are absent, the error names divider because its check comes first.
        missingId: {
            id = R.id.divider;
            // divider is typed as plain View, so any widget with that ID passes. For the next two
            // lookups, a view with the right ID but the wrong class throws ClassCastException at
            // the assignment.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.option_text;
            FontTextView optionText = ViewBindings.findChildViewById(rootView, id);
            if (optionText == null) {
                break missingId;
            }
            return new ItemSettingsRadioBinding((ConstraintLayout) rootView, divider, radioButton,
                optionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
