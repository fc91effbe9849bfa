/*
 * One-shot layout listener for the verify page. After the input area is first laid out, it
 * unregisters itself, records that area's height plus 20dp in the fragment and lets the fragment
 * adjust the page.
 */
package phonelogin.ui;

import android.view.ViewTreeObserver;

import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag;

import phone.login.VerifyInputPage;

public final class VerifyInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VerifyInputPage page;
    public final PlVerifyInputFrag frag;

    public VerifyInputLayoutListener(PlVerifyInputFrag frag, VerifyInputPage page) {
        this.page = page;
        this.frag = frag;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistered before measuring so the adjustment runs only once.
        this.page.llInputVerifyArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int height = this.page.llInputVerifyArea.getHeight();

        // Adds AppHelpers.dp2px(20.0F) to the measured root height before updateLayout uses it.
        int layoutHeight = app.util.AppHelpers.dp2px(20.0F) + height;
        this.frag.setMAreaH(layoutHeight);
        this.frag.adjustLayout(this.page);
    }
}
