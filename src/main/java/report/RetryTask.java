/*
 * Calls the loader's retry with the saved count; DelayedRetryTask stores one as pendingTask while
 * ConfigLoader.enabled is false.
 */
package report;

public final class RetryTask implements Runnable {
    public final AppLogLoader loader;
    public final int retryCount;

    public RetryTask(AppLogLoader loader, int retryCount) {
        this.loader = loader;
        this.retryCount = retryCount;
    }

    @Override
    public final void run() {
        loader.retry(retryCount);
    }

}
