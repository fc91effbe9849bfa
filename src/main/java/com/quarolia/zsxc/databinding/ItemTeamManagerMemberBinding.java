/*
 * Binds the item_team_manager_member layout: a ConstraintLayout root with a ShapeableImageView and
 * four FontTextViews, each required. The inflate overloads build the tree and pass it to bind.
 * bind resolves the five children in order and either constructs the binding or reports the first
 * missing ID by resource name.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

public final class ItemTeamManagerMemberBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView headerImage;

    @NonNull
    public final FontTextView nameText;

    @NonNull
    public final FontTextView teamType;

    @NonNull
    public final FontTextView deleteButton;

    @NonNull
    public final FontTextView statusText;

    /**
     * Four consecutive FontTextView parameters mean a reordered call still compiles, so nameText,
     * teamType, deleteButton and statusText must be passed in exactly this order.
     */
    public ItemTeamManagerMemberBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView headerImage, @NonNull FontTextView nameText,
            @NonNull FontTextView teamType, @NonNull FontTextView deleteButton,
            @NonNull FontTextView statusText) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.nameText = nameText;
        this.teamType = teamType;
        this.deleteButton = deleteButton;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamManagerMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamManagerMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with the attach flag false gives the root the parent's layout
        // params. When attachToParent is true, the view is then added with addView, which requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_team_manager_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamManagerMemberBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id holding that view's ID; for example,
        // a layout lacking both delete_button and status_text reports delete_button.
        missingId: {
            id = R.id.header_image;
            ShapeableImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            FontTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.team_type;
            FontTextView teamType = ViewBindings.findChildViewById(rootView, id);
            if (teamType == null) {
                break missingId;
            }

            id = R.id.delete_button;
            FontTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.status_text;
            FontTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // This is reached only after all five lookups return non-null. The root cast throws
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new ItemTeamManagerMemberBinding((ConstraintLayout) rootView, headerImage,
                nameText, teamType, deleteButton, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
