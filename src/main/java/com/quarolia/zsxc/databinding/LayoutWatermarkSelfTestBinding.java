/*
 * Holds the views of the watermark self-test layout: a LinearLayoutCompat root with time, address
 * and people text views. inflate builds the layout, adds it to a parent when asked, and passes it
 * to bind, which returns a binding only when all three views are found.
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

public final class LayoutWatermarkSelfTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvPeople;

  public LayoutWatermarkSelfTestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvPeople) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvAddress = tvAddress;
    this.tvPeople = tvPeople;
  }

  @Override
  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkSelfTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkSelfTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps attaching under this method's control; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_watermark_self_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkSelfTestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run time, address, people; the first null breaks out with id still set to that view,
    // so the message names it, for example tv_people when only that view is absent.
    missingId: {
      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_people;
      AppCompatTextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }
      // Reached only when all three lookups succeed; the root must be a LinearLayoutCompat for the
      // cast.
      return new LayoutWatermarkSelfTestBinding((LinearLayoutCompat) rootView, tvTime, tvAddress,
          tvPeople);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
