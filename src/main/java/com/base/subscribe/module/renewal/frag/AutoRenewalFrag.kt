/*
 * Shows the auto-renewal page. onCreateView builds a ScrollContentBinding or throws an exception
 * that names the first missing view. onViewCreated wires the manage click, and loadData starts a
 * RenewalStatusLoader once the fragment is resumed. The isResumed and dataPending flags allow one
 * load per view lifetime; onDestroyView clears them along with the binding, so a recreated view
 * loads again.
 */
package com.base.subscribe.module.renewal.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.renewal.RenewalStatusLoader
import app.subscribe.ui.SubscribeInfoBinder
import app.ui.sub.ScrollContentBinding
import app.ui.click.RenewalManageClickListener
import com.base.subscribe.R
import kotlinx.coroutines.launch

class AutoRenewalFrag : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so callers use safe calls.
     */
    var binding: ScrollContentBinding? = null

    //是否处于 resume 状态
    private var isResumed: Boolean = false

    //确保不重复加载数据
    private var dataPending: Boolean = true

    companion object {
        const val defaultValue = 0
    }

    var pendingIndex: Int = -1


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_auto_renewal_layout, container, false)
        //逐个查找布局中必需的 view，缺失时抛出异常
        var viewId = R.id.llRenewalRoot
        // viewId is set before each lookup so the exception names the view that failed;
        // tv_renewal_pay_way must exist but is not kept.
        binding = run<ScrollContentBinding?> {
            val llRenewalRoot = ViewBindings.findChildViewById<LinearLayout>(view, viewId) ?: return@run null
            viewId = R.id.tv_renewal_manager
            val tvRenewalManager = ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) ?: return@run null
            viewId = R.id.tv_renewal_pay_way
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) == null) return@run null
            viewId = R.id.tv_renewal_price
            val tvRenewalPrice = ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) ?: return@run null
            viewId = R.id.tv_renewal_time
            val tvRenewalTime = ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) ?: return@run null
            ScrollContentBinding(view as NestedScrollView, llRenewalRoot, tvRenewalManager, tvRenewalPrice, tvRenewalTime)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
        return view
    }

    //销毁时才调用
    override fun onDestroyView() {
        binding = null
        // Reset before super, so the next view's first onResume loads data again.
        dataPending = true
        isResumed = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Every resume calls loadData, but after the first one dataPending is false and it returns
        // at once.
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 自动续费管理：点击事件
        binding?.labelOne?.setOnClickListener(RenewalManageClickListener(this, 1))
    }

    //仅在已 resume 且尚未加载时加载数据
    fun loadData() {
        if (!isResumed || !dataPending) {
            return
        }
        // Cleared before launching, so a second call while the coroutine is still running does not
        // start another load.
        dataPending = false

        // The coroutine runs in the fragment's lifecycleScope and is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch { RenewalStatusLoader(SubscribeInfoBinder(this@AutoRenewalFrag)).load(this) }
    }

}
