package com.quarolia.zsxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Binding whose root is a NestedScrollView, exposing templateList, categoryList and emptyText, all
 * set once.
 */
public final class FragmentAllTemplatesBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView templateList;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final FontTextView emptyText;

  /**
   * templateList comes before categoryList. Both are RecyclerView, so only the argument order
   * tells them apart.
   */
  public FragmentAllTemplatesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView templateList, @NonNull RecyclerView categoryList,
      @NonNull FontTextView emptyText) {
    this.rootView = rootView;
    this.templateList = templateList;
    this.categoryList = categoryList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
