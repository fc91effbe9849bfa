/*
 * Shows the title and description of the banner at the given index in the fragment's two tip text
 * views.
 */
package app.subscribe.ui

import com.base.subscribe.bean.BannerInfo
import com.base.subscribe.module.product.MultProductFragment

class BannerBinder(
    val fragment: MultProductFragment,
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        val list = fragment.bannerList
        val vb = fragment.viewBinding

        vb.tipThree.text = list[p1].title
        vb.tipTwo.text = list[p1].describe
    }
}
