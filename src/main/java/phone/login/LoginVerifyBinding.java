/*
 * Keeps five views of the agreement dialog in final fields: a frame root, agree, cancel, info and
 * title. LoginDialogHost sets getRoot as its content, puts the linked text into tvInfo and wires
 * agree and cancel.
 */
package phone.login;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holder over pl_dialog_verify_login_layout, filled by ViewFactoryAction after its lookups.
 */
public final class LoginVerifyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final AppCompatTextView agree;

    @NonNull
    public final AppCompatTextView cancel;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvTitle;

    public LoginVerifyBinding(@NonNull FrameLayout root,
                              @NonNull AppCompatTextView agree,
                              @NonNull AppCompatTextView cancel,
                              @NonNull AppCompatTextView tvInfo,
                              @NonNull AppCompatTextView tvTitle) {
        // All four text arguments share one type, so passing them out of order still compiles but
        // attaches the wrong clicks and text.
        this.rootFrame = root;
        this.agree = agree;
        this.cancel = cancel;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootFrame;
    }
}
