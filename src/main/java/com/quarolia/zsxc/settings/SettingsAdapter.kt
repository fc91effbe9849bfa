/*
 * Shows a list of SettingItem rows in a RecyclerView, where each row is either a text row or a
 * radio row. getItemViewType returns the ordinal of the item's type. onCreateViewHolder maps view
 * type 0 to a text row and every other value to a radio row. onBindViewHolder then gives the item
 * to the holder's bindItem, which casts it to its concrete class, fills the views and sets a click
 * listener that carries the position.
 */
package com.quarolia.zsxc.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quarolia.zsxc.databinding.ItemSettingsRadioBinding
import com.quarolia.zsxc.databinding.ItemSettingsTxtBinding
import settings.actions.ItemClickListener
import settings.actions.RadioItem
import settings.actions.SettingItem
import settings.actions.TextItem
import app.home.TextEditClickListener

class SettingsAdapter(private val data: List<SettingItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an item whose type is the first declared enum constant gives 0 and a text
        // row, and any later constant gives a radio row.
        return data[position].type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holders that onCreateViewHolder returns extend SettingsHolder, so this cast holds.
        val settingsHolder = holder as SettingsHolder
        settingsHolder.bindItem(position, data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TextHolder.DEFAULT_INDEX) {
            val binding = ItemSettingsTxtBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TextHolder(binding)
        } else {
            val binding = ItemSettingsRadioBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RadioHolder(binding)
        }
    }


    class TextHolder(val binding: ItemSettingsTxtBinding) : SettingsHolder(binding.root) {

        override fun <T> bindItem(position: Int, item: T) {
            // This throws ClassCastException if the item at a view-type-0 position is not a
            // TextItem, so type ordinals and item classes must agree.
            val txtItem = item as TextItem
            binding.settingText.text = txtItem.title
            binding.divider.visibility = if (txtItem.selectable) View.VISIBLE else View.GONE
            binding.root.setOnClickListener(
                ItemClickListener(
                    position,
                    DEFAULT_INDEX,
                    item
                )
            )
        }

        companion object {
            const val DEFAULT_INDEX = 0
        }
    }

    class RadioHolder(val binding: ItemSettingsRadioBinding) : SettingsHolder(binding.root) {

        override fun <T> bindItem(position: Int, item: T) {
            val settingItem = item as RadioItem
            binding.optionText.text = settingItem.title
            binding.divider.visibility = if (settingItem.selectable) View.VISIBLE else View.GONE

            val isChecked = settingItem.checked
            binding.radioButton.isChecked = isChecked
            // The text row puts its listener on the whole row and passes DEFAULT_INDEX, but this
            // one goes on the radio button only and passes 1.
            binding.radioButton.setOnClickListener(
                TextEditClickListener(
                    position,
                    1,
                    item
                )
            )
        }

        companion object {
            const val DEFAULT_INDEX = 0
        }
    }

    // 每种 item 都要创建一个 ViewHolder，只负责设置 itemRoot 这个 view
    abstract class SettingsHolder(itemView: ConstraintLayout) :
        RecyclerView.ViewHolder(itemView) {
        val itemRoot = itemView
        abstract fun <T> bindItem(position: Int, item: T)
    }

}
