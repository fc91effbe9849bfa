package com.base.subscribe.module.product.dialog

import android.content.Context
import android.os.Bundle
import app.subscribe.ui.AutoRenewalNoticeInflater
import app.subscribe.ui.DismissRenewalClick
import app.ui.sub.InfoPanelBinding
import com.base.subscribe.R
import app.util.AppHelpers

// 自动续费说明弹窗，确认即关闭
class AutoRenewalNoticeDialog(context: Context) : android.app.Dialog(context, R.style.AutoRenewalNoticeDialog) {

    val binding: InfoPanelBinding by lazy { AutoRenewalNoticeInflater(this).invoke() }

    /** Applies the host's style on top of the dialog theme; call before the dialog is first shown. */
    fun setThemeStyle(themeRes: Int) {
        context.theme.applyStyle(themeRes, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        // AutoRenewalNoticeInflater binds the confirm button first, as titleText.
        AppHelpers.safeClick(binding.titleText, DismissRenewalClick(this))
    }
}
