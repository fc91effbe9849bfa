/*
 * Routes a click by index. Index 0 on a SubFeatureFragment starts a login flow when the user is
 * not logged in, index 1 closes MyTeamActivity, and any other index goes to AlertDialogBuilder's
 * positive-button handler. listener is cast to the type that matches the index, so a mismatched
 * pair throws ClassCastException at click time.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.quarolia.zsxc.team.mine.MyTeamActivity
import com.tools.pay.AlertDialogBuilder
import app.subscribe.dialog.BindAccountDialog
import app.subscribe.ui.LoginNavigationLambda

// Shared click listener; index selects which screen's action runs.
class ActionClickListener2(val listener: View.OnCreateContextMenuListener, val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val fragment = listener as SubFeatureFragment
                // A logged-in user gets no action; a VIP who is not logged in sees the
                // bind-account dialog, and everyone else is sent to ALiLoginActivity.
                if (!UserManager.isLogin()) {
                    if (UserManager.isVip()) {
                        val context = fragment.context
                        // A detached fragment has no context, and the click is then ignored.
                        if (context != null) {
                            BindAccountDialog(context, LoginNavigationLambda(fragment)).show()
                        }
                    } else {
                        val context = fragment.context
                        if (context != null) {
                            context.startActivity(Intent(context, ALiLoginActivity::class.java))
                        }
                    }
                }
            }
            1 -> (listener as MyTeamActivity).finish()
            else -> AlertDialogBuilder.onPositiveClicked(listener as AlertDialogBuilder, view)
        }
    }
}
