package config;

/** Process-wide switches of the device-information reads; the device id may be read unless turned off. */
public final class SwitchConfig {
    private static final SwitchConfig instance = new SwitchConfig();

    public volatile boolean deviceIdEnabled = true;

    public static SwitchConfig getInstance() {
        return instance;
    }
}
