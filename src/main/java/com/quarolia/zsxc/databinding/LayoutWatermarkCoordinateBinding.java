/*
 * Collects the views of layout_watermark_coordinate under a LinearLayoutCompat root: time and
 * address text views, plus a nested LinearLayoutCompat and separate label and value text views for
 * longitude and latitude. Both inflate overloads build the tree and return bind's result. bind
 * resolves each id once in field order, so all fields are set before any caller can read them. A
 * missing view fails the whole bind with a NullPointerException rather than leaving a field null.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

public final class LayoutWatermarkCoordinateBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Any visibility set on this container also applies to every view the layout places inside it.
   */
  @NonNull
  public final LinearLayoutCompat llCoordinate;

  /**
   * Label and value are separate views for each axis, so the value text can be replaced without
   * rewriting its label.
   */
  @NonNull
  public final AppCompatTextView tvLongitudeLabel;

  @NonNull
  public final AppCompatTextView tvLongitudeValue;

  @NonNull
  public final AppCompatTextView tvLatitudeLabel;

  @NonNull
  public final AppCompatTextView tvLatitudeValue;

  @NonNull
  public final AppCompatTextView tvAddress;

  public LayoutWatermarkCoordinateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvTime, @NonNull LinearLayoutCompat llCoordinate,
      @NonNull AppCompatTextView tvLongitudeLabel, @NonNull AppCompatTextView tvLongitudeValue,
      @NonNull AppCompatTextView tvLatitudeLabel, @NonNull AppCompatTextView tvLatitudeValue,
      @NonNull AppCompatTextView tvAddress) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.llCoordinate = llCoordinate;
    this.tvLongitudeLabel = tvLongitudeLabel;
    this.tvLongitudeValue = tvLongitudeValue;
    this.tvLatitudeLabel = tvLatitudeLabel;
    this.tvLatitudeValue = tvLatitudeValue;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkCoordinateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkCoordinateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the root's layout attributes are resolved
    // against it; attachToRoot stays false, and attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.layout_watermark_coordinate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkCoordinateBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early on the first failed lookup; for example, if ll_coordinate is absent,
    // the tv_longitude ids after it are never searched.
    missingId: {
      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.ll_coordinate;
      LinearLayoutCompat llCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (llCoordinate == null) {
        break missingId;
      }

      id = R.id.tv_longitude_label;
      AppCompatTextView tvLongitudeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitudeLabel == null) {
        break missingId;
      }

      id = R.id.tv_longitude_value;
      AppCompatTextView tvLongitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitudeValue == null) {
        break missingId;
      }

      id = R.id.tv_latitude_label;
      AppCompatTextView tvLatitudeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitudeLabel == null) {
        break missingId;
      }

      id = R.id.tv_latitude_value;
      AppCompatTextView tvLatitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitudeValue == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
      // The cast requires a LinearLayoutCompat at the layout's top; any other root type throws
      // ClassCastException here.
      return new LayoutWatermarkCoordinateBinding((LinearLayoutCompat) rootView, tvTime,
          llCoordinate, tvLongitudeLabel, tvLongitudeValue, tvLatitudeLabel, tvLatitudeValue,
          tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
