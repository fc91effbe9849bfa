/*
 * Binds the fragment_photo_record layout: a ConstraintLayout root with a ViewStub, a photo
 * RecyclerView and an included empty layout. inflate creates the tree and calls bind, which finds
 * stub_view, photo_list and empty_layout in that order. The last is wrapped in the nested
 * PhotoEmptyBinding, whose bind only casts its root. If any of the three IDs is missing, bind
 * throws a NullPointerException naming it.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

public final class FragmentPhotoRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the stub itself; a ViewStub removes itself from its parent when inflated, so this
   * reference does not point at the inflated content.
   */
  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final PhotoEmptyBinding emptyLayout;

  public FragmentPhotoRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub stubView, @NonNull RecyclerView photoList,
      @NonNull PhotoEmptyBinding emptyLayout) {
    this.rootView = rootView;
    this.stubView = stubView;
    this.photoList = photoList;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // stub_view must still be in the tree when bind runs, because an inflated ViewStub is no
      // longer part of it.
      id = R.id.stub_view;
      ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Needs the empty_layout view to be a ConstraintLayout, since PhotoEmptyBinding.bind casts
      // it.
      PhotoEmptyBinding binding_emptyLayout = PhotoEmptyBinding.bind(emptyLayout);
      return new FragmentPhotoRecordBinding((ConstraintLayout) rootView, stubView, photoList,
          binding_emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binding of the included photo_empty layout, which holds its root only.
   */
  public static final class PhotoEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public PhotoEmptyBinding(@NonNull ConstraintLayout rootView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static PhotoEmptyBinding bind(@NonNull View rootView) {
      // There are no child lookups, so this cast is the only way this bind fails.
      return new PhotoEmptyBinding((ConstraintLayout) rootView);
    }
  }
}
