// Stand-in for ByteDance's ads conversion SDK (Ocean Engine BDConvert): the singleton the app touches to see the SDK is present.
package com.bytedance.ads.convert;

public final class BDConvert {
    public static final BDConvert INSTANCE = new BDConvert();

    private BDConvert() {
    }
}
