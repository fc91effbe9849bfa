/*
 * Payment success dialog that only supplies its view, inflating dialog_pay_success without
 * attaching it to the container; everything else comes from SubBasePaySuccessDialog.
 */
package com.common.pay.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.common.pay.R

class SubSuccessDialog : SubBasePaySuccessDialog(){
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_pay_success, container, false)
    }
}
