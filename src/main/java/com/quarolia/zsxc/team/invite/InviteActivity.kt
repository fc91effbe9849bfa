/*
 * Shows an invitation screen whose text is filled from the view model's share info. initView
 * subscribes to infoFlow for the activity's lifecycle, then asks the view model to fetch the info.
 * Each emission updates the invite text and code only when it is a success carrying a code and a
 * link and the current team user has a nickname. The screen also styles the toolbar, attaches
 * click listeners and reports a page-show event on each start.
 */
package com.quarolia.zsxc.team.invite

import app.team.ui.CoroutineTools
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ActivityInviteBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.network.ApiClientFactory
import com.quarolia.zsxc.team.RequireTokenActivity
import geo.ReportManager
import result.RequestResult

@AndroidEntryPoint(RequireTokenActivity::class)
class InviteActivity : Hilt_InviteActivity() {
  lateinit var binding: ActivityInviteBinding

  private val viewModel: InviteViewModel by viewModels()
  private val api by lazy { ApiClientFactory.getRetrofit() }

  override fun inflateContentView(): View {
    binding = ActivityInviteBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun initView() {
    // Collection begins before the fetch below, so the fetched result is not missed; as a
    // StateFlow, infoFlow also delivers its current value first.
    viewModel.infoFlow.onEach {
      // Any non-success result returns early and leaves the text already shown.
      if (it !is RequestResult.Success) {
        if (it is RequestResult.Error) {

        }
        return@onEach
      }
      val ret = it.data
      if (ret == null) {
        return@onEach
      }
      val shareCode = ret.code
      if (shareCode == null) {
        return@onEach
      }
      // A null nickname stops the update, but a null team name below does not.
      val wxId = CoroutineTools.currentTeamUserInfo()?.userInfo?.nickname
      if (wxId == null) {
        return@onEach
      }
      val shareUrl = ret.link
      if (shareUrl == null) {
        return@onEach
      }
      val teamName = CoroutineTools.currentTeamUserInfo()?.teamInfo?.name.orEmpty()
      // Arguments follow the placeholder order of invite_title; a missing team name is passed as
      // an empty string.
      binding.tvInviteContent.text = getString(R.string.invite_title, shareCode, getString(R.string.app_name), wxId, teamName, shareUrl)
      binding.tvInviteCode.text = shareCode
    }.launchIn(lifecycleScope)

    viewModel.getShareInfo()

    binding.toolbar.apply {
      setTitleTypeFace(Typeface.DEFAULT_BOLD)
      setTitleColor(Color.BLACK)
      setTitle(getString(R.string.invite_join_title))
      updateStatusBarHeight()
    }

    binding.tvInviteCode.setOnClickListener {
    }

    binding.tvShare.setOnClickListener {
    }

    binding.tvCopyLink.setOnClickListener(app.ui.ActionClickListener(this, 3))
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, including a return from the background, so one activity instance may
    // report this event several times.
    ReportManager.trackTypedEvent(2, "show", "page", "invite_page")
  }
}
