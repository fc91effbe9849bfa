/*
 * Gives the Kuaishou SDK a privacy controller in which every capability check returns false and
 * the Android ID is the one passed to the constructor.
 */
package app.ad

import com.kwad.sdk.api.KsCustomController

/**
 * 快手 SDK 隐私合规控制器
 *
 * 关闭敏感信息读取，Android ID 由外部传入。
 */
class KsCustomControllerImpl(private val androidId: String) : KsCustomController() {
    override fun canReadInstalledPackages() = false
    override fun canReadLocation() = false
    override fun canUsePhoneState() = false
    override fun canUseStoragePermission() = false
    override fun getAndroidId() = androidId
}
