/*
 * Binds the item_custom_template layout: a ConstraintLayout root with a selectBox CheckBox, thumb
 * and action images and a name text. inflate creates the tree and calls bind, which finds the four
 * children in that order and passes them to the constructor. A missing ID makes bind throw a
 * NullPointerException naming it, so a returned binding always holds all four views.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

public final class ItemCustomTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox selectBox;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView actionImage;

  /**
   * thumbImage and actionImage share a type, so exchanging those two arguments compiles and swaps
   * the fields.
   */
  public ItemCustomTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox selectBox,
      @NonNull AppCompatImageView thumbImage, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatImageView actionImage) {
    this.rootView = rootView;
    this.selectBox = selectBox;
    this.thumbImage = thumbImage;
    this.nameText = nameText;
    this.actionImage = actionImage;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns this item's root, not parent. Parent only
    // contributes layout params unless attachToParent asks for an addView.
    View root = inflater.inflate(R.layout.item_custom_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // select_box is looked up first, and id tracks each lookup, so a break names the first
      // missing one of the four.
      id = R.id.select_box;
      CheckBox selectBox = ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.action_image;
      AppCompatImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }
      return new ItemCustomTemplateBinding((ConstraintLayout) rootView, selectBox, thumbImage,
          nameText, actionImage);
    }
    // The message uses the resource name from getResourceName, so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
