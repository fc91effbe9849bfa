/*
 * Prepares the window for drawing over the whole screen: on Android P and later content may extend
 * into short-edge display cutouts, a raw flag bit is added, and FLAG_LAYOUT_NO_LIMITS lets layout
 * pass screen bounds. onCreate is final, so subclasses cannot skip this setup.
 */
package com.common.pay.base.ui

import android.os.Build
import android.os.Bundle
import android.view.WindowManager

abstract class BaseFullScreenActivity : BaseActivity() {
    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val attributes: WindowManager.LayoutParams = window.attributes
        // Display cutout handling on Android P and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        attributes.flags = attributes.flags or 0x00000400
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.attributes = attributes
    }

}
