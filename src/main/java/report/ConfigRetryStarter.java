package report;

/**
 * Posted by retryLoad after its delay. It retries at once when ConfigLoader.enabled is true;
 * otherwise it parks a ConfigRetryTask in the loader's pendingTask, replacing any earlier one.
 */
public final class ConfigRetryStarter implements Runnable {

    public final ConfigLoader loader;
    public final int retryCount;

    public ConfigRetryStarter(ConfigLoader loader, int retryCount) {
        this.loader = loader;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        if (ConfigLoader.enabled) {
            loader.retry(retryCount);
        } else {
            loader.pendingTask = new ConfigRetryTask(loader, retryCount);
        }
    }

}
