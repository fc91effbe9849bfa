/*
 * Binds the dialog_watermark_edit layout: a ConstraintLayout root with three RecyclerViews
 * (watermarkList, customTemplateList, editList), a close image and two FontTextView buttons. Both
 * inflate overloads create the tree and end in bind, which looks up the six children in a fixed
 * order and hands them to the constructor. bind returns only when all six are found; otherwise it
 * throws a NullPointerException naming the first missing ID. The lists are only stored here, and
 * nothing in this class sets adapters or layout managers.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

public final class DialogWatermarkEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView watermarkList;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FontTextView editSaveAsCustomTemplateBtn;

  @NonNull
  public final FontTextView editSaveBtn;

  @NonNull
  public final RecyclerView customTemplateList;

  @NonNull
  public final RecyclerView editList;

  /**
   * Three parameters are RecyclerView and two are FontTextView, so swapped arguments of the same
   * type compile without error.
   */
  public DialogWatermarkEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView watermarkList, @NonNull AppCompatImageView close,
      @NonNull FontTextView editSaveAsCustomTemplateBtn, @NonNull FontTextView editSaveBtn,
      @NonNull RecyclerView customTemplateList, @NonNull RecyclerView editList) {
    this.rootView = rootView;
    this.watermarkList = watermarkList;
    this.close = close;
    this.editSaveAsCustomTemplateBtn = editSaveAsCustomTemplateBtn;
    this.editSaveBtn = editSaveBtn;
    this.customTemplateList = customTemplateList;
    this.editList = editList;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatermarkEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatermarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root; parent still
    // supplies layout params when given.
    View root = inflater.inflate(R.layout.dialog_watermark_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatermarkEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is watermark_list, close, the save-as-template button, the save button,
    // custom_template_list, then edit_list. A break leaves id at the first missing one.
    missingId: {
      id = R.id.watermark_list;
      RecyclerView watermarkList = ViewBindings.findChildViewById(rootView, id);
      if (watermarkList == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edit_save_as_custom_template_btn;
      FontTextView editSaveAsCustomTemplateBtn = ViewBindings.findChildViewById(rootView, id);
      if (editSaveAsCustomTemplateBtn == null) {
        break missingId;
      }

      id = R.id.edit_save_btn;
      FontTextView editSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (editSaveBtn == null) {
        break missingId;
      }

      id = R.id.custom_template_list;
      RecyclerView customTemplateList = ViewBindings.findChildViewById(rootView, id);
      if (customTemplateList == null) {
        break missingId;
      }

      id = R.id.edit_list;
      RecyclerView editList = ViewBindings.findChildViewById(rootView, id);
      if (editList == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new DialogWatermarkEditBinding((ConstraintLayout) rootView, watermarkList, close,
          editSaveAsCustomTemplateBtn, editSaveBtn, customTemplateList, editList);
    }
    // The message uses the ID's resource name rather than its number, so the missing view can be
    // located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
