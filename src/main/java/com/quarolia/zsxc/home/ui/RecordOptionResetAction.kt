package com.quarolia.zsxc.home.ui

import android.view.View
import com.quarolia.zsxc.R

class RecordOptionResetAction(val view:RecordOptionView):()->Unit {
    override fun invoke() {
        view.binding.apply {
            endIcon.setImageResource(R.drawable.icon_record_reverse)

            groupWatermark.visibility = View.GONE

        }
        // toggle state
        view.isRecording = !view.isRecording
    }
}
