package com.quarolia.zsxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Watermark edit dialog binding. Callers reach the list through watermarkList and reach everything
 * else through rootView.
 */
public final class DialogWatermarkEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView watermarkList;

  /**
   * divider and watermarkList are both RecyclerView. Swapping them compiles but binds the wrong
   * list.
   */
  public DialogWatermarkEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull RecyclerView divider,
      @NonNull RecyclerView watermarkList, @NonNull FontTextView titleText,
      @NonNull FontTextView confirmText) {
    this.rootView = rootView;
    this.watermarkList = watermarkList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
