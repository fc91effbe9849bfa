/*
 * Keeps shared state for one-tap phone-number login and starts its flows. oneKeyLogin runs the
 * login call in a main-scope coroutine, then reports failure or reports success and closes the
 * login page, through the helper's callback. accelerateOneKeyLogin starts a number pre-fetch on
 * the IO dispatcher, but only when it is forced or isLogined is false, no pre-fetch is loading or
 * done, and tokenJson parses to an available-environment result.
 */
package app.phonelogin

import android.app.Activity
import android.text.TextUtils
import auth.phone.PhoneLoginHelper2
import app.util.AppHelpers
import api.OneKeyLoginService
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.model.TokenRet
import app.subscribe.ui.LoginCallbackLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import phonelogin.ui.CallbackHolder
import phonelogin.ui.CoroutineErrorHandler
import phonelogin.ui.Logger2
import phonelogin.ui.LoginPageController
import phonelogin.ui.OneKeyLoginCall
import phonelogin.ui.OneKeyLoginRunner
import phonelogin.ui.OneKeyUiBean
import phonelogin.ui.PreGetNumberBlock

object PhoneLoginManager {

    var authHelper: PhoneNumberAuthHelper? = null

    //token
    var token: String? = null

    //是否正在拉起授权页
    var isGoingLogicPage: Boolean = false

    //登录控制类
    var loginState = -1

    var tokenJson: String = ""

    var loader: PhoneLoginHelper2? = null //本机号码登录管理器

    var loginCallback: LoginPageController? = null //回调

    /**
     * This starts as true, so accelerateOneKeyLogin returns early unless forced, until something
     * sets it to false.
     */
    var isLogined = true//是否登录中

    val uiStyle: OneKeyUiBean = OneKeyUiBean(
        AppHelpers.string(R.string.str_pl_str_protocol),
        AppHelpers.string(R.string.str_pl_privacy_policy),
        AppHelpers.string(R.string.str_pl_phone_one_key_login),
        AppHelpers.string(R.string.str_pl_code_login_title),
        PhoneLoginHelper.application.resources.getDrawable(R.drawable.ic_pl_sms_login),
        AppHelpers.string(R.string.str_pl_verify_dialog_title),
        AppHelpers.string(R.string.str_pl_one_key_login_agree),
        PhoneLoginHelper.application.resources.getDrawable(R.drawable.pl_shape_second_dialog_cancel_bg),
        AppHelpers.string(R.string.str_pl_one_key_login_cancel),
    )

    //已预加载取号获取到，没有就去取号
    var preGotNum = 0

    const val PRE_GOT_NUM_LOADING = 1 //正在预加载取号中
    const val PRE_GOT_NUM_DONE = 2 //已经预加载完成


    /**
     * 秒登
     */
    fun oneKeyLogin(activity: Activity, service: OneKeyLoginService, bean: OneKeyLoginRequestBean) {
        // A failed call falls back to the SMS login page.
        val holder = CallbackHolder().apply {
            errorListener = OneKeyLoginCall(service, bean)
            errorCallback = LoginCallbackLambda(1, activity)
        }
        // The error handler and the runner share one holder, so a failure in the block reaches the
        // same listener and callback.
        MainScope().launch(CoroutineErrorHandler(holder)) {
            val message = OneKeyLoginRunner(holder).run()?.message
            // A null message or any code other than 200 counts as failure. The code is then
            // reported as text, for example "null" when no message came back.
            if (message?.code == 200) {
                PhoneLoginHelper.mPlCallback?.onLoginSuccess("one_key_login")
                PhoneLoginHelper.closeLoginPage()
            } else {
                PhoneLoginHelper.mPlCallback?.onLoginFailed("one_key_login", "${message?.code}", message?.messageInfo ?: "", "")
            }
        }
    }

    fun accelerateOneKeyLogin(isForce: Boolean) {
        try {
            if (isLogined && !isForce) {//已经登录了
                Logger2.log("PhoneLoginHelper", "accelerateOneKeyLogin isLogined")
                return
            }
            if (preGotNum == PRE_GOT_NUM_LOADING || preGotNum == PRE_GOT_NUM_DONE) {//已经预加载过了
                Logger2.log("PhoneLoginHelper", "accelerateOneKeyLogin mHasPreGotNum = $preGotNum")
                return
            }
            if (TextUtils.isEmpty(tokenJson)) {
                Logger2.log("PhoneLoginHelper", "accelerateOneKeyLogin mTokenJson = null")
                return
            }
            val tokenRet: TokenRet = TokenRet.fromJson(tokenJson)
            // Any other code returns without setting preGotNum, so a later call can try again.
            if (com.mobile.auth.gatewayauth.ResultCode.CODE_ENV_AVAILABLE != tokenRet.code) return
            // preGotNum is set to loading before the launch, so a second call made during the
            // async fetch sees it and returns.
            preGotNum = PRE_GOT_NUM_LOADING

            CoroutineScope(Dispatchers.IO).launch { PreGetNumberBlock()() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
