/*
 * Keeps the verify page's submit button enabled only while the field holds non-whitespace text,
 * and rechecks after every edit; the before-change and on-change hooks do nothing.
 */
package phonelogin.ui;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

import phone.login.VerifyInputPage;

public final class PhoneTextWatcher implements TextWatcher {
    public final VerifyInputPage page;

    public PhoneTextWatcher(VerifyInputPage page) {
        this.page = page;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // A null Editable disables the button, and so does text such as "  ".
        if (s != null) {
            this.page.btnGetSubmit.setEnabled(!StringsKt.isBlank(s.toString()));
        } else {
            this.page.btnGetSubmit.setEnabled(false);
        }

    }
}
