/*
 * Chooses which product screen to host based on the user's VIP state. A VIP user gets
 * SubFeatureFragment. Anyone else gets MultProductFragment, set up with a callback and a payment
 * channel config stored in PayChannelConfigStore beforehand. Either fragment gets the intent's
 * "source" extra, with an empty string when it is missing, and is added to the container in one
 * transaction.
 */
package com.base.subscribe.module.product

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.subscribe.ui.Logger2
import app.subscribe.ui.PayChannelConfigStore
import app.ui.sub.EmptyStateBinding
import com.base.subscribe.R
import com.base.subscribe.SubCallback
import com.base.subscribe.UserManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.adapter.ProductAdapter
import app.util.AppHelpers

class MultProductActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelpers.transparentStatusBar(window!!)

        val viewBinding = EmptyStateBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Read once at creation; a change in VIP state while the screen is open does not swap the
        // fragment.
        var showSubFeatureFragment = UserManager.isVip()
        var fragment: Fragment? = null
        if (showSubFeatureFragment) {
            fragment = SubFeatureFragment.newInstance(intent.extras?.getString("source") ?: "")
        } else {
            val multProductCallback = ProductCallback()

            // Written to the shared store before the fragment is built, so it is in place by the
            // time the fragment is added.
            val payChanelConfig = PayChanelConfig(listOf(0, 1))
            PayChannelConfigStore.config = payChanelConfig

            val multProductFragment = MultProductFragment().apply {
                arguments = Bundle().apply {
                    // A missing extras bundle or "source" key both become an empty string, so the
                    // fragment always gets a non-null source.
                    putString("source", intent.extras?.getString("source") ?: "")
                }
                bannerList.clear()
                bannerList.addAll(ArrayList())
                subCallback = multProductCallback
            }
            fragment = multProductFragment
        }

        // fragment is set on both branches, so this transaction runs on every creation.
        fragment?.let {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, it)
                .commit()
        }
    }

    /**
     * Callback given to MultProductFragment; paySuccess only writes a log line, onLogin returns
     * false, and every other hook does nothing.
     */
    class ProductCallback: SubCallback {
        override fun onPageShow(source: String) {
        }

        override fun clickPay(source: String, entity: ProductEntity?) {
        }

        override fun clickProductItem(
            source: String,
            entity: ProductEntity?,
            position: Int,
            viewholder: ProductAdapter.BaseProductViewHolder
        ) {
        }

        override fun onSelectedProductItem(
            source: String,
            entity: ProductEntity?,
            position: Int,
            viewholder: ProductAdapter.BaseProductViewHolder
        ) {
        }

        override fun payFailed(
            source: String,
            entity: ProductEntity?,
            status: Int,
            msg: String
        ) {
        }

        override fun paySuccess(source: String, entity: ProductEntity?) {
            Logger2.log("MultProductActivity", "支付购买成功")
        }

        override fun loginSuccess(info: UserInfo?) {
        }

        override fun onLogin(showCloseAfterLogin: Boolean): Boolean {
            return false
        }
    }
}
