/*
 * Binds the views of layout_watermark_meeting, a ConstraintLayout root with a nested
 * ConstraintLayout, a plain View and several AppCompatTextView fields, to final fields. inflate
 * creates the tree and hands it to bind, which searches the ids in alphabetical order. bind builds
 * the instance when all ids are present and otherwise throws a NullPointerException naming the
 * first absent id. One field's name differs from the id it is bound to, so the id used in bind,
 * not the field name, decides which view that field holds.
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

public final class LayoutWatermarkMeetingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Holds the view found under R.id.indicator_line, not under an id named divider; it is typed as
   * plain View, so any widget class there is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPeopleNumber;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvRemark;

  /**
   * Parameters are ordered like the lookups in bind, alphabetically by id with divider in the
   * place of indicator_line, not like the fields; most are AppCompatTextView, so swapped arguments
   * compile silently.
   */
  public LayoutWatermarkMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTime, @NonNull View divider, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvPeopleNumber, @NonNull AppCompatTextView tvRemark,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.divider = divider;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvPeopleNumber = tvPeopleNumber;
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
  public static LayoutWatermarkMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it; attachment only happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_watermark_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkMeetingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      // Renaming the divider field does not change this lookup; the layout must keep a view with
      // the indicator_line id or bind throws.
      id = R.id.indicator_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_people_number;
      AppCompatTextView tvPeopleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNumber == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Runs only after all nine lookups succeed; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new LayoutWatermarkMeetingBinding((ConstraintLayout) rootView, clTime, divider,
          tvAddress, tvContent, tvDate, tvPeopleNumber, tvRemark, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
