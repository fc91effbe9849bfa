/*
 * Shows a horizontal row of recently used custom templates above a three-column grid of the
 * built-in watermark types 0 to 13. initView gives each adapter a selection handler built on this
 * fragment. It then observes the view model's recentTemplatesLiveData and launches
 * RefreshTemplatesTask in the view model's scope. recentAdapter is built over the templates list
 * itself, so whatever is later put in that list shows in the row.
 */
package com.quarolia.zsxc.watermark

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.watermark.callbacks.TemplatesLoadedCallback
import app.watermark.callbacks.Watermark
import app.watermark.callbacks.WatermarkDataSelectedHandler
import app.watermark.callbacks.WatermarkItemSelectedHandler
import app.watermark.callbacks.WatermarkViewFactory
import app.watermark.model.WatermarkData
import com.product.base.BaseFragment
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.FragmentAllTemplatesBinding
import com.quarolia.zsxc.watermark.ui.WatermarkEditViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import task.RefreshTemplatesTask

/**
 * 全部水印：最近使用的模板在上，其下是每种水印类型
 */
@AndroidEntryPoint(BaseFragment::class)
class AllTemplatesFragment : Hilt_AllTemplatesFragment() {

    /** 绑定视图 */
    val binding by lazy { FragmentAllTemplatesBinding.inflate(layoutInflater) }
    override val rootView: View get() = binding.root
    /**
     * viewModels returns a Lazy, and each .value read yields the same view model, scoped to this
     * fragment by default.
     */
    val viewModel = viewModels<WatermarkEditViewModel>()
    /** 最近使用的模板 */
    val templates = ArrayList<WatermarkData>()
    /**
     * Shares the templates list by reference rather than taking a copy of it.
     */
    val recentAdapter = RecentTemplatesAdapter(templates)
    /** 选中水印：类型与数据（内置类型没有数据） */
    var onWatermarkSelected: ((Int, WatermarkData?) -> Unit)? = null

    override fun initView() {
        recentAdapter.onItemClick = WatermarkDataSelectedHandler(this)
        // The recent templates scroll sideways in one row.
        binding.categoryList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.categoryList.adapter = recentAdapter
        // The types WatermarkViewFactory draws, 0 to 13.
        val markAdapter = MarkListAdapter((0..13).map { Watermark(R.drawable.icon_template_light, WatermarkViewFactory.getThemeStyle(it), it) })
        markAdapter.onItemClick = WatermarkItemSelectedHandler(this)
        // Three types per row, so the 14 types fill five rows, the last one holding two.
        binding.templateList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.templateList.adapter = markAdapter
        // Bound to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        viewModel.value.recentTemplatesLiveData.observe(viewLifecycleOwner, Observer(TemplatesLoadedCallback(this)))
        viewModel.value.viewModelScope.launch(block = RefreshTemplatesTask(viewModel.value))
    }
}
