package com.callaren.phonelogin

import android.app.Activity
import android.app.Application
import app.network.gson.GsonConverterFactory
import api.OneKeyLoginService
import app.phonelogin.PhoneLoginManager
import auth.phone.PhoneLoginHelper2
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ResultCode
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.quarolia.zsxc.App
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.google.gson.Gson
import com.tools.pay.PaySdk
import com.tools.pay.PlatformRegistry
import com.tools.pay.utils.PayUtils
import login.PhoneLoginListener
import okhttp3.OkHttpClient
import phonelogin.ui.AuthClickHandler
import phonelogin.ui.DeviceHeaderInterceptor
import phonelogin.ui.LoginPageController
import phonelogin.ui.LoginRegistry
import phonelogin.ui.LoginViewDelegate
import retrofit2.Retrofit
import java.lang.ref.WeakReference

/**
 * Entry of the phone login: one-key (carrier number, through the vendor SDK in PhoneLoginManager)
 * when the number was fetched in advance, else the SMS-code pages. Results go to [mPlCallback].
 */
object PhoneLoginHelper {

    /** Keys of the one-key SDK (appKey) and of the login server. */
    class Params(val appId: String = "", val appSecret: String = "", val appKey: String = "")

    class ProtocolParams(val userAgreementUrl: String = "", val privacyUrl: String = "")

    var params = Params()
    /** The app's legal pages, the ones privacy.UserAgreementSpan / PrivacyPolicySpan open. */
    var mProtocolParams = ProtocolParams("https://static.vendor.example/legal/user_agreement.html",
        "https://static.vendor.example/legal/privacy_policy.html")
    /** The login server; until init names one, the host in system property "app.server" (the test server), under /pl/. */
    var mRetrofit: Retrofit? = null
        get() = field ?: retrofit(System.getProperty("app.server", "https://login.example") + "/pl/").also { field = it }
    var mPlCallback: PhoneLoginListener? = null

    var isLogPrint = false
    var isHideOneKeyUI = false
    /** Shows the other login ways instead of the SMS page. */
    var mNoSmsLogin = false
    var mShowPrivateDialogForHuawei = true
    var mPhoneStyleRes = 0
    var mVerifyStyleRes = 0
    /**
     * Second: whether the login page offers that button: the host's choice, else whether the pay SDK has the
     * platform that logs in on that channel (WeChat login needs the host's WeChat app id: the host's choice only).
     */
    var mHuaweiBtnPair = 0 to false
        get() = field.first to (field.second || PayUtils.isSupportHuaweiPay())
    var mAliBtnPair = 0 to false
        get() = field.first to (field.second || PlatformRegistry.platforms.containsKey(PaySdk.PAY_CHANNEL_ALI))
    var mWeiXinBtnPair = 0 to false
    var mHonorBtnPair = 0 to false
        get() = field.first to (field.second || PayUtils.isSupportHonorPay())

    /** Whether the user ticked the agreement, shared by the one-key and SMS pages. */
    var oneKeyPrivacyState = false

    private var starter: WeakReference<Activity>? = null

    val application: Application
        get() = App.application

    val showNoSmsLogin: Boolean
        get() = mNoSmsLogin

    /** The open login page, else the screen that started the login. */
    val topActivity: Activity?
        @JvmName("topActivity") get() = LoginRegistry.listeners.lastOrNull() as? Activity ?: starter?.get()

    fun getTopActivity(): Activity? = topActivity

    /** Sets the keys and the login server, and checks the one-key SDK (PhoneLoginHelper2 then fetches the number in advance). */
    fun init(params: Params, baseUrl: String) {
        this.params = params
        mRetrofit = retrofit(baseUrl)
        PhoneLoginManager.isLogined = false
        PhoneLoginManager.loader = PhoneLoginHelper2()
        PhoneLoginManager.authHelper = PhoneNumberAuthHelper.getInstance(application, PhoneLoginManager.loader).also { it.checkEnvAvailable(2) }
    }

    private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(DeviceHeaderInterceptor()).build())
        .addConverterFactory(GsonConverterFactory(Gson()))
        .build()

    fun setLoginCallBack(callback: PhoneLoginListener?) {
        mPlCallback = callback
    }

    fun getPlCallback(): PhoneLoginListener? = mPlCallback

    fun setSmsPrivacyState(checked: Boolean) {
        oneKeyPrivacyState = checked
    }

    fun startOneKeyLogin(activity: Activity) {
        starter = WeakReference(activity)
        val auth = PhoneLoginManager.authHelper
        if (isHideOneKeyUI || auth == null || PhoneLoginManager.preGotNum != PhoneLoginManager.PRE_GOT_NUM_DONE) {
            PlNoteLoginActivity.start(activity)
            return
        }
        val page = LoginPageController(activity, auth)
        PhoneLoginManager.loginCallback = page
        // The SDK's auth page: its texts and the agreements, the other login ways (the app's layout), its clicks.
        val style = PhoneLoginManager.uiStyle
        auth.setAuthUIConfig(AuthUIConfig.Builder().setLogBtnText(style.loginBtnText)
            .setAppPrivacyOne(style.userProtocolName, mProtocolParams.userAgreementUrl)
            .setAppPrivacyTwo(style.privacyProtocolName, mProtocolParams.privacyUrl).create())
        auth.removeAuthRegisterXmlConfig()
        auth.addAuthRegisterXmlConfig(AuthRegisterXmlConfig.Builder().setLayout(R.layout.pl_one_key_login_layout, LoginViewDelegate(page)).build())
        auth.setUIClickListener(AuthClickHandler(page))
        // The carrier token goes to the login server; without one the SMS page opens instead.
        auth.setAuthListener(object : TokenResultListener {
            override fun onTokenSuccess(result: String) {
                val ret = TokenRet.fromJson(result)
                if (ret.code != ResultCode.CODE_GET_TOKEN_SUCCESS) return
                mPlCallback?.onOneClickLogin()
                val service = mRetrofit!!.create(OneKeyLoginService::class.java)
                PhoneLoginManager.oneKeyLogin(activity, service, OneKeyLoginRequestBean().apply { token = ret.token })
            }

            override fun onTokenFailed(result: String) = PlNoteLoginActivity.start(activity, "one_login_open")
        })
        auth.getLoginToken(activity, 5000)
    }

    /** Closes every open login page, the one-key page included. */
    fun closeLoginPage() {
        LoginRegistry.listeners.toList().forEach { it.onListener() }
        PhoneLoginManager.authHelper?.quitLoginPage()
    }
}
