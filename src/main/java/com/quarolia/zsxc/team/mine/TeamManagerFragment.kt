/*
 * Shows the team management screen as a RecyclerView whose rows are built from team and user info,
 * and turns row actions into team requests. buildItems fixes the row order: current user, a row
 * with no member, the owner, then each member. The indexes 0 and 2 and the size <= 2 empty check
 * all rely on that order. MemberActionListener launches requests on the view model's scope, while
 * onCreate collects four view-model flows of RequestResult values to patch the adapter's list,
 * reload team info or show toasts. EventBus FlagHolder and TextHolder events let other code
 * trigger a reload or a team-name update.
 */
package com.quarolia.zsxc.team.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView


import com.product.base.BaseFragment
import com.quarolia.zsxc.App
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.FragmentTeamManagerBinding
import com.quarolia.zsxc.network.entity.TeamInfo
import com.quarolia.zsxc.network.entity.TeamUserInfo
import com.quarolia.zsxc.network.entity.UserInfo
import com.quarolia.zsxc.team.TeamIntroActivity
import com.quarolia.zsxc.team.pay.BelnoTorActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import event.TeamRefreshEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.location.AppPrefs

import geo.ReportManager

import result.RequestResult
import request.BusinessException
import request.GsonHolder
import request.PayErrorInfo
import core.AppInitializer

import app.team.ui.CoroutineTools

import app.team.FlagHolder
import teammanage.LogoutRequest
import app.team.TeamStateObserver
import teammanage.QuitTeamRequest
import app.team.teamActionCoroutine
import app.team.RemoveMemberRequest
import app.team.TeamIdStateSetter
import app.team.TeamCallbacks
import app.team.TeamItemData
import app.team.TeamMemberData
import app.team.TeamMemberInfo
import app.team.TextHolder
import app.team.UpdateNicknameRequest
import app.team.TeamNicknameStateSetter
import app.team.UpdateNameRequest
import app.team.TeamNameStateSetter

/**
 * Hilt generates Hilt_TeamManagerFragment on top of BaseFragment, so injection and viewModels()
 * work through that generated superclass.
 */
@AndroidEntryPoint(BaseFragment::class)
class TeamManagerFragment : Hilt_TeamManagerFragment() {

    /**
     * Written by every buildItems call. initView reads it only once, after its own buildItems
     * call, when it creates the adapter.
     */
    var isTeamOwner = false

    /**
     * Lazy, so the first read of rootView or binding inflates the layout; the same binding then
     * lives as long as the fragment object.
     */
    val binding: FragmentTeamManagerBinding by lazy {
        FragmentTeamManagerBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this fragment, so the request launches in MemberActionListener and the collectors
     * in onCreate share one view model.
     */
    val viewModel: TeamManagerViewModel by viewModels()

    override val rootView: View
        get() = binding.root

    override fun handleArguments(arguments: Bundle) {
    }

    /**
     * The first fill comes from CoroutineTools before any network reload; onViewCreated then calls
     * loadTeamInfo, whose result replaces these rows in the teamInfoState collector.
     */
    override fun initView() {
        binding.memberList.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // A null context or missing team or user info yields an empty list, so the adapter
            // still exists for later updates and the empty layout shows (0 <= 2).
            val items = context?.let { _ ->
                val teamUserInfo = CoroutineTools.getTeamUserInfo()
                val teamInfo = teamUserInfo?.getTeamInfo()
                val userInfo = teamUserInfo?.getUserInfo()
                if (userInfo != null && teamInfo != null) {
                    buildItems(userInfo, teamInfo)
                } else {
                    arrayListOf()
                }
            } ?: arrayListOf()
            // The adapter takes isTeamOwner as it stands right after buildItems ran above.
            it.adapter = TeamManagerAdapter(MemberActionListener(it, this), isTeamOwner, items)
            // A list from buildItems has at least three rows, so only the empty fallback list
            // makes the empty layout visible here.
            setEmptyVisible(items.size <= 2)
            it.adapter?.notifyDataSetChanged()
        }

        // Posts a FlagHolder without setting enabled, so updateTeamInfo in this fragment reloads
        // only if that flag is on.
        binding.titleText.setOnClickListener {
            EventBus.getDefault().post(FlagHolder())
        }
    }

    /**
     * Every row shares one TeamMemberInfo instance, so changing it through any row changes what
     * every row sees.
     */
    fun buildItems(
        userInfo: UserInfo,
        teamInfo: TeamInfo
    ): ArrayList<TeamItemData> {
        // Side effect on the fragment field; callers rely on it being set before the adapter is
        // built in initView.
        this.isTeamOwner = teamInfo.isOwner() == 1
        val result: ArrayList<TeamItemData> = arrayListOf()
        // The member count is the members list size plus one. For example, 3 entries give 4, and a
        // null list gives 1.
        val teamMemberInfo = TeamMemberInfo(
            teamInfo.getName() ?: "",
            teamInfo.getMaxMembers() ?: 0,
            (teamInfo.getMembers()?.size ?: 0) + 1,
            userInfo.getTeamVipExpireTime()
        )
        val me = TeamMemberData(
            userInfo.getId() ?: 0L,
            userInfo.getTeamNickname() ?: "",
            teamInfo.isOwner() == 1,
            userInfo.getAvatar() ?: "",
            false
        )
        result.add(
            TeamItemData(
                me,
                teamMemberInfo
            )
        )
        // A row with no member, kept at index 1. The owner therefore sits at index 2 and the first
        // plain member at index 3.
        result.add(
            TeamItemData(
                null,
                teamMemberInfo
            )
        )
        // Built even when getOwner() is null, falling back to id 0 and empty strings, so index 2
        // always exists.
        val owner = TeamMemberData(
            teamInfo.getOwner()?.getId() ?: 0L,
            teamInfo.getOwner()?.getTeamNickname() ?: "",
            true,
            teamInfo.getOwner()?.getAvatar() ?: "",
            true
        )
        result.add(
            TeamItemData(
                owner,
                teamMemberInfo
            )
        )
        // Null entries are skipped here but still count in the size used for the member count
        // above.
        teamInfo.getMembers()?.forEach {
            it?.let {
                result.add(
                    TeamItemData(
                        TeamMemberData(
                            it.getId() ?: 0L,
                            it.getTeamNickname() ?: "",
                            false,
                            it.getAvatar() ?: "",
                            false
                        ),
                        teamMemberInfo
                    )
                )
            }
        }
        return result
    }

    fun setEmptyVisible(visible: Boolean) {
        binding.contentLayout.visibility =
            if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }


    /**
     * Collectors run in the fragment's lifecycleScope, not the view's, so they start before the
     * view exists and use the lazy binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading is ignored. Success rebuilds the whole list in place so the adapter instance
        // stays the same. A PayErrorInfo error opens TeamIntroActivity and posts TeamRefreshEvent,
        // and other errors are dropped silently.
        viewModel.teamInfoState.onEach {
            if (it is RequestResult.Loading) return@onEach
            if (it is RequestResult.Success) {
                val teamUserInfo = it.data as TeamUserInfo?
                if (teamUserInfo != null) {
                    val teamInfo = teamUserInfo.getTeamInfo()
                    val userInfo = teamUserInfo.getUserInfo()
                    if (userInfo != null && teamInfo != null) {
                        val items = buildItems(userInfo, teamInfo)
                        (binding.memberList.adapter as TeamManagerAdapter?)?.let { adapter ->
                            adapter.items.clear()
                            adapter.items.addAll(items)
                            adapter.notifyDataSetChanged()
                        }
                        setEmptyVisible(items.size <= 2)
                    }
                }
            } else if (it is RequestResult.Error) {
                if (it.error is PayErrorInfo) {
                    context?.let { c ->
                        c.startActivity(Intent(c, TeamIntroActivity::class.java))
                        EventBus.getDefault().post(TeamRefreshEvent())
                    }
                }
            }
        }.launchIn(lifecycleScope)
        // On success the new name goes into the member of row 0, the current user, and team info
        // is then reloaded. A null payload or any failure shows a toast.
        viewModel.memberListState.onEach {
            if (it is RequestResult.Loading) return@onEach
            if (it is RequestResult.Success) {
                val newName = it.data as String?
                if (newName != null) {
                    (binding.memberList.adapter as TeamManagerAdapter?)?.let { adapter ->
                        adapter.items[0].member?.name = newName
                        adapter.notifyItemChanged(0)
                    }
                    viewModel.loadTeamInfo()
                    EventBus.getDefault().post(FlagHolder().apply { enabled = true })
                } else {
                    Toast.makeText(
                        context,
                        R.string.toast_issuer_fail_loading,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if ((it as? RequestResult.Error)?.error is BusinessException) {
                // The error message is read as a number and compared with NICK_NAME_ERROR to
                // choose the sensitive-words toast.
                if ((it as? RequestResult.Error)?.error?.message?.toInt() == NICK_NAME_ERROR) {
                    Toast.makeText(
                        context,
                        R.string.nickname_contains_sensitive_words,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        context,
                        R.string.toast_issuer_fail_loading,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(context, R.string.toast_issuer_fail_loading, Toast.LENGTH_SHORT)
                    .show()
            }
        }.launchIn(lifecycleScope)
        // Same handling as the nickname collector, but the String payload is a team name, saved
        // through CoroutineTools and pushed to the adapter before the reload.
        viewModel.photoListState.onEach {
            if (it is RequestResult.Loading) return@onEach
            if (it is RequestResult.Success) {
                val teamName = it.data as String?
                if (teamName != null) {
                    CoroutineTools.saveTeamName(teamName)
                    (binding.memberList.adapter as TeamManagerAdapter?)?.updateTeamName(teamName)
                    viewModel.loadTeamInfo()
                    EventBus.getDefault().post(FlagHolder().apply { enabled = true })
                } else {
                    Toast.makeText(
                        context,
                        R.string.toast_issuer_fail_loading,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if ((it as? RequestResult.Error)?.error is BusinessException) {
                if ((it as? RequestResult.Error)?.error?.message?.toInt() == NICK_NAME_ERROR) {
                    Toast.makeText(
                        context,
                        R.string.nickname_contains_sensitive_words,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        context,
                        R.string.toast_issuer_fail_loading,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(context, R.string.toast_issuer_fail_loading, Toast.LENGTH_SHORT)
                    .show()
            }
        }.launchIn(lifecycleScope)
        // A Long payload is the id of a removed member, and it is applied to both the adapter list
        // and the stored team user info. Every non-Success result other than Loading shows the
        // removal failure toast.
        viewModel.nameState.onEach {
            if (it is RequestResult.Loading) return@onEach
            if (it is RequestResult.Success) {
                val memberId = it.data as Long?
                if (memberId != null) {
                    ReportManager.trackTypedEvent(2, "fail", "remove_team_member_success", "")
                    (binding.memberList.adapter as TeamManagerAdapter?)?.let { adapter ->
                        val index = adapter.items.indexOfFirst { item ->
                            item.member?.id == memberId
                        }
                        // An id not in the list skips the list update, but the toast and the
                        // stored-info update below still run.
                        if (index < 0) return@let
                        adapter.items.removeAt(index)
                        adapter.notifyItemRemoved(index)
                        // Row 2 is the owner row. Its header is the shared TeamMemberInfo, so
                        // decrementing status there changes it for all rows, though only row 2 is
                        // redrawn.
                        if (adapter.items.size > 2) {
                            val teamMemberInfo = adapter.items[2].header
                            teamMemberInfo?.let { info ->
                                info.status--
                            }
                            adapter.notifyItemChanged(2)
                        }
                        // Example: owner plus one member gives 4 rows. Removing that member leaves
                        // 3 rows, so the empty layout stays hidden. Only a list of 2 or fewer rows
                        // shows it.
                        setEmptyVisible(adapter.items.size <= 2)
                    }
                    Toast.makeText(
                        context,
                        R.string.toast_remove_team_member_success,
                        Toast.LENGTH_SHORT
                    ).show()
                    // Drop the removed member from the cached team info as well
                    AppPrefs.getInstance(App.application)?.getTeamUserInfo()?.let { info ->
                        val member = info.getTeamInfo()?.getMembers()?.firstOrNull { m ->
                            m?.getId() == memberId
                        }
                        // Edits a mutable copy of the members list and sets it back, then writes
                        // the whole info object as JSON under KEY_TEAM_USER_INFO.
                        val members = info.getTeamInfo()?.getMembers()?.toMutableList()
                        members?.remove(member)
                        info.getTeamInfo()?.setMembers(members)
                        AppPrefs.getInstance(App.application)?.let { prefs ->
                            prefs.putString(prefs.KEY_TEAM_USER_INFO, GsonHolder.gson.toJson(info))
                        }
                    }
                } else {
                    Toast.makeText(context, R.string.remove_team_member_fail, Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                Toast.makeText(context, R.string.remove_team_member_fail, Toast.LENGTH_SHORT)
                    .show()
            }
        }.launchIn(lifecycleScope)


        // Registered in onCreate and unregistered in onDestroy, so events can arrive while the
        // view is gone. Both handlers only touch the adapter or the view model.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun onResume() {
        super.onResume()
        ReportManager.onEvent("team_manager_page_show", null, 2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to the fragment from the back stack also
        // refreshes team info.
        viewModel.loadTeamInfo()
    }


    /**
     * FlagHolder with enabled set is what the nickname and team-name success paths post, so those
     * edits also reach this reload.
     */
    @Subscribe
    fun updateTeamInfo(flag: FlagHolder) {
        if (flag.enabled) {
            viewModel.loadTeamInfo()
        }
    }

    /**
     * A null text is ignored, and the adapter is looked up at event time, so nothing happens if it
     * has not been set.
     */
    @Subscribe
    fun updateTeamNameHolder(updateTeamNameHolder: TextHolder) {
        updateTeamNameHolder.text?.let {
            (binding.memberList.adapter as TeamManagerAdapter?)?.updateTeamName(it)
        }
    }

    /**
     * Holds the RecyclerView only for its context and the fragment only for its view model and
     * activity. Requests use viewModelScope, so they are cancelled only when the view model is
     * cleared.
     */
    class MemberActionListener(
        private val recyclerView: RecyclerView,
        private val fragment: TeamManagerFragment
    ) : TeamCallbacks {
        /**
         * Passes newName to both the request and the state setter given to launchRequest.
         */
        override fun onNameChanged(newName: String) {
            val model = fragment.viewModel
            AppInitializer.launchRequest(
                model.viewModelScope,
                { UpdateNicknameRequest(model, newName).update() },
                TeamNicknameStateSetter(model, newName)
            )
        }

        /**
         * Only the id of the selected member is sent. The removal result handling in onCreate
         * matches rows by that id.
         */
        override fun onMemberSelected(teamMemberData: TeamMemberData) {
            val id = teamMemberData.id
            ReportManager.trackTypedEvent(2, "click", "btn", "ck_remove_team_member")
            val model = fragment.viewModel
            AppInitializer.launchRequest(
                model.viewModelScope,
                { RemoveMemberRequest(model, id).remove() },
                TeamIdStateSetter(model, id)
            )
        }

        override fun onTeamDissolved() {
            ReportManager.trackTypedEvent(2, "click", "btn", "ck_renew_now")
            // Opens BelnoTorActivity through its launcher with the flag set to true, using the
            // list's context.
            BelnoTorActivity.BelnoTorLauncher.start(recyclerView.context, true)
        }

        override fun onNicknameChanged(name: String) {
            val model = fragment.viewModel
            AppInitializer.launchRequest(
                model.viewModelScope,
                { UpdateNameRequest(model, name).update() },
                TeamNameStateSetter(model, name)
            )
        }

        /**
         * Builds its own flow instead of calling launchRequest, and passes each emitted result,
         * with the callback, to teamActionCoroutine.
         */
        override fun onRefresh() {
            ReportManager.trackTypedEvent(2, "click", "btn", "ck_quit_team")
            val model = fragment.viewModel
            // Success clears the stored team user info and finishes the host activity if the
            // fragment is still attached. Any other result it receives shows the quit-failure
            // toast.
            val callback: (RequestResult<*>) -> Unit = {
                if (it is RequestResult.Success) {
                    ReportManager.trackTypedEvent(2, "fail", "quit_team_success", "")
                    // The team goes as at a logout; the login token stays.
                    CoroutineTools.clearTeamUserInfo()
                    Toast.makeText(recyclerView.context, R.string.quit_team_success, Toast.LENGTH_SHORT).show()
                    fragment.activity?.finish()
                } else {
                    Toast.makeText(recyclerView.context, R.string.quit_team_fail, Toast.LENGTH_SHORT).show()
                }
            }
            val quitFlow = AppInitializer.createFlow { QuitTeamRequest(model).run() }
            quitFlow.onEach { teamActionCoroutine(callback, it) }.launchIn(model.viewModelScope)
        }

        /**
         * Launches LogoutRequest with a TeamStateObserver over the same view model.
         */
        override fun logout() {
            val model = fragment.viewModel
            AppInitializer.launchRequest(
                model.viewModelScope,
                { LogoutRequest(model).run() },
                TeamStateObserver(model)
            )
        }
    }

    /**
     * NICK_NAME_ERROR is the error code both BusinessException branches in onCreate compare
     * against.
     */
    companion object {
        private const val NICK_NAME_ERROR = 9203
    }
}
