/*
 * Function object that shows a new FeedbackDialog over the activity it is invoked with.
 */
package app.dialog2

import android.app.Activity
import dialogs.FeedbackDialog

object ActivityDialogShower : (Activity) -> Unit {
    override fun invoke(act: Activity) {
        FeedbackDialog(act).show()
    }

}
