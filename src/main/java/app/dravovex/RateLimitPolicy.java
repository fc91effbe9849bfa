/*
 * Decides, per slot and ad id, whether an ad load or show should be stopped, using counters kept
 * in shared preferences through RcPrefs. onShow and onClick write those counters (source shows, ad
 * shows, H5 shows, clicks, last-show time), and shouldBlockLoad and shouldIntercept compare them
 * against FormatConfig thresholds. shouldIntercept also raises or resets the consecutive H5
 * intercept count that shouldBlockLoad checks. The cooldown uses only cooldownMillis and the
 * last-show time, so it applies even with a null config. Each block is reported through the
 * EventReporter with a reason code and threshold.
 */
package app.dravovex;

import android.content.SharedPreferences;

import com.weldanex.plugin.rc.RCCallback;

import adinfo.AdInfo2;

import logging.Logger2;

import policy.AdPolicy;

import app.remoteconfig.EventReporter;
import remoteconfig.EventTask;
import app.remoteconfig.RcPrefs;
import app.remoteconfig.RemoteConfig.FormatConfig;

import h5.H5Detector;

/**
 * 单源拉黑策略
 * <p>
 * 使用 {@link FormatConfig} 配置进行单源流量控制：
 * <ul>
 *   <li>广告源拉黑：单个源展示过多</li>
 *   <li>广告屏蔽：单个广告展示过多</li>
 *   <li>H5 拉黑：H5 展示率/点击率/连续拦截次数超限</li>
 *   <li>广告编号冷却：同一广告编号冷却时间内不重复加载和展示</li>
 * </ul>
 */
public final class RateLimitPolicy implements AdPolicy {

    public final String slotId;
    public final String adId;
    public final FormatConfig config;
    public final EventReporter counter;
    /**
     * Minimum gap after the last recorded show; zero or negative turns the cooldown off.
     */
    public final long cooldownMillis;
    /**
     * Receives the warn and forbidden click-rate notices from onClick, which reaches it only when
     * config is non-null.
     */
    public final RCCallback callback;

    /**
     * @param slotId         广告位 ID
     * @param adId           广告编号
     * @param config         拉黑配置
     * @param cooldownMillis 广告编号冷却时间（毫秒），上次展示后到下次允许加载的间隔
     */
    public RateLimitPolicy(String slotId, String adId, FormatConfig config, long cooldownMillis, RCCallback callback) {
        this.slotId = slotId;
        this.adId = adId;
        this.config = config;
        this.counter = new EventReporter(slotId, adId);
        this.cooldownMillis = cooldownMillis;
        this.callback = callback;
    }

    /**
     * Checks run in a fixed order, and the first hit reports its reason and threshold and returns
     * true, so later rules are not evaluated once an earlier one blocks.
     */
    @Override
    public boolean shouldBlockLoad() {
        // 冷却期内拦截加载（独立于 config，cooldown>0 即生效）
        if (isInCooldown()) {
            counter.report("load", "rs_by_div", 0.0);
            return true;
        }
        // Without a config only the cooldown can block loads.
        if (config == null) return false;

        // 广告源拉黑：该广告源展示次数 ≥ source.maxVersion → 拦截加载
        int sspShCount = RcPrefs.getSspCount(slotId);
        // The source count is keyed by slot alone, so it caps shows across every ad id in that
        // slot.
        if (sspShCount >= config.source.maxVersion) {
            counter.report("load", "rs_ssp_sh", config.source.maxVersion);
            return true;
        }

        int aidShCount = RcPrefs.getAidCount(slotId, adId);
        // 广告屏蔽：该广告展示次数 ≥ maxVersion → 拦截加载
        if (aidShCount >= config.maxVersion) {
            counter.report("load", "rs_aid_sh", config.maxVersion);
            return true;
        }
        // 点击率拉黑：展示次数达到 minCount 后，点击率 ≥ maxCounter → 拦截加载
        if (aidShCount >= config.minCount) { // 展示次数下限
            String key = RcPrefs.buildKey("clk", slotId, adId);
            int clkCount = RcPrefs.prefs.getInt(key, 0);
            // Once shows reach minCount the click rate is tested, e.g. 3 clicks over 20 shows
            // gives 0.15, compared against maxCounter.
            double clkRate = (double) clkCount / aidShCount;
            if (clkRate >= config.maxCounter) { // 点击率上限
                counter.report("load", "rs_h5_rate", config.maxCounter);
                return true;
            }
        }
        // H5 连续拦截次数 ≥ formatVersion → 拦截加载
        String key = RcPrefs.buildKey("webCon", slotId, adId);
        // This count is written only by shouldIntercept: raised on each H5 share intercept and
        // reset to 0 when a non-H5 ad is checked past minVersion.
        int count = RcPrefs.prefs.getInt(key, 0);
        if(count >= config.formatVersion ){
            counter.report("load", "rs_h5_times", config.formatVersion);
            return true;
        }
        return false;
    }

    /**
     * Repeats the cooldown, source and ad caps of shouldBlockLoad, then applies the H5 share rule
     * instead of the click-rate rule; it is the only method here that changes the webCon count.
     */
    @Override
    public boolean shouldIntercept(AdInfo2 ad) {
        if (ad == null) Logger2.log("rippedAd is null, no intercept");
        else Logger2.log("no intercept, rc rippedAd fields info null");
        // 冷却期内拦截展示（独立于 config，cooldown>0 即生效）
        if (isInCooldown()) {
            counter.report("show", "rs_by_div", 0.0);
            return true;
        }
        if (config == null) return false;
        int sspShCount = RcPrefs.getSspCount(slotId);
        if (sspShCount >= config.source.maxVersion) {
            counter.report("show", "rs_ssp_sh", config.source.maxVersion);
            return true;
        }
        int aidShCount = RcPrefs.getAidCount(slotId, adId);
        // 广告屏蔽：该广告展示次数 ≥ maxVersion → 拦截展示
        if (aidShCount >= config.maxVersion){
            counter.report("show", "rs_aid_sh", config.maxVersion);
            return true;
        }
        // H5 拉黑：展示次数达到 minVersion 后，H5 展示占比 ≥ rate → 拦截展示并累加连续拦截次数；非 H5 广告则清零
        if (aidShCount >= config.minVersion) {
            if(H5Detector.isH5(ad)){
                String key = RcPrefs.buildKey("webSh", slotId, adId);
                int count = RcPrefs.prefs.getInt(key, 0);
                // Share of recorded shows that were H5, e.g. 6 H5 shows over 10 shows gives 0.6,
                // which is intercepted when rate is 0.6 or lower.
                double shRate = (double) count / aidShCount;
                if (shRate >= config.rate) {
                    int conut = RcPrefs.prefs.getInt(RcPrefs.buildKey("webCon", slotId, adId), 0);
                    String key2 = RcPrefs.buildKey("webCon", slotId, adId);
                    // Each intercept adds one, so repeated intercepts eventually reach
                    // formatVersion and shouldBlockLoad starts blocking loads.
                    RcPrefs.prefs.edit().putInt(key2, conut + 1).apply();
                    counter.report("show", "rs_h5_rate", config.rate);
                    return true;
                }
            }else{
                String key = RcPrefs.buildKey("webCon", slotId, adId);
                // A non-H5 ad breaks the run, so the consecutive count restarts at zero.
                RcPrefs.prefs.edit().putInt(key, 0).apply();
            }
        }
        return false;
    }

    /** 检查当前广告编号是否在冷却期内（上次展示距今不足 cooldownMillis） */
    public boolean isInCooldown() {
        if (cooldownMillis <= 0) return false;
        String key = RcPrefs.buildKey("lst", slotId, adId);
        long lastTime = RcPrefs.prefs.getLong(key, 0);
        // A missing timestamp reads as 0, making the elapsed time the current epoch millis, which
        // exceeds any smaller cooldown.
        return System.currentTimeMillis() - lastTime < cooldownMillis;
    }

    @Override
    public void onShow(AdInfo2 adInfo) {
        // With no config only the last-show time is stored, so the cooldown still works while the
        // counters and event posting are skipped.
        if (config == null) {
            String key = RcPrefs.buildKey("lst", slotId, adId);
            RcPrefs.prefs.edit().putLong(key, System.currentTimeMillis()).apply();
            return;
        }
        // 批量写入展示统计（单次 apply）
        String sourceKey = String.format("ssp||%s", slotId);
        String aidKey = RcPrefs.buildKey("aid", slotId, adId);
        String lstKey = RcPrefs.buildKey("lst", slotId, adId);
        int shCount = RcPrefs.getSspCount(slotId);
        int aidCount = RcPrefs.getAidCount(slotId, adId);

        // Counts are read first, then all increments and the timestamp go into one editor with a
        // single apply, so the stored values change together.
        SharedPreferences.Editor editor = RcPrefs.prefs.edit();
        editor.putInt(sourceKey, shCount + 1);
        editor.putInt(aidKey, aidCount + 1);
        // H5 shows are counted separately as the numerator for the share test in shouldIntercept.
        if(H5Detector.isH5(adInfo)){
            int showCount = RcPrefs.prefs.getInt(RcPrefs.buildKey("webSh", slotId, adId), 0);
            editor.putInt(RcPrefs.buildKey("webSh", slotId, adId), showCount + 1);
        }
        editor.putLong(lstKey, System.currentTimeMillis());
        editor.apply();

        String label = adInfo != null ? adInfo.label : "";
        // Posts a show event with the ad label (empty when adInfo is null) and its H5 flag onto
        // the shared queue.
        EventReporter.queue.post("rc_ad", new EventTask(counter, "on_sh", label, H5Detector.isH5(adInfo), new Object[0]));
    }

    @Override
    public void onClick(AdInfo2 adInfo) {
        // Clicks are neither counted nor evaluated without a config.
        if (config == null) return;

        String key = RcPrefs.buildKey("clk", slotId, adId);
        int clkCount = RcPrefs.prefs.getInt(RcPrefs.buildKey("clk", slotId, adId), 0);
        // apply updates the in-memory preferences immediately, so the re-read further down already
        // sees the incremented count.
        RcPrefs.prefs.edit().putInt(key, clkCount + 1).apply();

        String label = adInfo != null ? adInfo.label : "";
        EventReporter.queue.post("rc_ad", new EventTask(counter, "on_clk", label, H5Detector.isH5(adInfo), new Object[0]));

        int aidCount = RcPrefs.getAidCount(slotId, adId);
        // Below minCount shows no warning or forbidden notice is sent.
        if(aidCount < config.minCount) return;
        int clicked = RcPrefs.prefs.getInt(RcPrefs.buildKey("clk", slotId, adId), 0);
        double ctr = (double) clicked / aidCount;
        // Forbidden takes priority over warning: e.g. 5 clicks over 20 shows gives 0.25; with
        // maxCounter 0.3 and warnCounter 0.2 only onWarnCtr fires.
        if(ctr >= config.maxCounter){
            callback.onForbiddenCtr(slotId, adId);
        }else if(ctr >= config.warnCounter){
            callback.onWarnCtr(slotId, adId);
        }
    }

    /**
     * Stays enabled even when config is null, since the cooldown still needs to run.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }
}
