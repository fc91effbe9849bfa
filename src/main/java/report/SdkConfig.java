package report;

/**
 * Switches of the report SDK: whether AppLog and the ibu check run, and the subscription module
 * that takes the anti-fraud step (null when the app has none).
 */
public final class SdkConfig {
    public final boolean appLogEnabled;
    public final boolean ibuEnabled;
    public final String subscription;

    public SdkConfig(boolean appLogEnabled, boolean ibuEnabled, String subscription) {
        this.appLogEnabled = appLogEnabled;
        this.ibuEnabled = ibuEnabled;
        this.subscription = subscription;
    }
}
