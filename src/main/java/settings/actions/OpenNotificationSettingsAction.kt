package settings.actions

import android.app.Dialog
import app.dialog.ConfirmDialog
import notification.NotificationSettingsOpener

class OpenNotificationSettingsAction(
    private val dialog: ConfirmDialog
) : (Dialog) -> Boolean {
    override fun invoke(it: Dialog): Boolean {
        // The confirm dialog's context is used to start the notification settings screen.
        NotificationSettingsOpener.open(dialog.context)
        return false
    }
}
