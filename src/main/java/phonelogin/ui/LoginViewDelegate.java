/*
 * Wires up the custom views of the one-key auth page once the SDK creates them. It sets up the
 * close button, then the Honor, Huawei, SMS, Alipay and WeChat entries, each shown or hidden by a
 * flag and given its click listener. The visibility flags come from the controller, except SMS,
 * which follows PhoneLoginHelper.
 */
package phonelogin.ui;

import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.R;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public final class LoginViewDelegate extends AbstractPnsViewDelegate {
    public final LoginPageController page;

    public LoginViewDelegate(LoginPageController page) {
        this.page = page;
    }

    @Override
    public final void onViewCreated(View view) {
        View ivClose = this.findViewById(R.id.ivPlClose);
        ivClose.setOnClickListener(new CloseClickListener(this));
        View it = this.findViewById(R.id.llPlHonorLogin);
        // 0 and 8 are View.VISIBLE and View.GONE; hidden entries still get listeners, but being
        // gone they cannot be tapped.
        it.setVisibility(this.page.showHonorLogin ? 0 : 8);
        it.setOnClickListener(new HonorLoginClickListener());
        it = this.findViewById(R.id.llPlHuaWeiLogin);
        it.setVisibility(this.page.showHuaWeiLogin ? 0 : 8);
        it.setOnClickListener(new HuaWeiLoginClickListener(this));
        it = this.findViewById(R.id.llPlSmsLogin);
        // Shown only when getShowNoSmsLogin() is false, because ^ true negates it.
        it.setVisibility(PhoneLoginHelper.INSTANCE.getShowNoSmsLogin() ^ true ? 0 : 8);
        it.setOnClickListener(new SmsLoginClickListener(this));
        it = this.findViewById(R.id.llPLAliPayLogin);
        it.setVisibility(this.page.showAliPayLogin ? 0 : 8);
        it.setOnClickListener(new AliPayLoginClickListener());
        it = this.findViewById(R.id.llPlWX);
        it.setVisibility(this.page.showWeChatLogin ? 0 : 8);
        it.setOnClickListener(new WeChatLoginClickListener());

    }
}
