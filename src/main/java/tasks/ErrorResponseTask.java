package tasks;

import report.HttpRequest;

/** Posted to the main handler: hands a failed request's code to its callback. */
public final class ErrorResponseTask implements Runnable {
    public final int code;
    public final HttpRequest request;

    public ErrorResponseTask(int code, HttpRequest request) {
        this.code = code;
        this.request = request;
    }

    @Override
    public void run() {
        request.callback.onFailure(code);
    }
}
