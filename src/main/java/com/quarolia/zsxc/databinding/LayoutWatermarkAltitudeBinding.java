/*
 * Binds the layout_watermark_altitude layout, whose ConstraintLayout root holds nine required
 * views: a nested ConstraintLayout, four AppCompatTextViews, a TextView, an ImageView, a plain
 * View and a constraint Group. inflate builds the tree and hands it to bind. bind resolves the
 * nine views by ID in constructor order inside a labeled block; the first missing one stops the
 * search and is reported by resource name in a NullPointerException. Nothing here sets text or
 * visibility; callers work through the public final fields.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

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
   * There are ten positional parameters, four of them AppCompatTextView, so a swap among
   * altitudeText, altitudeTitle, unitText and watermarkMetaText still compiles.
   */
  public LayoutWatermarkAltitudeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout altitudeDetailsLayout, @NonNull AppCompatTextView altitudeText,
      @NonNull AppCompatTextView altitudeTitle, @NonNull TextView lableAlititude,
      @NonNull ImageView lableIcon, @NonNull AppCompatTextView unitText, @NonNull View vertical,
      @NonNull Group watermarkDetailsGroup, @NonNull AppCompatTextView watermarkMetaText) {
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
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkAltitudeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkAltitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. With attachToParent true, the root is then added by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_watermark_altitude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkAltitudeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the view that
    // was not found; for example, lable_icon when the first four lookups succeed and it is
    // missing.
    missingId: {
      id = R.id.altitude_details_layout;
      // findChildViewById searches the root's children and their descendants, so this nested
      // ConstraintLayout and the views inside it are found, but the root's own ID would not match.
      ConstraintLayout altitudeDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (altitudeDetailsLayout == null) {
        break missingId;
      }

      id = R.id.altitude_text;
      AppCompatTextView altitudeText = ViewBindings.findChildViewById(rootView, id);
      if (altitudeText == null) {
        break missingId;
      }

      id = R.id.altitude_title;
      AppCompatTextView altitudeTitle = ViewBindings.findChildViewById(rootView, id);
      if (altitudeTitle == null) {
        break missingId;
      }

      id = R.id.lable_alititude;
      TextView lableAlititude = ViewBindings.findChildViewById(rootView, id);
      if (lableAlititude == null) {
        break missingId;
      }

      id = R.id.lable_icon;
      ImageView lableIcon = ViewBindings.findChildViewById(rootView, id);
      if (lableIcon == null) {
        break missingId;
      }

      id = R.id.unit_text;
      AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.vertical;
      // vertical is typed as plain View, so any widget with that ID passes. The other typed
      // lookups throw ClassCastException at assignment when the found view has another class.
      View vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      id = R.id.watermark_details_group;
      Group watermarkDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (watermarkDetailsGroup == null) {
        break missingId;
      }

      id = R.id.watermark_meta_text;
      AppCompatTextView watermarkMetaText = ViewBindings.findChildViewById(rootView, id);
      if (watermarkMetaText == null) {
        break missingId;
      }
      return new LayoutWatermarkAltitudeBinding((ConstraintLayout) rootView, altitudeDetailsLayout,
          altitudeText, altitudeTitle, lableAlititude, lableIcon, unitText, vertical,
          watermarkDetailsGroup, watermarkMetaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
