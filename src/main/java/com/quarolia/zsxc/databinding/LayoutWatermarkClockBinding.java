/*
 * Binds the views of layout_watermark_clock, a ConstraintLayout root with a nested
 * ConstraintLayout and several text views, to final fields. inflate creates the tree and defers to
 * bind, which resolves each id once and either builds the instance or throws on the first missing
 * view. getRoot returns the root for insertion into a container. Some fields are typed as TextView
 * and others as AppCompatTextView, matching the variable each lookup is assigned to.
 */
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

public final class LayoutWatermarkClockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvCoordinate;

  @NonNull
  public final AppCompatTextView tvRemark;

  /**
   * Parameters follow the alphabetical order of the ids rather than field order, and most share a
   * text view type, so swapping two arguments still compiles and binds the wrong view.
   */
  public LayoutWatermarkClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvCoordinate, @NonNull TextView tvDate, @NonNull TextView tvPeople,
      @NonNull AppCompatTextView tvRemark, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.tvAddress = tvAddress;
    this.tvCoordinate = tvCoordinate;
    this.tvDate = tvDate;
    this.tvPeople = tvPeople;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_watermark_clock, parent, false);
    // This attach step is separate from inflation; a true flag with a null parent ends in
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkClockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids in this layout are camel-case names such as clAddress, which are different resource
      // ids from snake-case names like tv_address.
      id = R.id.clAddress;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCoordinate;
      AppCompatTextView tvCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (tvCoordinate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      // The generic lookup is cast to the variable's type, so any TextView subclass in the layout
      // fits here, while a view of another kind throws ClassCastException.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPeople;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      return new LayoutWatermarkClockBinding((ConstraintLayout) rootView, clAddress, tvAddress,
          tvCoordinate, tvDate, tvPeople, tvRemark, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
