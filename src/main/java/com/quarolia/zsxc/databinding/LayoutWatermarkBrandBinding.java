/*
 * Binds the layout_watermark_brand layout: a LinearLayoutCompat root with seven required
 * descendants, namely an ImageView, a FrameLayout, a nested LinearLayoutCompat and four TextViews.
 * inflate builds the tree and calls bind. bind looks the seven up by ID in constructor order and
 * throws naming the first missing ID. The constructor stores each argument in the field of the
 * same name.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

public final class LayoutWatermarkBrandBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView brandIm;

  @NonNull
  public final FrameLayout brandLogoContainer;

  @NonNull
  public final TextView selectIm;

  @NonNull
  public final LinearLayoutCompat contact;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView tvAddress;

  /**
   * Order is root, logo image, logo container, placeholder, text container, then tvTime before
   * brandText. The two TextViews can be swapped without a compile error.
   */
  public LayoutWatermarkBrandBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView brandIm,
      @NonNull FrameLayout brandLogoContainer, @NonNull TextView selectIm,
      @NonNull LinearLayoutCompat contact, @NonNull TextView tvTime,
      @NonNull TextView brandText,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.brandIm = brandIm;
    this.brandLogoContainer = brandLogoContainer;
    this.selectIm = selectIm;
    this.contact = contact;
    this.tvTime = tvTime;
    this.brandText = brandText;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root rather than the parent is returned. Attaching
    // happens through addView and throws with a null parent.
    View root = inflater.inflate(R.layout.layout_watermark_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkBrandBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id holding that view's ID; for example, a layout
    // missing contact reports it even if the three text views after it are missing as well.
    missingId: {
      id = R.id.brand_im;
      ImageView brandIm = ViewBindings.findChildViewById(rootView, id);
      if (brandIm == null) {
        break missingId;
      }

      id = R.id.brand_logo_container;
      FrameLayout brandLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandLogoContainer == null) {
        break missingId;
      }

      id = R.id.select_im;
      TextView selectIm = ViewBindings.findChildViewById(rootView, id);
      if (selectIm == null) {
        break missingId;
      }

      id = R.id.contact;
      // A view under this ID of another class throws ClassCastException at the assignment instead
      // of taking the missing-ID path.
      LinearLayoutCompat contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.brand_text;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
      // This runs only when all seven lookups succeed; the cast throws ClassCastException unless
      // the root is a LinearLayoutCompat.
      return new LayoutWatermarkBrandBinding((LinearLayoutCompat) rootView, brandIm,
          brandLogoContainer, selectIm, contact, tvTime, brandText, tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
