/*
 * Handles the close action of the watermark edit dialog by setting the ad state and building a
 * watermark from the current edit rows. It then decides whether to keep the dialog's custom
 * template or record the edits as a new last-used FilterEntity. The template is kept only when the
 * current watermark is a CustomTemplate whose properties, after dropping time and location kinds,
 * equal the edited ones in the same order. Every path sets isDirty, and currentWatermark where
 * needed, before calling dismiss().
 */
package app.watermark.edit

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ad.AdScene
import app.ad.StateHolder
import kotlinx.coroutines.launch
import app.watermark.entity.CustomTemplate
import app.watermark.entity.FilterEntity
import watermark.PropertyType

internal class CloseWatermarkEditClick(private val owner: WatermarkEditDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        StateHolder.setState(AdScene.CLOSE_WATERMARK_EDIT_AD)
        val items = owner.editAdapter.items
        // The edit rows are turned into watermark info using owner.lastTime; newWatermark is built
        // up front even though the template-kept path never uses it.
        val watermarkInfo = items.toTemplate(owner.lastTime)
        val newWatermark = FilterEntity(
            watermarkInfo,
            System.currentTimeMillis()
        )
        when {
            owner.currentWatermark is CustomTemplate -> {
                // Time and location related properties are ignored when comparing with the template
                val old = (owner.currentWatermark as CustomTemplate).toWatermarkInfo().properties.filter {
                    it.type != PropertyType.Time &&
                        it.type != PropertyType.Location &&
                        it.type != PropertyType.Coordinate &&
                        it.type != PropertyType.Altitude
                }

                // Because zip stops at the shorter list, the size check below is what catches an
                // added or removed property; order also matters, so [A, B] against [B, A] counts
                // as changed.
                val new = watermarkInfo.properties.filter {
                    it.type != PropertyType.Time &&
                        it.type != PropertyType.Location &&
                        it.type != PropertyType.Coordinate &&
                        it.type != PropertyType.Altitude
                }

                // If the properties match, the existing template is kept: its updateTime is
                // refreshed and it is saved again. Otherwise the edits become a new last-used
                // entry. Both paths mark the dialog dirty and dismiss it.
                if (old.size == new.size && old.zip(new).all { (a, b) -> a == b }) {
                    (owner.currentWatermark as CustomTemplate).updateTime =
                        System.currentTimeMillis()
                    owner.viewModel.applyWatermark(owner.currentWatermark as CustomTemplate)
                    // DialogDismissListener reads isDirty and currentWatermark in onDismiss, so
                    // both must be set before dismiss().
                    owner.isDirty = true
                    owner.dialog.dismiss()
                } else {
                    // The save runs in viewModelScope, so it can outlive the dialog; dismissal
                    // does not wait for it to finish.
                    owner.viewModel.viewModelScope.launch { SaveLastUsedLambda(owner.viewModel, newWatermark)() }
                    owner.currentWatermark = newWatermark
                    owner.isDirty = true
                    owner.dialog.dismiss()
                }
            }

            else -> {
                owner.viewModel.viewModelScope.launch { SaveLastUsedLambda(owner.viewModel, newWatermark)() }
                owner.currentWatermark = newWatermark
                owner.isDirty = true
                owner.dialog.dismiss()
            }
        }
    }
}
