/*
 * Mutable static pay channel config, initialised with a mutable list holding 0 and 1.
 */
package app.subscribe.ui;

import com.base.subscribe.bean.PayChanelConfig;

import kotlin.collections.CollectionsKt;

public abstract class PayChannelConfigCache {
    public static PayChanelConfig config = new PayChanelConfig(CollectionsKt.mutableListOf(new Integer[]{0, 1}));
}
