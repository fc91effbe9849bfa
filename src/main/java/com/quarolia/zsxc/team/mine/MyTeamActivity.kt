/*
 * Shows the user's team screen: a ViewPager2 with two fragments tied to a TabLayout whose custom
 * tab views are restyled when selection changes. The title starts from the stored team info. It is
 * refreshed by an EventBus FlagHolder event, which the activity posts itself when the invite view
 * model reports a new team name. The activity receives such events only between registering in
 * onCreate and unregistering in onDestroy. When opened with the "is_pay" extra set to true, it
 * also collects share info from the same view model and requests it.
 */
package com.quarolia.zsxc.team.mine

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.product.base.BaseTranslateStatusBarActivity
import com.quarolia.zsxc.App
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ActivityMyTeamBinding
import com.quarolia.zsxc.databinding.ItemMyTeamTabBinding
import com.quarolia.zsxc.team.invite.InviteViewModel
import result.RequestResult
import request.BusinessException
import util.StatusBarHeights
import com.quarolia.zsxc.team.RequireTokenActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.team.ui.CoroutineTools
import app.team.FlagHolder
import app.team.TeamInviteClickListener
import app.team.TeamShareInfoHandler
import app.team.TextHolder
import app.location.AppPrefs
import geo.ReportManager
import app.ui.ActionClickListener2
import app.ui.NoticeClickListener

@AndroidEntryPoint(RequireTokenActivity::class)
class MyTeamActivity : Hilt_MyTeamActivity() {

    companion object{
        const val initialTab = 0
    }

    /**
     * This is lazy because getString needs the activity to be created. Each index matches the
     * fragment at the same position, so tab 0 is labelled with the first string and shows
     * PhotoRecordFragment.
     */
    val titles by lazy {
        arrayOf(
            getString(R.string.zsxc_app_t_r_t),
            getString(R.string.zsxc_app_t_t)
        )
    }


    /**
     * Both fragment instances are built together with the activity and returned by createFragment.
     * This array and titles must keep the same length and order.
     */
    private val fragments = arrayOf<Fragment>(
        PhotoRecordFragment(),
        TeamManagerFragment()
    )

    private val binding by lazy { ActivityMyTeamBinding.inflate(layoutInflater) }

    val inviteViewModel: InviteViewModel by viewModels()

    private val repository by lazy { AppPrefs.getInstance(App.application) }

    /**
     * Reads the extra written by Launcher.start, and is false when the extra is absent.
     */
    private val payFlag by lazy {
        intent.getBooleanExtra("is_pay",false)
    }

    override fun inflateContentView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // updateTeamTitle receives the FlagHolder events from here on, until onDestroy.
        EventBus.getDefault().register(this)
        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        inviteViewModel.statusFlow.onEach { state ->
            when (state){
                is RequestResult.Success -> {
                    // The new team name goes into the stored team user (and the team id key); the
                    // FlagHolder(true) event reaches updateTeamTitle, which rereads it from there.
                    CoroutineTools.saveTeamName(state.data ?: "")
                    EventBus.getDefault().post(FlagHolder(true))
                    // Other subscribers get the same name as text. A null result is sent as an
                    // empty string.
                    EventBus.getDefault().post(TextHolder(state.data ?: ""))
                }

                is RequestResult.Error -> {
                    when(state.throwable){
                        is BusinessException ->{
                            // The business error's message is read as a numeric code, and a null
                            // message counts as 0. Code 9203 shows the already-in-team message,
                            // and every other code shows the generic join error.
                            when (state.throwable.message?.toInt() ?: 0){
                                9203 -> {
                                    Toast.makeText(this@MyTeamActivity,R.string.user_already_in_team, Toast.LENGTH_SHORT).show()
                                }
                                else ->  Toast.makeText(this@MyTeamActivity,R.string.join_team_error, Toast.LENGTH_SHORT).show()
                            }
                        }
                        else -> Toast.makeText(this@MyTeamActivity,R.string.join_team_error, Toast.LENGTH_SHORT).show()
                    }
                }

                else -> {}
            }
        }.launchIn(lifecycleScope)
    }

    override fun initView() {

        binding.iconImage.setOnClickListener(ActionClickListener2(this, 1))
        binding.avatarImage.setOnClickListener(NoticeClickListener(1, this))
        binding.nameText.setOnClickListener(TeamInviteClickListener(this))
        // Gives the divider the height of the status bar, so the content below starts under it.
        binding.dividerView.layoutParams.height = StatusBarHeights.getStatusBarHeight(this)
        binding.viewPager.apply {
            // With only two pages, a limit of 2 keeps both fragments created whichever page is
            // shown.
            this.offscreenPageLimit = 2
            adapter = object : FragmentStateAdapter(this@MyTeamActivity) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                   return fragments[position]
                }
            }
        }
        // Any null in the user, team or name chain leaves the layout's title text unchanged.
        CoroutineTools.getTeamUserInfo()?.let { response ->
            response.teamInfo?.let { teamInfo ->
                teamInfo.name?.let {
                    binding.titleText.text = it
                }
            }
        }
         binding.tabLayout.also { tabLayout->
                tabLayout.setTabRippleColor(null)
                tabLayout.addOnTabSelectedListener(TabStyleListener())
        }
        // Each tab gets a freshly inflated item_my_team_tab view. TabStyleListener rebinds that
        // same view later, so the layout must keep its tabCount text view.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val view = layoutInflater.inflate(R.layout.item_my_team_tab, binding.tabLayout, false)
            ItemMyTeamTabBinding.bind(view).tabCount.text = titles[position]
            tab.customView = view
        }.attach()

        // This replaces the listener set on nameText above with the same invite page listener.
        binding.nameText.setOnClickListener(TeamInviteClickListener(this))

        if (payFlag){
            // Collection starts before getShareInfo is called, so a result emitted for this
            // request already has a collector.
            inviteViewModel.infoFlow.onEach { TeamShareInfoHandler(this).handle(it) }.launchIn(lifecycleScope)
            inviteViewModel.getShareInfo()
        }
    }

    /**
     * A selected tab gets 15.33sp bold text and an unselected one 13.33sp normal text, both in
     * black. Reselecting a tab changes nothing.
     */
    class TabStyleListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let { t ->
                t.customView?.let { view ->
                    val binding = ItemMyTeamTabBinding.bind(view)
                    binding.apply {
                        tabCount.textSize = 15.33f
                        tabCount.setTextColor(Color.BLACK)
                        tabCount.typeface =
                            Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                    }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let { t ->
                t.customView?.let { view ->
                    val binding = ItemMyTeamTabBinding.bind(view)
                    binding.apply {
                        tabCount.textSize = 13.33f
                        tabCount.setTextColor(Color.BLACK)
                        tabCount.typeface =
                            Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                    }
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * EventBus calls this on the posting thread, which for the post in onCreate is the main thread
     * used by lifecycleScope. Events whose enabled flag is false are ignored, and a missing stored
     * name clears the title to an empty string.
     */
    @Subscribe
    fun updateTeamTitle(event: FlagHolder) {
        if (event.enabled) {
            // Update the title of your team here
            binding.titleText.text = CoroutineTools.getTeamUserInfo()?.teamInfo?.name ?: ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning to this screen from another one reports the page
        // again.
        ReportManager.onEvent("my_team_page_show", null, 2)
    }

    /**
     * Opens this screen and stores isPay under the key that payFlag reads.
     */
    object Launcher{
        @JvmStatic
        fun start(context: BaseTranslateStatusBarActivity,isPay: Boolean){
            val intent = Intent(context,MyTeamActivity::class.java).apply {
                putExtra("is_pay",isPay)
            }
            context.startActivity(intent)
        }
    }
}
