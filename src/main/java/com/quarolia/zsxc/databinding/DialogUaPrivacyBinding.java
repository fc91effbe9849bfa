package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

/**
 * Privacy dialog binding. Only the ConstraintLayout root is kept as a field.
 */
public final class DialogUaPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ngTitleTv;

  @NonNull
  public final AppCompatTextView ngMessageTv;

  @NonNull
  public final AppCompatTextView ngConfirmBtn;

  @NonNull
  public final AppCompatTextView ngCancelBtn;

  public DialogUaPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ngTitleTv, @NonNull AppCompatTextView ngMessageTv,
      @NonNull AppCompatTextView ngConfirmBtn, @NonNull AppCompatTextView ngCancelBtn) {
    this.rootView = rootView;
    this.ngTitleTv = ngTitleTv;
    this.ngMessageTv = ngMessageTv;
    this.ngConfirmBtn = ngConfirmBtn;
    this.ngCancelBtn = ngCancelBtn;
  }

  /**
   * Returns the root passed to the constructor.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUaPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUaPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ua_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUaPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ng_title_tv;
      AppCompatTextView ngTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ngTitleTv == null) {
        break missingId;
      }

      id = R.id.ng_message_tv;
      AppCompatTextView ngMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (ngMessageTv == null) {
        break missingId;
      }

      id = R.id.ng_confirm_btn;
      AppCompatTextView ngConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (ngConfirmBtn == null) {
        break missingId;
      }

      id = R.id.ng_cancel_btn;
      AppCompatTextView ngCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (ngCancelBtn == null) {
        break missingId;
      }
      return new DialogUaPrivacyBinding((ConstraintLayout) rootView, ngTitleTv, ngMessageTv,
          ngConfirmBtn, ngCancelBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
