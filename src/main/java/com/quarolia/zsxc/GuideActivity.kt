/*
 * Guide screen with a single button that sets RESULT_OK, with key_request_code equal to
 * DEFAULT_CODE, and then hands the click to app.ui.ActionClickListener with code 2. Each onResume
 * reports a guide_page show event.
 */
package com.quarolia.zsxc

import android.content.Intent
import android.view.View
import com.product.base.BaseTranslateStatusBarActivity
import com.quarolia.zsxc.databinding.ActivityGuideBinding
import geo.ReportManager

class GuideActivity : BaseTranslateStatusBarActivity() {
    lateinit var binding: ActivityGuideBinding

    override fun createContentView(): View {
        binding = ActivityGuideBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun initView() {

        binding.guideText.setOnClickListener {
            val result = Intent()
            result.putExtra("key_request_code", DEFAULT_CODE)
            // The result is set before the listener runs, so it is already in place if that
            // listener finishes this activity.
            setResult(RESULT_OK, result)
            // "Experience now": Home, the ad page for non-VIP users, and the guide finishes.
            app.ui.ActionClickListener(this, 2).onClick(it)
        }
    }

    override fun onResume() {
        super.onResume()
        ReportManager.trackTypedEvent(2, "show", "page", "guide_page")
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
