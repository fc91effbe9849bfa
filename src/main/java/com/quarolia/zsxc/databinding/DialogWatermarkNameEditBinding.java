/*
 * Gives typed access to the watermark name dialog's views. Both inflate overloads create the tree
 * from dialog_watermark_name_edit and pass it to bind, which resolves the two buttons and the name
 * field by ID before constructing. The constructor only stores what it is given, so every field is
 * fixed once a binding exists. If the layout lacks any of the three IDs, bind throws rather than
 * returns.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

/**
 * Binding for naming a watermark: a LinearLayout root, cancel and confirm FontTextViews, and the
 * etTemplateName EditText.
 */
public final class DialogWatermarkNameEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontTextView btnCancel;

  @NonNull
  public final FontTextView btnConfirm;

  /**
   * Typed as EditText, so bind accepts any EditText subclass that carries et_template_name.
   */
  @NonNull
  public final EditText etTemplateName;

  /**
   * btnCancel comes before btnConfirm. Both are FontTextView, so the compiler cannot catch a
   * swap.
   */
  public DialogWatermarkNameEditBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView btnCancel, @NonNull FontTextView btnConfirm,
      @NonNull EditText etTemplateName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etTemplateName = etTemplateName;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatermarkNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatermarkNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here means the root comes back unattached; any attach is done by hand and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_watermark_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatermarkNameEditBinding bind(@NonNull View rootView) {
    int id;
    // Order is btn_cancel, btn_confirm, et_template_name. id names the view under test, so a break
    // reports the first absent one.
    missingId: {
      id = R.id.btn_cancel;
      FontTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      FontTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_template_name;
      EditText etTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (etTemplateName == null) {
        break missingId;
      }
      // Requires a LinearLayout root, unlike the ConstraintLayout and FrameLayout roots of the
      // other dialogs; any other root throws ClassCastException.
      return new DialogWatermarkNameEditBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etTemplateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
