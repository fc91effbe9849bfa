/*
 * Switches the renewal screen between its two pages when a radio button is checked. The matching
 * indicator icon is shown and the other is hidden.
 */
package ui.listeners

import android.view.View
import android.widget.RadioGroup
import com.base.subscribe.R
import com.base.subscribe.module.renewal.RenewalManagerActivity

class RenewalRadioListener(private val activity: RenewalManagerActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other id, such as -1 when the group is cleared, leaves the icons and the page as
        // they are.
        when (checkedId) {
            R.id.rbAutoRenewal -> {
                activity.mBinding.iconLeft.visibility = View.VISIBLE
                activity.mBinding.iconMiddle.visibility = View.GONE
                // Passing false moves to the page without the scroll animation.
                activity.mBinding.pager.setCurrentItem(0, false)
            }
            R.id.rbOpenRecord -> {
                activity.mBinding.iconLeft.visibility = View.GONE
                activity.mBinding.iconMiddle.visibility = View.VISIBLE
                activity.mBinding.pager.setCurrentItem(1, false)
            }
        }
    }
}
