/*
 * Exposes the views of layout_watermark_patrol as final fields: a LinearLayoutCompat root, a
 * nested ConstraintLayout and several AppCompatTextView fields. Inflation through either inflate
 * overload ends in bind, which resolves each id once in field order. If all ids are found, bind
 * returns a new binding; otherwise it throws a NullPointerException carrying the resource name of
 * the first missing id. The binding holds references only and adds no behaviour beyond getRoot.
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

public final class LayoutWatermarkPatrolBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Nested ConstraintLayout found by its own id cl_time; visibility set on it also applies to any
   * views the layout nests inside it.
   */
  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvManager;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvRemark;

  /**
   * Parameters follow field order; seven of them are AppCompatTextView, so a swapped pair compiles
   * and silently binds the wrong views.
   */
  public LayoutWatermarkPatrolBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout clTime,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvManager,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvRemark) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.clTime = clTime;
    this.tvTime = tvTime;
    this.tvDate = tvDate;
    this.tvContent = tvContent;
    this.tvManager = tvManager;
    this.tvAddress = tvAddress;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkPatrolBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkPatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with attachToParent true, the root is added by addView
    // below, which throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.layout_watermark_patrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkPatrolBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id at the failing lookup; with cl_time missing, for example, the exception
    // names cl_time, and tv_time onward are not searched.
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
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

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      AppCompatTextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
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
      // Casting requires the layout's root to be a LinearLayoutCompat; otherwise
      // ClassCastException is thrown.
      return new LayoutWatermarkPatrolBinding((LinearLayoutCompat) rootView, tvTitle, clTime, tvTime,
          tvDate, tvContent, tvManager, tvAddress, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
