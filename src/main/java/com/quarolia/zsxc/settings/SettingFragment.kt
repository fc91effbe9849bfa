/*
 * Shows a settings screen with the user's profile, a VIP card and a list of setting rows. The rows
 * are built once from preferences and the push switch. onResume hands them to SettingsAdapter, and
 * click and change handlers hold a reference back to this fragment. VIP state comes from the view
 * model's vipLiveData, which updateVipStatus draws. The profile and notification state are re-read
 * each time the view reaches STARTED. binding exists only between rootView and onDestroyView, so
 * every view access goes through safe calls and does nothing once the view is gone.
 */
package com.quarolia.zsxc.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import loading.ProgressDialog
import com.bumptech.glide.Glide
import com.common.pay.push.MessageListActivity
import com.common.pay.push.MessageUnReadManager
import com.tools.pay.PayPush
import com.tools.pay.PaySdk
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.FragmentSettingBinding
import click.ClickUtils
import com.product.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import account.AccountManager
import app.storage.UserStore
import settings.actions.OpenAboutHandler
import settings.actions.ExitOnClick
import settings.actions.LoginClickAction
import settings.actions.LogoutConfirmHandler
import settings.actions.ShowDialogHandler
import settings.actions.SwitchChangeHandler
import settings.actions.OpenNotificationSettingsAction
import settings.actions.RadioItem
import settings.actions.SettingClickAction
import settings.actions.SettingItemSelectAction
import settings.actions.SettingLifecycleCollector
import settings.actions.repeatNotificationCheck
import settings.actions.SettingToggleHandler
import settings.actions.SettingItem
import settings.actions.SubscriptionClickHandler
import settings.actions.RadioChangeHandler
import settings.actions.TextItem
import kotlinx.coroutines.launch
import app.dialog.ConfirmDialog
import app.ad.AdScene
import app.ad.StateHolder
import app.location.AppPrefs
import q8.DateFormatCache
import q8.StringRes
import java.text.SimpleDateFormat
import java.util.Date

@AndroidEntryPoint(BaseFragment::class)
class SettingFragment : Hilt_SettingFragment() {
    private val tag = "SampleSettingFragmentView"

    /**
     * Row order is fixed because index 1 must be the notification RadioItem:
     * applyNotificationSetting is called with notificationRequestCode (1) and casts that row to
     * RadioItem. The first read calls getString and requireContext, so it must happen while the
     * fragment is attached.
     */
    private val items: List<SettingItem> by lazy {
        mutableListOf<SettingItem>().apply {
            // A missing preference counts as checked, because the default passed is true.
            add(RadioItem(getString(R.string.default_use_last_mark), AppPrefs.getInstance(requireContext()).let { prefs -> prefs.getBoolean(prefs.useLastMarkKey, true) }, RadioChangeHandler(this@SettingFragment)))
            add(RadioItem(getString(R.string.zsxc_app_n_s), PayPush.notificationSwitch, SwitchChangeHandler(this@SettingFragment)))
            add(TextItem(getString(R.string.str_pay_renewal_manager), true, SubscriptionClickHandler(this@SettingFragment)))
            add(TextItem(getString(R.string.l_o), true, LogoutConfirmHandler(this@SettingFragment)))
            add(TextItem(getString(R.string.zsxc_app_online_custom), true, ShowDialogHandler(this@SettingFragment)))
            add(TextItem(getString(R.string.zsxc_app_a_u), false, OpenAboutHandler(this@SettingFragment)))
        }
    }


    /**
     * Used as an adapter position, not as a request code: it is the index of the notification row
     * in items.
     */
    private val notificationRequestCode = 1
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives view recreation but
     * not the fragment.
     */
    val viewModel by lazy { ViewModelProvider(this)[SettingFragmentVM::class.java] }
    var binding: FragmentSettingBinding? = null
    var notificationEnabled = false
    var settingsHelper: ProgressDialog? = null
    /**
     * Created on first use from onViewCreated, which needs an attached activity. It is added to
     * the view lifecycle there and removed in onDestroyView.
     */
    private val messageManager by lazy {
        MessageUnReadManager(requireActivity()).apply {
            this.unReadCallback = VipVisibilityUpdater(this@SettingFragment)
        }
    }

    companion object {

        const val DEFAULT_MODE: Int = 0

    }

    /**
     * The Java name itemList() returns the same lazy list, so handlers change the very row objects
     * the adapter shows.
     */
    @JvmName("itemList")
    fun getItems(): List<SettingItem> {
        return items
    }

    @JvmName("settingViewModel")
    fun getViewModel(): SettingFragmentVM {
        return viewModel
    }

    /**
     * onDestroyView sets this back to true, so a recreated view gets a new adapter on its next
     * resume.
     */
    private var needsAdapterSetup = true
    var pendingRefresh = false

    /** Whether a subscription is running, which the renewal manager row needs. */
    var loaded = false


    /**
     * Fills the avatar, nickname and the person-info hint from UserStore; re-run on every STARTED.
     */
    fun refreshProfile() {

        val user = UserStore.getUser()

        // 加载用户头像
        binding?.ivAvatar?.let {
            // Tied to this fragment's lifecycle; the app icon shows while loading and again if
            // loading fails.
            Glide.with(this@SettingFragment)
                .load(user?.avatar)
                .placeholder(R.drawable.appicon_127_today)
                .error(R.drawable.appicon_127_today)
                .into(it)
        }

        // With no stored user, the nickname is left as it is and the hint is always shown.
        if (user != null) {
            // 设置昵称
            binding?.tvNickname?.text = if (user.nickName.isNullOrBlank()) {
                // A non-empty third-party id counts as logged in. A null id falls back to
                // PaySdk.isLogin, but an empty id counts as not logged in without asking PaySdk.
                if (UserStore.getUser()?.paymentThirdPlatformUserId?.let { it.length > 0 } ?: PaySdk.isLogin) {
                    StringRes.getString(R.string.txt_login_not_nickname)
                } else {
                    StringRes.getString(R.string.txt_login_visitor)
                }
            } else {
                user.nickName
            }


            // Visible only in the visitor case: nickname "" with id "" is visible, nickname ""
            // with id "abc" is gone, and nickname "Ann" is gone.
            if (binding?.tvPersonInfo != null) {
                binding?.tvPersonInfo?.visibility =
                    if (user.nickName.isNullOrBlank() && !(UserStore.getUser()?.paymentThirdPlatformUserId?.let { it.length > 0 } ?: PaySdk.isLogin)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        } else {
            binding?.tvPersonInfo?.visibility = View.VISIBLE
        }
    }

    /**
     * The badge follows success, while the texts depend only on login state and the stored user's
     * VIP fields.
     */
    fun updateVipStatus(success: Boolean) {
        context?.let { binding?.tvVipTitle?.setTextColor(it.getColor(R.color.primary_color)) }
        binding?.ivVipBadge?.visibility = if (success) View.VISIBLE else View.GONE

        if (AccountManager.isLoggedIn()) {
            // A missing user or timestamp gives 0. If the user is also not a forever VIP, neither
            // branch runs, and the title and expiry visibility keep what an earlier call set.
            val vipExpireTimeTimestamp = UserStore.getUser()?.vipExpireTimeTimestamp ?: 0L
            // A forever VIP wins over any expiry timestamp.
            if (UserStore.getUser()?.isForeverVip == true) {
                binding?.tvVipTitle?.text = StringRes.getString(R.string.txt_forever_vip)
                binding?.tvVipExpire?.visibility = View.GONE
            } else if (vipExpireTimeTimestamp > 0) {
                binding?.tvVipTitle?.text = StringRes.getString(R.string.txt_vip_view)
                binding?.tvVipExpire?.visibility = View.VISIBLE
                binding?.tvVipExpire?.let {
                    // Formatters are cached per thread by pattern
                    @Suppress("UNCHECKED_CAST")
                    val formatMap = DateFormatCache.formatCache.get() as MutableMap<String, SimpleDateFormat>
                    // Made at most once per thread for this pattern, then reused from the
                    // thread-local map.
                    var format: SimpleDateFormat? = formatMap["yyyy-MM-dd"]
                    if (format == null) {
                        format = SimpleDateFormat("yyyy-MM-dd")
                        formatMap["yyyy-MM-dd"] = format
                    }
                    // Date(long) reads the timestamp as milliseconds since the epoch.
                    val dataStr = format.format(Date(vipExpireTimeTimestamp))
                    it.text = StringRes.context.resources.getString(R.string.txt_renew_before, dataStr)
                }
            }
            binding?.tvVipAction?.visibility = View.GONE
        } else {
            // Logged-out users see the subscribe action and the unsubscribed texts.
            binding?.tvVipAction?.visibility = View.VISIBLE
            binding?.tvVipAction?.text = StringRes.getString(R.string.txt_vip_un_subtitle)
            binding?.tvVipTitle?.text = StringRes.getString(R.string.txt_vip_un_subtitle_desc)
            binding?.tvVipExpire?.visibility = View.VISIBLE
        }
    }

    // 处理通知开关切换
    fun onNotificationToggle(targetState: Boolean) {
        // Does nothing if the fragment is detached.
        val context = activity ?: return
        val notificationManager = NotificationManagerCompat.from(requireActivity())
        // The prompt appears only when the user turns the switch on while system notifications are
        // off.
        if (!notificationManager.areNotificationsEnabled() && targetState) {
            val confirmDialog = ConfirmDialog(context).apply {
                setMessageText(R.string.txt_alert_system_notification_2)
                setCancelText(R.string.txt_cancel_2)
                setOkText(R.string.txt_open)
                onCancelListener = SettingItemSelectAction(this@SettingFragment, notificationRequestCode)
                // Inside apply, this is the ConfirmDialog, so the action receives the dialog
                // rather than the fragment.
                onConfirmListener = OpenNotificationSettingsAction(this)
            }
            confirmDialog.show()
        }
        // Runs whether or not the dialog was shown, so the row shows the target state while the
        // dialog is open.
        applyNotificationSetting(notificationRequestCode, targetState)
    }

    override val rootView: View
        get() {
        // Each read inflates a new layout and overwrites binding.
        FragmentSettingBinding.inflate(layoutInflater, null, false).apply {
            binding = this
            return this.root
        }
    }

    /** Asks for the user and subscription again; SubscriptionObserver shows the answer. */
    fun reloadData() {
        // Runs in viewModelScope, so the load is not cancelled when the view is destroyed, only
        // when the view model is cleared.
        viewModel.viewModelScope.launch { SubscribeStatusLoader(viewModel).load() }
    }

    fun refreshData() {
        val vm = getViewModel()
        vm.viewModelScope.launch {
            // Its result reaches the screen through the vipLiveData observers set up in
            // onViewCreated.
            vm.loadVipStatus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val lifecycleOwner = viewLifecycleOwner

        lifecycleOwner.lifecycleScope.launch {
            // Re-runs on every return to STARTED, for example after coming back from a login
            // screen.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                refreshProfile()
            }
        }
        // Clicks within 1000 ms of the last accepted one are ignored.
        binding?.ivBack?.let { ClickUtils.setDebouncedClick(1000, it, ExitOnClick(this)) }

        binding?.clVipCard?.let { ClickUtils.setDebouncedClick(1_000, it, SettingClickAction(this)) }

        binding?.clUserInfo?.let { ClickUtils.setDebouncedClick(1_000, it, LoginClickAction(this, lifecycleOwner)) }

        binding?.ivMessage?.setOnClickListener { startActivity(Intent(requireContext(), MessageListActivity::class.java)) }

        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Reading the system setting on each start means a change made in system settings
                // shows in the row, and in PayPush, on return.
                notificationEnabled = NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()
                applyNotificationSetting(notificationRequestCode, notificationEnabled)

            }
        }

        lifecycleScope.launch {
            refreshData()
        }
        // Two observers share vipLiveData: this one draws the card and SettingToggleHandler
        // receives the same values.
        viewModel.vipLiveData?.observe(lifecycleOwner, Observer {
            updateVipStatus(it)
        })
        viewModel.vipLiveData.observe(lifecycleOwner, Observer(SettingToggleHandler(this)))
        // Uses the fragment's scope rather than the view's, so it keeps running across view
        // recreation until the fragment is destroyed.
        lifecycleScope.launch { SubscriptionObserver(this@SettingFragment).observe() }
        lifecycleOwner.lifecycleScope.launch { SettingLifecycleCollector(lifecycleOwner, this@SettingFragment).collect() }
        lifecycleOwner.lifecycleScope.launch { repeatNotificationCheck(lifecycleOwner, this@SettingFragment) }
        viewModel.loadVipStatus()
        lifecycleOwner.lifecycle.addObserver(messageManager)

    }

    override fun onResume() {
        super.onResume()
        // The adapter is set only on the first resume after the view is created; later resumes
        // keep the same adapter and items.
        if (needsAdapterSetup) {
            // If the layout has no list, the flag is still cleared and no adapter is set until the
            // view is recreated.
            val recyclerView = binding?.rvSettings
            if (recyclerView != null) {
                val adapter = SettingsAdapter(getItems())
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(
                    recyclerView.context,
                    RecyclerView.VERTICAL,
                    false
                )
            }
            needsAdapterSetup = false
            // 标记已加载
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewLifecycleOwner.lifecycle.removeObserver(messageManager)
        // Records the ad scene for leaving settings each time the view is torn down.
        StateHolder.setState(AdScene.BACK_SETTINGS_AD)
        needsAdapterSetup = true
        // Cleared here so the old views are not held after the view is gone; onDestroy clears it
        // again.
        binding = null
    }


    /**
     * adapterPosition must index a RadioItem in items, or the cast throws. The method updates the
     * row, the push switch and the visible row.
     */
    fun applyNotificationSetting(adapterPosition: Int, enabled: Boolean) {
        notificationEnabled = enabled
        (getItems()[adapterPosition] as RadioItem).checked = enabled
        PayPush.notificationSwitch = enabled
        getItems()[adapterPosition].title
        (getItems()[adapterPosition] as RadioItem).checked
        val adapter = binding?.rvSettings?.adapter
        // Before the first resume there is no adapter yet; the new checked value is still picked
        // up when the adapter is created.
        adapter?.notifyItemChanged(adapterPosition)
        // Only turning off is written to preferences; enabling leaves the stored value untouched.
        if (!enabled) {
            notificationEnabled = false
            AppPrefs.getInstance(requireContext()).let { prefs ->
                prefs.setBoolean(prefs.KEY_IS_NOTIFICATION_OPEN, false)
            }
        }
    }

}
