/*
 * Fetches the UTDID from UtdidProvider for the given context. Any Throwable is caught, reported
 * through ErrorReporter with its class name, and replaced by an empty string, so a provider
 * failure does not escape call.
 */
package net.beldelix;

import android.content.Context;

import java.util.concurrent.Callable;

import errors.ErrorReporter;
import reporting.ReportListener;
import utdid.UtdidProvider;

public final class UtdidCallable implements Callable<String> {
    public final ReportListener callback;
    public final Context context;

    public UtdidCallable(Context context2, ReportListener reportListener) {
        this.context = context2;
        this.callback = reportListener;
    }

    @Override
    public final String call() throws Exception {
        String str;
        Context context2 = this.context;
        try {
            str = UtdidProvider.getUtdid(context2);
        } catch (Throwable th) {
            ReportListener reportListener = this.callback;
            // Only the exception's class name is reported, not its message or stack trace.
            String name = th.getClass().getName();
            ErrorReporter.report(reportListener, "third", "GetUtdidEx", name);
            str = "";
        }
        return str;
    }
}
