/*
 * On owner destruction, clears the shared adShowing flag so it isn't left set.
 */
package com.quarolia.zsxc.ad

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BestAdManagerLifecycleObserver : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        // 界面销毁时释放广告展示状态
        BestAdManager.adShowing = false
    }
}
