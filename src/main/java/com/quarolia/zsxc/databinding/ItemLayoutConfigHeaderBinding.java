package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Config header row binding with an input field, a value text, and delete and add buttons.
 * contentLayout is a ConstraintLayout held apart from rootView.
 */
public final class ItemLayoutConfigHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText inputEdit;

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

  /**
   * deleteButton comes before addButton. Both are ImageButton, so a swapped call compiles and
   * wires each field to the other button.
   */
  public ItemLayoutConfigHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText inputEdit, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull FontTextView valueText,
      @NonNull ImageButton deleteButton, @NonNull ImageButton addButton) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.valueText = valueText;
    this.deleteButton = deleteButton;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
