/*
 * Binds the fragment_setting layout to a holder of its root and thirteen child views: the back and
 * message icons, a badge, a user-info block, a VIP card and the settings list. inflate builds the
 * tree, and bind fetches each child by id. bind returns the holder only if every child is present
 * and throws on the first gap. recyclerView is a second name for rvSettings.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.quarolia.zsxc.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMessage;

  /**
   * Typed as plain View, so any view class with id badge_view binds here.
   */
  @NonNull
  public final View badgeView;

  /**
   * clUserInfo and clVipCard are ConstraintLayouts found under the root. Their own children, such
   * as ivAvatar, are found by the same search from the root, not looked up inside them.
   */
  @NonNull
  public final ConstraintLayout clUserInfo;

  /**
   * A Material ShapeableImageView, so the avatar view in the layout must be that type.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final ConstraintLayout clVipCard;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final AppCompatImageView ivVipBadge;

  @NonNull
  public final TextView tvVipExpire;

  @NonNull
  public final TextView tvVipAction;

  @NonNull
  public final RecyclerView rvSettings;

  /** The same view as rvSettings, under the name other callers read it by. */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes fourteen views in the order bind finds them; recyclerView is not a parameter and is set
   * from rvSettings.
   */
  public FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivMessage,
      @NonNull View badgeView, @NonNull ConstraintLayout clUserInfo,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvNickname,
      @NonNull TextView tvPersonInfo, @NonNull ConstraintLayout clVipCard,
      @NonNull TextView tvVipTitle, @NonNull AppCompatImageView ivVipBadge,
      @NonNull TextView tvVipExpire, @NonNull TextView tvVipAction, @NonNull RecyclerView rvSettings) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMessage = ivMessage;
    this.badgeView = badgeView;
    this.clUserInfo = clUserInfo;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvPersonInfo = tvPersonInfo;
    this.clVipCard = clVipCard;
    this.tvVipTitle = tvVipTitle;
    this.ivVipBadge = ivVipBadge;
    this.tvVipExpire = tvVipExpire;
    this.tvVipAction = tvVipAction;
    this.rvSettings = rvSettings;
    // recyclerView gets the same list as rvSettings, so setting an adapter or layout manager
    // through either name affects the one list.
    this.recyclerView = rvSettings;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own top view and not
    // the parent; attaching, if asked, happens by addView below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id still set to the view it looked for, which the
    // code after the block turns into a message.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.badge_view;
      View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_person_info;
      TextView tvPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = R.id.cl_vip_card;
      ConstraintLayout clVipCard = ViewBindings.findChildViewById(rootView, id);
      if (clVipCard == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.iv_vip_badge;
      AppCompatImageView ivVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBadge == null) {
        break missingId;
      }

      id = R.id.tv_vip_expire;
      TextView tvVipExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpire == null) {
        break missingId;
      }

      id = R.id.tv_vip_action;
      TextView tvVipAction = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAction == null) {
        break missingId;
      }

      id = R.id.rv_settings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }
      // Every child is non-null at this point; the cast expects the layout's top view to be a
      // ConstraintLayout.
      return new FragmentSettingBinding((ConstraintLayout) rootView, ivBack, ivMessage, badgeView,
          clUserInfo, ivAvatar, tvNickname, tvPersonInfo, clVipCard, tvVipTitle, ivVipBadge,
          tvVipExpire, tvVipAction, rvSettings);
    }
    // With iv_message missing, iv_back is found first, then id becomes R.id.iv_message and the
    // error names a resource ending in id/iv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
