package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Groups the invite dialog's views, including a divider typed as a plain View. All fields are
 * final and assigned only in the constructor.
 */
public final class DialogInviteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView hintText;

  /**
   * Several arguments share the TextView or ImageView type, so swapping two of them still
   * compiles. Keep call sites in this order, with the root first.
   */
  public DialogInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
      @NonNull TextView titleText, @NonNull ImageView shareImage, @NonNull TextView cancelText,
      @NonNull View divider, @NonNull EditText inputEdit, @NonNull TextView confirmText,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.shareImage = shareImage;
    this.cancelText = cancelText;
    this.divider = divider;
    this.inputEdit = inputEdit;
    this.confirmText = confirmText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
