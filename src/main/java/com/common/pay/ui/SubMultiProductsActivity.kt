package com.common.pay.ui

import android.os.Bundle
import com.common.pay.base.ui.BaseTranslateStatusBarActivity
import com.common.pay.databinding.ActivitySubMultiProductesLayoutBinding
import com.tools.pay.PaySdk
import account.AccountManager

class SubMultiProductsActivity : BaseTranslateStatusBarActivity() {

    var source = "unknown"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val defaultFlag = 8192
        window.addFlags(defaultFlag)
        val binding = ActivitySubMultiProductesLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra falls back to "unknown", matching the initial value.
        source = intent.getStringExtra("extra_source") ?: "unknown"
        AccountManager.newVipItemClickEvent?.invoke("pay_show", "source", source, 0)
    }
    companion object {
        // 页面销毁时回调当前是否为 VIP，调用一次后清空
        var onCloseCallback: ((isVip: Boolean) -> Unit)? = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The VIP state is read at destroy time. The callback is shared by all instances, so
        // whichever instance is destroyed first consumes it.
        onCloseCallback?.invoke(PaySdk.isVip)
        onCloseCallback = null
    }

}
