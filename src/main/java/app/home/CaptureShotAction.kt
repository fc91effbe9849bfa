/*
 * Drives the shutter in a multi-shot session. When enough shots are collected, it saves them.
 * Otherwise it arms the camera renderer to capture one more frame, which ShotSaveCallback then
 * handles.
 */
package app.home

import android.view.View
import com.quarolia.zsxc.camera.CameraController
import com.quarolia.camera.home.HomeActivity
import shotdata.ShotList

class CaptureShotAction(val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        val config = ShotList.config
        // With no config this is false. With pictureCount 3 and three stored shots it is true.
        val isTapped = config != null && ShotList.shots.size >= (ShotList.config?.pictureCount ?: 0)
        if (isTapped) {
            activity.binding.shotOption.binding.optionText.visibility = View.GONE
            activity.saveShotPhotos(true)
        } else {
            val controller = activity.cameraXController
            val onCompleted = ShotSaveCallback(activity)
            // The shot directory must exist before a file is created in it.
            controller.getShotDir().mkdirs()
            val absolutePath = CameraController.createTimestampedFile(controller.getShotDir(), ".shot").absolutePath
            val renderer = controller.cameraView.renderer
            // a capture already pending is left untouched
            if (!renderer.capturing) {
                renderer.outputPath = absolutePath
                renderer.onCaptured = onCompleted
                renderer.capturing = true
            }
        }
    }
}
