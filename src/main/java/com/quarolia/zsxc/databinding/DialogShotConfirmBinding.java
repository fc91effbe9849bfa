/*
 * Binds the dialog_shot_confirm layout: a ConstraintLayout root with title, content, left and
 * right text views. Both inflate overloads create the tree and end in bind, which looks up the
 * four texts by ID and passes them to the constructor in that order. A missing ID makes bind throw
 * a NullPointerException naming it, so no binding comes back half filled.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

public final class DialogShotConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  /**
   * left and right share the TextView type, so swapping those two arguments would compile and
   * silently exchange the fields.
   */
  public DialogShotConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView content, @NonNull TextView left, @NonNull TextView right) {
    this.rootView = rootView;
    this.title = title;
    this.content = content;
    this.left = left;
    this.right = right;
  }

  /**
   * Returns that root.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShotConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShotConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.dialog_shot_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShotConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title, content, left, right. id holds the one under test, so a break names the
    // first absent view.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new DialogShotConfirmBinding((ConstraintLayout) rootView, title, content, left, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
