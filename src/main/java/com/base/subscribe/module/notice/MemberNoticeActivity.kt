/*
 * Shows a member notice screen with a transparent status bar, a status view padded through a
 * window insets listener, and a back button handled by ClickDispatcher.
 */
package com.base.subscribe.module.notice

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.ui.sub.MemberNoticeBinding
import app.ui.WindowInsetsPaddingListener
import ui.listeners.ClickDispatcher
import app.util.AppHelpers

class MemberNoticeActivity : AppCompatActivity() {
    private lateinit var viewBinding: MemberNoticeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelpers.transparentStatusBar(window!!)

        viewBinding = MemberNoticeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // The inset listener gives the status view room under the transparent bar.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.statusView, WindowInsetsPaddingListener(viewBinding.statusView))

        viewBinding.backButton.setOnClickListener(ClickDispatcher(0, this))
    }
}
