/*
 * Collects the views of the invite dialog: a ConstraintLayout root with close and share images,
 * title, cancel, confirm and hint texts, a divider, an input EditText and one team code text. The
 * inflate overloads build the tree from dialog_invite and finish in bind. bind looks up nine
 * children in declaration order and passes them to the constructor. An absent ID ends bind with a
 * NullPointerException naming that ID, so every field of a returned binding is set.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

public final class DialogInviteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView cancelText;

  /**
   * Declared as plain View, so bind accepts any kind of view that carries the divider ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView hintText;

  /** The team code; tvInviteCode and teamCode are the same view, under the names other callers read it by. */
  @NonNull
  public final TextView tvTeamCode;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView teamCode;

  /**
   * Takes nine child views but fills eleven fields, because the last parameter is stored three
   * times.
   */
  public DialogInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
      @NonNull TextView titleText, @NonNull ImageView shareImage, @NonNull TextView cancelText,
      @NonNull View divider, @NonNull EditText inputEdit, @NonNull TextView confirmText,
      @NonNull TextView hintText, @NonNull TextView tvTeamCode) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.shareImage = shareImage;
    this.cancelText = cancelText;
    this.divider = divider;
    this.inputEdit = inputEdit;
    this.confirmText = confirmText;
    this.hintText = hintText;
    this.tvTeamCode = tvTeamCode;
    this.tvInviteCode = tvTeamCode;
    // Only tv_team_code is looked up in bind, so the layout needs no separate ID for the other two
    // names.
    this.teamCode = tvTeamCode;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent reaches parent.addView on null and throws
    // NullPointerException, so an attach needs a real container.
    View root = inflater.inflate(R.layout.dialog_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before testing the result. Breaking out skips the return and
    // leaves id naming the view that was not found.
    missingId: {
      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.input_edit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only when the eight earlier lookups all succeeded; this is the last required
      // child.
      id = R.id.tv_team_code;
      TextView tvTeamCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCode == null) {
        break missingId;
      }
      return new DialogInviteBinding((ConstraintLayout) rootView, closeImage, titleText, shareImage,
          cancelText, divider, inputEdit, confirmText, hintText, tvTeamCode);
    }
    // getResourceName turns the int ID into its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
