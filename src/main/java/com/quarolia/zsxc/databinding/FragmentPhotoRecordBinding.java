package com.quarolia.zsxc.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * After a ViewStub inflates, it removes itself from its parent, so stubView then refers to a
 * detached view.
 */
public final class FragmentPhotoRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final PhotoEmptyBinding emptyLayout;

  /**
   * emptyLayout is a nested PhotoEmptyBinding, not a View.
   */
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
  public final View getRoot() {
    return rootView;
  }

}
