/*
 * Binds each EditItem to a row with a show toggle, a label and an edit arrow. Toggle clicks go to
 * ItemToggleClickListener, which gets the item, the holder, the canModify check and
 * itemModifyCallback. Clicks on the whole row go to ItemEditClickListener with openEditCallback.
 * The items list can be replaced from outside, and getItemCount reads it on each call.
 */
package com.quarolia.zsxc.watermark.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.watermark.edit.EditItem
import app.watermark.edit.ItemEditClickListener
import app.watermark.edit.ItemToggleClickListener
import app.watermark.edit.TemplateListProvider
import app.watermark.edit.WatermarkItemClick

import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ItemWatermarkEditBinding

import watermark.PropertyType

internal class EditAdapter(
    var items: List<EditItem>,
    private val openEditCallback: WatermarkItemClick,
    val itemModifyCallback: TemplateListProvider,
    private val canModify: (EditItem) -> Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds an EditItemViewHolder, so this cast holds.
        val currentHolder = holder as EditItemViewHolder
        val item: EditItem = items[position]
        currentHolder.binding.radioButton.isChecked = item.isShow;
        currentHolder.binding.radioButton.setOnClickListener(
            ItemToggleClickListener(
                item,
                currentHolder,
                canModify,
                itemModifyCallback
            )
        )
        // The toggle can be clicked only when the item is closeable, but its checked state still
        // follows isShow.
        currentHolder.binding.radioButton.isEnabled = item.isCloseable
        val context = currentHolder.binding.labelText.context
        val text = if (item.type == PropertyType.ScreenWater) {
            // The untouched default screen-watermark label gets an extra suffix
            val defaultText = context.getString(2132018220, context.getString(R.string.screen_water), "")
            // Only an exact match with the formatted default gets the suffix, so any edited label,
            // even one with a single added word, shows as it is.
            if (item.text == defaultText) {
                defaultText + context.getString(2132017630)
            } else {
                item.text
            }
        } else {
            item.text
        }

        currentHolder.binding.labelText.text = text
        val isShowIcon =  item.arrowShow
        // INVISIBLE keeps the icon's space, so rows without the arrow keep the same layout as rows
        // with it.
        currentHolder.binding.iconImage.setVisibility(if(isShowIcon) View.VISIBLE else View.INVISIBLE)

        currentHolder.itemView.setOnClickListener(ItemEditClickListener(item, openEditCallback))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemWatermarkEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EditItemViewHolder(binding)
    }
}
