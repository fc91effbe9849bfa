/*
 * Shows a bottom-sheet editor for a watermark's fields, plus a horizontal strip of saved templates
 * led by an import-last-used entry. The constructor builds the dialog, wires buttons and dividers,
 * and observes the view model's template list, but the field list gets its EditAdapter only in
 * show2. applyWatermarkData, updateItem and setBrandImage all go through editAdapter, so they need
 * show2 to run first. Each edit refreshes the adapter and then fires its itemModifyCallback. A
 * global-layout listener reports the sheet's height whenever it changes.
 */
package app.watermark.edit

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.BuildConfigFlags
import app.divider.ConstantDividerDrawable
import app.divider.DividerBuilderFactory
import app.util.DimenUtils
import app.util2.bind
import app.watermark.model.WatermarkData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quarolia.zsxc.R
import com.quarolia.zsxc.ad.AdHomeFunctionActivity
import com.quarolia.zsxc.databinding.DialogWatermarkEditBinding
import com.quarolia.zsxc.watermark.ui.EditAdapter
import com.quarolia.zsxc.watermark.ui.EditCustomTemplateAdapter
import com.quarolia.zsxc.watermark.ui.EditImportLastUsedAdapter
import com.quarolia.zsxc.watermark.ui.WatermarkEditViewModel
import watermark.PropertyType

class WatermarkEditDialog(
    context: AdHomeFunctionActivity,
    val viewModel: WatermarkEditViewModel,
    private val onHeightChanged: ((Int) -> Unit)?
) : ViewTreeObserver.OnGlobalLayoutListener {
    val context: Context = context
    val dialog = BottomSheetDialog(context, R.style.Bottom_Dialog_Theme).apply {
        // FLAG_SECURE keeps the dialog window out of screenshots and screen recordings unless the
        // build flag allows capture.
        if (!BuildConfigFlags.allowScreenCapture) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }
    val binding = DialogWatermarkEditBinding.inflate(dialog.layoutInflater)
    val customTemplateAdapter = EditCustomTemplateAdapter(CustomTemplateItemClick(this))
    val importLastUsedAdapter = EditImportLastUsedAdapter(ImportLastDataClick(this))
    val lazyAdapter = lazy(WatermarkSettingsProvider(this))
    private var layoutHeight: Int = 0
    var checkCallback: ((Boolean, WatermarkData) -> Unit)? = null
    var isDirty: Boolean = false
    /**
     * Holds the type of the watermark passed to show2, which is also the type whose templates are
     * loaded.
     */
    var lastTime = 0
    var currentWatermark: WatermarkData? = null

    init {
        with(dialog) {
            setContentView(binding.root)
            // Outside touches are ignored, so the sheet closes only through the close button,
            // back, or code.
            setCanceledOnTouchOutside(false)
            setOnDismissListener(DialogDismissListener(this@WatermarkEditDialog))
        }
        // The close button goes through onBackPressed, so it takes the same path as the back key.
        binding.close.setOnClickListener { dialog.onBackPressed() }
        binding.editSaveBtn.bind(CloseWatermarkEditClick(this))
        binding.editSaveAsCustomTemplateBtn.bind(SaveCustomTemplateClick(this))

        // The listener is registered on the root, so every layout pass calls onGlobalLayout.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)

        val editListDivider = DividerBuilderFactory.create(context)
        editListDivider.drawableProvider = ConstantDividerDrawable(
            ColorDrawable(ContextCompat.getColor(editListDivider.context, R.color.color_f2f2f2))
        )
        editListDivider.startMargin = DimenUtils.dpToPx(context, 16f)
        editListDivider.endMargin = DimenUtils.dpToPx(context, 20f)
        editListDivider.addSpaceAround = true
        editListDivider.build().addTo(binding.editList)
        binding.editList.layoutManager = LinearLayoutManager(context)

        val customTemplateDivider = DividerBuilderFactory.create(context)
        customTemplateDivider.showLast = true
        customTemplateDivider.size(10)
        customTemplateDivider.build().addTo(binding.customTemplateList)
        // ConcatAdapter puts the import-last-used entries before the custom templates in one list.
        binding.customTemplateList.adapter = ConcatAdapter(importLastUsedAdapter, customTemplateAdapter)

        // In init, context is the constructor's activity, so the observer follows the activity's
        // lifecycle.
        viewModel.templateLiveData.observe(context, WatermarkListChangedObserver(this))
    }

    fun applyWatermarkData(watermarkData: WatermarkData?) {
        if(watermarkData == null) {
            Toast.makeText(context, R.string.watermark_apply_error, Toast.LENGTH_SHORT).show()
            return
        }
        // The fields are merged by type into a copy of the current list. For example, [Time,
        // Title, Location] merged with incoming [Title', Time', Note] gives [Time, Title',
        // Location]. Time and the three location-type fields keep their current values. Incoming
        // types missing from the list are dropped.
        val items = watermarkData.toWatermarkInfo().toEditItems()
        // 时间不应用
        with(editAdapter) {
            val processTypes =
                listOf(PropertyType.Time, PropertyType.Location, PropertyType.Coordinate, PropertyType.Altitude)
            val targetList = this.items.toMutableList()
            items.forEach {
                val index = targetList.indexOfFirst { item -> item.type == it.type }
                if (index != -1 && !processTypes.contains(it.type)) {
                    targetList[index] = it
                }
            }
            this.items = targetList
            notifyDataSetChanged()
            itemModifyCallback.invoke()
        }
        currentWatermark = watermarkData
    }

    /**
     * This reads whatever adapter the list holds and casts it. Before show2 the list has no
     * EditAdapter, so access fails.
     */
    internal val editAdapter: EditAdapter
        get() = binding.editList.adapter as EditAdapter

    fun show2(
        editList: ArrayList<EditItem>,
        watermarkData: WatermarkData,
        openEditCallback: (PropertyType, String?, Boolean) -> Unit,
        itemModifyCallback: (List<EditItem>) -> Unit,
        canModify: (EditItem) -> Boolean
    ) {
        binding.editList.adapter = EditAdapter(
            editList,
            WatermarkItemClick(openEditCallback),
            TemplateListProvider(itemModifyCallback, this),
            canModify
        )
        currentWatermark = watermarkData
        watermarkData.type.let {
            lastTime = it
            // This requests templates for this type; the results reach the observer registered in
            // init.
            this@WatermarkEditDialog.viewModel.templateLoad(it)
        }
        dialog.show()
    }

    fun updateItem(type: PropertyType, text: String, isShow: Boolean?) {
        with(editAdapter) {
            // Only the first item of the type is edited. If none exists, nothing changes, but the
            // adapter is still notified and the callback still runs.
            val item = this.items.find { it.type == type }
            item?.apply {
                this.text = text
                this.isModified = true
                // A null isShow leaves the item's visibility as it was.
                isShow?.let {
                    this.isShow = it
                }
            }
            this.notifyItemChanged(this.items.indexOf(item))
            itemModifyCallback.invoke()
        }
    }

    fun setBrandImage(uri: Uri?) {
        with(editAdapter) {
            val item = this.items.find { it.type == PropertyType.BrandImage }
            item?.apply {
                this.uri = uri
                this.isModified = true
            }
            this.notifyItemChanged(this.items.indexOf(item))
            itemModifyCallback.invoke()
        }
    }

    override fun onGlobalLayout() {
        // Layouts that keep the same height are ignored. Since layoutHeight starts at 0, the first
        // non-zero height is always reported.
        if (layoutHeight == binding.root.height) {
            return
        }
        layoutHeight = binding.root.height
        onHeightChanged?.invoke(layoutHeight)
    }
}
