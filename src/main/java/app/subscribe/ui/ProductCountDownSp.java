/*
 * Shared-preferences holder stored under the file name "product_count_down_time_sp". A single
 * instance is created lazily and thread-safely through instance.
 */
package app.subscribe.ui;

import app.prefs.SharedPrefsHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ProductCountDownSp extends SharedPrefsHolder {
    public static final Lazy instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ObjectFactoryLambda.INSTANCE);

    public ProductCountDownSp() {
        super(0);
    }

    @Override
    public final String getPrefsName() {
        return "product_count_down_time_sp";
    }
}
