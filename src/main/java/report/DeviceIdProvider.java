/*
 * DeviceIdSource backed by AutoRenewalCallback, passing the application context held in AppConfig
 * for both identifiers.
 */
package report;

import androidx.annotation.Nullable;

import device.AutoRenewalCallback;

public final class DeviceIdProvider implements DeviceIdSource {

    @Override
    public String getDeviceId() {
        return AutoRenewalCallback.getDeviceId(AppConfig.context);
    }

    @Override
    @Nullable
    public String getAndroidId() {
        return AutoRenewalCallback.getAndroidId(AppConfig.context);
    }

}
