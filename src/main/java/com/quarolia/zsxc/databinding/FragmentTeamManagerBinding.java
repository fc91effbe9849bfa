package com.quarolia.zsxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Team manager fragment binding. contentLayout is a second ConstraintLayout, distinct from
 * rootView.
 */
public final class FragmentTeamManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView memberList;

  /**
   * rootView and contentLayout share a type. Swapping them compiles, and getRoot would then return
   * the inner layout.
   */
  public FragmentTeamManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView titleText, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView memberList) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.memberList = memberList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
