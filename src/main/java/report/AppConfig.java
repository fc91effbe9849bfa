package report;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * State of the report SDK. init stores the app's settings; initStrategy (after the OAID step)
 * starts the config loaders and lets queued events flush.
 */
public final class AppConfig {
    public static Context context;
    public static SdkConfig sdkConfig;
    public static DeviceIdSource deviceIdSource;
    public static String oaid;
    /** AppLog channel; empty means the build channel. */
    public static String channel;
    /** Suffix of the process the SDK reports from; null is the main process. */
    public static String processName;
    public static boolean debug;
    /** Host of the SDK's endpoints (/einit, /jinit, /ibu, /jevent, /event); a placeholder. */
    public static String baseUrl = System.getProperty("app.server", "https://tracking.example") + "/xh";
    /** False until initStrategy: events are only stored before that. */
    public static boolean initialized = false;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final ReadyDispatcher readyDispatcher = new ReadyDispatcher();

    public static void init(Application application, SdkConfig config, DeviceIdSource ids, boolean isDebug) {
        context = application.getApplicationContext();
        sdkConfig = config;
        deviceIdSource = ids;
        debug = isDebug;
    }

    public static void initStrategy() {
        initialized = true;
        reportEvent("xh_alive", null, false);
        InitConfigLoader.INSTANCE.runWhenReady(0L);
        IbuConfigLoader.instance.runWhenReady(0L);
        readyDispatcher.dispatch(true);
        AppLogReporter.retryPendingEvents();
        ReportWorker.flush();
    }

    public static String processName() {
        return processName;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static String getChannel() {
        return channel;
    }

    /** Queues the event for upload and records when it happened; flushNow uploads at once. */
    public static void reportEvent(String key, Map<String, Object> params, boolean flushNow) {
        ReportWorker.enqueue(key, System.currentTimeMillis(), params);
        onEventReported(key);
        if (flushNow) {
            ReportWorker.flush();
        }
    }

    /** Records the event time; the event InitConfigLoader waits for (jkey) then starts AppLog. */
    public static void onEventReported(String key) {
        SdkStore.saveRequestTime(key, System.currentTimeMillis());
        InitConfig2 initConfig = SdkStore.getInitConfig();
        if (initConfig != null && key.equals(initConfig.jkey)) {
            InitConfigLoader.applyInitConfig(initConfig);
        }
    }
}
