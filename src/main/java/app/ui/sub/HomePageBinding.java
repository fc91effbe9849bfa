/*
 * Gathers the views of a page built around a ViewPager2, together with image views, icons, text
 * and a RadioGroup, so callers can fill them without lookups. The constructor only stores the
 * references, and getRoot returns the ConstraintLayout root. No state beyond these final fields is
 * kept.
 */
package app.ui.sub;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

public final class HomePageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final AppCompatImageView iconLeft;

    @NonNull
    public final AppCompatImageView iconMiddle;

    @NonNull
    public final AppCompatImageView iconRight;

    /**
     * Nothing here links this RadioGroup to the pager. Keeping the checked button in step with the
     * current page is up to callers.
     */
    @NonNull
    public final RadioGroup indicatorGroup;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * A ViewPager2 shows nothing until callers give it an adapter; the binding only exposes the
     * widget.
     */
    @NonNull
    public final ViewPager2 pager;

    /**
     * The avatar and three icon parameters share the AppCompatImageView type. Argument order alone
     * therefore decides which field gets which view, and a swap compiles without error.
     */
    public HomePageBinding(@NonNull ConstraintLayout root,
                           @NonNull AppCompatImageView avatar,
                           @NonNull ShapeableImageView cover,
                           @NonNull AppCompatImageView iconLeft,
                           @NonNull AppCompatImageView iconMiddle,
                           @NonNull AppCompatImageView iconRight,
                           @NonNull RadioGroup indicator,
                           @NonNull AppCompatTextView title,
                           @NonNull AppCompatTextView subtitle,
                           @NonNull ViewPager2 pager) {
        this.rootLayout = root;
        this.avatarImage = avatar;
        this.coverImage = cover;
        this.iconLeft = iconLeft;
        this.iconMiddle = iconMiddle;
        this.iconRight = iconRight;
        this.indicatorGroup = indicator;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.pager = pager;
    }

    /**
     * Returns the first constructor argument. Every other view is reachable only through its
     * field.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
