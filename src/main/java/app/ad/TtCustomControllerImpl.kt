/*
 * Gives the Pangle SDK a privacy controller in which each listed capability returns false and the
 * Android ID comes from the constructor.
 */
package app.ad

import com.bytedance.sdk.openadsdk.TTCustomController

/**
 * 穿山甲 SDK 隐私合规控制器
 *
 * 关闭敏感信息读取，Android ID 由外部传入。
 */
class TtCustomControllerImpl(private val androidId: String) : TTCustomController() {
    override fun isCanUseLocation() = false
    override fun isCanUseWriteExternal() = false
    override fun isCanUsePhoneState() = false
    override fun alist() = false
    override fun isCanUsePermissionRecordAudio() = false
    override fun getAndroidId() = androidId
}
