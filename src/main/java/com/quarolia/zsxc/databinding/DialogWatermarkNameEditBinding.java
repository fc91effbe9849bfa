package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Binding for naming a watermark: a LinearLayout root, cancel and confirm FontTextViews, and the
 * nameEdit EditText.
 */
public final class DialogWatermarkNameEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontTextView cancelText;

  @NonNull
  public final FontTextView confirmText;

  @NonNull
  public final EditText nameEdit;

  /**
   * cancelText comes before confirmText. Both are FontTextView, so the compiler cannot catch a
   * swap.
   */
  public DialogWatermarkNameEditBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView cancelText, @NonNull FontTextView confirmText,
      @NonNull EditText nameEdit) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.nameEdit = nameEdit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
