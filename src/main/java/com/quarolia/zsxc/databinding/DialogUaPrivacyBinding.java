/*
 * Binds the dialog_ua_privacy layout: a ConstraintLayout root with four text views, ngTitleTv,
 * ngMessageTv, ngConfirmBtn and ngCancelBtn. inflate creates the tree and calls bind, which
 * resolves the four by ID in that order and passes them to the constructor. If any ID is missing,
 * bind throws a NullPointerException carrying that ID's resource name and returns nothing.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

public final class DialogUaPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView ngTitleTv;

  @NonNull
  public final TextView ngMessageTv;

  /**
   * The confirm and cancel controls are typed TextView, so bind accepts any TextView subclass that
   * carries these IDs.
   */
  @NonNull
  public final TextView ngConfirmBtn;

  @NonNull
  public final TextView ngCancelBtn;

  /**
   * All four child parameters are TextView, so the compiler will not catch two of them passed in
   * the wrong order.
   */
  public DialogUaPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ngTitleTv,
      @NonNull TextView ngMessageTv, @NonNull TextView ngConfirmBtn,
      @NonNull TextView ngCancelBtn) {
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
    // Inflates unattached with no parent, which leaves layout params unset until the caller adds
    // the root somewhere.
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
    // Breaking out of this block skips the constructor call, and id then holds the ID that failed.
    // For example, if the title and message are found but the confirm button is not, id is
    // ng_confirm_btn.
    missingId: {
      id = R.id.ng_title_tv;
      TextView ngTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ngTitleTv == null) {
        break missingId;
      }

      id = R.id.ng_message_tv;
      TextView ngMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (ngMessageTv == null) {
        break missingId;
      }

      id = R.id.ng_confirm_btn;
      TextView ngConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (ngConfirmBtn == null) {
        break missingId;
      }

      id = R.id.ng_cancel_btn;
      TextView ngCancelBtn = ViewBindings.findChildViewById(rootView, id);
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
