/*
 * Returns the AppPrefs instance for the owner's context on each call.
 */
package app.watermark.edit

import app.location.AppPrefs

class WatermarkSettingsProvider(private val owner: WatermarkEditDialog) : () -> AppPrefs {
    override fun invoke(): AppPrefs = AppPrefs.getInstance(owner.context)
}
