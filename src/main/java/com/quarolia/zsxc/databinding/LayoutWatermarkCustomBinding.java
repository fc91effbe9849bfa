/*
 * Binds the views of layout_watermark_custom, a ConstraintLayout root, to final fields: one plain
 * View and several AppCompatTextView fields. inflate builds the view tree and forwards it to bind,
 * which searches the ids in alphabetical order. bind builds the instance only when all ids are
 * present and otherwise throws a NullPointerException naming the absent id. getRoot returns the
 * same root object that bind received.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

public final class LayoutWatermarkCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so line_time may be any widget class in the layout; bind only checks that
   * it exists.
   */
  @NonNull
  public final View lineTime;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvCoordinate;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvRemark;

  /**
   * Parameter order is alphabetical by id (lineTime, then tvAddress through tvTitle), not the
   * field order above; all except rootView and lineTime are AppCompatTextView, so a swapped pair
   * compiles unnoticed.
   */
  public LayoutWatermarkCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineTime, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvCoordinate, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.lineTime = lineTime;
    this.tvAddress = tvAddress;
    this.tvCoordinate = tvCoordinate;
    this.tvDate = tvDate;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView below alone decides attachment; a null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_watermark_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_time;
      View lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_coordinate;
      AppCompatTextView tvCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (tvCoordinate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup; tv_title is reported only if every earlier id was found.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new LayoutWatermarkCustomBinding((ConstraintLayout) rootView, lineTime, tvAddress,
          tvCoordinate, tvDate, tvRemark, tvTime, tvTitle);
    }
    // id still holds the failing resource id, which getResourceName turns into its readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
