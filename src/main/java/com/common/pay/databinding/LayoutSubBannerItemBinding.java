/*
 * Binds a banner page layout whose FrameLayout root holds one required image, subBannerIv. bind
 * looks the image up among the root's children and returns the binding, or throws naming the ID if
 * the image is absent.
 */
package com.common.pay.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.pay.R;

public final class LayoutSubBannerItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView subBannerIv;

    public LayoutSubBannerItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView subBannerIv) {
        this.rootView = rootView;
        this.subBannerIv = subBannerIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSubBannerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.subBannerIv;
            ImageView subBannerIv = ViewBindings.findChildViewById(rootView, id);
            if (subBannerIv == null) {
                break missingId;
            }

            // Throws ClassCastException when the root passed in is not a FrameLayout, even though
            // the image was found.
            return new LayoutSubBannerItemBinding((FrameLayout) rootView, subBannerIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
