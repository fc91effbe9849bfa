/*
 * Receives the security SDK's init result, stores the apdid token in slot 0 of a shared array, and
 * opens the condition variable so that a waiting thread can read the array.
 */
package net.beldelix;

import android.os.ConditionVariable;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

public final class ApdidInitListener implements APSecuritySdk.InitResultListener {
    public final ConditionVariable cv;
    public final String[] result;

    public ApdidInitListener(String[] strArr, ConditionVariable conditionVariable) {
        this.result = strArr;
        this.cv = conditionVariable;
    }

    @Override
    public final void onResult(APSecuritySdk.TokenResult r) {
        if (r != null) {
            String apdidToken = r.apdidToken;
            this.result[0] = apdidToken;
        }
        // The condition variable is opened even for a null result, so a waiter wakes even when no
        // token arrives.
        this.cv.open();
    }
}
