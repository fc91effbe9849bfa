package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Media picker cell binding: a ConstraintLayout root holding a single thumbImage, both set once in
 * the constructor.
 */
public final class ItemMediaPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbImage;

  public ItemMediaPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
