package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.product.base.ui.FontTextView;

/**
 * Header item binding: nameText, a ShapeableImageView avatar and badgeImage under a
 * ConstraintLayout root.
 */
public final class ItemLayoutHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView nameText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  /**
   * ShapeableImageView is an ImageView, so an avatar passed as badgeImage still compiles. Keep the
   * order root, name, avatar, badge.
   */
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
  public final View getRoot() {
    return rootView;
  }

}
