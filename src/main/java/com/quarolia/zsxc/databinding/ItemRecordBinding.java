/*
 * Gives typed, non-null access to every identified view of the item_record layout, whose root is a
 * ConstraintLayout holding an avatar, text views, a location icon and a nested RecyclerView. The
 * two inflate overloads create the view tree and pass it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind resolves all six ids once, so later code reads the final fields without
 * further lookups, and getRoot returns the root for use as the item view.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView location;

  /**
   * The nested list gets no adapter or layout manager here, so the caller must attach both before
   * it shows any photos.
   */
  @NonNull
  public final RecyclerView photoList;

  public ItemRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView name, @NonNull TextView time,
      @NonNull ImageView locationIcon, @NonNull TextView location, @NonNull RecyclerView photoList) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.time = time;
    this.locationIcon = locationIcon;
    this.location = location;
    this.photoList = photoList;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; passing parent only lets the root take layout params from it,
    // and attaching happens in the separate addView below. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after any break it still holds the id whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }
      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // of the bound tree is not a ConstraintLayout.
      return new ItemRecordBinding((ConstraintLayout) rootView, avatar, name, time, locationIcon,
          location, photoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
