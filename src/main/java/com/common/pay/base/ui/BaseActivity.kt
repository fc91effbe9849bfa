/*
 * Base activity that owns a lazily built loading dialog: showLoading creates it on first use, and
 * hideLoading dismisses it only if it already exists, so hiding never builds one.
 */
package com.common.pay.base.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import loading.LoadingDialog

open class BaseActivity : FragmentActivity() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }
    val lazyHelper = lazy {
        LoadingDialog(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun showLoading() {
        lazyHelper.value.show()
    }

    fun hideLoading() {
        if (lazyHelper.isInitialized()) lazyHelper.value.dismiss()
    }
}
