/*
 * Binds the item_media_picker_directory layout: a ConstraintLayout root with a FontTextView name
 * and a cover ImageView. inflate builds the tree and calls bind, which finds both children by ID
 * and passes them to the constructor. If either child is missing, bind throws a
 * NullPointerException carrying that ID's resource name.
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
   * Returns the ConstraintLayout from the constructor.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaPickerDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaPickerDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root unattached; parent only lends layout params unless
    // attachToParent requests addView, which needs it non-null.
    View root = inflater.inflate(R.layout.item_media_picker_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaPickerDirectoryBinding bind(@NonNull View rootView) {
    int id;
    // name_text is tried before cover_image, so when both are missing the message names name_text.
    missingId: {
      id = R.id.name_text;
      FontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemMediaPickerDirectoryBinding((ConstraintLayout) rootView, nameText, coverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
