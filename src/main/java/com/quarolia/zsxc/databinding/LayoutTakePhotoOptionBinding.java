package com.quarolia.zsxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class LayoutTakePhotoOptionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final AppCompatImageView photoIcon;

    /**
     * Five Group arguments come in a row, and secondGroup is the one stored. Passing them out of
     * order silently binds the wrong Group.
     */
    public LayoutTakePhotoOptionBinding(@NonNull View rootView, @NonNull Group firstGroup,
            @NonNull Group secondGroup, @NonNull Group thirdGroup, @NonNull Group fourthGroup,
            @NonNull Group fifthGroup, @NonNull AppCompatImageView photoIcon) {
        this.rootView = rootView;
        this.secondGroup = secondGroup;
        this.photoIcon = photoIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
