package deviceid;

/** The brand's DeviceIdProvider, created once; guarded by this class's lock. */
public final class DeviceIdHolder {
    public static DeviceIdProvider provider;
    public static boolean initialized;
}
