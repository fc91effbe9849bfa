/*
 * Runs once after the phone input page is first laid out. It unregisters itself, hands the
 * measured root and input heights to the fragment, then asks the fragment to update its layout.
 */
package phonelogin.ui;

import android.view.ViewTreeObserver;

import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag;

import phone.login.PhoneInputPage;

public final class PhoneInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PhoneInputPage page;
    public final PlPhoneInputFrag frag;

    public PhoneInputLayoutListener(PlPhoneInputFrag frag, PhoneInputPage page) {
        this.page = page;
        this.frag = frag;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first so the measuring and the relayout happen once, not on every later layout
        // pass.
        this.page.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        PlPhoneInputFrag frag = this.frag;
        frag.setRootHeight(this.page.rootLayout.getHeight());
        frag.setInputHeight(this.page.inputLayout.getHeight());
        frag.updateLayout();
    }
}
