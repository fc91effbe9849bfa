/*
 * Supplies a device identifier and an Android identifier; either one may be null.
 */
package report;

import androidx.annotation.Nullable;

public interface DeviceIdSource {
    @Nullable
    String getDeviceId();

    @Nullable
    String getAndroidId();
}
