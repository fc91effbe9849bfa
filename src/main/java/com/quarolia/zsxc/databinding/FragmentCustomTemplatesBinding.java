/*
 * Binds the fragment_custom_templates layout: a ConstraintLayout root with a contentLayout
 * LinearLayout, a scrollView and an included empty layout. bind finds content_layout first. It
 * then finds the view with ID empty_layout and wraps it with
 * LayoutCustomTemplateEmptyBinding.bind, and finally finds scroll_view. The nested binding is
 * stored as a field, so its views are reached through emptyLayout rather than directly. If any of
 * the three IDs is missing, bind throws a NullPointerException naming it.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

public final class FragmentCustomTemplatesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds the binding built from the view found under empty_layout, not that view itself.
   */
  @NonNull
  public final LayoutCustomTemplateEmptyBinding emptyLayout;

  @NonNull
  public final NestedScrollView scrollView;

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
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomTemplatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // Looked up as a plain View because it is only handed on to the nested bind below.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Runs before scroll_view is looked up, so anything this nested bind raises comes ahead of a
      // missing scroll_view report.
      LayoutCustomTemplateEmptyBinding binding_emptyLayout = LayoutCustomTemplateEmptyBinding.bind(emptyLayout);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      // Both the root cast and the nested binding must succeed before this constructor is reached.
      return new FragmentCustomTemplatesBinding((ConstraintLayout) rootView, contentLayout,
          binding_emptyLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
