/*
 * Implements DeviceIdSource by handing the application context to two helpers, one returning the
 * device id and one returning the Android id.
 */
package app.dialog2

import com.quarolia.zsxc.AppSdkInitializer
import device.AutoRenewalCallback
import report.DeviceIdSource
import report.DeviceUtils

class DeviceInfoProvider(private val initializer: AppSdkInitializer) :
    DeviceIdSource {
    override fun getDeviceId(): String {
        return AutoRenewalCallback.getDeviceId(
            initializer.application.applicationContext
        )
    }

    override fun getAndroidId(): String {
        return DeviceUtils.getAndroidId(
            initializer.application.applicationContext
        )
    }
}
