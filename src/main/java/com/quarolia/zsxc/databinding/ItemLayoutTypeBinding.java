package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Layout type item binding: a FontTextView name and an ImageView icon under a ConstraintLayout
 * root, fixed once built.
 */
public final class ItemLayoutTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView nameText;

  @NonNull
  public final ImageView iconImage;

  public ItemLayoutTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView nameText, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
