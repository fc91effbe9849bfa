package com.base.subscribe.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.base.subscribe.R

/** Renewal protocol dialog: sub_confirm agrees and runs onConfirm, sub_cancel only closes. */
abstract class SubBaseProtocolDialog : DialogFragment() {

    var onConfirm: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.sub_cancel)?.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.sub_confirm)?.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
    }
}
