package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Altitude watermark layout: an icon and label, a details Group and ConstraintLayout, four text
 * views and a view named vertical, all under a ConstraintLayout root.
 */
public final class LayoutWatermarkAltitudeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout altitudeDetailsLayout;

  @NonNull
  public final AppCompatTextView altitudeText;

  @NonNull
  public final AppCompatTextView altitudeTitle;

  @NonNull
  public final TextView lableAlititude;

  @NonNull
  public final ImageView lableIcon;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final View vertical;

  @NonNull
  public final Group watermarkDetailsGroup;

  @NonNull
  public final AppCompatTextView watermarkMetaText;

  /**
   * Parameter order differs from field order: lableIcon and lableAlititude come first, then the
   * group and the details layout. The four AppCompatTextView arguments run altitudeText,
   * altitudeTitle, unitText, watermarkMetaText. A swap among them still compiles.
   */
  public LayoutWatermarkAltitudeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lableIcon, @NonNull TextView lableAlititude,
      @NonNull Group watermarkDetailsGroup, @NonNull ConstraintLayout altitudeDetailsLayout,
      @NonNull AppCompatTextView altitudeText, @NonNull AppCompatTextView altitudeTitle,
      @NonNull AppCompatTextView unitText, @NonNull AppCompatTextView watermarkMetaText,
      @NonNull View vertical) {
    this.rootView = rootView;
    this.altitudeDetailsLayout = altitudeDetailsLayout;
    this.altitudeText = altitudeText;
    this.altitudeTitle = altitudeTitle;
    this.lableAlititude = lableAlititude;
    this.lableIcon = lableIcon;
    this.unitText = unitText;
    this.vertical = vertical;
    this.watermarkDetailsGroup = watermarkDetailsGroup;
    this.watermarkMetaText = watermarkMetaText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
