/*
 * Pushes the observed pair into the owner's adapters. The template list goes to
 * customTemplateAdapter, and the possibly null last-used item becomes
 * importLastUsedAdapter.lastUsedItem.
 */
package app.watermark.edit

import androidx.lifecycle.Observer
import app.watermark.model.WatermarkData

internal class WatermarkListChangedObserver(private val owner: WatermarkEditDialog) :
    Observer<Pair<WatermarkData?, List<WatermarkData>>> {
    override fun onChanged(value: Pair<WatermarkData?, List<WatermarkData>>) {
        val lastList = value.first
        val templateList = value.second
        owner.run {
            customTemplateAdapter.submitList(templateList)
            importLastUsedAdapter.lastUsedItem = lastList
        }
    }
}
