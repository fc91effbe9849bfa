/*
 * Binds the logout dialog layout, a FrameLayout root holding confirm and cancel text views. The
 * inflate overloads create it from dialog_logout_layout and call bind, which finds both texts by
 * ID before constructing. If a text is missing, bind throws a NullPointerException naming it
 * instead of returning.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

public final class DialogLogoutLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final AppCompatTextView cancelText;

  public DialogLogoutLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView confirmText, @NonNull AppCompatTextView cancelText) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. A requested attach is then done
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutLayoutBinding bind(@NonNull View rootView) {
    int id;
    // confirm_text is checked first, so when both texts are missing the message names
    // confirm_text.
    missingId: {
      id = R.id.confirm_text;
      AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }
      // A root other than a FrameLayout fails this cast with ClassCastException.
      return new DialogLogoutLayoutBinding((FrameLayout) rootView, confirmText, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
