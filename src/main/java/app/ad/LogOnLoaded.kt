/*
 * Splash load success callback that only writes a debug log line.
 */
package app.ad

import com.quarolia.zsxc.logd

object LogOnLoaded : () -> Unit {
    override fun invoke() {
        logd("AdManager", "loadSplash onLoaded")
    }
}
