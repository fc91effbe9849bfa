package com.base.subscribe.dialog

import android.content.Context
import android.content.Intent
import app.subscribe.ui.DialogPayCallback
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.login.ALiLoginActivity
import com.tools.pay.PaySdk

/** Pays for the product from a subscription dialog; a user who is not logged in logs in first when the module asks for it. */
fun BaseSubDialog.payNow(context: Context, product: ProductEntity) {
    callback?.clickPay(product)
    if (SubInitManager.isForceLoginPay() && !UserManager.isLogin()) {
        if (callback?.onLogin() != true) context.startActivity(Intent(context, ALiLoginActivity::class.java))
        return
    }
    val sku = product.sku ?: return
    PaySdk.pay(activity, sku, null, null, DialogPayCallback(0, product, this)) { _, code, msg ->
        callback?.payFailed(product, code, msg ?: "")
    }
}
