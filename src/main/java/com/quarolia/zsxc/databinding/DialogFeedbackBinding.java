package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the feedback dialog's views. Every field is final and set once in the constructor, so a
 * binding never changes which views it points to.
 */
public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView submitText;

  public DialogFeedbackBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatTextView submitText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.contentText = contentText;
    this.submitText = submitText;
  }

  /**
   * Returns the FrameLayout given to the constructor as rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
