/*
 * Binds the item_layout_config_header layout. Its ConstraintLayout root holds an input EditText,
 * an inner contentLayout, title, value, desc and fullHint texts, and delete and add ImageButtons.
 * inflate creates the tree and calls bind, which looks up the eight children in a fixed order and
 * passes them to the constructor. bind returns only when all eight exist; otherwise it throws a
 * NullPointerException naming the first missing ID. The class only holds references and sets no
 * listeners or text.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

public final class ItemLayoutConfigHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText inputEdit;

  /**
   * An inner ConstraintLayout, separate from rootView though of the same type.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FontTextView valueText;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView fullHint;

  /**
   * Several parameters share a type (TextView three times, ImageButton twice), so the compiler
   * will not catch arguments swapped within those groups.
   */
  public ItemLayoutConfigHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText inputEdit, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull FontTextView valueText,
      @NonNull ImageButton deleteButton, @NonNull ImageButton addButton,
      @NonNull TextView desc, @NonNull TextView fullHint) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.valueText = valueText;
    this.deleteButton = deleteButton;
    this.addButton = addButton;
    this.desc = desc;
    this.fullHint = fullHint;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutConfigHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutConfigHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added with addView, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_layout_config_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutConfigHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run input_edit, content_layout, title_text, value_text, delete_button, add_button,
    // desc, then full_hint. A break leaves id at the first one not found.
    missingId: {
      id = R.id.input_edit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A view with this ID that is not a FontTextView fails with ClassCastException at this
      // assignment rather than being reported as missing.
      id = R.id.value_text;
      FontTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.add_button;
      ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.full_hint;
      TextView fullHint = ViewBindings.findChildViewById(rootView, id);
      if (fullHint == null) {
        break missingId;
      }
      // The cast requires the root itself to be a ConstraintLayout as well.
      return new ItemLayoutConfigHeaderBinding((ConstraintLayout) rootView, inputEdit, contentLayout,
          titleText, valueText, deleteButton, addButton, desc, fullHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
