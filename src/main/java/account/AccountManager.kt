package account

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.storage.UserStore
import com.common.pay.AppPayConfig
import com.common.pay.ui.SubMultiProductsActivity
import com.quarolia.zsxc.App
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import java.math.BigDecimal

/**
 * The app's view of the account: login and VIP state as the pay server reports them, the
 * subscription page, price texts of a Sku, and the hooks the host sets for tracking and for the
 * agreement links of the pay pages.
 */
object AccountManager {

    /** UserStore keeps the user in the app's preferences; touching UserStore runs this first. */
    init {
        UserStore.app = App.application
    }

    /** Tracking hook (event, key, value, flag), set by the host; null tracks nothing. */
    var trackEvent: ((String, String, String, Int) -> Unit)? = null
    var eventListener by this::trackEvent
    var eventReporter by this::trackEvent
    var eventTracker by this::trackEvent
    var trackListener by this::trackEvent
    var newVipItemClickEvent by this::trackEvent

    /** Opens the VIP service agreement; set by the host. */
    var onVipProtocolClick: (() -> Unit)? = null
    var vipServiceProtocolAction by this::onVipProtocolClick

    /** Opens the auto-renewal agreement; set by the host. */
    var onRenewalProtocolClick: (() -> Unit)? = null
    var renewalProtocolAction by this::onRenewalProtocolClick
    var onAgreementClick by this::onRenewalProtocolClick
    var agreementClickCallback by this::onRenewalProtocolClick

    var appPayConfig: AppPayConfig? = null

    fun isVip(): Boolean = PaySdk.isVip
    fun isVipUser(): Boolean = isVip()
    fun isVipActive(): Boolean = isVip()

    /**
     * A logged-in member: the callers gate on it as the VIP state (Home's isVip, the launch ad
     * page, the settings VIP card), so a login alone does not count.
     */
    fun isLoggedIn(): Boolean = PaySdk.isLogin && isVip()
    val isLoggedIn: Boolean
        @JvmName("loggedIn") get() = isLoggedIn()

    /** Subscription info is per user, so it is asked for only when someone is logged in. */
    fun isPayEnabled(): Boolean = PaySdk.isLogin

    /** Asks the pay server for the user and keeps the answer; null leaves the stored user. */
    suspend fun fetchUser(): User? = PaySdk.queryUser()?.also { setUser(it) }

    suspend fun queryUser(): User? = fetchUser()

    /** The account behind accountId: the pay server knows only the signed-in one. */
    suspend fun queryAccount(accountId: Int): User? = fetchUser()

    fun getUser(): User? = UserStore.getUser()

    fun setUser(user: User?) = UserStore.saveUser(user)

    fun defaultSkus(): List<Sku> = DefaultProducts.products

    /** Opens the subscription page; [onClose] gets the VIP state when it closes. */
    fun toDetailPage(activity: Activity, source: String, onClose: (Boolean) -> Unit) {
        SubMultiProductsActivity.onCloseCallback = onClose
        activity.startActivity(
            Intent(activity, SubMultiProductsActivity::class.java).putExtra("extra_source", source)
        )
    }

    /** A VIP gets true at once; anyone else goes through the subscription page first. */
    fun checkVipState(activity: Activity, source: String, onResult: (Boolean) -> Unit) {
        if (isVip()) onResult(true) else toDetailPage(activity, source, onResult)
    }

    fun startLogin(activity: Activity, source: String, onResult: (Boolean) -> Unit) =
        checkVipState(activity, source, onResult)

    fun isTrialSku(sku: Sku): Boolean = sku.isOnTrial()

    /** The list price (showPrice) counts as an origin price when it is above the price paid. */
    fun hasOriginPrice(sku: Sku): Boolean = sku.showPrice > sku.price

    fun getOriginPrice(sku: Sku): String = yuan(sku.showPrice)

    fun getPriceText(sku: Sku, context: Context? = null, withSymbol: Boolean = true): String =
        (if (withSymbol) "¥" else "") + yuan(sku.price)

    /** E.g. "3天¥0.1"; a trial shown for free (showPrice 0) gives "3天免费". */
    fun getTrialPriceText(sku: Sku, context: Context): String =
        "${sku.trialDays}天" + if (sku.showPrice == 0L) "免费" else getPriceText(sku)

    /** The renewal period of a Sku by its days, e.g. "月", or with [withCount] "1个月"; a forever Sku is "永久". */
    fun getPeriodText(sku: Sku, context: Context, withCount: Boolean): String = when (sku.days) {
        7 -> if (withCount) "1周" else "周"
        in 28..31 -> if (withCount) "1个月" else "月"
        in 89..92 -> if (withCount) "3个月" else "季"
        in 365..366 -> if (withCount) "1年" else "年"
        -1 -> "永久" // PaySdkManager.isForeverVipSku
        else -> "${sku.days}天"
    }

    private fun yuan(fen: Long): String =
        BigDecimal.valueOf(fen).divide(BigDecimal(100)).stripTrailingZeros().toPlainString()
}
