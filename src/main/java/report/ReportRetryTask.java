/*
 * Parked retry that calls controller.retry with the captured count and does not check
 * ConfigLoader.enabled.
 */
package report;

public final class ReportRetryTask implements Runnable {

    public final ConfigLoader controller;
    public final int retryCount;

    public ReportRetryTask(ConfigLoader controller, int retryCount) {
    this.controller = controller;
    this.retryCount = retryCount;
}

    @Override
    public void run() {
        controller.retry(retryCount);
    }

}
