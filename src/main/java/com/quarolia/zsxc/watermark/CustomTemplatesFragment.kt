/*
 * Lists the stored custom templates grouped by type, each group a header text and a three-column
 * grid built by reloadTemplates into contentLayout. refresh runs TemplatesIoTask on the IO
 * dispatcher and then, back on the main thread, rebuilds the whole list. One adapter per group is
 * kept in adapters, so exitSelection and the selected count can span every group. A rebuild first
 * leaves selection mode, then drops and recreates all adapters and rows.
 */
package com.quarolia.zsxc.watermark

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.watermark.callbacks.OnTemplatesChangedLambda
import app.watermark.callbacks.ShowTemplateDialogLambda
import app.watermark.callbacks.TemplateSelectedHandler
import app.watermark.callbacks.TemplatesIoTask
import app.watermark.callbacks.WatermarkViewFactory
import app.watermark.dao.TemplateDao
import app.watermark.entity.CustomTemplate
import com.product.base.BaseFragment
import com.quarolia.zsxc.databinding.FragmentCustomTemplatesBinding
import com.quarolia.zsxc.watermark.ui.WatermarkEditViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 自定义水印：按类型分组，点选使用，长按多选删除，改名
 */
@AndroidEntryPoint(BaseFragment::class)
class CustomTemplatesFragment : Hilt_CustomTemplatesFragment() {

    /** 绑定视图 */
    val binding by lazy { FragmentCustomTemplatesBinding.inflate(layoutInflater) }
    override val rootView: View get() = binding.root
    val viewModel = viewModels<WatermarkEditViewModel>()
    /** 数据库中的全部自定义模板 */
    var templates: List<CustomTemplate> = emptyList()
    /** 每种类型一个适配器 */
    val adapters = mutableListOf<CustomWatermarkAdapter>()
    /** 是否处于选择模式 */
    var isSelectionMode = false
    /**
     * Called with false when selection mode ends through exitSelection.
     */
    var onModeChangeListener: ((Boolean) -> Unit)? = null
    /** 选中数量变化 */
    var onSelectConfirmListener: ((Int) -> Unit)? = null
    var onTemplateSelected: ((CustomTemplate) -> Unit)? = null
    var onTemplateUpdated: ((CustomTemplate) -> Unit)? = null

    /**
     * The DAO belongs to this fragment's own WatermarkEditViewModel.
     */
    fun templateDao(): TemplateDao = viewModel.value.templateDao

    override fun initView() {
        refresh()
    }

    /** 从数据库重新读取 */
    fun refresh() {
        // lifecycleScope is cancelled when the fragment is destroyed. withContext suspends until
        // the IO task returns, so the rebuild always runs after it, on the main thread.
        lifecycleScope.launch {
            withContext(Dispatchers.IO, TemplatesIoTask(this@CustomTemplatesFragment))
            reloadTemplates(this@CustomTemplatesFragment)
        }
    }

    /** 退出选择模式 */
    fun exitSelection() {
        isSelectionMode = false
        // Clears every group's selection and redraws it, so no checked item survives in any grid.
        adapters.forEach {
            it.selectionMode = false
            it.selectedPositions.clear()
            it.notifyDataSetChanged()
        }
        onModeChangeListener?.invoke(false)
    }

    companion object {
        /** 按类型重建列表 */
        fun reloadTemplates(fragment: CustomTemplatesFragment) {
            // Leaving selection mode first resets the old adapters and tells the listener before
            // those adapters are thrown away.
            if (fragment.isSelectionMode) fragment.exitSelection()
            val binding = fragment.binding
            binding.contentLayout.removeAllViews()
            fragment.adapters.clear()
            // Exactly one of the empty layout and the scroll view is visible.
            binding.emptyLayout.root.isVisible = fragment.templates.isEmpty()
            binding.scrollView.isVisible = fragment.templates.isNotEmpty()
            val context = fragment.requireContext()
            // Groups come out in ascending type order, for example types 9, 1, 9 give group 1 and
            // then group 9 with two items. Within a group, items keep the order they had in
            // templates.
            for ((type, items) in fragment.templates.groupBy { it.type }.toSortedMap()) {
                val adapter = CustomWatermarkAdapter(items)
                adapter.onItemClick = TemplateSelectedHandler(fragment)
                adapter.onItemLongClick = OnTemplatesChangedLambda(fragment)
                adapter.onItemSelected = ShowTemplateDialogLambda(fragment, adapter)
                // Reads fragment.adapters at call time, so it sums over every group. For example,
                // 2 selected in one group and 1 in another reports 3.
                adapter.onSelectionChanged = { fragment.onSelectConfirmListener?.invoke(fragment.adapters.sumOf { it.selectedPositions.size }) }
                fragment.adapters.add(adapter)
                // getThemeStyle(type) is passed to setText as a string resource id, the header's
                // title.
                binding.contentLayout.addView(TextView(context).apply { setText(WatermarkViewFactory.getThemeStyle(type)) })
                binding.contentLayout.addView(RecyclerView(context).apply {
                    layoutManager = GridLayoutManager(context, 3)
                    this.adapter = adapter
                })
            }
        }
    }
}
