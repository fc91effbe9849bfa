/*
 * Binds the layout_watermark_attendance layout, whose LinearLayoutCompat root holds two
 * ConstraintLayout containers, one plain View and six AppCompatTextViews. inflate creates the tree
 * and delegates to bind. bind resolves the nine children by ID in the same order as the
 * constructor parameters and throws a NullPointerException naming the first ID it cannot find. The
 * root is cast to LinearLayoutCompat, so the layout's top element must be of that class. Fields
 * are assigned in declaration order, which differs from parameter order.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

public final class LayoutWatermarkAttendanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView tvCoordinate;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final View statusDivider;

  /**
   * Parameter order is not field order. statusDivider is passed fourth, right after the two
   * containers, and six AppCompatTextView arguments follow in alphabetical order. A swap among
   * those still compiles.
   */
  public LayoutWatermarkAttendanceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clTime,
      @NonNull View statusDivider,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView tvCoordinate,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView tvRemark,
      @NonNull AppCompatTextView locationText, @NonNull AppCompatTextView noteText) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clTime = clTime;
    this.dateText = dateText;
    this.tvCoordinate = tvCoordinate;
    this.statusText = statusText;
    this.tvRemark = tvRemark;
    this.locationText = locationText;
    this.noteText = noteText;
    this.statusDivider = statusDivider;
  }

  @Override
  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root itself. attachToParent
    // true then adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_watermark_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkAttendanceBinding bind(@NonNull View rootView) {
    int id;
    // The containers are checked first, then the plain View, then the six text views. The first
    // null breaks out with id still set, so if cl_time is absent the message names it even when
    // later views are missing too.
    missingId: {
      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.indicator_line;
      // A plain View target accepts a view of any class under this ID; the AppCompatTextView
      // targets below throw ClassCastException at assignment if the view found has another class.
      View statusDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusDivider == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_coordinate;
      AppCompatTextView tvCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (tvCoordinate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }
      // The arguments follow the parameter order, with the divider fourth. The root cast throws
      // ClassCastException unless rootView is a LinearLayoutCompat.
      return new LayoutWatermarkAttendanceBinding((LinearLayoutCompat) rootView, clAddress, clTime,
          statusDivider, dateText, tvCoordinate, statusText, tvRemark, locationText, noteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
