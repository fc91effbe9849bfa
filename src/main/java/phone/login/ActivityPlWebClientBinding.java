/*
 * Keeps six views of one layout, which the caller has already found, in final fields so that
 * screen code can reach them without lookups. getRoot hands back the outer ConstraintLayout, which
 * is the view a host sets as content.
 */
package phone.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holder over activity_pl_web_client, filled by ActivityAction after its lookups.
 */
public final class ActivityPlWebClientBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final FrameLayout webContainer;

    /**
     * The constructor stores each argument as given and checks nothing, so the caller must pass
     * the views in this order. Two arguments are ConstraintLayouts, so swapping root and topBar
     * compiles but wires the wrong view.
     */
    public ActivityPlWebClientBinding(@NonNull ConstraintLayout root,
                                      @NonNull AppCompatImageView back,
                                      @NonNull ProgressBar progress,
                                      @NonNull ConstraintLayout topBar,
                                      @NonNull AppCompatTextView titleText,
                                      @NonNull FrameLayout webContainer) {
        this.rootLayout = root;
        this.back = back;
        this.progress = progress;
        this.topBar = topBar;
        this.titleText = titleText;
        this.webContainer = webContainer;
    }

    @Override
    public View getRoot() {
        // This returns rootLayout, the first constructor argument, never topBar.
        return rootLayout;
    }
}
