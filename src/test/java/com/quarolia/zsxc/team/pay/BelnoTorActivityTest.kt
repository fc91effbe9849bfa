/*
 * Covers BelnoTorActivity, the team purchase page: the SKU list, the auto-renew notice, order
 * creation, and a full sign-in and payment. setUp resets TeamFixture, starts the pay SDK and gives
 * the fixture server exactly two SKUs, the fixture's team SKU and a one-time SKU, with agreeButton
 * off. ordersOf counts orders for the pay SDK's device user. An order is paid only where a test
 * calls completePayment and delivers a WeChat response; otherwise it stays unpaid.
 */
package com.quarolia.zsxc.team.pay

import android.view.View
import android.widget.TextView
import com.common.pay.view.SubAutoRenewalDialog
import com.quarolia.zsxc.R
import com.quarolia.zsxc.team.TeamFixture
import com.quarolia.zsxc.team.TeamFixture.idleUntil
import com.tools.pay.PaySdk
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.quarolia.zsxc.team.mine.TeamManagerFragment
import phonelogin.ui.AesCipherUtil
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import com.quarolia.zsxc.team.mine.MyTeamActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tools.pay.PayTestKit
import com.tools.pay.WeChatPlatform

@RunWith(RobolectricTestRunner::class)
class BelnoTorActivityTest {
    private val server get() = TeamFixture.server
    /**
     * The second SKU on the page, shown with 永久 as its period and bought without the auto-renew
     * notice.
     */
    private val oneTime = AppServer.Sku("team-forever", "团队永久", -1, 19900, PaySdk.PAY_CHANNEL_WX)

    @Before
    fun setUp() {
        TeamFixture.reset()
        TeamFixture.startPaySdk()
        // Clearing first leaves exactly 2 SKUs, the count that open waits for.
        server.skus.clear()
        server.skus += listOf(TeamFixture.teamSku, oneTime)
        // With agreeButton false the agreement box starts unticked, the case in which the
        // auto-renew notice appears.
        server.agreeButton = false
    }

    private fun open(): BelnoTorActivity {
        TeamFixture.signInApp(TeamFixture.member("buyer"))
        // FROM_MY_TEAM is false here, unlike the renewal started from My team.
        val activity = Robolectric.buildActivity(BelnoTorActivity::class.java,
            android.content.Intent().putExtra(BelnoTorActivity.FROM_MY_TEAM, false)).setup().get()
        // Both SKU rows and the expiry text load asynchronously, so tests read them only after
        // this poll.
        assertTrue(idleUntil { activity.binding.skuContainer.childCount == 2 && activity.binding.vipExpireText.text.isNotEmpty() })
        return activity
    }

    /**
     * Matches on the SKU id and on the very user object that the server holds for the pay SDK's
     * device token, so orders from other users are not counted.
     */
    private fun ordersOf(sku: AppServer.Sku) = server.orders.values.filter { it.sku.id == sku.id && it.user === server.deviceUsers[PaySdk.deviceToken] }

    @Test
    fun subscriptionPaysAfterAutoRenewConfirmAndStaysUnpaid() {
        val activity = open()
        val first = activity.binding.skuContainer.getChildAt(0)
        assertEquals("团队年卡", first.findViewById<TextView>(R.id.sku_name).text)
        assertEquals("永久", activity.binding.skuContainer.getChildAt(1).findViewById<TextView>(R.id.sku_period).text)
        // The first SKU, the subscription, is selected by default, so the pay button acts on it.
        assertTrue(first.isSelected)
        assertEquals(activity.getString(R.string.zsxc_app_n_j_t), activity.binding.vipExpireText.text.toString())
        assertEquals(View.VISIBLE, activity.binding.joinTeamBtn.visibility)
        // The count is taken before paying so that the check below holds whatever orders existed
        // earlier.
        val before = ordersOf(TeamFixture.teamSku).size

        activity.binding.payButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as SubAutoRenewalDialog
        assertTrue(dialog.isShowing)
        // Going on from the notice ticks the agreement box and then places the order.
        dialog.binding.btnGoOn.performClick()
        assertTrue(activity.binding.agreementCheck.isActivated)
        assertTrue(idleUntil { ordersOf(TeamFixture.teamSku).size == before + 1 })
        // Extra idle rounds give any payment result time to arrive; none does, so the order stays
        // unpaid and no page opens.
        idleUntil(2) { false }
        assertFalse(ordersOf(TeamFixture.teamSku).last().paid)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    /** The auto-renew notice only stands before a subscription whose agreement box is unticked. */
    @Test
    fun agreementOrOneTimeSkuPaysWithoutTheNotice() {
        server.agreeButton = true
        val activity = open()
        // With agreeButton on, the box starts ticked; the two clicks show that it toggles and
        // leave it ticked.
        assertTrue(idleUntil { activity.binding.agreementCheck.isActivated })
        activity.binding.agreementCheck.performClick()
        assertFalse(activity.binding.agreementCheck.isActivated)
        activity.binding.agreementCheck.performClick()
        activity.binding.payButton.performClick()
        // as? yields null for any other dialog or for none, so this holds when no notice was
        // shown.
        assertNull(ShadowDialog.getLatestDialog() as? SubAutoRenewalDialog)
        assertTrue(idleUntil { ordersOf(TeamFixture.teamSku).isNotEmpty() })

        // After unticking the box and picking the one-time SKU, the notice still stays away
        // because it only concerns subscriptions.
        activity.binding.agreementCheck.performClick()
        activity.binding.skuContainer.getChildAt(1).performClick()
        activity.binding.payButton.performClick()
        assertNull(ShadowDialog.getLatestDialog() as? SubAutoRenewalDialog)
        assertTrue(idleUntil { ordersOf(oneTime).isNotEmpty() })
    }

    /**
     * As a new user: the crown's pay page, the phone sign-in, WeChat pays and the server reports the order paid
     * (the pay channel's notice, test code): My Team shows the bought team with me as its owner.
     */
    @Test
    fun newUserSignsInPaysAndOwnsTheTeam() {
        // Registers a WeChat package whose metadata names the pay entry class, so the package
        // manager reports WeChat as installed.
        shadowOf(PayTestKit.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm"; metaData = Bundle().apply {
                putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity") } }
        })
        // Clears any WeChat API object left on WeChatPlatform before this page starts a payment.
        WeChatPlatform.wxApi = null
        TeamFixture.online()
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        BelnoTorActivity.Launcher.open(home, false) // Home's crown
        // The pay page is built from the intent that the launcher started on the bare activity.
        val activity = Robolectric.buildActivity(BelnoTorActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        activity.binding.joinTeamBtn.performClick() // signed out: the phone login
        val login = Robolectric.buildActivity(PlNoteLoginActivity::class.java, TeamFixture.nextStarted(activity)).setup().get()
        fun <T : View?> v(name: String) = login.findViewById<T>(login.resources.getIdentifier(name, "id", login.packageName))
        // The server keys SMS codes and user ids by the AES-encrypted number, so the same
        // encrypted value is needed for lookups below.
        val phone = AesCipherUtil.encryptAes("13700004444")!!
        v<EditText>("etInputPhone").setText("13700004444")
        // Ticks the box before asking for the code.
        v<View>("ivCheck").performClick()
        v<View>("btnGetVerify").performClick()
        // Polls until the server has issued a code and the code input field exists.
        assertTrue(idleUntil { server.smsCode(phone) != null && v<EditText?>("etInputVerify") != null })
        v<EditText>("etInputVerify").setText(server.smsCode(phone))
        v<View>("btnGetSubmit").performClick()
        // Signing in returns to the pay page, which then shows logout and reloads both SKUs.
        assertTrue(idleUntil { activity.binding.logoutBtn.visibility == View.VISIBLE && activity.binding.skuContainer.childCount == 2 })

        // The one-time SKU, so no auto-renew notice stands in the way.
        activity.binding.skuContainer.getChildAt(1).performClick()
        activity.binding.payButton.performClick()
        // The new user's thirdId is 14- followed by the encrypted phone.
        val mine = { server.orders.values.filter { it.user.thirdId == "14-$phone" } }
        // Waits for both the order and the registered WeChat callback, which the response
        // delivered below relies on.
        assertTrue(idleUntil { mine().isNotEmpty() && WeChatPlatform.payCallback != null })
        val order = mine().single()
        // completePayment marks the order paid on the server; the PayResp with errCode 0 and the
        // order id as prepayId then reports success in the app.
        assertTrue(server.completePayment(order.id))
        PayTestKit.wxDeliver("WXPayEntryActivity", PayResp().apply { errCode = 0; prepayId = order.id })
        var next: Intent? = null
        // Other launches may come first, so the loop keeps reading started intents until one
        // targets MyTeamActivity and keeps it.
        assertTrue(idleUntil { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == MyTeamActivity::class.java.name }?.also { next = it } != null })
        assertTrue(next!!.getBooleanExtra("is_pay", false))
        assertTrue(activity.isFinishing)
        val team = server.teams.values.single { it.owner.thirdId == "14-$phone" }
        val myTeam = Robolectric.buildActivity(MyTeamActivity::class.java, next).setup().get()
        val list = (myTeam.supportFragmentManager.fragments.single { it is TeamManagerFragment } as TeamManagerFragment).binding.memberList
        // Rows are me, the team name and the owner, with no members, hence 3.
        assertTrue(idleUntil { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(0) != null })
        // The team is named after the masked phone number plus the team suffix.
        assertEquals("137****4444的团队", team.name)
        assertEquals(team.name, myTeam.findViewById<TextView>(R.id.title_text).text.toString())
        // Row 0 is the buyer, shown as the creator.
        assertEquals(myTeam.getString(R.string.name_creator),
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.team_type).text.toString())
    }
}
