/*
 * Keeps nine views of the page that offers other ways to log in. They are a PlHideBordView root, a
 * close icon, a title, an agreement tick image with its text, and four row layouts, one per login
 * route. The constructor only stores the views, and getRoot returns the root.
 */
package phone.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.callaren.phonelogin.widget.PlHideBordView;

/**
 * Holder over pl_frag_no_sms, filled by PlNoSmsFrag after its lookups.
 */
public final class PlNoSmsBinding implements ViewBinding {
    @NonNull
    public final PlHideBordView rootView;

    @NonNull
    public final AppCompatTextView agreeInfo;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final LinearLayout llGoAliLogin;

    @NonNull
    public final LinearLayout llGoHonorLogin;

    @NonNull
    public final LinearLayout llGoHwLogin;

    @NonNull
    public final LinearLayout llGoWxLogin;

    @NonNull
    public final AppCompatImageView multipleIvAgree;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Order matters: the four row layouts share one type, as do close and multipleIvAgree.
     * Swapping any of them compiles but wires clicks to the wrong row or icon.
     */
    public PlNoSmsBinding(@NonNull PlHideBordView rootView,
                          @NonNull AppCompatTextView agreeInfo,
                          @NonNull AppCompatImageView close,
                          @NonNull LinearLayout llGoAliLogin,
                          @NonNull LinearLayout llGoHonorLogin,
                          @NonNull LinearLayout llGoHwLogin,
                          @NonNull LinearLayout llGoWxLogin,
                          @NonNull AppCompatImageView multipleIvAgree,
                          @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.agreeInfo = agreeInfo;
        this.close = close;
        this.llGoAliLogin = llGoAliLogin;
        this.llGoHonorLogin = llGoHonorLogin;
        this.llGoHwLogin = llGoHwLogin;
        this.llGoWxLogin = llGoWxLogin;
        this.multipleIvAgree = multipleIvAgree;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This returns the root as a plain View, while the rootView field keeps the PlHideBordView
        // type for callers that need it.
        return rootView;
    }
}
