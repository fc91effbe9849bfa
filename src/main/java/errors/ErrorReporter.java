package errors;

import reporting.ReportListener;

/** Hands a problem to the caller's listener, when it gave one. */
public final class ErrorReporter {
    public static void report(ReportListener listener, String type, String code, String detail) {
        if (listener != null) {
            listener.onReport(type, code, detail);
        }
    }
}
