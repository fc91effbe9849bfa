/*
 * Binds the item_layout_type layout: a ConstraintLayout root with a FontTextView name and an icon
 * ImageView. inflate creates the tree and calls bind, which finds both children by ID and passes
 * them to the constructor. If either child is missing, bind throws a NullPointerException naming
 * it.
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
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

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
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root unattached; parent only supplies layout params unless
    // attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_layout_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutTypeBinding bind(@NonNull View rootView) {
    int id;
    // name_text comes before icon_image, so when both are missing the message names name_text.
    missingId: {
      id = R.id.name_text;
      FontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemLayoutTypeBinding((ConstraintLayout) rootView, nameText, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
