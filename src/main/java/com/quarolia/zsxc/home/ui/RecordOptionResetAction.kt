package com.quarolia.zsxc.home.ui

import android.view.View
import com.quarolia.zsxc.R

class RecordOptionResetAction(val view:RecordOptionView):()->Unit {
    override fun invoke() {
        view.binding.apply {
            endIcon.setImageResource(R.drawable.icon_record_reverse)
            // Recording shows the pause control, in its pause look (a stop leaves the watermark look on it), and the switch.
            startIcon.setImageResource(R.drawable.ic_pause)
            optionText.setText(R.string.pause_record)
            groupPause.visibility = View.VISIBLE
            groupSwitch.visibility = View.VISIBLE

            groupWatermark.visibility = View.GONE

        }
        // toggle state
        view.isRecording = !view.isRecording
    }
}
