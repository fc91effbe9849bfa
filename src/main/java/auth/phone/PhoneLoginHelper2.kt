/*
 * Handles the one-key phone login callback and offers small helpers: a device ID lookup, a result
 * formatter, an activity translucency check and sRGB-correct colour blending. A successful token
 * goes into PhoneLoginManager.tokenJson before accelerateOneKeyLogin(false) runs. blendColors
 * calls srgbToLinear and linearToSrgb, and the other helpers stand alone.
 */
package auth.phone

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import com.mobile.auth.gatewayauth.TokenResultListener
import common.logI
import app.phonelogin.PhoneLoginManager.accelerateOneKeyLogin
import app.phonelogin.PhoneLoginManager.tokenJson
import java.nio.ByteBuffer
import java.util.Random
import kotlin.math.pow

class PhoneLoginHelper2: TokenResultListener {
    /**
     * Failure only logs the result; tokenJson stays as it was and no login starts.
     */
    override fun onTokenFailed(result: String) {
        logI("PhoneLoginHelper", "" + result)
    }

    override fun onTokenSuccess(result: String) {
        // This is set before accelerateOneKeyLogin(false) is called, so the token is in place when
        // that call begins.
        tokenJson = result
        logI("初始化时检查环境成功 checkEnvAvailable true："+result)
        accelerateOneKeyLogin(false)
    }

}

var envChecked = false
var lastToken: String? = null
var lastSeenTime = -1L

//1. 利用 `ro.aliyun.clouduuid` 或 `ro.sys.aliyun.clouduuid` 属性值获取设备 ID
//2. 如果上一步取不到，尝试用 CloudUUID 方法获取设备 ID
//3. 如果上一步还是取不到，就用时间和随机数生成设备 ID
// 获取设备 ID
fun generateDeviceId(): String? {
    var deviceId: String? = null
    if (TextUtils.isEmpty(deviceId)) {
        // The lookup tries the first property, then the second, then the CloudUUID getter, and
        // each step runs only while the result is still null or empty.
        deviceId = getSystemProperty("ro.aliyun.clouduuid")
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getSystemProperty("ro.sys.aliyun.clouduuid")
        }
        if (TextUtils.isEmpty(deviceId)) {
            try {
                // If the reflective call fails, this empty value stays and sends control to the
                // random fallback below.
                deviceId = ""
                val clazz = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID")
                deviceId = clazz.getMethod("getCloudUUID").invoke(null) as String?
            } catch (e: Exception) {
            }
        }
    }
    if (TextUtils.isEmpty(deviceId)) {
        // 分别对四个整数进行编码
        val timestamp = (System.currentTimeMillis() / 1000).toInt()
        val clockSeq = System.nanoTime().toInt()
        val machine = Random().nextInt()
        val additions = Random().nextInt()
        val time = ByteBuffer.allocate(4).putInt(timestamp).array()
        val clock = ByteBuffer.allocate(4).putInt(clockSeq).array()
        val m = ByteBuffer.allocate(4).putInt(machine).array()
        val a = ByteBuffer.allocate(4).putInt(additions).array()
        val uuidBytes = ByteArray(16)
        System.arraycopy(time, 0, uuidBytes, 0, 4)
        System.arraycopy(clock, 0, uuidBytes, 4, 4)
        System.arraycopy(m, 0, uuidBytes, 8, 4)
        System.arraycopy(a, 0, uuidBytes, 12, 4)
        // The 16 bytes give 24 Base64 characters ending in two '=' signs, and NO_WRAP omits the
        // trailing newline.
        deviceId = Base64.encodeToString(uuidBytes, Base64.NO_WRAP)
    }
    return deviceId
}

/**
 * This calls the hidden SystemProperties.get(String) by reflection; any Throwable is swallowed and
 * the empty default is returned.
 */
fun getSystemProperty(propName: String?): String? {
    var systemProp: String? = ""
    try {
        val clazz = Class.forName("android.os.SystemProperties")
        val getMethod = clazz.getDeclaredMethod("get", String::class.java)
        systemProp = getMethod.invoke(null, propName) as String?
    } catch (ex: Throwable) {
    }
    return systemProp
}

/**
 * For example, formatResult(1, "ok", null) gives resultStatus={1};memo={ok};result={null}.
 */
fun formatResult(resultStatus: Int, memo: String?, result: String?): String {
    val sb = StringBuilder("resultStatus={")
    sb.append(resultStatus).append("};memo={")
    sb.append(memo).append("};result={")
    return sb.append(result).append("}").toString()
}

/**
 * This is sRGB decoding: linear below 0.04045 and a 2.4 power curve above it, so 0.5 maps to about
 * 0.214.
 */
fun srgbToLinear(cs: Float): Float {
    return if (cs <= 0.04045f) cs / 12.92f else ((cs + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316)
        .toFloat()
}

/**
 * This is the inverse of srgbToLinear, with exponent 1/2.4, so 0.5 maps to about 0.735.
 */
fun linearToSrgb(cl: Float): Float {
    return if (cl <= 0.0031308f) cl * 12.92f else ((cl.toDouble().pow(0.4166666567325592) * 1.0549999475479126) - 0.054999999701976776).toFloat()
}

/**
 * Passes this activity's theme Window attributes to the hidden static
 * ActivityInfo.isTranslucentOrFloating; any exception is printed and false is returned.
 */
fun Activity.isActivityTranslucent(): Boolean {
    try {
        val styleableClass = Class.forName("com.android.internal.R\$styleable")
        val windowField = styleableClass.getField("Window")
        val window = windowField[null]!! as IntArray
        val typedArray = this.obtainStyledAttributes(window)
        val m = ActivityInfo::class.java.getMethod(
            "isTranslucentOrFloating",
            TypedArray::class.java
        )
        m.isAccessible = true
        val translucent = m.invoke(null, typedArray) as Boolean
        typedArray.recycle()
        m.isAccessible = false
        return translucent
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * Interpolates alpha directly and RGB in linear light. For example, 0xFF000000 to 0xFFFFFFFF at
 * ratio 0.5 gives linear 0.5, then about 0.735 in sRGB, which rounds to 188, so the result is
 * 0xFFBCBCBC.
 */
fun blendColors(color1: Int, ratio: Float, color2: Int): Int {
    if (color1 == color2) return color1
    // ushr keeps alpha unsigned, so 0xFF reads as 255 rather than -1.
    val a1 = color1.ushr(24) / 255.0f
    val r1 = srgbToLinear(((color1 shr 16) and 0xFF) / 255.0f)
    val g1 = srgbToLinear(((color1 shr 8) and 0xFF) / 255.0f)
    val b1 = srgbToLinear((color1 and 0xFF) / 255.0f)
    val a2 = color2.ushr(24) / 255.0f
    val r2 = srgbToLinear(((color2 shr 16) and 0xFF) / 255.0f)
    val g2 = srgbToLinear(((color2 shr 8) and 0xFF) / 255.0f)
    val b2 = srgbToLinear((color2 and 0xFF) / 255.0f)

    val a = (a2 - a1) * ratio + a1
    val r = (r2 - r1) * ratio + r1
    val g = (g2 - g1) * ratio + g1
    val b = (b2 - b1) * ratio + b1

    return (Math.round(a * 255.0f) shl 24) or (Math.round(linearToSrgb(r) * 255.0f) shl 16) or
            (Math.round(linearToSrgb(g) * 255.0f) shl 8) or (Math.round(linearToSrgb(b) * 255.0f))
}
