/*
 * Binds the item_team_manager_header layout: a ConstraintLayout root with six required children,
 * namely an ImageView, a ShapeableImageView and four FontTextViews. inflate creates the tree
 * without attaching it, optionally adds it to the given parent, and hands it to bind. bind looks
 * the children up one by one inside a labeled block and stops at the first missing one, turning
 * its ID into a resource name for the NullPointerException message. Callers reach the views
 * through the public final fields the constructor sets.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

public final class ItemTeamManagerHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView cameraButton;

    @NonNull
    public final ShapeableImageView headerImage;

    @NonNull
    public final FontTextView nameText;

    @NonNull
    public final FontTextView actionButton;

    @NonNull
    public final FontTextView teamType;

    @NonNull
    public final FontTextView expireDate;

    /**
     * Parameters follow the field order. Four of them are FontTextView, so swapping nameText,
     * actionButton, teamType or expireDate at a call site still compiles.
     */
    public ItemTeamManagerHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cameraButton, @NonNull ShapeableImageView headerImage,
            @NonNull FontTextView nameText, @NonNull FontTextView actionButton,
            @NonNull FontTextView teamType, @NonNull FontTextView expireDate) {
        this.rootView = rootView;
        this.cameraButton = cameraButton;
        this.headerImage = headerImage;
        this.nameText = nameText;
        this.actionButton = actionButton;
        this.teamType = teamType;
        this.expireDate = expireDate;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamManagerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamManagerHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation rather than passed to the inflater, so
        // the value handed to bind is the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.item_team_manager_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamManagerHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in constructor-parameter order. The first null stops the rest; for example,
        // if name_text is missing after camera_button and header_image were found, the remaining
        // checks are skipped and id stays at name_text for the message.
        missingId: {
            id = R.id.camera_button;
            ImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }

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

            id = R.id.action_button;
            FontTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.team_type;
            FontTextView teamType = ViewBindings.findChildViewById(rootView, id);
            if (teamType == null) {
                break missingId;
            }

            id = R.id.expire_date;
            FontTextView expireDate = ViewBindings.findChildViewById(rootView, id);
            if (expireDate == null) {
                break missingId;
            }
            return new ItemTeamManagerHeaderBinding((ConstraintLayout) rootView, cameraButton,
                headerImage, nameText, actionButton, teamType, expireDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
