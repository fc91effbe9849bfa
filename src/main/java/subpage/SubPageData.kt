/*
 * Holds the fixed content of the VIP pages as read-only Kotlin lists of resource ids, built once
 * when the object is first used: banner drawables, feature icon and text pairs, and review avatar,
 * name and message triples.
 */
package subpage

import com.common.pay.R
import com.common.pay.bean.UerGoodBean
import com.common.pay.bean.VipFeatureBean

/** Fixed content of the VIP pages: banner images, the VIP features and the users' good reviews. */
object SubPageData {
    /**
     * Four banner drawable ids, kept in the order listed.
     */
    val banners = listOf(R.drawable.ic_banner_one, R.drawable.ic_banner_two, R.drawable.ic_banner_three, R.drawable.ic_banner_four)

    /**
     * Six features; each pairs an icon drawable with its string resource.
     */
    val vipFeatures = listOf(
        VipFeatureBean(R.drawable.ic_pay_vip_feature_1, R.string.pay_str_vip_feature_1),
        VipFeatureBean(R.drawable.ic_pay_vip_feature_2, R.string.pay_str_vip_feature_2),
        VipFeatureBean(R.drawable.ic_pay_vip_feature_3, R.string.pay_str_vip_feature_3),
        VipFeatureBean(R.drawable.ic_pay_vip_feature_4, R.string.pay_str_vip_feature_4),
        VipFeatureBean(R.drawable.ic_pay_vip_feature_5, R.string.pay_str_vip_feature_5),
        VipFeatureBean(R.drawable.ic_pay_vip_feature_6, R.string.pay_str_vip_feature_6),
    )

    /**
     * Four reviews; each is an avatar drawable plus name and message string resources.
     */
    val goods = listOf(
        UerGoodBean(R.drawable.ic_sub_user_good_1, R.string.pay_str_user_good_name_1, R.string.pay_str_user_good_msg_1),
        UerGoodBean(R.drawable.ic_sub_user_good_2, R.string.pay_str_user_good_name_2, R.string.pay_str_user_good_msg_2),
        UerGoodBean(R.drawable.ic_sub_user_good_3, R.string.pay_str_user_good_name_3, R.string.pay_str_user_good_msg_3),
        UerGoodBean(R.drawable.ic_sub_user_good_4, R.string.pay_str_user_good_name_4, R.string.pay_str_user_good_msg_4),
    )
}
