/*
 * A callback that takes no arguments and does nothing when invoked.
 */
package app.watermark.callbacks

import com.quarolia.zsxc.watermark.CustomTemplatesFragment

class EmptyCallbackLambda(private val fragment: CustomTemplatesFragment) : Function0<Unit> {
	
	override fun invoke() {
		// Nothing to do.
	}
}
