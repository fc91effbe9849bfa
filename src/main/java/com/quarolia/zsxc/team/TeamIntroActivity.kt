/*
 * Shows the team introduction page and sends the user on once the team login answers. The view
 * model's teamUserState flow is collected for the activity's lifetime, and its results decide the
 * next screen. A success opens MyTeamActivity when the returned TeamUserInfo carries a teamInfo
 * and BelnoTorActivity otherwise, then closes this page. A PayErrorInfo error also closes it.
 * AutoRenewHandler is the route by which a Boolean reaches the view model's teamLogin.
 */
package com.quarolia.zsxc.team

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import geo.ReportManager
import com.product.base.BaseTranslateStatusBarActivity
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ActivityTeamIntroBinding
import com.quarolia.zsxc.network.entity.TeamUserInfo
import com.quarolia.zsxc.team.mine.MyTeamActivity
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import com.quarolia.zsxc.team.pay.BelnoTorViewModel
import app.ui.listeners.DispatchClickListener
import result.RequestResult
import request.PayErrorInfo
import common.StatusBarHeights
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TeamIntroActivity : BaseTranslateStatusBarActivity() {
    /**
     * The Lazy is kept as its own field so that the binding is inflated once, on its first access
     * in createContentView.
     */
    private val bindingLazy = lazy { ActivityTeamIntroBinding.inflate(layoutInflater) }
    private val binding: ActivityTeamIntroBinding by bindingLazy
    private val viewModel by viewModels<BelnoTorViewModel>()

    override fun createContentView(): View {
        return binding.root
    }

    override fun initView() {
        binding.dividerView.layoutParams.height = StatusBarHeights.initStatusHeight(this)
        binding.tvTitle.text = getString(R.string.team_description, getString(R.string.product_name))
        // "Experience now": with a login token the pay page opens; otherwise the one-key login runs
        // and the team login's answer comes back through teamUserState, collected in onCreate.
        binding.titleText.setOnClickListener(DispatchClickListener(6, this))
        binding.imageView.setOnClickListener {
            this.finish()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed and
        // answers arriving later are dropped.
        viewModel.teamUserState.onEach { response ->
            when (response) {
                is RequestResult.Success -> {
                    // The data is cast as nullable, so both null data and a missing teamInfo lead
                    // to the BelnoTor page.
                    val teamInfo = (response.data as TeamUserInfo?)?.teamInfo
                    if (teamInfo != null) {
                        MyTeamActivity.Launcher.start(this@TeamIntroActivity, false)
                    } else {
                        BelnoTorActivity.BelnoTorLauncher.start(this@TeamIntroActivity, false)
                    }
                    // Finishing after the start call keeps this intro page off the back stack
                    // behind either destination.
                    this@TeamIntroActivity.finish()
                }

                is RequestResult.Error -> {
                    // Errors of any other type leave the page open, so the user can tap again.
                    if (response.error is PayErrorInfo) {
                        this@TeamIntroActivity.finish()
                    }
                }

                else -> {

                }
            }
        }.launchIn(this.lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        // This is reported from onStart, so it fires on each return to the foreground and not only
        // on first creation.
        ReportManager.trackTypedEvent(2, "show", "page", "team_intro_page")
    }

    /**
     * Forwards the flag to the view model's team login.
     */
    class AutoRenewHandler(private val activity: TeamIntroActivity): (Boolean) -> Unit {
        override fun invoke(open: Boolean) {
            // A nested class can read the activity's private viewModel, so this call reaches the
            // same instance the page collects from.
            activity.viewModel.teamLogin(open)
        }
    }
}
