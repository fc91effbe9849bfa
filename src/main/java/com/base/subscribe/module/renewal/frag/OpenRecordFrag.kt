/*
 * Shows the open-record list. onCreateView checks the included network-error layout and the
 * RecyclerView, then wraps them in a ListWithHeaderBinding. onViewCreated attaches the adapter and
 * the retry click, and loadRecords launches a LoadRecordsBlock. The firstLoad flag is checked in
 * both onResume and onViewCreated, so only one of them starts the first load per view.
 * onDestroyView resets it along with the binding and isResumed.
 */
package com.base.subscribe.module.renewal.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.renewal.BackClickListener
import app.renewal.LoadRecordsBlock
import app.subscribe.ui.DeferredFragmentAction
import app.ui.sub.IncludedLayoutBinding
import app.ui.sub.ListWithHeaderBinding
import app.ui.sub.OpenRecordAdapter
import com.base.subscribe.R
import kotlinx.coroutines.launch

class OpenRecordFrag : Fragment() {
    private var isResumed = false

    //内容布局：列表 + 网络错误布局
    var binding: ListWithHeaderBinding? = null

    //适配器
    val adapter: OpenRecordAdapter? by lazy { DeferredFragmentAction(this, 0).invoke() as OpenRecordAdapter? }

    //确保不重复加载数据
    private var firstLoad: Boolean = true

    companion object {
        const val defaultValue = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_open_record_layout, container, false)
        //逐个查找布局中必需的 view，缺失时抛出异常
        var viewId = R.id.include_net_err
        // A missing include skips to the final throw with viewId still at include_net_err; a
        // missing recyclerView reaches it with viewId at recyclerView.
        val netErrView = ViewBindings.findChildViewById<View>(view, viewId)
        if (netErrView != null) {
            var netErrId = R.id.ivNetErr
            // netErrId tracks the last ID tried inside the include, so the exception names the
            // child that failed; only the retry text and the include root are kept.
            val netErrBinding = run<IncludedLayoutBinding?> {
                if (ViewBindings.findChildViewById<AppCompatImageView>(netErrView, netErrId) == null) return@run null
                // Assumes the include root is a ConstraintLayout; any other type throws
                // ClassCastException.
                val netErrRoot = netErrView as ConstraintLayout
                netErrId = R.id.tvNetErrInfo
                if (ViewBindings.findChildViewById<AppCompatTextView>(netErrView, netErrId) == null) return@run null
                netErrId = R.id.tvNetErrRetry
                val tvNetErrRetry =
                    ViewBindings.findChildViewById<AppCompatTextView>(netErrView, netErrId) ?: return@run null
                netErrId = R.id.tvNetErrTitle
                if (ViewBindings.findChildViewById<AppCompatTextView>(netErrView, netErrId) == null) return@run null
                IncludedLayoutBinding(tvNetErrRetry, netErrRoot)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + netErrView.resources.getResourceName(netErrId)
            )
            viewId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, viewId)
            if (recyclerView != null) {
                val root = view as ConstraintLayout
                binding = ListWithHeaderBinding(root, netErrBinding, recyclerView)
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    //销毁时才调用
    override fun onDestroyView() {
        binding = null
        // Reset before super, so a recreated view loads its records again on the next resume or
        // view creation.
        firstLoad = true
        isResumed = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // In the usual order onViewCreated runs before onResume, so this branch normally starts
        // the first load.
        if (firstLoad) {
            firstLoad = false
            loadRecords()
        }
    }

    fun loadRecords() {
        // Not guarded by firstLoad, so each call launches a new coroutine that constructs a
        // LoadRecordsBlock for this fragment.
        lifecycleScope.launch { LoadRecordsBlock(this@OpenRecordFrag) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //已 resume 但尚未加载时在此加载
        if (isResumed && firstLoad) {
            firstLoad = false
            loadRecords()
        }
        // The lazy adapter is created on first access and kept for the fragment's whole life, so a
        // recreated view gets the same instance. It is null if the deferred action returns null.
        binding?.recyclerView?.adapter = adapter
        binding?.headerBinding?.tvNetErrRetry?.setOnClickListener(BackClickListener(0, this))
    }

    fun setRootVisible(visible: Boolean) {
        // Only the RecyclerView is toggled, and GONE removes it from layout; with no view the call
        // does nothing.
        binding?.recyclerView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
