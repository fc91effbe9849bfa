/*
 * Binds the fragment_team_manager layout: a ConstraintLayout root with a FontTextView title, an
 * inner ConstraintLayout contentLayout and a member RecyclerView. inflate creates the tree and
 * calls bind, which resolves the three children in that order and passes them to the constructor.
 * If any child is missing, bind throws a NullPointerException naming the first absent ID.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.FontTextView;
import com.quarolia.zsxc.R;

public final class FragmentTeamManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView titleText;

  /**
   * A second ConstraintLayout inside the root, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView memberList;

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
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attachToParent true then adds the root with addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamManagerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup, for example member_list when the title and content
    // layout were both found.
    missingId: {
      id = R.id.title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.member_list;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }
      // Both the root and contentLayout must be ConstraintLayouts; this cast checks the root.
      return new FragmentTeamManagerBinding((ConstraintLayout) rootView, titleText, contentLayout,
          memberList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
