package com.product.base

import android.graphics.Color
import android.os.Bundle
import android.view.View

/**
 * Activity drawn under a transparent status bar with dark status-bar icons; the content starts at
 * the top of the screen, so pages pad their own top bar by the status-bar height.
 */
abstract class BaseTranslateStatusBarActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        super.onCreate(savedInstanceState)
    }
}
