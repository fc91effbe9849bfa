/*
 * Bridges ad events to AppPrefs: logDebug marks an ad pending; logWarn, only for requested shows,
 * reports true to the callback and clears the mark.
 */
package app.location

import ad.parser.AdRipperParser

class AdLoadCallback(owner: AppPrefs, isRequested: Boolean, callback: ((Boolean) -> Unit)?) : AdRipperParser() {
    private val owner = owner
    private val isRequested = isRequested
    private val callback = callback

    override fun logDebug(msg: String, extra: String?, info: String?) {
        owner.adPending = true
    }

    override fun logWarn(msg: String) {
        if (isRequested) {
            callback?.invoke(true)
            owner.adPending = false
        }
    }
}
