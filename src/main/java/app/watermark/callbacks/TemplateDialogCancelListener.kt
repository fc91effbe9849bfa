package app.watermark.callbacks

/** Cancelling the rename dialog keeps the old name; the dialog has already closed itself. */
object TemplateDialogCancelListener : Function0<Unit> {

	override fun invoke() {
	}
}
