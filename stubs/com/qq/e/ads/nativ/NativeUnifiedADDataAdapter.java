// Stand-in for the Tencent GDT/YLH ad SDK (com.qq.e, not on Maven Central): native ad data type the app casts to.
package com.qq.e.ads.nativ;

public class NativeUnifiedADDataAdapter {
}
