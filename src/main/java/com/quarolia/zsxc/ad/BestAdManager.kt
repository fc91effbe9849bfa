/*
 * Process-wide holder of the shared observer and ad-showing flag.
 */
package com.quarolia.zsxc.ad

object BestAdManager {
    val lifecycleObserver: BestAdManagerLifecycleObserver by lazy {
        BestAdManagerLifecycleObserver()
    }

    // 是否正在展示广告
    var adShowing = false
}
