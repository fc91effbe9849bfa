/*
 * Receives WeChat SDK callbacks and routes their results into the shared state held on
 * WeChatPlatform. Each incoming intent is handed both to WeChatPlatform.wxApi and to the optional
 * wxHandler from PaySdk.payConfig.uiBridge, with this activity as the event handler, so they call
 * back onReq and onResp. onResp closes the screen first, then dispatches by response type: login
 * results go to the stored loginListener, pay results to payCallback, and a mini-program return
 * either resumes a pending order or fails the payment. After its own handling, the bridge handler
 * also receives the response.
 */
package com.tools.pay.platform

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tools.pay.AuthCodeListener
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.Reporter
import com.tools.pay.WeChatPlatform
import com.tools.pay.resumePendingPay
import com.tools.pay.utils.Logger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Implements IWXAPIEventHandler so the activity itself can be passed to handleIntent and receive
 * onReq and onResp.
 */
internal class RealWXEntryActivity : AppCompatActivity() , IWXAPIEventHandler {


    public override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // Either receiver may be null, in which case the intent reaches only the other one.
        WeChatPlatform.wxApi?.handleIntent(intent, this)
        PaySdk.payConfig.uiBridge?.wxHandler?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent : Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest one rather than the
        // launch intent.
        setIntent(intent)
        if (intent != null) {
            WeChatPlatform.wxApi?.handleIntent(intent, this)
            PaySdk.payConfig.uiBridge?.wxHandler?.handleIntent(intent, this)
        }
    }

    override fun onReq(req : BaseReq?) {
        Log.e("PaySdk", "WXEntryActivity onReq ${req?.type}")
    }

    override fun onResp(resp: BaseResp?) {
        Log.e(
            "PaySdk",
            "WXEntryActivity onResp ${resp?.type}"
        )
        // Only closes the screen; the rest of this call still runs, since the activity serves only
        // as a pass-through for SDK results.
        finish()
        if (resp != null) {
            when (resp.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    // A COMMAND_SENDAUTH response of another class skips login handling here but
                    // still reaches the bridge handler below.
                    if (resp is SendAuth.Resp) {
                        when (resp.errCode) {
                            BaseResp.ErrCode.ERR_OK -> {
                                val code = resp.code
                                val listener = WeChatPlatform.loginListener
                                // A LoginListener has the code exchanged through loginWithCode in
                                // a coroutine and is not cleared here, while an AuthCodeListener
                                // gets the raw code and is cleared at once.
                                if (listener is LoginListener) {
                                    MainScope().launch { WeChatPlatform.loginWithCode(code) }
                                } else if (listener is AuthCodeListener) {
                                    listener.onSuccess(code)
                                    WeChatPlatform.loginListener = null
                                }
                            }

                            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                                // Cancellation passes ERR_USER_CANCEL through with the localized
                                // cancel message.
                                WeChatPlatform.loginListener?.onError(
                                    BaseResp.ErrCode.ERR_USER_CANCEL,
                                    "",
                                    PaySdk.context.getString(R.string.pay_sdk_login_cancel)
                                )
                                WeChatPlatform.loginListener = null
                            }

                            else -> {
                                // Any other error code is passed through unchanged with the
                                // localized failure message.
                                WeChatPlatform.loginListener?.onError(
                                    resp.errCode,
                                    "",
                                    PaySdk.context.getString(R.string.pay_sdk_login_fail)
                                )
                                WeChatPlatform.loginListener = null
                            }
                        }
                    }
                }

                ConstantsAPI.COMMAND_PAY_BY_WX -> {
                    when (resp.errCode) {
                        BaseResp.ErrCode.ERR_USER_CANCEL -> {
                            Reporter.onEvent("pay_wx_cancel")
                            WeChatPlatform.payCallback?.onFail(BaseResp.ErrCode.ERR_USER_CANCEL)
                        }

                        BaseResp.ErrCode.ERR_OK -> {
                            Reporter.onEvent("pay_wx_suc")
                            WeChatPlatform.payCallback?.onSuccess()
                        }

                        else -> {
                            // The event name keeps the real code, for example "pay_wx_fail_"
                            // followed by it, but the callback always gets -1.
                            Reporter.onEvent("pay_wx_fail_${resp.errCode}")
                            WeChatPlatform.payCallback?.onFail(-1)
                        }
                    }
                    // Cleared after every pay outcome so a repeated response cannot report the
                    // same payment twice.
                    WeChatPlatform.payCallback = null
                }

                ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                    val miniProgramResp = resp as? WXLaunchMiniProgram.Resp
                    Logger.d("WXLaunchMiniProgram resp extMsg = ${miniProgramResp?.extMsg}")
                    // A recorded pendingOrderId means a payment continues after the mini program
                    // returns; without one the payment is failed with -1.
                    if (WeChatPlatform.pendingOrderId != null) {
                        MainScope().launch { resumePendingPay() }
                    } else {
                        WeChatPlatform.payCallback?.onFail(-1)
                        WeChatPlatform.payCallback = null
                    }
                }

                ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW -> {
                    val webviewResp = resp as? WXOpenBusinessWebview.Resp
                    // Business webview results are only logged.
                    Logger.d("WXOpenBusinessWebview resp resultInfo = ${webviewResp?.resultInfo}")
                }
            }
        }
        // Runs for every response, including null and types not handled above.
        PaySdk.payConfig.uiBridge?.wxHandler?.onResp(resp)
    }
}
