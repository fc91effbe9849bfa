/*
 * Countdown callbacks for the single-product fragment's footer text. The footer shows "3" on start
 * and the remaining whole seconds on each tick. On finish the fragment's pending flag is set, the
 * footer is hidden and the close image is shown. Every callback reads the binding again. If the
 * binding is null, the view updates are skipped, but the pending flag is still set.
 */
package app.subscribe.ui;

import android.view.View;
import android.widget.TextView;

import com.base.subscribe.module.product.SingleProductFragment;
import com.base.subscribe.utils.MyCountDownTimer;

import app.ui.sub.ResultBinding;

public final class SingleProductCountDownCallback extends MyCountDownTimer.DefaultTimerCallBack {
    public final SingleProductFragment fragment;

    public SingleProductCountDownCallback(SingleProductFragment singleProductFragment) {
        this.fragment = singleProductFragment;
    }

    @Override
    public final void onFinish() {
        SingleProductFragment singleProductFragment = this.fragment;
        // The flag is set before any view work, so it is recorded even when the fragment no longer
        // has a binding.
        singleProductFragment.setFlagPending(true);
        View closeView = null;
        ResultBinding resultBinding = singleProductFragment.getBinding();
        View footerView = resultBinding != null ? resultBinding.footerText : null;
        // Each view is null-checked because binding can be null.
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }
        // The binding is fetched a second time rather than reused, so this read needs its own null
        // check.
        ResultBinding resultBinding2 = singleProductFragment.getBinding();
        if (resultBinding2 != null) {
            closeView = resultBinding2.closeImage;
        }
        if (closeView != null) {
            // The close image shows once the countdown ends.
            closeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onStart(long millisLong) {
        TextView footerText;
        super.onStart(millisLong);
        ResultBinding resultBinding = this.fragment.getBinding();
        if (resultBinding != null) {
            footerText = resultBinding.footerText;
        } else {
            footerText = null;
        }
        if (footerText != null) {
            footerText.setText("3");
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TextView footerText;
        ResultBinding resultBinding = this.fragment.getBinding();
        if (resultBinding != null) {
            footerText = resultBinding.footerText;
        } else {
            footerText = null;
        }
        if (footerText != null) {
            // Integer division truncates, so 1999 ms remaining shows "1".
            footerText.setText(String.valueOf(millisUntilFinished / 1000));
        }
    }
}
