/*
 * Runs a scheduled AppLogLoader retry: immediately when ConfigLoader.enabled is true, otherwise it
 * parks a RetryTask with the same count as the loader's pendingTask.
 */
package report;

public final class DelayedRetryTask implements Runnable {
    public final AppLogLoader loader;
    public final int retryCount;

    public DelayedRetryTask(AppLogLoader loader, int retryCount) {
        this.loader = loader;
        this.retryCount = retryCount;
    }

    @Override
    public final void run() {
        if (ConfigLoader.enabled) {
            loader.retry(retryCount);
        } else {
            loader.pendingTask = new RetryTask(loader, retryCount);
        }
    }
}
