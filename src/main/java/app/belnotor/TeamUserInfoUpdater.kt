/*
 * Fills the team user panel from a team user info result: nickname, team VIP expiry text, avatar,
 * and whether the join and logout buttons are shown. An expiry of -1 or 0 maps to a fixed string;
 * any other value is shown as a date with the date part coloured. A PayErrorInfo error hides
 * logout, opens TeamIntroActivity and posts OpenTeamIntroEvent. Other errors and a null success
 * leave the views untouched.
 */
package app.belnotor

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.quarolia.zsxc.R
import com.quarolia.zsxc.network.entity.TeamUserInfo
import com.quarolia.zsxc.team.TeamIntroActivity
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import org.greenrobot.eventbus.EventBus
import result.RequestResult
import request.PayErrorInfo
import teamintro.OpenTeamIntroEvent
import java.text.SimpleDateFormat
import java.util.Date

class TeamUserInfoUpdater(val activity: BelnoTorActivity) {

    suspend operator fun invoke(event: RequestResult<*>) {
        when (event) {
            is RequestResult.Success<*> -> {
                // The cast is nullable, so a success with null data changes nothing.
                val userInfo = event.data as TeamUserInfo?
                if (userInfo != null) {
                    val user = userInfo.userInfo
                    activity.binding.nicknameText.text = user?.teamNickname
                    // A null inner user sets both the nickname and the expiry text to null.
                    activity.binding.vipExpireText.text = if (user != null) {
                        when {
                            // -1等于永久团队会员
                            user.teamVipExpireTime == -1L -> activity.getString(R.string.zsxc_app_a_j_t)
                            // 0等于没有团队会员
                            user.teamVipExpireTime == 0L -> activity.getString(R.string.zsxc_app_n_j_t)
                            else -> {
                                // The value is treated as epoch milliseconds and formatted as
                                // yyyy/MM/dd in the device's default time zone.
                                val vipExpireDate =
                                    SimpleDateFormat("yyyy/MM/dd").format(Date(user.teamVipExpireTime))
                                val prefix =
                                    activity.getString(R.string.app_t_v_t, vipExpireDate)
                                SpannableString(prefix).apply {
                                    // The colour runs from the first occurrence of the date to the
                                    // end of the text, so anything the string resource places
                                    // after the date is coloured too.
                                    setSpan(
                                        ForegroundColorSpan(
                                            ContextCompat.getColor(
                                                activity,
                                                2131099730
                                            )
                                        ),
                                        prefix.indexOf(vipExpireDate),
                                        prefix.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        }
                    } else {
                        null
                    }
                    Glide.with(activity)
                        .load(user?.avatar)
                        .placeholder(2131231860)
                        .into(activity.binding.avatarImage)
                    // The join button shows only when the user has no team.
                    activity.binding.joinTeamBtn.visibility =
                        if (userInfo.teamInfo != null) View.GONE else View.VISIBLE
                    // Logout shows while the user is signed in to the team.
                    activity.binding.logoutBtn.visibility = View.VISIBLE
                }
            }

            is RequestResult.Error -> {
                if (event.error is PayErrorInfo) {
                    activity.binding.logoutBtn.visibility = View.GONE
                    activity.startActivity(Intent(activity, TeamIntroActivity::class.java))
                    EventBus.getDefault().post(OpenTeamIntroEvent())
                }
            }

            else -> {}
        }
    }
}
