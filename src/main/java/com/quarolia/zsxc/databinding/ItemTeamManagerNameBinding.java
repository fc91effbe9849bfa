/*
 * Binds the item_team_manager_name layout, a ConstraintLayout root with an icon ImageView and a
 * name FontTextView. inflate creates the tree and delegates to bind. bind finds both children by
 * ID and, if either is absent, throws with the first missing ID's resource name.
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

public final class ItemTeamManagerNameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FontTextView nameText;

    public ItemTeamManagerNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull FontTextView nameText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamManagerNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamManagerNameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the returned view is the layout root; attaching with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.item_team_manager_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamManagerNameBinding bind(@NonNull View rootView) {
        int id;
        // icon_image is checked before name_text, so a layout missing both reports icon_image. The
        // break skips the constructor call and falls through to the error path.
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            FontTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            // The root cast fails with ClassCastException unless the bound view is a
            // ConstraintLayout.
            return new ItemTeamManagerNameBinding((ConstraintLayout) rootView, iconImage, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
