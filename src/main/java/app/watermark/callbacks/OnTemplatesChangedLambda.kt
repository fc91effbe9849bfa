/*
 * Puts the fragment into selection mode: sets its flag, notifies the mode listener if one is set,
 * then marks and fully redraws every adapter.
 */
package app.watermark.callbacks

import com.quarolia.zsxc.watermark.CustomTemplatesFragment
import app.watermark.entity.CustomTemplate

class OnTemplatesChangedLambda(private val fragment: CustomTemplatesFragment) : Function1<CustomTemplate, Unit> {
	
	override fun invoke(template: CustomTemplate) {
		fragment.isSelectionMode = true
		fragment.onModeChangeListener?.invoke(true)
		fragment.adapters.forEach {
			it.selectionMode = true
			it.notifyDataSetChanged()
		}
	}
}
