package providers;

import deviceid.DeviceIdProvider;

/**
 * Makes the phone maker's advertising-id (OAID) reader. No maker's id service is part of this
 * build, so there is none: callers then have no id.
 */
public final class DeviceIdProviderFactory {
    public static DeviceIdProvider create() {
        return null;
    }
}
