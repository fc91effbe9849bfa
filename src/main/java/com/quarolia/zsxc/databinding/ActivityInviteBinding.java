/*
 * Binds the activity_invite layout to a holder of its toolbar and six text views. inflate creates
 * the tree and hands its root to bind. bind looks up each child by id and returns the holder only
 * when all seven are found; otherwise it throws, naming the first absent id. The root is taken as
 * a ConstraintLayout.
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
import com.product.base.ui.AppToolBar;
import com.quarolia.zsxc.R;

public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as AppToolBar, so the layout's view with id toolbar must be that class or a subclass.
   */
  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final TextView tvInviteText;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvTeamCode;

  @NonNull
  public final TextView tvInviteContent;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvShare;

  public ActivityInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolBar toolbar, @NonNull TextView tvInviteText, @NonNull TextView tvInviteCode,
      @NonNull TextView tvTeamCode, @NonNull TextView tvInviteContent, @NonNull TextView tvCopyLink,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvInviteText = tvInviteText;
    this.tvInviteCode = tvInviteCode;
    this.tvTeamCode = tvTeamCode;
    this.tvInviteContent = tvInviteContent;
    this.tvCopyLink = tvCopyLink;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, whatever attachToParent says, then adds the root itself; with
    // attachToParent true and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block on the first missing child is the only way to reach the throw.
    missingId: {
      id = R.id.toolbar;
      AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_invite_text;
      TextView tvInviteText = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteText == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_team_code;
      TextView tvTeamCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_content;
      TextView tvInviteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteContent == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }
      // Reached only after every lookup returned a view, so all seven child arguments are
      // non-null.
      return new ActivityInviteBinding((ConstraintLayout) rootView, toolbar, tvInviteText,
          tvInviteCode, tvTeamCode, tvInviteContent, tvCopyLink, tvShare);
    }
    // For example, if tv_share is absent but the other six are present, id still holds
    // R.id.tv_share and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
