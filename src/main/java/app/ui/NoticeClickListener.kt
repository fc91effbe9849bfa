/*
 * Routes a click by index. Index 0 opens MemberNoticeActivity from a SubFeatureFragment, and every
 * other index opens TeamSetting from a MyTeamActivity. listener is typed Any and cast per index,
 * so passing the wrong object for an index throws ClassCastException on click.
 */
package app.ui

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.quarolia.zsxc.team.TeamSetting
import com.quarolia.zsxc.team.mine.MyTeamActivity

// Shared click listener; index selects which screen's action runs.
class NoticeClickListener(val index: Int, val listener: Any) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val context = (listener as SubFeatureFragment).context
                // A fragment that is not attached has no context, and the click is ignored.
                if (context != null) {
                    ContextCompat.startActivity(
                        context,
                        Intent(context, MemberNoticeActivity::class.java),
                        null,
                    )
                }
            }
            else -> {
                val context = listener as MyTeamActivity
                context.startActivity(Intent(context, TeamSetting::class.java))
            }
        }
    }
}
