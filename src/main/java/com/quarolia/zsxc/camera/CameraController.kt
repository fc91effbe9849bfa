/*
 * Manages one CameraX session that renders into a GLCameraView, and handles photo capture, video
 * recording, zoom, torch and bitmap overlays on top of it. The constructor gets the provider and
 * builds the preview and selector, then posts rebindCamera to the view. rebindCamera binds to the
 * Context, which must be a LifecycleOwner, and registers a single lifecycle observer. That
 * observer pauses recording on stop and resumes it on start through the recorder's state and
 * record thread. Zoom bounds and torch state are reset on each rebind, so switchCamera,
 * setZoomRatio and toggleFlash read values from the latest binding.
 */
package com.quarolia.zsxc.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.opengl.Matrix
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.renmerix.opengl.camerax.BitmapFilter
import com.renmerix.opengl.camerax.GLCameraView
import f7.ErrorReporter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 相机生命周期与控制管理器，封装 CameraX 绑定、预览状态、缩放、闪光灯和切换前后摄等相机操作。
 */
@SuppressLint("RestrictedApi")
class CameraController(
    private val context: Context,
    val cameraView: GLCameraView,
) {

    var cameraProvider: ProcessCameraProvider? = null
    var camera: Camera? = null
    var preview: Preview? = null
    /**
     * Starts at 0, which is CameraX's LENS_FACING_FRONT, so the first binding uses the front
     * camera.
     */
    var lensFacing: Int = 0
    var cameraSelector: CameraSelector? = null
    var pendingFlag: Int = 0
    var pendingCount: Int = 0
    var pendingIndex: Int = 0
    /**
     * Cleared on every rebind, on lifecycle stop, and whenever toggleFlash finds no flash unit,
     * because the torch does not survive those events.
     */
    var torchEnabled: Boolean = false
    /**
     * minZoomRatio and maxZoomRatio are refreshed by rebindCamera. zoomRatio keeps the last value
     * applied so that onStart can apply it again.
     */
    var minZoomRatio: Float = 1f
    var maxZoomRatio: Float = 1f
    var zoomRatio: Float = 1f
        private set
    /**
     * wasStopped and resumeAfterStop are both set by onStop and both cleared by onStart, so one
     * stop is matched by one resume.
     */
    var wasStopped: Boolean = false
    var resumeAfterStop: Boolean = false
    /**
     * rebindCamera runs on every camera switch, and this flag keeps the lifecycle observer from
     * being registered more than once.
     */
    private var observerAdded: Boolean = false

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Resolved on first use and then cached for the life of the controller.
     */
    private val outputDirectory = lazy { getOutputDirectory(context.applicationContext) }

    init {
        // get() blocks the calling thread until the provider future completes.
        cameraProvider = ProcessCameraProvider.getInstance(context).get()
        preview = Preview.Builder().build()
        cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // Deferred to the view's message queue, so binding happens after construction returns and
        // runs on the view's thread.
        cameraView.post {
            rebindCamera()
            GLCameraView.updateLensFacing(cameraView, lensFacing)
        }
    }

    /**
     * Uses a named subfolder of the external cache, created if needed. If there is no external
     * cache, or the folder cannot be created, it uses filesDir.
     */
    private fun getOutputDirectory(context: Context): File {
        val externalCacheDir = context.externalCacheDir
        val directory = externalCacheDir?.let {
            File(it, context.resources.getString(2132018008)).apply { mkdirs() }
        }
        return if (directory == null || !directory.exists()) context.filesDir else directory
    }

    /**
     * 获取相机输出目录。
     *
     * @return 用于保存相机产物的目录
     */
    fun getOutputDirectory(): File = outputDirectory.value

    /**
     * 读取录制线程的就绪标志。
     *
     * @return 已就绪则返回 true
     */
    fun isPreviewReady(): Boolean {
        // With no record thread there is nothing to be ready, so this returns false without taking
        // a lock.
        val recorder = cameraView.cameraRecorder.recordThread ?: return false
        synchronized(recorder.lock) {
            return recorder.ready
        }
    }

    /**
     * 重新绑定相机生命周期与预览，并刷新缩放和 Flash 状态。
     */
    fun rebindCamera() {
        val provider = cameraProvider
        if (provider != null) {
            try {
                // CameraX does not allow a new selector while old use cases stay bound, so
                // everything is unbound first. A failure is reported and binding still goes ahead.
                provider.unbindAll()
            } catch (_: Exception) {
                ErrorReporter.report(RuntimeException("unbindCamera exception"))
            }
        }
        // The cast sits outside the try, so a Context that is not a LifecycleOwner throws from
        // here.
        val owner = context as LifecycleOwner
        try {
            // If the provider is null, camera becomes null and the zoom bounds below fall back to
            // 1.
            camera = provider?.bindToLifecycle(owner, cameraSelector!!, preview)
            if (!observerAdded) {
                observerAdded = true
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                    // A new binding starts at the default zoom, so the saved ratio is applied
                    // again, clamped to the current bounds.
                    setZoomRatio(zoomRatio, null)
                    if (isPreviewReady() && wasStopped && resumeAfterStop) {
                        wasStopped = false
                        resumeAfterStop = false
                        val recorder = cameraView.cameraRecorder
                        // Only a recorder that onStop moved to state 5 is moved on to 4. Other
                        // states are left alone.
                        if (recorder.state == 5) {
                            recorder.state = 4
                        }
                    }
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                    torchEnabled = false
                    if (isPreviewReady() && !wasStopped) {
                        wasStopped = true
                        resumeAfterStop = true
                        val recorder = cameraView.cameraRecorder
                        recorder.recordThread?.let { thread ->
                            thread.handler?.let { handler ->
                                handler.removeCallbacksAndMessages(null)
                                handler.sendMessage(handler.obtainMessage(6))
                            }
                        }
                        // Only a recorder in state 1 is marked 5. That is the state onStart looks
                        // for later.
                        if (recorder.state == 1) {
                            recorder.state = 5
                        }
                    }
                }
            })
            }
            // If no zoom state has been published yet, both bounds are 1, and setZoomRatio then
            // pins every request to 1.
            val zoomState = camera?.cameraInfo?.zoomState?.value
            minZoomRatio = zoomState?.minZoomRatio ?: 1f
            maxZoomRatio = zoomState?.maxZoomRatio ?: 1f
            torchEnabled = false
        } catch (_: Exception) {
            ErrorReporter.report(RuntimeException("bindToLifecycle exception"))
        }
    }

    /**
     * 将位图贴纸加入实时预览或录像输出画面。
     *
     * @param bitmap 贴纸位图
     */
    fun addBitmapFilter(bitmap: Bitmap) {
        val recorder = cameraView.cameraRecorder
        val renderer = recorder.renderer
        renderer.prepare()
        // Each call adds a new filter, so earlier overlays stay in the renderer's list.
        val glRenderer = BitmapFilter(recorder.context)
        if (glRenderer.bitmap != null) {
            glRenderer.bitmap?.let { old ->
                if (!old.isRecycled) {
                    old.recycle()
                    glRenderer.bitmap = null
                }
            }
        }
        if (glRenderer.secondaryBitmap != null) {
            glRenderer.secondaryBitmap?.let { old ->
                if (!old.isRecycled) {
                    old.recycle()
                    glRenderer.secondaryBitmap = null
                }
            }
        }
        // All four placement fields are zeroed, and the filter is left to size the bitmap itself.
        glRenderer.bitmap = bitmap
        glRenderer.x = 0
        glRenderer.y = 0
        glRenderer.width = 0
        glRenderer.height = 0
        renderer.prepare()
        // Scaling Y by -1 flips the overlay vertically, which matches GL's bottom-up texture rows
        // to the bitmap's top-down rows.
        Matrix.scaleM(glRenderer.matrix, 0, 1.0f, -1.0f, 1.0f)
        renderer.filters.add(glRenderer)
    }

    /**
     * 切换前置或后置摄像头并更新预览绑定。
     *
     * @param torchUpdated 切换完成后用于同步闪光灯状态的回调
     */
    fun switchCamera(torchUpdated: (Boolean, Boolean) -> Unit) {
        // While the view reports busy, the request is ignored and the callback is not called.
        if (cameraView.isBusy) {
            return
        }
        try {
            // Any value other than BACK, including the initial 0, switches to BACK. So the first
            // switch goes from front to back.
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                CameraSelector.LENS_FACING_FRONT
            } else {
                CameraSelector.LENS_FACING_BACK
            }
            cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
            rebindCamera()
            GLCameraView.updateLensFacing(cameraView, lensFacing)
            // Reports the torch as off after rebind, plus whether the new camera has a flash, so
            // the UI can enable or disable its control.
            torchUpdated(torchEnabled, camera?.cameraInfo?.hasFlashUnit() == true)
        } catch (_: Exception) {
            ErrorReporter.report(RuntimeException("switchCamera exception"))
        }
    }

    /**
     * 设置相机缩放倍率。
     *
     * @param ratio 目标缩放倍率
     * @param applied 实际应用倍率回调
     */
    fun setZoomRatio(ratio: Float, applied: ((Float) -> Unit)?) {
        // Example: with bounds 1 to 8, a request for 10 is applied and stored as 8, and a request
        // for 0.5 becomes 1.
        val next = ratio.coerceIn(minZoomRatio, maxZoomRatio)
        camera?.cameraControl?.setZoomRatio(next)
        zoomRatio = next
        applied?.invoke(next)
    }

    /**
     * 开关闪光灯（手电筒模式），仅在已绑定且带闪光灯的相机上生效。
     *
     * @param onChanged 新的闪光灯状态
     */
    fun toggleFlash(onChanged: (Boolean) -> Unit) {
        val cameraControl = camera?.cameraControl
        // Without a flash unit or a bound camera, the state is forced to false and the callback
        // still runs.
        if (camera?.cameraInfo?.hasFlashUnit() == true && cameraControl != null) {
            torchEnabled = !torchEnabled
            cameraControl.enableTorch(torchEnabled)
        } else {
            torchEnabled = false
        }
        onChanged(torchEnabled)
    }

    /**
     * 拍照：截取下一帧，写入输出目录下的新文件（水印随后由 Home 合成后存入相册）。
     *
     * @param onSaved 照片文件的 Uri
     */
    fun takePhoto(onSaved: (Uri?) -> Unit) {
        val renderer = cameraView.renderer
        // A capture already in progress makes later calls return without a callback.
        if (renderer.capturing) {
            return
        }
        val file = createTimestampedFile(getOutputDirectory().apply { mkdirs() }, ".jpg")
        renderer.outputPath = file.absolutePath
        // The renderer writes the frame to outputPath and then calls onCaptured. The Uri is built
        // from the file chosen here.
        renderer.onCaptured = { onSaved(Uri.fromFile(file)) }
        renderer.capturing = true
    }

    /**
     * 开始录像，输出到输出目录下的新文件。
     *
     * @param started 是否已开始
     */
    fun startVideoRecording(started: (Boolean) -> Unit) {
        // When isPreviewReady returns true, the callback gets false and no file is created.
        if (isPreviewReady()) {
            started(false)
            return
        }
        val file = createTimestampedFile(getOutputDirectory().apply { mkdirs() }, ".mp4")
        cameraView.startRecording(file.absolutePath)
        started(true)
    }

    /**
     * 停止录像。
     *
     * @param stopped 录像文件路径
     */
    fun stopVideoRecording(stopped: (String) -> Unit) {
        cameraView.stopRecording(stopped)
    }

    /** 连拍照片的临时目录。 */
    fun getShotDir(): File = File(getOutputDirectory(), "shot")

    companion object {
        /**
         * 创建带时间戳的输出文件。
         *
         * @param baseFolder 输出目录
         * @param extension 文件扩展名
         * @return 以时间戳命名的输出文件
         */
        @JvmStatic
        fun createTimestampedFile(baseFolder: File, extension: String): File {
            // Names have millisecond precision, so two calls within the same millisecond in one
            // folder produce the same name.
            val timestamp = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                .format(System.currentTimeMillis())
            return File(baseFolder, timestamp + extension)
        }
    }
}
