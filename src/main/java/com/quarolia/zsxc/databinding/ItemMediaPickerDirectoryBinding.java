package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Directory row in the media picker: nameText and coverImage under a ConstraintLayout root.
 */
public final class ItemMediaPickerDirectoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView nameText;

  @NonNull
  public final ImageView coverImage;

  public ItemMediaPickerDirectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView nameText, @NonNull ImageView coverImage) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.coverImage = coverImage;
  }

  /**
   * Returns the ConstraintLayout from the constructor, typed as View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
