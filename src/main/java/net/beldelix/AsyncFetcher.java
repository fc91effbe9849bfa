package net.beldelix;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import errors.ErrorReporter;
import reporting.ReportListener;

/**
 * Fetches a device value once and keeps it under its key for a while: a kept value younger than
 * maxAge is handed back without running the task again. Off-thread tasks run on a worker and are
 * waited for at most timeout; a result the validator refuses, a failure or a timeout gives null
 * (or, with keepStale, the value kept before) and is told to the listener.
 */
public final class AsyncFetcher {

    /** Says whether a fetched value may be kept and handed back. */
    public interface Predicate<T, R> {
        R validate(T t);
    }

    private static final Map<Integer, Object> values = new HashMap<>();
    private static final Map<Integer, Long> times = new HashMap<>();
    private static final ExecutorService worker = Executors.newCachedThreadPool();

    @SuppressWarnings("unchecked")
    public static <T> T fetch(int key, long maxAge, TimeUnit maxAgeUnit, Predicate<Object, Boolean> validator,
                              Callable<T> task, boolean offThread, long timeout, TimeUnit timeoutUnit,
                              ReportListener listener, boolean keepStale) {
        synchronized (values) {
            Long time = times.get(key);
            if (time != null && SystemClock.elapsedRealtime() - time < maxAgeUnit.toMillis(maxAge)) {
                return (T) values.get(key);
            }
        }
        try {
            T value;
            if (offThread) {
                Future<T> future = worker.submit(task);
                try {
                    value = future.get(timeout, timeoutUnit);
                } finally {
                    future.cancel(true);
                }
            } else {
                value = task.call();
            }
            if (Boolean.TRUE.equals(validator.validate(value))) {
                synchronized (values) {
                    values.put(key, value);
                    times.put(key, SystemClock.elapsedRealtime());
                }
                return value;
            }
            ErrorReporter.report(listener, "third", "FetchInvalid", String.valueOf(key));
        } catch (Throwable th) {
            ErrorReporter.report(listener, "third", "FetchEx", th.getClass().getName());
        }
        if (keepStale) {
            synchronized (values) {
                return (T) values.get(key);
            }
        }
        return null;
    }
}
