package com.quarolia.zsxc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Custom templates fragment binding. emptyLayout holds a nested binding object, not a View, while
 * scrollView and contentLayout are plain views.
 */
public final class FragmentCustomTemplatesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LayoutCustomTemplateEmptyBinding emptyLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * scrollView is a NestedScrollView held separately from the ConstraintLayout root that getRoot
   * returns.
   */
  public FragmentCustomTemplatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LayoutCustomTemplateEmptyBinding emptyLayout,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
