/*
 * Gives direct field access to the views of layout_watermark_delivered: a LinearLayoutCompat root,
 * a nested LinearLayoutCompat and several AppCompatTextView fields. The inflate overloads inflate
 * the layout and delegate to bind. bind finds every id once in field order and constructs the
 * binding, or throws a NullPointerException naming the first id it cannot find. Callers then read
 * the views through the final fields and getRoot.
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

public final class LayoutWatermarkDeliveredBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * A nested container bound in addition to tvDate; visibility set on it applies to everything the
   * layout puts inside it.
   */
  @NonNull
  public final LinearLayoutCompat llDate;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvDeliveryPerson;

  public LayoutWatermarkDeliveredBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvTime, @NonNull LinearLayoutCompat llDate,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView tvDeliveryPerson) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.tvAddress = tvAddress;
    this.tvRemark = tvRemark;
    this.tvDeliveryPerson = tvDeliveryPerson;
  }

  @Override
  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkDeliveredBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root then carries no
    // LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkDeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_watermark_delivered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkDeliveredBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each break jumps past the return to the exception code, with id set to the
    // id just searched.
    missingId: {
      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayoutCompat llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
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

      id = R.id.tv_delivery_person;
      AppCompatTextView tvDeliveryPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPerson == null) {
        break missingId;
      }
      // Only reached with all six views found; the cast fails with ClassCastException unless the
      // root is a LinearLayoutCompat.
      return new LayoutWatermarkDeliveredBinding((LinearLayoutCompat) rootView, tvTime, llDate,
          tvDate, tvAddress, tvRemark, tvDeliveryPerson);
    }
    // For example, if tv_delivery_person alone is absent, the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
