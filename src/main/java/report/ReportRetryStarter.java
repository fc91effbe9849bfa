/*
 * Makes the same choice as ConfigRetryStarter. It retries now when ConfigLoader.enabled is true;
 * otherwise it parks a ReportRetryTask as the controller's pendingTask, replacing any earlier one.
 */
package report;

public final class ReportRetryStarter implements Runnable {

    public final ConfigLoader controller;
    public final int retryCount;

    public ReportRetryStarter(ConfigLoader controller, int retryCount) {
        this.controller = controller;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        if (ConfigLoader.enabled) {
            controller.retry(retryCount);
        } else {
            controller.pendingTask = new ReportRetryTask(controller, retryCount);
        }
    }

}
