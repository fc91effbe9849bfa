/*
 * Holds the views of the dialog_team_common layout, looked up once by bind after either inflate
 * overload builds the tree. bind needs seven children, each found by id under the root, and throws
 * on the first one absent. Four extra fields point at views already held, so tip, flContent and
 * btnConfirm can each be reached by more than one name.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

public final class DialogTeamCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An AppCompatImageView rather than a plain ImageView, so the layout's close view must be of
   * that type.
   */
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView tip;

  /** The same view as tip, under the name other callers read it by. */
  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final FrameLayout flContent;

  /** The same view as flContent, under the name other callers read it by. */
  @NonNull
  public final FrameLayout contentContainer;

  /** The same view as flContent, under the name other callers read it by. */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /** The same view as btnConfirm, under the name other callers read it by. */
  @NonNull
  public final TextView confirmButton;

  /**
   * Takes eight views; the four alias fields are not parameters and are set from tip, flContent
   * and btnConfirm at the end.
   */
  public DialogTeamCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull TextView cancel, @NonNull TextView content,
      @NonNull TextView tip, @NonNull FrameLayout flContent, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.close = close;
    this.cancel = cancel;
    this.content = content;
    this.tip = tip;
    this.flContent = flContent;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    // Each alias gets the same argument as its partner, so a change made through one name, such as
    // setText on confirmButton, shows through btnConfirm too.
    this.subTitleText = tip;
    this.contentContainer = flContent;
    this.contentLayout = flContent;
    this.confirmButton = btnConfirm;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; only the explicit addView below does.
    View root = inflater.inflate(R.layout.dialog_team_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each absent child breaks to the throw, leaving id set to that child's id.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded; the cast to ConstraintLayout fails if the
      // layout's top view is another type.
      return new DialogTeamCommonBinding((ConstraintLayout) rootView, close, cancel, content, tip,
          flContent, btnCancel, btnConfirm);
    }
    // If cancel is missing after close was found, id is R.id.cancel and the message ends with its
    // full name, ending in id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
