package app.subscribe.ui;

import android.util.Log;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's log: with two or more arguments and a text first, that text is the tag. A Throwable
 * among the arguments is printed with its stack trace. Nothing is written while enable is false.
 */
public class Logger2 {
    public static boolean enable = true;
    public static final Lazy<Logger2> instance = LazyKt.lazy(Logger2::new);

    static void write(int priority, Object... args) {
        if (!enable) return;
        String tag = "Logger2";
        int start = 0;
        if (args.length > 1 && args[0] instanceof String) {
            tag = (String) args[0];
            start = 1;
        }
        StringBuilder message = new StringBuilder();
        for (int i = start; i < args.length; i++) {
            Object arg = args[i];
            if (message.length() > 0) message.append(' ');
            message.append(arg instanceof Throwable ? Log.getStackTraceString((Throwable) arg) : String.valueOf(arg));
        }
        Log.println(priority, tag, message.toString());
    }

    public static void log(Object... args) { write(Log.DEBUG, args); }
    public static void d(Object... args) { write(Log.DEBUG, args); }
    public static void debug(Object... args) { write(Log.DEBUG, args); }
    /** Without arguments, the calling method is written (class.method). */
    public static void trace(Object... args) {
        if (args.length == 0) {
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            args = new Object[]{caller.getClassName() + "." + caller.getMethodName()};
        }
        write(Log.VERBOSE, args);
    }
    public static void print(Object... args) { write(Log.DEBUG, args); }
    public static void info(Object... args) { write(Log.INFO, args); }
    public static void i(Object... args) { write(Log.INFO, args); }
    public static void warn(Object... args) { write(Log.WARN, args); }
    public static void error(Object... args) { write(Log.ERROR, args); }
    public static void e(Object... args) { write(Log.ERROR, args); }
    public static void logError(Object... args) { write(Log.ERROR, args); }
    public static void exception(Object... args) { write(Log.ERROR, args); }
    public static void fail(Object... args) { write(Log.ERROR, args); }
}
