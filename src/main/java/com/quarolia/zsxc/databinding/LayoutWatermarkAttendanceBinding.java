package com.quarolia.zsxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Attendance watermark: a header and a content ConstraintLayout, a divider view and six text
 * views, under a LinearLayoutCompat root.
 */
public final class LayoutWatermarkAttendanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout atContentContainer;

  @NonNull
  public final ConstraintLayout atHeaderContainer;

  @NonNull
  public final AppCompatTextView atLocationTv;

  @NonNull
  public final AppCompatTextView atNameTv;

  @NonNull
  public final AppCompatTextView atNoteTv;

  @NonNull
  public final AppCompatTextView atStatusTv;

  @NonNull
  public final AppCompatTextView atTimeDetailTv;

  @NonNull
  public final AppCompatTextView atTimeTv;

  @NonNull
  public final View topDivideView;

  /**
   * Parameter order is not field order. topDivideView is passed fourth, right after the two
   * containers, and six AppCompatTextView arguments follow in alphabetical order. A swap among
   * those still compiles.
   */
  public LayoutWatermarkAttendanceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout atContentContainer, @NonNull ConstraintLayout atHeaderContainer,
      @NonNull View topDivideView,
      @NonNull AppCompatTextView atLocationTv, @NonNull AppCompatTextView atNameTv,
      @NonNull AppCompatTextView atNoteTv, @NonNull AppCompatTextView atStatusTv,
      @NonNull AppCompatTextView atTimeDetailTv, @NonNull AppCompatTextView atTimeTv) {
    this.rootView = rootView;
    this.atContentContainer = atContentContainer;
    this.atHeaderContainer = atHeaderContainer;
    this.atLocationTv = atLocationTv;
    this.atNameTv = atNameTv;
    this.atNoteTv = atNoteTv;
    this.atStatusTv = atStatusTv;
    this.atTimeDetailTv = atTimeDetailTv;
    this.atTimeTv = atTimeTv;
    this.topDivideView = topDivideView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
