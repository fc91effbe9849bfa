/*
 * Acts as a no-argument function whose behaviour depends on kind. Kind 0 closes a
 * PlNoteLoginActivity with no transition and returns Unit; any other kind inflates the web-client
 * layout for a PhoneLoginWebClientActivity and returns a binding over its views. The activity is
 * cast to the concrete type for each branch, so passing the wrong activity for a kind throws
 * ClassCastException.
 */
package phonelogin.ui

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import phone.login.ActivityPlWebClientBinding

class ActivityAction(val activity: Activity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = run {
        when (kind) {
            0 -> {
                (activity as PlNoteLoginActivity).finish()
                // Zero for both the enter and exit animation ids means no transition is played for
                // this close.
                activity.overridePendingTransition(0, 0)
            }

            else -> {
                // Inflated with no parent and not attached, so the root view stands alone.
                val view = (activity as PhoneLoginWebClientActivity).layoutInflater
                    .inflate(R.layout.activity_pl_web_client, null, false)
                // id is reassigned before each lookup, so when a lookup fails it still holds the
                // id of the first missing view, which the error below reports.
                var id = R.id.back
                val back = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                if (back != null) {
                    id = R.id.place_holder
                    // place_holder is only checked for presence; its view is not passed into the
                    // binding.
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                        id = R.id.progress
                        val progress = ViewBindings.findChildViewById<ProgressBar>(view, id)
                        if (progress != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                            if (toolbar != null) {
                                id = R.id.tv_web_title
                                val title = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                if (title != null) {
                                    id = R.id.web_content
                                    val webContent = ViewBindings.findChildViewById<FrameLayout>(view, id)
                                    if (webContent != null) {
                                        // Reached only when all six lookups succeed; the root view
                                        // is cast to ConstraintLayout.
                                        return@run ActivityPlWebClientBinding(
                                            view as ConstraintLayout, back, progress,
                                            toolbar, title, webContent
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if progress is absent, id is still R.id.progress here and the
                // message names that resource.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
