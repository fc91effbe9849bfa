/*
 * Renders a settings list with four row kinds: a picture-count editor, section titles, a grid of
 * ColumnRow choices and a grid of HeadType choices. Each user change goes to one of three optional
 * callbacks given at construction. getItemViewType maps each SettingItem to a view type code,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the holder back and
 * calls its bind with a lambda that invokes the matching callback. The items list is shared with
 * the caller, and its SettingItem objects are changed in place: HeaderViewHolder clamps and
 * rewrites editValue, and the caller can set onKeyboardShow before asking for a rebind.
 */
package com.quarolia.shot

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ItemLayoutConfigHeaderBinding
import app.layoutconfig.DecrementClickListener
import app.layoutconfig.IncrementClickListener
import shotdata.ColumnRow
import shotdata.HeadType

/**
 * items is public so the owning screen can reach the Header and change it before calling
 * notifyItemChanged. Any null callback silently drops that kind of change, because each is invoked
 * with a safe call.
 */
class LayoutAdapter(
    val items: List<SettingItem>,
    private val onCountChanged: ((newValue: Int) -> Unit)?,
    private val onLayoutTypeChanged: ((newType: ColumnRow) -> Unit)?,
    private val onHeadTypeChanged: ((newType: HeadType) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * These codes must match the cases in onCreateViewHolder. Any other SettingItem subtype maps to
     * -1, which onCreateViewHolder rejects with an exception.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is SettingItem.Header -> 0
            is SettingItem.LayoutType -> 1
            is SettingItem.Template -> 2
            is SettingItem.Title -> 3
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold only because getItemViewType and onCreateViewHolder agree on the
        // codes, so a Header position always receives a HeaderViewHolder, and so on for each kind.
        when (val item = items[position]) {
            is SettingItem.Header -> {
                (holder as HeaderViewHolder).bind(item, onValueChanged = { newValue ->
                    onCountChanged?.invoke(newValue)
                })
            }

            is SettingItem.LayoutType -> {
                (holder as LayoutTypeViewHolder).bind(item, onLayoutTypeChanged = { newType ->
                    onLayoutTypeChanged?.invoke(newType)
                })
            }

            is SettingItem.Template -> {
                (holder as TemplateViewHolder).bind(item, onHeadTypeChanged = { newType ->
                    onHeadTypeChanged?.invoke(newType)
                })
            }

            is SettingItem.Title -> {
                (holder as TitleViewHolder).bind(item)
            }

            else -> {
                throw IllegalArgumentException("Invalid item type")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                HeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_layout_config_header, parent, false)
                )
            }

            1 -> {
                LayoutTypeViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_layout_config_type, parent, false)
                )
            }

            // Templates reuse the LayoutType row layout, because both holders only look up its
            // typeRv grid.
            2 -> {
                TemplateViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_layout_config_type, parent, false)
                )
            }

            3 -> {
                TitleViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_layout_config_title, parent, false)
                )
            }
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * Binds the picture-count editor: it clamps the item's value into MIN..MAX, mirrors it into
     * the text field and description, applies the keyboard and enabled state, and wires fresh
     * listeners to the current item.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemLayoutConfigHeaderBinding.bind(itemView)
        /**
         * Kept across binds so the watcher from the previous bind can be detached. Without this, a
         * recycled row would keep reporting edits to an old item and callback.
         */
        private var editWatcher: HeaderEditWatcher? = null
        fun bind(
            item: SettingItem.Header,
            onValueChanged: (newValue: Int) -> Unit,
        ) {
            // Detached before any setText below, so the text written during bind does not reach
            // the old watcher as if it were a user edit.
            editWatcher?.let { binding.inputEdit.removeTextChangedListener(it) }
            // Out-of-range counts are clamped with a toast. For example, editValue 25 becomes 20
            // and the field shows "20", and editValue 1 becomes 2.
            if (item.editValue > LayoutConfigActivity.MAX) {
                Toast.makeText(
                    itemView.context,
                    itemView.context.getString(R.string.tips_set_count_max, LayoutConfigActivity.MAX.toString()),
                    Toast.LENGTH_SHORT
                ).show()
                item.editValue = LayoutConfigActivity.MAX
                binding.inputEdit.setText(LayoutConfigActivity.MAX.toString())
                binding.desc.text =
                    itemView.context.getString(R.string.xx_pictures, LayoutConfigActivity.MAX.toString())
            } else if (item.editValue < LayoutConfigActivity.MIN) {
                Toast.makeText(
                    itemView.context,
                    itemView.context.getString(R.string.tips_set_count_min, LayoutConfigActivity.MIN.toString()),
                    Toast.LENGTH_SHORT
                ).show()
                item.editValue = LayoutConfigActivity.MIN
                binding.inputEdit.setText(LayoutConfigActivity.MIN.toString())
                binding.desc.text =
                    itemView.context.getString(R.string.xx_pictures, LayoutConfigActivity.MIN.toString())
            } else {
                binding.inputEdit.setText(item.editValue.toString())
                binding.desc.text = itemView.context.getString(R.string.xx_pictures, item.editValue.toString())
            }
            // Reported on every bind, even when unchanged, so the owner's count matches the
            // clamped value now held by the item.
            onValueChanged(item.editValue)
            // onKeyboardShow is set by the activity's keyboard detection. When the keyboard is
            // shown, the cursor is placed after the last character so typing appends.
            if (!item.onKeyboardShow) {
                binding.inputEdit.clearFocus()
                binding.inputEdit.isCursorVisible = false
            } else {
                binding.inputEdit.setSelection(binding.inputEdit.length())
                binding.inputEdit.isCursorVisible = true
            }
            binding.contentLayout.isEnabled = item.enabled
            binding.desc.isEnabled = item.enabled
            binding.deleteButton.isEnabled = item.enabled
            binding.addButton.isEnabled = item.enabled
            // The hint is shown only while the count can't be edited
            binding.fullHint.visibility = if (item.enabled) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.inputEdit.isEnabled = item.enabled
            // Passed to both click listeners together with this holder, the item and the callback.
            // New listeners are set on each bind, so they always refer to the item currently
            // bound.
            val inputMethodManager = itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            binding.deleteButton.setOnClickListener(
                DecrementClickListener(this, inputMethodManager, item, onValueChanged)
            )
            binding.addButton.setOnClickListener(
                IncrementClickListener(this, inputMethodManager, item, onValueChanged)
            )
            // Attached only after all programmatic text changes above, so only later edits reach
            // it.
            editWatcher = HeaderEditWatcher(item, onValueChanged)
            binding.inputEdit.addTextChangedListener(editWatcher)
        }
    }

    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText = itemView.findViewById<TextView>(R.id.titleTv)!!
        fun bind(item: SettingItem.Title) {
            titleText.text = item.name
        }
    }

    /**
     * Each bind builds a fresh four-column grid and a new LayoutTypeAdapter holding the four
     * ColumnRow choices in fixed order, so all of them fit in one row. The item's selectedType and
     * the callback are handed to that adapter.
     */
    class LayoutTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val typeRecycler = itemView.findViewById<RecyclerView>(R.id.typeRv)!!
        fun bind(item: SettingItem.LayoutType, onLayoutTypeChanged: (newType: ColumnRow) -> Unit) {
            val layoutManager = GridLayoutManager(itemView.context, 4, RecyclerView.VERTICAL, false)
            typeRecycler.layoutManager = layoutManager
            // Animations are turned off, so swapping in a new adapter on rebind shows no change
            // animation.
            typeRecycler.itemAnimator = null
            val list = ArrayList<ColumnRow>()
            list.add(ColumnRow.SINGLE)
            list.add(ColumnRow.DOUBLE)
            list.add(ColumnRow.TRIPLE)
            list.add(ColumnRow.Quadruple)
            val layoutTypeAdapter = LayoutTypeAdapter(list, item.selectedType, onLayoutTypeChanged)
            typeRecycler.adapter = layoutTypeAdapter
        }
    }

    /**
     * Like LayoutTypeViewHolder, but it shows nine HeadType options in a three-column grid, which
     * gives three rows of three, through a LayoutHeadAdapter.
     */
    class TemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val typeRecycler = itemView.findViewById<RecyclerView>(R.id.typeRv)!!
        fun bind(item: SettingItem.Template, onHeadTypeChanged: (newType: HeadType) -> Unit) {
            val layoutManager = GridLayoutManager(itemView.context, 3, RecyclerView.VERTICAL, false)
            typeRecycler.layoutManager = layoutManager
            typeRecycler.itemAnimator = null
            val list = ArrayList<HeadType>()
            list.add(HeadType.NONE)
            list.add(HeadType.ATTENDANCE)
            list.add(HeadType.ENGINEERING)
            list.add(HeadType.DUTY_PATROL)
            list.add(HeadType.MEETING)
            list.add(HeadType.LIVE)
            list.add(HeadType.INNER_EXAM)
            list.add(HeadType.CUSTOMER_VISIT)
            list.add(HeadType.WORK_REPORT)
            val layoutTypeAdapter =
                LayoutHeadAdapter(list, item.selectedType, onHeadTypeChanged)
            typeRecycler.adapter = layoutTypeAdapter
        }
    }
}
