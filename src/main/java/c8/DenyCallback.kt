package c8

import com.quarolia.zsxc.R
import com.quarolia.zsxc.location.LocationListActivity
import permission.PermissionExtInfo

/** The text telling why the location permission is asked, shown before asking again. */
class DenyCallback(private val activity: LocationListActivity) : (List<String>) -> PermissionExtInfo {
    override fun invoke(denied: List<String>): PermissionExtInfo = PermissionExtInfo(
        activity.getString(R.string.zsxc_app_l_p_t),
        activity.getString(R.string.zsxc_app_l_p_c, activity.getString(R.string.zsxc_app_a_n))
    )
}
