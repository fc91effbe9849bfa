/*
 * Binds the item_layout_head layout: a ConstraintLayout root with a FontTextView name, a Material
 * ShapeableImageView avatar and a badge ImageView. inflate builds the tree and calls bind, which
 * finds the three children in that order and passes them to the constructor. A missing ID makes
 * bind throw a NullPointerException naming it.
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

public final class ItemLayoutHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView nameText;

  /**
   * The layout's avatar_image must be a ShapeableImageView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  public ItemLayoutHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView nameText, @NonNull ShapeableImageView avatarImage,
      @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a requested attach uses addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutHeadBinding bind(@NonNull View rootView) {
    int id;
    // name_text is looked up first, then avatar_image, then badge_image; a break leaves id at the
    // first absent one.
    missingId: {
      id = R.id.name_text;
      FontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemLayoutHeadBinding((ConstraintLayout) rootView, nameText, avatarImage,
          badgeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
