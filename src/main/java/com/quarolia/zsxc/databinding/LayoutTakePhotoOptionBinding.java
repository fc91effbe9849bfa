/*
 * Binds a layout inflated into a caller-supplied parent, which then serves as rootView, typed as
 * plain View. inflate refuses a null parent, has the inflater attach the views to it and delegates
 * to bind. bind resolves eight views by ID, six constraint Groups and two AppCompatImageViews, in
 * constructor order and throws naming the first missing ID. Since the parent is the root, bind
 * accepts a root of any View type that holds these IDs below it.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quarolia.zsxc.R;

public final class LayoutTakePhotoOptionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final AppCompatImageView photoIcon;

    @NonNull
    public final AppCompatImageView ivShutter;

    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group groupWatermark;

    @NonNull
    public final Group groupFilter;

    @NonNull
    public final Group groupReverse;

    @NonNull
    public final Group groupPhotoAlbum;

    /**
     * Six of the eight view parameters are Group: secondGroup comes before the two images and the
     * other five after, so a misplaced Group argument still compiles.
     */
    public LayoutTakePhotoOptionBinding(@NonNull View rootView, @NonNull Group secondGroup,
        @NonNull AppCompatImageView photoIcon, @NonNull AppCompatImageView ivShutter,
        @NonNull Group firstGroup, @NonNull Group groupWatermark, @NonNull Group groupFilter,
        @NonNull Group groupReverse, @NonNull Group groupPhotoAlbum) {
        this.rootView = rootView;
        this.secondGroup = secondGroup;
        this.photoIcon = photoIcon;
        this.ivShutter = ivShutter;
        this.firstGroup = firstGroup;
        this.groupWatermark = groupWatermark;
        this.groupFilter = groupFilter;
        this.groupReverse = groupReverse;
        this.groupPhotoAlbum = groupPhotoAlbum;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTakePhotoOptionBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // Fails fast on a null parent, since both attaching and binding depend on it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent so bind can find them among its descendants;
        // inflating twice into one parent adds the views again.
        inflater.inflate(R.layout.layout_take_photo_option, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutTakePhotoOptionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out on null with id holding that ID; for example, with first_group
        // absent, second_group, photo_icon and iv_shutter are found first and first_group is
        // reported.
        missingId: {
            id = R.id.second_group;
            Group secondGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondGroup == null) {
                break missingId;
            }

            id = R.id.photo_icon;
            AppCompatImageView photoIcon = ViewBindings.findChildViewById(rootView, id);
            if (photoIcon == null) {
                break missingId;
            }

            id = R.id.iv_shutter;
            AppCompatImageView ivShutter = ViewBindings.findChildViewById(rootView, id);
            if (ivShutter == null) {
                break missingId;
            }

            id = R.id.first_group;
            Group firstGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstGroup == null) {
                break missingId;
            }

            id = R.id.group_watermark;
            Group groupWatermark = ViewBindings.findChildViewById(rootView, id);
            if (groupWatermark == null) {
                break missingId;
            }

            id = R.id.group_filter;
            Group groupFilter = ViewBindings.findChildViewById(rootView, id);
            if (groupFilter == null) {
                break missingId;
            }

            id = R.id.group_reverse;
            Group groupReverse = ViewBindings.findChildViewById(rootView, id);
            if (groupReverse == null) {
                break missingId;
            }

            id = R.id.group_photo_album;
            Group groupPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
            if (groupPhotoAlbum == null) {
                break missingId;
            }
            // The (View) cast cannot fail, so reaching here means all eight lookups succeeded.
            return new LayoutTakePhotoOptionBinding((View) rootView, secondGroup, photoIcon,
                ivShutter, firstGroup, groupWatermark, groupFilter, groupReverse, groupPhotoAlbum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
