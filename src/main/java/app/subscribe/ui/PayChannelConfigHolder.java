/*
 * Static pay channel config that any code can replace; it starts with a mutable list of 0 and 1.
 */
package app.subscribe.ui;

import com.base.subscribe.bean.PayChanelConfig;

import kotlin.collections.CollectionsKt;

public abstract class PayChannelConfigHolder {
    public static PayChanelConfig config = new PayChanelConfig(CollectionsKt.mutableListOf(new Integer[]{0, 1}));
}
