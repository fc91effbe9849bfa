/*
 * Exposes the text views of the layout_watermark_cleaning layout as final fields under a
 * LinearLayoutCompat root. A caller either inflates a fresh tree with an inflate overload or hands
 * an existing one to bind. Both paths end in bind, which looks each required id up once in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. Because every field
 * is final, an instance returns the same views for its whole life.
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

public final class LayoutWatermarkCleaningBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvPhotographer;

  public LayoutWatermarkCleaningBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView tvPhotographer) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvDate = tvDate;
    this.tvAddress = tvAddress;
    this.tvRemark = tvRemark;
    this.tvPhotographer = tvPhotographer;
  }

  @Override
  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkCleaningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_width and layout_height attributes go unused until whoever adds the root supplies
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_watermark_cleaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkCleaningBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so when tv_title and tv_date are both absent only tv_title
    // appears in the exception.
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_photographer;
      AppCompatTextView tvPhotographer = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotographer == null) {
        break missingId;
      }
      // The root cast throws ClassCastException unless the layout's top view is a
      // LinearLayoutCompat.
      return new LayoutWatermarkCleaningBinding((LinearLayoutCompat) rootView, tvTitle, tvTime,
          tvDate, tvAddress, tvRemark, tvPhotographer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the failing id, such as one ending in
    // id/tv_remark, rather than its raw integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
