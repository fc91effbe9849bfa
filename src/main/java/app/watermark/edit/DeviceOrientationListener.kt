/*
 * Maps raw device orientation readings onto the three ScreenOrientation states of a
 * WaterMarkShowAreaView and pushes each change into that view. Nothing happens unless the view's
 * orientationEnabled flag is set. On a change, the listener sets screenOrientation, marks
 * orientationChanged, relayouts and redraws, notifies orientationCallback, and only then calls
 * setDegrees. The callback therefore sees the new state before the rotation degrees are updated.
 */
package app.watermark.edit

import android.content.Context
import android.view.OrientationEventListener
import com.quarolia.zsxc.watermark.ui.WaterMarkShowAreaView

class DeviceOrientationListener(
    context: Context,
    private val showArea: WaterMarkShowAreaView
) : OrientationEventListener(context) {

    override fun onOrientationChanged(orientation: Int) {
        if (showArea.orientationEnabled) {
            // The windows are inclusive and leave gaps. For example, 95 selects LANDSCAPE_RIGHT
            // with 90 degrees, while 120, or the -1 that OrientationEventListener reports when the
            // device lies flat, keeps the previous state.
            if (orientation in 80..100) {
                // 右侧横屏
                if (showArea.screenOrientation != ScreenOrientation.LANDSCAPE_RIGHT) {
                    // The inequality guard means repeated readings inside one window run the
                    // relayout and callback only once per transition.
                    showArea.screenOrientation = ScreenOrientation.LANDSCAPE_RIGHT
                    showArea.orientationChanged = true
                    showArea.refreshLayout()
                    showArea.invalidate()

                    showArea.orientationCallback?.invoke(showArea.screenOrientation)
                    showArea.setDegrees(90f)
                }
            } else if (orientation in 260..280) {
                // 左侧横屏
                if (showArea.screenOrientation != ScreenOrientation.LANDSCAPE_LEFT) {
                    showArea.screenOrientation = ScreenOrientation.LANDSCAPE_LEFT
                    showArea.orientationChanged = true
                    showArea.refreshLayout()
                    showArea.invalidate()

                    showArea.orientationCallback?.invoke(showArea.screenOrientation)
                    showArea.setDegrees(270f)
                }
            } else if (orientation in 350..360 || orientation in 0..10) {
                // 竖屏
                if (showArea.screenOrientation != ScreenOrientation.PORTRAIT) {
                    // Portrait wraps around zero, so readings such as 355 and 5 both select it
                    // with 0 degrees.
                    showArea.screenOrientation = ScreenOrientation.PORTRAIT
                    showArea.orientationChanged = true
                    showArea.refreshLayout()
                    showArea.invalidate()

                    showArea.orientationCallback?.invoke(showArea.screenOrientation)
                    showArea.setDegrees(0f)
                }
            }
        }
    }
}
