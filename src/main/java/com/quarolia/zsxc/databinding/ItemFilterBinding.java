/*
 * Binds the item_filter layout: a ConstraintLayout root with thumb and selected images and a name
 * text. inflate builds the tree and calls bind, which finds the three children by ID and passes
 * them to the constructor. If any child is absent, bind throws a NullPointerException naming the
 * first missing ID instead of returning.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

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
   * thumbImage and selectedImage are both AppCompatImageView, so the compiler does not check their
   * order.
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
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    int id;
    // Order is thumb_image, selected_image, name_text; with only name_text missing, the message
    // names name_text.
    missingId: {
      id = R.id.thumb_image;
      AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.selected_image;
      AppCompatImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      // A root of any type other than ConstraintLayout fails here with ClassCastException.
      return new ItemFilterBinding((ConstraintLayout) rootView, thumbImage, selectedImage,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
