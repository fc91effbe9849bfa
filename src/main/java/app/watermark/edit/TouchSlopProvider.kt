/*
 * Supplies the platform's scaled touch slop for the given context, read again on each call.
 */
package app.watermark.edit

import android.content.Context
import android.view.ViewConfiguration

internal class TouchSlopProvider(private val context: Context) : () -> Int {
    override fun invoke() = ViewConfiguration.get(context).scaledTouchSlop
}
