/*
 * Detects the soft keyboard on each global layout pass and resizes the watched content view to
 * match. It compares the window's visible height with the full screen height, subtracts the status
 * bar height, and treats a gap above a quarter of the screen as an open keyboard. It reads and
 * writes usableHeight on its ActivityContentWatcher owner, so work only happens when the visible
 * height changes, and it sets the owner's contentParams height before requesting layout.
 */
package app.subscribe.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import com.base.subscribe.SubInitManager

class KeyboardLayoutListener(
    val owner: ActivityContentWatcher,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        var heightDifference = 0
        var statusBarHeight = 0
        val activity = owner.activity
        // 获取当前屏幕的可视区域
        val r = Rect()
        val contentView = owner.contentView
        contentView!!.getWindowVisibleDisplayFrame(r)
        // 计算出可视区域的高度
        val usableHeightNow = r.bottom - r.top
        // 如果可视区域发生了变化
        if (usableHeightNow != owner.usableHeight) {
            // 计算屏幕的高度
            var screenHeight = 0
            if (SubInitManager.appContext != null) {
                val windowManager =
                    SubInitManager.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // Android 11 (API 30) and up read the full window bounds; older versions use the
                // display's real size, which includes the system bars.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = windowManager.currentWindowMetrics
                    val bounds = windowMetrics.bounds
                    screenHeight = bounds.height()
                } else {
                    val defaultDisplay = windowManager.defaultDisplay
                    val point = Point()
                    defaultDisplay.getRealSize(point)
                    screenHeight = point.y
                }
            }
            // 计算键盘的高度
            heightDifference = screenHeight - usableHeightNow
            // 计算状态栏的高度
            val windowManager =
                SubInitManager.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                // Insets are read ignoring visibility, so the status bar height is counted even
                // while the bar is hidden.
                statusBarHeight = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.statusBars()
                ).top
            } else {
                val systemResources = Resources.getSystem()
                val resourceId = systemResources.getIdentifier(
                    "status_bar_height", "dimen", "android"
                )
                // getIdentifier returns 0 when the resource does not exist, which leaves
                // statusBarHeight at 0.
                if (resourceId > 0) {
                    statusBarHeight = systemResources.getDimensionPixelSize(resourceId)
                }
            }
            // 减掉状态栏高度
            heightDifference -= statusBarHeight
            // 以1/4屏幕高度作为键盘是否弹出的判断阈值
            val keyHeight = screenHeight / 4
            // 根据键盘高度调整界面布局
            val keyboardShown = heightDifference > keyHeight
            // Example: screen 2400, visible height 1300 and status bar 100 give a gap of 1000,
            // above the 600 threshold, so the content height becomes 1400.
            if (keyboardShown) {
                // 输入法展开时
                owner.contentParams!!.height = screenHeight - heightDifference
            } else {
                // 输入法收起时
                owner.contentParams!!.height = screenHeight
            }
            // 更新请求布局
            contentView!!.requestLayout()
            // 记录当前可视区域的高度
            owner.usableHeight = usableHeightNow
        }
    }
}
