/*
 * Hosts the custom layout screen. It reads the picture count, ColumnRow and HeadType from the
 * launching intent, shows them through LayoutAdapter, stores each change the adapter reports, and
 * returns them as the result when the user leaves by the toolbar back button or system back. It
 * also watches the window's global layout to detect the soft keyboard. It pushes that state into
 * the Header item at index 0 and rebinds it, so the field's cursor and focus follow the keyboard.
 */
package com.quarolia.shot

import app.ad.AdManager
import app.ad.AdScene
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarolia.zsxc.R
import com.quarolia.zsxc.ad.AdHomeFunctionActivity
import com.quarolia.zsxc.databinding.ActivityLayoutConfigBinding
import shotdata.ColumnRow
import shotdata.HeadType
import geo.ReportManager

class LayoutConfigActivity : AdHomeFunctionActivity(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * MIN and MAX bound the picture count both here and in HeaderViewHolder's clamping.
     */
    companion object {
        const val MIN = 2
        const val MAX = 20
    }

    /**
     * The last keyboard state seen by onGlobalLayout. It is compared with each new reading to
     * detect a change.
     */
    private var keyboardVisible: Boolean = false
    private lateinit var binding: ActivityLayoutConfigBinding
    private var picturesCount: Int = 10
    private var columnRow: ColumnRow = ColumnRow.SINGLE
    private var headType: HeadType = HeadType.NONE
    /**
     * When true, the Header is created disabled, so the count can't be edited.
     */
    private var isShooting: Boolean = false

    /**
     * The ad is requested after super.finish(), on every finish, whatever the exit path.
     */
    override fun finish() {
        super.finish()
        AdManager.showAd(AdScene.BACK_TYPE_STYLE_AD)
    }

    override fun createContentView(): View {
        binding = ActivityLayoutConfigBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.toolbar.updateStatusBarHeight()
        val typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.toolbar.setTitleTypeFace(typeface)
        binding.toolbar.setTitle(R.string.custom_layout)
        binding.toolbar.setBackListener {
            saveResult()
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The Header must stay at index 0, because onGlobalLayout casts items[0] to
        // SettingItem.Header.
        val adapter = LayoutAdapter(
            listOf(
                SettingItem.Header(
                    picturesCount,
                    !isShooting,
                    keyboardVisible
                ),
                SettingItem.Title(
                    getString(R.string.template)
                ),
                SettingItem.LayoutType(
                    selectedType = columnRow
                ),
                SettingItem.Title(
                    getString(R.string.jigsaw_template)
                ),
                SettingItem.Template(
                    selectedType = headType
                )
            ),
            onCountChanged = {
                picturesCount = if (it < MIN) {
                    // Values below MIN or above MAX are pinned here as well, so 1 gives 2 and 30
                    // gives 20, and picturesCount stays in range whatever the header reports.
                    MIN
                } else if (it > MAX) {
                    MAX
                } else {
                    it
                }
            },
            {
                // These positional lambdas fill onLayoutTypeChanged and onHeadTypeChanged in that
                // order.
                columnRow = it
            },
            {
                headType = it
            }
        )
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
    }

    override fun getPageType(): Int {
        return 6
    }

    /**
     * Called before finishing on both exit paths. ColumnRow and HeadType are sent as their value
     * fields under the same keys that onCreate reads.
     */
    private fun saveResult() {
        val intent = Intent()
        intent.putExtra("pictures_count", picturesCount)
        intent.putExtra("column_row", columnRow.value)
        intent.putExtra("head_type", headType.value)
        setResult(RESULT_OK, intent)
    }

    override fun onBackPressed() {
        saveResult()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so the fields already hold the intent values when any view
        // setup it starts runs. The column_row and head_type extras are used as indexes into
        // entries, so each must lie in 0 until that enum's entry count or indexing throws.
        picturesCount = intent.getIntExtra("pictures_count", 10)
        columnRow = ColumnRow.entries.toTypedArray()[intent.getIntExtra("column_row", 0)]
        headType = HeadType.entries.toTypedArray()[intent.getIntExtra("head_type", 0)]
        isShooting = intent.getBooleanExtra("is_shoting", false)
        super.onCreate(savedInstanceState)
        // Registered on the same observer that onDestroy unregisters from.
        window.decorView.rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        window.decorView.rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val r = Rect()
        window.decorView.rootView.getWindowVisibleDisplayFrame(r)
        // Compares the root height with the bottom of the visible frame. For example, a height of
        // 2000 and a bottom of 1400 give 600, which is above 0.15 × 2000 = 300, so the keyboard
        // counts as visible.
        val heightDiff = window.decorView.rootView.height - r.bottom

        // If heightDiff > threshold, then keyboard is visible
        val tempKeyboardVisible = heightDiff > (window.decorView.rootView.height * 0.15)

        // onGlobalLayout fires on every layout pass, so the adapter is touched only when the
        // keyboard state actually flips.
        if (keyboardVisible != tempKeyboardVisible) {
            // Pass the keyboard state on to the header item
            val adapter = binding.recyclerView.adapter as LayoutAdapter
            val adapterItem = adapter.items[0] as SettingItem.Header
            adapterItem.onKeyboardShow = tempKeyboardVisible
            // Rebinding position 0 makes HeaderViewHolder apply the new focus and cursor state.
            adapter.notifyItemChanged(0)
        }
        keyboardVisible = tempKeyboardVisible
    }

    override fun onResume() {
        super.onResume()
        ReportManager.trackTypedEvent(2, "show", "page", "typesetting_pag")
    }
}
