package report;

/**
 * Parked retry held in pendingTask. Running it retries with the captured count and does not check
 * the enabled flag.
 */
public final class ConfigRetryTask implements Runnable {

    public final ConfigLoader loader;
    public final int retryCount;

    public ConfigRetryTask(ConfigLoader loader, int retryCount) {
        this.loader = loader;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        loader.retry(retryCount);
    }

}
