package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Brand watermark layout under a LinearLayoutCompat root: a logo image, a FrameLayout container
 * and placeholder text, plus an inner text container with upper and lower TextViews.
 */
public final class LayoutWatermarkBrandBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView brandLogoImage;

  @NonNull
  public final FrameLayout brandLogoContainer;

  @NonNull
  public final TextView branldLogoPlaceholder;

  @NonNull
  public final LinearLayoutCompat brandTextContainer;

  @NonNull
  public final TextView textBelow;

  @NonNull
  public final TextView textUp;

  /**
   * Order is root, logo image, logo container, placeholder, text container, then textBelow before
   * textUp. The two TextViews can be swapped without a compile error.
   */
  public LayoutWatermarkBrandBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView brandLogoImage,
      @NonNull FrameLayout brandLogoContainer, @NonNull TextView branldLogoPlaceholder,
      @NonNull LinearLayoutCompat brandTextContainer, @NonNull TextView textBelow,
      @NonNull TextView textUp) {
    this.rootView = rootView;
    this.brandLogoImage = brandLogoImage;
    this.brandLogoContainer = brandLogoContainer;
    this.branldLogoPlaceholder = branldLogoPlaceholder;
    this.brandTextContainer = brandTextContainer;
    this.textBelow = textBelow;
    this.textUp = textUp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
