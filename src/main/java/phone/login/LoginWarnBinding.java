/*
 * Keeps four views of the warning dialog in final fields. LoginWarnDialog builds it lazily, sets
 * getRoot as its content and hooks agree and cancel.
 */
package phone.login;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holder over dialog_login_warn_layout, filled by LoginWarnLambda after its lookups.
 */
public final class LoginWarnBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final AppCompatTextView agree;

    @NonNull
    public final AppCompatTextView cancel;

    @NonNull
    public final AppCompatTextView tvLoginDialogInfo;

    public LoginWarnBinding(@NonNull FrameLayout root,
                            @NonNull AppCompatTextView agree,
                            @NonNull AppCompatTextView cancel,
                            @NonNull AppCompatTextView tvLoginDialogInfo) {
        // Stored as given; agree and cancel share a type, so their order decides which button
        // closes without running onAgree.
        this.rootFrame = root;
        this.agree = agree;
        this.cancel = cancel;
        this.tvLoginDialogInfo = tvLoginDialogInfo;
    }

    @Override
    public View getRoot() {
        return rootFrame;
    }
}
