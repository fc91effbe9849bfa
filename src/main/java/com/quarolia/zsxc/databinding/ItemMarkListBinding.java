/*
 * Wraps the item_mark_list layout in a binding that keeps only its ConstraintLayout root, since it
 * looks up no child views.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quarolia.zsxc.R;

public final class ItemMarkListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemMarkListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached and is added to parent only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkListBinding bind(@NonNull View rootView) {
    // Without lookups, the cast is the only check; a root of another type throws
    // ClassCastException.
    return new ItemMarkListBinding((ConstraintLayout) rootView);
  }
}
