/*
 * Binds the item_settings_txt row, whose ConstraintLayout root holds a divider and a FontTextView.
 * inflate builds the layout and calls bind. bind finds the two children by ID and returns a
 * binding holding them with the root, or throws naming the first ID it could not find.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

public final class ItemSettingsTxtBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final FontTextView settingText;

    public ItemSettingsTxtBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull FontTextView settingText) {
        this.rootView = rootView;
        this.divider = divider;
        this.settingText = settingText;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsTxtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached; a true attachToParent adds it to parent afterwards,
        // which throws when parent is null.
        View root = inflater.inflate(R.layout.item_settings_txt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsTxtBinding bind(@NonNull View rootView) {
        int id;
        // Both lookups share this block: a null from either breaks out with id naming that view,
        // and the return runs only when both succeed.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.setting_text;
            FontTextView settingText = ViewBindings.findChildViewById(rootView, id);
            if (settingText == null) {
                break missingId;
            }
            // Casting to ConstraintLayout throws ClassCastException when bind is given a root of
            // another type.
            return new ItemSettingsTxtBinding((ConstraintLayout) rootView, divider, settingText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
