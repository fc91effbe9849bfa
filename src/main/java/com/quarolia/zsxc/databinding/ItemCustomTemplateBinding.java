package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row binding for a custom template: a selectBox checkbox, a thumbnail and a name, under a
 * ConstraintLayout root.
 */
public final class ItemCustomTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox selectBox;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * iconImage and thumbImage are both AppCompatImageView, and only thumbImage is stored. Argument
   * order therefore decides which view callers reach.
   */
  public ItemCustomTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox selectBox, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatImageView thumbImage, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.selectBox = selectBox;
    this.thumbImage = thumbImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
