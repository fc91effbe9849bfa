/*
 * Binds the fragment_all_templates layout, whose root is a NestedScrollView holding template and
 * category RecyclerViews and an emptyText. inflate creates the tree and calls bind, which finds
 * the three children in that order and passes them to the constructor. A missing child ID makes
 * bind throw a NullPointerException naming it. The binding only stores the views and decides
 * nothing about which ones are shown.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

public final class FragmentAllTemplatesBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView templateList;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final FontTextView emptyText;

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
  public final NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the unattached root; attachToParent true then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_all_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllTemplatesBinding bind(@NonNull View rootView) {
    int id;
    // template_list is tried first, then category_list, then empty_text; id is left at whichever
    // one broke out.
    missingId: {
      id = R.id.template_list;
      RecyclerView templateList = ViewBindings.findChildViewById(rootView, id);
      if (templateList == null) {
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.empty_text;
      FontTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      // The cast requires the layout root to be a NestedScrollView.
      return new FragmentAllTemplatesBinding((NestedScrollView) rootView, templateList, categoryList,
          emptyText);
    }
    // getResourceName gives the readable resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
