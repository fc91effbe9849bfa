package com.quarolia.zsxc.settings

import android.view.View
import com.product.base.BaseTranslateStatusBarActivity

/** App page under a transparent status bar; getPageId names the page. */
abstract class BaseAppActivity : BaseTranslateStatusBarActivity() {

    abstract fun inflateContentView(): View

    open fun getPageId(): Int = 0

    override fun createContentView(): View = inflateContentView()
}
