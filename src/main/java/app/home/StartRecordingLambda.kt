/*
 * Prepares video recording, then shows the duration label. It hides the shot controls, captures
 * the foreground and, when the preview is not ready, creates the output directory and a
 * timestamped .mp4 file.
 */
package app.home

import android.view.View
import com.quarolia.zsxc.camera.CameraController
import com.quarolia.camera.home.HomeActivity

// 开始录像前准备输出文件与录制状态，然后显示时长
class StartRecordingLambda(
	private val activity: HomeActivity,
	private val ready: () -> Unit,
) : () -> Unit {
	override fun invoke() {
		val that = activity
		HomeActivity.setShotControlsVisible(that, false)
		that.captureForeground()
		// In that case the record state gets the file path, a duration reset to 00:00 and the
		// recording flag.
		if (!that.cameraXController.isPreviewReady()) {
			that.cameraXController.getOutputDirectory().mkdirs()
			val mediaFile = CameraController.createTimestampedFile(that.cameraXController.getOutputDirectory(), ".mp4")
			val state = that.cameraXController.cameraView.recordState
			state.outputPath = mediaFile.absolutePath
			state.durationText.value = "00:00"
			state.isRecording = true
		}
		// The ready callback runs on both paths, before the duration view is made visible.
		ready()
		that.binding.tvDuration.visibility = View.VISIBLE
	}
}
