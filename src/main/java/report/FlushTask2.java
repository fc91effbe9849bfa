/*
 * Runnable form of ReportWorker.flush, posted 30 seconds after a failed upload.
 */
package report;

public final class FlushTask2 implements Runnable {
    @Override
    public final void run() {
        ReportWorker.flush();
    }
}
