/*
 * Countdown callbacks that drive the multi-product fragment's action text. The text shows "3" at
 * start and the remaining whole seconds on each tick. On finish the fragment's network-error flag
 * is set, the text is hidden and the close image is shown if the fragment allows it.
 */
package app.subscribe.ui;

import android.view.View;
import com.base.subscribe.module.product.MultProductFragment;
import com.base.subscribe.utils.MyCountDownTimer;

public final class MultProductCountDownCallback extends MyCountDownTimer.DefaultTimerCallBack {
    public final MultProductFragment fragment;

    public MultProductCountDownCallback(MultProductFragment multProductFragment) {
        this.fragment = multProductFragment;
    }

    @Override
    public final void onFinish() {
        MultProductFragment multProductFragment = this.fragment;
        multProductFragment.setNetworkErrorShown(true);
        multProductFragment.getViewBinding().actionText.setVisibility(View.GONE);
        // 0 and 8 are View.VISIBLE and View.GONE, so the close image is hidden unless
        // getShowCloseIcon is true.
        multProductFragment.getViewBinding().imageView.setVisibility((multProductFragment.getShowCloseIcon()) ? 0 : 8);
    }

    @Override
    public final void onStart(long millisLong) {
        super.onStart(millisLong);
        this.fragment.getViewBinding().actionText.setText("3");
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2400 ms remaining shows "2".
        this.fragment.getViewBinding().actionText.setText(String.valueOf(millisUntilFinished / 1000));
    }
}
