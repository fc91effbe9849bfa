/*
 * Hosts the settings screen: it inflates its layout, and when the base class calls initView it
 * adds a SettingFragment into R.id.container; start opens the screen from a Context.
 */
package com.quarolia.zsxc.settings

import android.content.Context
import android.content.Intent
import android.view.View
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ActivitySettingsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseAppActivity::class)
class SettingsActivity : Hilt_SettingsActivity() {
    override fun inflateContentView(): View {
        return ActivitySettingsBinding.inflate(layoutInflater).root
    }

    override fun initView() {
        // The fragment is added with no tag and no back-stack entry, so it lives and ends with
        // this activity.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, SettingFragment())
            .commit()
    }

    override fun getPageId(): Int {
        return 5
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }
}
