package com.renmerix.opengl.camerax

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.widget.FrameLayout
import glfilter.FilterType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.File
import java.io.FileOutputStream

/**
 * The app's camera view: the camera comes from CameraX (its stand-in delivers no frames) and the
 * frames go through the renderer, which lays the bitmap filters (the watermark stickers) over
 * them, keeps the colour filter, captures frames and keeps the recording state. The GL drawing
 * itself is a plain stand-in: a frame is drawn with a Canvas, the camera picture black.
 */
class GLCameraView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val renderer = CameraRenderer(this)

    val cameraRecorder = CameraRecorder(context, renderer)

    val recordState = RecordState()

    /** The recording time as "mm:ss" ("" when not recording). */
    val recordingTimeState: StateFlow<String> get() = recordState.durationText

    /** Set from a stop request until the recording is closed. */
    var isStopping = false
        private set

    /** Recording or stopping: the lens can't be switched then. */
    val isBusy: Boolean get() = recordState.isRecording || isStopping

    var lensFacing = 0
        private set

    private var seconds = 0L

    private val ticker = object : Runnable {
        override fun run() {
            if (!recordState.isRecording) return
            // 3 asks to pause, 4 to resume; only state 1 (running) counts time.
            when (cameraRecorder.state) {
                3 -> cameraRecorder.state = 5
                4 -> cameraRecorder.state = 1
                1 -> {
                    seconds++
                    recordState.durationText.value = "%02d:%02d".format(seconds / 60, seconds % 60)
                }
            }
            postDelayed(this, 1000)
        }
    }

    fun setFilter(type: FilterType) {
        renderer.filterType = type
    }

    /** Starts a recording into path. */
    fun startRecording(path: String) {
        recordState.outputPath = path
        recordState.durationText.value = "00:00"
        recordState.isRecording = true
        seconds = 0
        cameraRecorder.start()
        cameraRecorder.state = 1
        postDelayed(ticker, 1000)
    }

    /** Stops the recording; onStopped gets its file path once it is closed. */
    fun stopRecording(onStopped: (String) -> Unit) {
        isStopping = true
        removeCallbacks(ticker)
        cameraRecorder.stop()
        recordState.isRecording = false
        recordState.durationText.value = ""
        isStopping = false
        onStopped(recordState.outputPath ?: "")
    }

    companion object {
        /** The lens the frames now come from. */
        @JvmStatic
        fun updateLensFacing(view: GLCameraView, lensFacing: Int) {
            view.lensFacing = lensFacing
        }
    }
}

/** The renderer: the filter in use, the bitmap filters drawn over each frame, and frame capture. */
class CameraRenderer(private val view: GLCameraView) {
    val filters = ArrayList<BitmapFilter>()
    var filterType = FilterType.NONE
    var outputPath: String? = null
    var onCaptured: ((Bitmap) -> Unit)? = null

    /** Set to capture the next frame: it is written to outputPath and handed to onCaptured. */
    var capturing = false
        set(value) {
            field = value
            if (value) view.post { captureFrame() }
        }

    /** Drops the bitmap filters before a new one is added. */
    fun prepare() {
        filters.clear()
    }

    fun drawFrame(): Bitmap {
        val frame = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(frame)
        canvas.drawColor(Color.BLACK)
        for (filter in filters) {
            val bitmap = filter.bitmap ?: continue
            // A size of 0 means the whole frame.
            val w = if (filter.width > 0) filter.width else frame.width
            val h = if (filter.height > 0) filter.height else frame.height
            canvas.drawBitmap(bitmap, null, Rect(filter.x, filter.y, filter.x + w, filter.y + h), null)
        }
        return frame
    }

    private fun captureFrame() {
        if (!capturing) return
        val frame = drawFrame()
        outputPath?.let { path -> FileOutputStream(File(path)).use { frame.compress(Bitmap.CompressFormat.JPEG, 100, it) } }
        capturing = false
        onCaptured?.invoke(frame)
    }
}

/** A bitmap drawn over the frames at x/y in width/height (0 = the whole frame). */
class BitmapFilter(val context: Context) {
    var bitmap: Bitmap? = null
    var secondaryBitmap: Bitmap? = null
    var x = 0
    var y = 0
    var width = 0
    var height = 0
    val matrix = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }
}

/**
 * The video recorder. state: 1 recording, 3 pause asked, 5 paused, 4 resume asked. Its thread
 * exists (and is ready) while a recording runs.
 */
class CameraRecorder(val context: Context, val renderer: CameraRenderer) {
    var recordThread: RecordThread? = null
    var state = 0

    fun start() {
        val thread = RecordThread().apply { start() }
        synchronized(thread.lock) {
            thread.handler = Handler(thread.looper)
            thread.ready = true
        }
        recordThread = thread
    }

    fun stop() {
        val thread = recordThread ?: return
        synchronized(thread.lock) { thread.ready = false }
        thread.quitSafely()
        recordThread = null
        state = 0
    }
}

class RecordThread : HandlerThread("CameraRecorder") {
    val lock = Any()
    var ready = false
    var handler: Handler? = null
}

/** The running recording: its file and shown duration. */
class RecordState {
    var outputPath: String? = null
    val durationText = MutableStateFlow("")
    var isRecording = false
}
