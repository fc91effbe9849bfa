package com.quarolia.zsxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Filter item binding: a thumbnail, a selectedImage and a name text under a ConstraintLayout root.
 */
public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final AppCompatImageView selectedImage;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * thumbImage and selectedImage share a type. Swapping them compiles but exchanges which view
   * each field points to.
   */
  public ItemFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView thumbImage, @NonNull AppCompatImageView selectedImage,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.thumbImage = thumbImage;
    this.selectedImage = selectedImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
