package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Privacy dialog binding. Only the ConstraintLayout root is kept as a field.
 */
public final class DialogUaPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogUaPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
  }

  /**
   * Returns the root passed to the constructor, typed as View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
