/*
 * Base class for fetching server configuration by polling an endpoint with a growing delay.
 * runWhenReady first calls loadCached. Only when nothing is cached does it schedule retry(0) on
 * the main thread and register a ReadyListener that runs pendingTask once the SDK is ready. retry
 * records the attempt and request time in SdkStore, posts to getUrl, and passes the data of a ret
 * 200 reply to handleResponse. A failure or a false result calls retryLoad, which schedules the
 * next attempt through a ConfigRetryStarter.
 */
package report;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.log.ReportLog;

/**
 * 配置拉取工具的抽象父类
 *
 */
public abstract class ConfigLoader {

    /** 为 false 时，重试任务暂存到 pendingTask，就绪后再执行 */
    public static boolean enabled = false;

    /** 主线程 */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** enabled 为 false 时暂存的重试任务 */
    public Runnable pendingTask = null;

    /** 获取接口地址 */
    @NonNull
    public abstract String getUrl();

    /** 获取配置类型名称，用于持久化标识 */
    @NonNull
    public abstract String getName();

    /** 处理服务端返回的数据，返回 true 表示处理成功 */
    public abstract boolean handleResponse(@NonNull JSONObject data);

    /** 当无网络或者服务端异常时的处理方案 */
    public void retryLoad(boolean immediate) {
        String name = getName();
        // 尝试重试的次数
        int count = SdkStore.getRetryCount(name);
        // 重试次数限制
        if (count >= 100) {
            // Giving up here schedules nothing further from this path.
            ReportLog.logReport("XHReportSdk", name + " retry load：重试次数已经用尽，后续不会再重试");
            return;
        }
        // 计算延迟执行时间，重试次数越多延迟越长
        long delayMs;
        // Example: count 4 gives a 3000 ms delay, count 25 gives 60000 ms, and any count from 30
        // up to the limit of 100 gives 120000 ms.
        if (immediate) {
            // 立即重试
            delayMs = 0;
        } else if (count < 3) {
            delayMs = 1000;
        } else if (count < 5) {
            delayMs = 3000;
        } else if (count < 10) {
            delayMs = 10000;
        } else if (count < 20) {
            delayMs = 15000;
        } else if (count < 30) {
            delayMs = 60000;
        } else {
            delayMs = 120000;
        }
        // delayMs/1000 is integer division, so the log shows whole seconds, and 0 for an immediate
        // retry.
        ReportLog.logReport("XHReportSdk", name + " retry load：已重试 " + count + " 次，" + delayMs/1000 + " 秒后重试");
        if (immediate) {
            // An immediate retry bypasses the enabled check and pendingTask. A delayed one goes
            // through ConfigRetryStarter, which parks the attempt in pendingTask while enabled is
            // still false.
            retry(count);
        } else {
            Runnable task = new ConfigRetryStarter(this, count);
            // Only one pendingTask is held, so a later parked attempt replaces an earlier one.
            mainHandler.postDelayed(task, delayMs);
        }
    }

    /** 记录重试次数并发起请求 */
    public final void retry(final int retryCount) {
        final String name = getName();
        // 记录尝试重试次数
        SdkStore.getPrefs().edit().putInt("key_event_count_" + name, retryCount + 1).apply();
        SdkStore.saveRequestTime(getName(), System.currentTimeMillis());

        JSONObject bodyJson = new JSONObject();
        // The attempt number travels as a query parameter; the first fetch sends retryCount=0.
        String url = getUrl() + "?retryCount=" + retryCount;
        url = ActivityAction.buildUrl(AppConfig.context, url);
        new HttpRequest(url, bodyJson, new HttpRequest.HttpCallback() {

            @Override
            public void onSuccess(@NonNull JSONObject data) {
                // 处理正常返回
                boolean success = false;
                // Success needs ret 200, a non-null data object and a true result from
                // handleResponse. Anything else schedules a delayed retry.
                int ret = data.optInt("ret");
                if (ret == 200) {
                    JSONObject content = data.optJSONObject("data");
                    if (content != null) {
                        if (handleResponse(content)) {
                            success = true;
                        }
                    }
                }
                if (!success) {
                    // 服务端返回数据异常或者格式错误
                    retryLoad(false);
                }
            }

            @Override
            public void onFailure(int error) {
                // 无网络或者服务端异常
                retryLoad(false);
            }
        }).sendAsync();
    }

    /** 开启接口轮询 */
    public final void runWhenReady(long delayMs) {
        // 加载缓存的配置信息，如果本地无数据则开启轮询
        if (loadCached()) {
            // The first fetch calls retry(0) directly after delayMs, without checking enabled.
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    // 执行轮询拉取的代码
                    retry(0);
                }
            };
            mainHandler.postDelayed(task, delayMs);

            ReadyListener listener = new ReadyListener() {
                @Override
                public void onResult(boolean result) {
                    // Once ready is reported as true, a retry parked while enabled was false is
                    // run once and then cleared.
                    if (result) {
                        Runnable proloadtask = pendingTask;
                        if (proloadtask != null) {
                            proloadtask.run();
                            pendingTask = null;
                        }
                    }
                }

            };
            ReadyDispatcher dispatcher = AppConfig.readyDispatcher;
            if (dispatcher != null) {
                dispatcher.listeners.add(listener);
            }
        }
    }

    /** 加载缓存的配置信息，返回 true 表示本地无数据需要拉取 */
    public abstract boolean loadCached();

}
