/*
 * Runs the team membership pay page: it lists the team SKUs as selectable rows, tracks one
 * selected SKU and one pay channel, and hands both to PaySdk.pay when paying. initView wires the
 * buttons, collects the view model's SKU, package-config and team-user streams into updaters, then
 * starts their requests. A successful payment and a successful invite-code join both run
 * BelnoTorExitRoutine.
 */
package com.quarolia.zsxc.team.pay

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.belnotor.AgreeButtonUpdater
import app.belnotor.BelnoTorAgreementSpan
import app.belnotor.BelnoTorClickListener
import app.belnotor.BelnoTorExitRoutine
import app.belnotor.SkuListUpdater
import app.belnotor.TeamUserInfoUpdater
import app.clicks.ActionClickListener
import app.ui.MixedClickListener
import app.ui.TaggedClickListener
import account.AccountManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.product.base.BaseTranslateStatusBarActivity
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ActivityBelnoTorBinding
import com.quarolia.zsxc.databinding.ItemBelnoTorSkuBinding
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import loading.LoadingDialog
import app.belnotor.PhoneLoginListener
import result.RequestResult

/**
 * Team membership pay page: the team user's header, the team SKUs, the pay channel, the
 * auto-renewal agreement, and joining a team by invite code. Membership comes only from a paid
 * order through PaySdk.
 */
class BelnoTorActivity : BaseTranslateStatusBarActivity() {

    companion object {
        /**
         * Intent extra keys; each launcher below sets only one of them, so the other reads as
         * false.
         */
        const val NEXT_SUB = "NEXT_SUB"
        const val FROM_MY_TEAM = "from_my_team"

        /** One row per SKU; the default-selected SKU (else the first) starts selected. */
        fun updateSkuList(activity: BelnoTorActivity, skus: List<Sku>): List<FrameLayout> {
            // An empty list gives null here and no rows; with SKUs A, B (default), C, B's row
            // starts selected, and with no default A's does.
            val selected = skus.firstOrNull { it.defaultSelected } ?: skus.firstOrNull()
            return skus.map { sku ->
                val item = ItemBelnoTorSkuBinding.inflate(activity.layoutInflater)
                item.skuName.text = sku.name
                item.skuPrice.text = AccountManager.getPriceText(sku, activity)
                item.skuPeriod.text = AccountManager.getPeriodText(sku, activity, false)
                item.root.setOnClickListener(BelnoTorClickListener(activity, item.root, sku))
                if (sku == selected) {
                    // selectProduct only flags the view and records the row and SKU, so it works
                    // before the rows are added to the container.
                    activity.selectProduct(item.root, sku)
                }
                item.root
            }
        }
    }

    /** Opens the pay page; nextSub tells it the user came from a gated action. */
    object Launcher {
        fun open(context: Context, nextSub: Boolean) {
            context.startActivity(Intent(context, BelnoTorActivity::class.java).putExtra(NEXT_SUB, nextSub))
        }
    }

    /** Opens the pay page; fromMyTeam makes a paid order reload the open team page instead. */
    object BelnoTorLauncher {
        fun start(context: Context, fromMyTeam: Boolean) {
            context.startActivity(Intent(context, BelnoTorActivity::class.java).putExtra(FROM_MY_TEAM, fromMyTeam))
        }
    }

    lateinit var binding: ActivityBelnoTorBinding
    val viewModel: BelnoTorViewModel by viewModels()
    /**
     * The lazy delays reading the intent to first use, after the activity has been started with
     * it.
     */
    val fromMyTeam = lazy { intent.getBooleanExtra(FROM_MY_TEAM, false) }
    var selectedSku: Sku? = null
    /**
     * Starts on WeChat, matching switchPayType(0) in initView.
     */
    private var payChannel = PaySdk.PAY_CHANNEL_WX
    private var selectedView: View? = null
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun createContentView(): View {
        // binding is lateinit; every method that touches it needs createContentView to have run
        // first.
        binding = ActivityBelnoTorBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.backImage.setOnClickListener { finish() }
        binding.joinTeamBtn.setOnClickListener(app.ui.actions.ActionClickListener(-1, this))
        binding.logoutBtn.setOnClickListener { viewModel.logout() }
        binding.payButton.setOnClickListener(ActionClickListener(3, this))
        binding.agreementCheck.setOnClickListener(MixedClickListener(this, 4))
        binding.wechatPayLayout.setOnClickListener(privacy.ActionClickListener(this, -1))
        binding.alipayPayLayout.setOnClickListener(TaggedClickListener(-1, this))
        val agreement = getString(R.string.s_a_r_p)
        // The span covers the whole agreement text, and LinkMovementMethod is what lets taps on it
        // reach the span.
        binding.agreementText.text = SpannableString(agreement).apply {
            setSpan(BelnoTorAgreementSpan(this@BelnoTorActivity), 0, agreement.length, 33)
        }
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        switchPayType(0)

        // The streams are collected in lifecycleScope, so collection ends when the activity is
        // destroyed; the requests start only after the collectors are set up.
        val skuUpdater = SkuListUpdater(this)
        val agreeUpdater = AgreeButtonUpdater(this)
        val userUpdater = TeamUserInfoUpdater(this)
        viewModel.skuState.onEach { skuUpdater(it) }.launchIn(lifecycleScope)
        viewModel.pkgConfigState.onEach { agreeUpdater(it) }.launchIn(lifecycleScope)
        viewModel.teamUserState.onEach { userUpdater(it) }.launchIn(lifecycleScope)
        viewModel.querySkus()
        viewModel.queryPkgConfig()
        viewModel.startPayment()
    }

    fun showLoading() = loadingDialog.show()

    fun hideLoading() = loadingDialog.dismiss()

    fun showSkuList(items: List<FrameLayout>) {
        // Clearing first makes a later SKU update replace the rows instead of appending to them.
        binding.skuContainer.removeAllViews()
        items.forEach { binding.skuContainer.addView(it) }
    }

    fun selectProduct(view: View, sku: Sku) {
        // Single selection: the previous row is unflagged before the new one is flagged, so
        // picking row B after A leaves only B selected and selectedSku set to B's SKU.
        selectedView?.isSelected = false
        view.isSelected = true
        selectedView = view
        selectedSku = sku
    }

    /** 0 pays with WeChat, 1 with Alipay. */
    fun switchPayType(type: Int) {
        // Any type other than 0 chooses Alipay.
        payChannel = if (type == 0) PaySdk.PAY_CHANNEL_WX else PaySdk.PAY_CHANNEL_ALI
        binding.wechatPayLayout.isSelected = type == 0
        binding.alipayPayLayout.isSelected = type != 0
    }

    fun setAgreementChecked(checked: Boolean) {
        // The check state is the view's activated flag; setAutoRenewalChecked sets the same flag.
        binding.agreementCheck.isActivated = checked
    }

    fun setAutoRenewalChecked(checked: Boolean) = setAgreementChecked(checked)

    /** Pays the selected SKU; only PaySdk's success answer leads on to the team page. */
    fun startPay() {
        // Without a selected SKU the tap does nothing.
        val sku = selectedSku ?: return
        // The SKU handed to PaySdk carries the chosen channel while selectedSku is not reassigned;
        // the exit routine runs in lifecycleScope, so it does not run once the activity is
        // destroyed.
        PaySdk.pay(this, sku.copy(payChannel = payChannel), paySuccess = {
            lifecycleScope.launch { BelnoTorExitRoutine(this@BelnoTorActivity)() }
        })
    }

    /** After a login, signs in to the team server; huawei tells which login it was. */
    class LoginSuccessHandler(private val activity: BelnoTorActivity) : (Boolean) -> Unit {
        override fun invoke(huawei: Boolean) {
            activity.viewModel.teamLogin(huawei)
        }
    }

    /** Confirm in the "log in first" dialog starts the one-key login. */
    class DialogConfirmAction(private val activity: BelnoTorActivity) : () -> Unit {
        override fun invoke() {
            // The callback is set before the login starts so its result reaches
            // LoginSuccessHandler, which then signs in to the team server.
            PhoneLoginHelper.setLoginCallBack(PhoneLoginListener(activity, LoginSuccessHandler(activity)))
            PhoneLoginHelper.startOneKeyLogin(activity)
        }
    }

    /** The join answer: joined leads to the team page, a failure is told. */
    class JoinTeamCallback(private val activity: BelnoTorActivity) : (RequestResult<*>) -> Unit {
        override fun invoke(state: RequestResult<*>) {
            // Every answer, including ones neither branch handles, is stored in joinState before
            // it is acted on.
            activity.viewModel.joinState.value = state
            when (state) {
                is RequestResult.Success -> activity.lifecycleScope.launch { BelnoTorExitRoutine(activity)() }
                is RequestResult.Error -> Toast.makeText(activity, R.string.join_team_error, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
    }
}
