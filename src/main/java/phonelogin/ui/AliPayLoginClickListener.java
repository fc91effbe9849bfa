/*
 * Forwards a tap on the Alipay login entry to the shared login callback with source
 * "one_key_login"; nothing happens when no callback is registered.
 */
package phonelogin.ui;

import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;

public final class AliPayLoginClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        PhoneLoginHelper helper = PhoneLoginHelper.INSTANCE;
        if (helper.getPlCallback() != null) {
            helper.getPlCallback().onAliLogin("one_key_login");
        }
    }
}
