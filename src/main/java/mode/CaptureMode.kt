package mode

/** The three capture tabs of Home. */
enum class CaptureMode {
    Mode_Photo,
    Mode_Record,
    Mode_Shot
}

/** The photo tab's option bar. */
interface PhotoOptionListener {
    fun onWatermarkSelect()
    fun onCaptureImage()
    fun onFilterSelect()
    fun onSwitchCamera()
    fun onAlbumSelect()
}

/** The video tab's option bar. */
interface RecordOptionListener {
    fun onWatermarkSelect()
    fun onSwitchCamera()
    fun onPauseRecording()
    fun onResumeRecording()
    fun onStartRecording(onStart: () -> Unit)
    fun onStopRecording(onStop: (String) -> Unit)
}

/** The continuous-shot tab's option bar. */
interface ShotOptionsListener {
    fun onWatermarkSelect()
    fun onSwitchCamera()
    fun onAbandon()
    fun onTypeSetting()
    fun onCancel()
    fun onTakeShot()
    fun onComplete()
}
