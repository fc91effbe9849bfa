/*
 * Runnable that, when run, asks the product adapter for its reset callback and invokes it; if no
 * callback is set, running it does nothing.
 */
package app.subscribe.ui;

import com.base.subscribe.module.product.adapter.ProductAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdapterResetRunnable implements Runnable {
    public final ProductAdapter adapter;

    @Override
    public final void run() {
        // The callback is read at run time, so one set after this runnable was created is still
        // used.
        Function0<Unit> resetAdapterCallback = this.adapter.getResetAdapterCallback();
        if (resetAdapterCallback != null) {
            resetAdapterCallback.invoke();
        }
    }

    public AdapterResetRunnable(ProductAdapter productAdapter) {
        this.adapter = productAdapter;
    }
}
