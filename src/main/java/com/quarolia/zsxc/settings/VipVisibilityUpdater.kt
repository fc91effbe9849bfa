/*
 * Shows the badge for a positive count and hides it otherwise; with no binding nothing changes.
 */
package com.quarolia.zsxc.settings

import android.view.View

class VipVisibilityUpdater(private val fragment: SettingFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.binding?.badgeView?.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
