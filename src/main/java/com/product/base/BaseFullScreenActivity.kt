/*
 * Full-screen activity: after the base content and initView are set up, it hides the status bar,
 * lets layout extend past screen limits and, from Android P, into short-edge display cutouts.
 */
package com.product.base

import android.os.Build
import android.os.Bundle
import android.view.WindowManager

abstract class BaseFullScreenActivity : BaseActivity() {
    /**
     * Final, so subclasses customise only through createContentView and initView.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lp = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN // hide status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.attributes = lp
    }
}
