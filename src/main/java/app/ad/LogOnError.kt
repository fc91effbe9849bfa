/*
 * Splash load error callback that only writes a debug log line.
 */
package app.ad

import com.quarolia.zsxc.logd

object LogOnError : () -> Unit {
    override fun invoke() {
        logd("AdManager", "loadSplash onError")
    }
}
