/*
 * Holds fourteen views of one dialog layout: a root ConstraintLayout and, inside it, texts,
 * images, a card, two divider lines and a feature RecyclerView. This class has no lookup of its
 * own; the caller finds each view and passes it to the constructor. Nothing checks that the views
 * come from the same layout. getRoot returns the ConstraintLayout given first.
 */
package app.ui.sub;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the VIP expiry dialog (dialog_vip_expire), bound by VipExpireDialog.
 */
public final class ClickListenerBase implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView btSub;
    @NonNull
    public final CardView contentBox;
    @NonNull
    public final RecyclerView featureList;
    @NonNull
    public final AppCompatImageView ivFeatureLeft;
    @NonNull
    public final AppCompatImageView ivFeatureRight;
    /**
     * Typed as plain View, so a view of any class can be passed, as with lineRight.
     */
    @NonNull
    public final View lineLeft;
    @NonNull
    public final View lineRight;
    @NonNull
    public final AppCompatTextView tvAdButton;
    @NonNull
    public final AppCompatTextView tvAdLimit;
    @NonNull
    public final AppCompatTextView tvFeatureTitle;
    @NonNull
    public final AppCompatTextView tvRewardVip;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatImageView vipExitIvClose;

    /**
     * Arguments are assigned to the fields in order. Swapping two views of the same type, for
     * example tvTitle and tvAdLimit, still compiles but binds each field to the wrong view.
     */
    public ClickListenerBase(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView btSub,
            @NonNull CardView contentBox, @NonNull RecyclerView featureList,
            @NonNull AppCompatImageView ivFeatureLeft, @NonNull AppCompatImageView ivFeatureRight,
            @NonNull View lineLeft, @NonNull View lineRight, @NonNull AppCompatTextView tvAdButton,
            @NonNull AppCompatTextView tvAdLimit, @NonNull AppCompatTextView tvFeatureTitle,
            @NonNull AppCompatTextView tvRewardVip, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatImageView vipExitIvClose) {
        this.rootLayout = rootLayout;
        this.btSub = btSub;
        this.contentBox = contentBox;
        this.featureList = featureList;
        this.ivFeatureLeft = ivFeatureLeft;
        this.ivFeatureRight = ivFeatureRight;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.tvAdButton = tvAdButton;
        this.tvAdLimit = tvAdLimit;
        this.tvFeatureTitle = tvFeatureTitle;
        this.tvRewardVip = tvRewardVip;
        this.tvTitle = tvTitle;
        this.vipExitIvClose = vipExitIvClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the constructor's first argument unchanged.
        return rootLayout;
    }
}
