package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Logout dialog binding: a FrameLayout root with confirm and cancel texts.
 */
public final class DialogLogoutLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final AppCompatTextView cancelText;

  /**
   * Both text arguments are AppCompatTextView, so swapping confirm and cancel still compiles.
   */
  public DialogLogoutLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView confirmText, @NonNull AppCompatTextView cancelText) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
