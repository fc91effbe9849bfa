/*
 * Shows a settings screen with two toggles, each mirroring one Boolean from AppPrefs. Each value
 * is read into its own Ref.BooleanRef, used to set the toggle's checked state, and then passed to
 * that toggle's click listener. The sync switch defaults to true and the local sync to false, but
 * a null prefs instance gives false for both.
 */
package com.quarolia.zsxc.team

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.product.base.BaseTranslateStatusBarActivity
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ActivityTeamSettingsBinding
import kotlin.jvm.internal.Ref
import app.team.ui.SyncSwitchClickListener
import app.team.ui.LocalSyncClickListener
import app.location.AppPrefs

class TeamSetting : BaseTranslateStatusBarActivity() {

    /**
     * Assigned in createContentView, so it must not be read before that call.
     */
    lateinit var binding: ActivityTeamSettingsBinding

    override fun createContentView(): View {
        binding = ActivityTeamSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.toolbar.apply {
            setTitleColor(Color.BLACK)
            setTitleTypeFace(Typeface.DEFAULT_BOLD)
            setTitle("${getString(R.string.settings)}")
            updateStatusBarHeight()
        }
        // A BooleanRef is a mutable holder, so the listener and this method share one value object
        // rather than a copied Boolean.
        val switchData = Ref.BooleanRef()
        val switchPrefs = AppPrefs.getInstance(this)
        // If getInstance returns null, the toggle starts unchecked even though the stored default
        // would be true.
        switchData.element = switchPrefs != null && switchPrefs.getBoolean(switchPrefs.syncSwitchKey, true)
        val localData = Ref.BooleanRef()
        val localPrefs = AppPrefs.getInstance(this)
        localData.element = localPrefs != null && localPrefs.getBoolean(localPrefs.localSyncKey, false)
        binding.firstRadio.isChecked = switchData.element
        binding.secondRadio.isChecked = localData.element
        binding.firstRadio.setOnClickListener(SyncSwitchClickListener(switchData, this@TeamSetting))
        binding.secondRadio.setOnClickListener(LocalSyncClickListener(localData, this@TeamSetting))
    }
}
