/*
 * Holds just the ConstraintLayout root of the dialog_no_copy_join layout, because the binding
 * names no child views.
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

public final class DialogNoCopyJoinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogNoCopyJoinBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoCopyJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoCopyJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_copy_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoCopyJoinBinding bind(@NonNull View rootView) {
    // No ID lookups happen here, so bind never reports a missing view. It fails only when the root
    // is not a ConstraintLayout, through the cast.
    return new DialogNoCopyJoinBinding((ConstraintLayout) rootView);
  }
}
