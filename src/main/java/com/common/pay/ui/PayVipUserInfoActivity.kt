package com.common.pay.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.common.pay.R
import com.common.pay.adapter.SubPageGoodAdapter
import com.common.pay.adapter.SubPageVipFeatureAdapter
import com.common.pay.base.ui.BaseTranslateStatusBarActivity
import com.common.pay.databinding.ActivityPayVipUserInfoBinding
import com.lib.banner.BannerDriver
import com.tools.pay.PaySdk
import account.AccountManager
import kotlinx.coroutines.launch
import app.pay.ui.VipInfoClickListener
import app.util2.dateFormatCache
import subpage.SubPageData
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

class PayVipUserInfoActivity : BaseTranslateStatusBarActivity() {

    private var binding: ActivityPayVipUserInfoBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayVipUserInfoBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        binding?.vipInfoIvTopBg?.let {
            Glide.with(it.context).load(R.drawable.ic_pay_img_top_bg)
                .into(it)
        }

        binding?.vipInfoIvBack?.setOnClickListener {
            finish()
        }


        // Everything tied to the user is filled in only when a user is present. With no user, the
        // page shows just the top background and the back button.
        AccountManager.getUser()?.let { user ->
            //head
            binding?.vipInfoIvHeader?.let {
                Glide.with(it.context).load(user.avatar)
                    .placeholder(R.drawable.ic_pay_user_head_img)
                    .error(R.drawable.ic_pay_user_head_img)
                    .into(it)
            }

            //name
            binding?.vipInfoName?.text = user.nickName

            //is vip
            binding?.vipInfoIvLogo?.visibility = if (user.isVip)View.VISIBLE else View.GONE


            //vip expireDate
            binding?.vipInfoExpireDate?.text = if (user.isVip) {
                // Lifetime VIP shows fixed text and no date.
                if (user.isForeverVip) getString(R.string.v_s_u_f) else {
                    val expireTime = user.vipExpireTimeTimestamp
                    // 每个线程缓存一份 SimpleDateFormat
                    val formatMap = dateFormatCache.get()
                    // The map is keyed by pattern, so each thread builds this format once and
                    // reuses it afterwards.
                    var format = formatMap["yyyy-MM-dd"]
                    if (format == null) {
                        format = SimpleDateFormat("yyyy-MM-dd")
                        formatMap["yyyy-MM-dd"] = format
                    }
                    // The timestamp is read as milliseconds since the epoch and formatted in the
                    // default time zone. For example, 0 prints 1970-01-01 when the zone is UTC.
                    getString(R.string.v_f_t, format.format(Date(expireTime)))
                }
            } else   getString(R.string.pay_str_not_vip)


            //renewal mange
            val isOnSub = Ref.BooleanRef()
            // isOnSub starts false and is set later. The listener holds this same Ref, so a tap
            // before isOnSubscribe returns sees false, and later taps see the result.
            lifecycleScope.launch {
                isOnSub.element = PaySdk.isOnSubscribe()
            }
            binding?.vipInfoTvRenewalManager?.setOnClickListener(VipInfoClickListener(user, isOnSub, this))


            binding?.vipInfoRvVipFeature?.let { vipFeatures ->
                vipFeatures.layoutManager =
                    GridLayoutManager(vipFeatures.context, 4, GridLayoutManager.VERTICAL, false)
                vipFeatures.adapter = SubPageVipFeatureAdapter(SubPageData.vipFeatures)

            }


            binding?.vipInfoVp2Good?.let {
                val mAdapter = SubPageGoodAdapter(SubPageData.goods)
                it.adapter = mAdapter
                val driver = BannerDriver(it)
                driver.attachIndicator(binding?.vipInfoGoodIndicator)
                driver.attachLifecycle(this)
                driver.attach()
            }
        }
    }
}
