/*
 * Reports an ad slot's lifecycle events (load start, load success or error, bid, show start,
 * success or failure, click, reward, video skip and completion) to an AdLoader built from the
 * request's pid, type and app id. Most report methods look up the ad's record and LoadToken
 * through inherited helpers, notify the global AdSdk event listener when one is set, and call the
 * registered callbacks while holding the callbacks lock. Each then emits one tracking event
 * stamped with the record's start time and an optional tid. Show success also adds to stored price
 * totals and schedules touch statistics. The one-shot AdSdk freeUseFlag and clickValue are
 * consumed and reset to -1 once reported.
 */
package ads.tracking;

import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;

import com.win.opensdk.PbBaseAd;

import adcore.AdCallback;
import ad.AdEventListener;
import ad.PriceMap;
import ad.PriceRegistry;
import ad.PriceStore;
import ad.TotalPriceStore;

import app.touch.TouchDispatchTask;
import app.touch.TouchTracker;

import util.MapBuilder;

import adinfo.AdInfo2;
import ad.sdk.AdLoadContext;
import ads.funsdk.AdSdk;

import meta.AdMeta;

import ad.request.AdRequestConfig.AdRequestInfo;

import stats.AdLoader;
import app.subscribe.ui.Logger2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AdTracker<A> extends AdapterBase<A> {

  /**
   * Assigned in the constructor only after the super call, because createTracker reads
   * requestInfo.pid, type and platform.appId.
   */
  public final AdLoader<A> tracker;

  /**
   * Returns an empty string instead of null when the map or its "tid" entry is missing, so callers
   * can put the result straight into track arguments; a non-String value throws
   * ClassCastException.
   */
  public static String getTid(Map extras) {
    if (extras == null) {
      return "";
    }
    Object o = extras.get("tid");
    return (o == null) ? "" : (String) o;
  }

  public AdLoader<A> createTracker() {
    String appId = requestInfo.platform.appId;
    return new AdLoader<>(requestInfo.pid, requestInfo.type, appId);
  }

  /**
   * Delegates with the tracker flag forced to true and entry set to false.
   */
  public AdTracker(AdInfo2 adInfo, AdRequestInfo requestInfo, boolean callback) {
    this(adInfo, requestInfo, true, callback, false);
  }

  /**
   * Default mapping from an error code to the value reported as "err" is the boxed code itself;
   * subclasses can override this to return something else, with the reason passed in as
   * defaultValue.
   */
  public Object getErrorMessage(int errorCode, String defaultValue) {
    return errorCode;
  }

  public AdTracker(
      AdInfo2 adInfo,
      AdRequestInfo requestInfo,
      boolean tracker,
      boolean callback,
      boolean entry) {
    super(adInfo, requestInfo, tracker);
    this.tracker = createTracker();
  }

  @Override
  public final void onLoadStart(AdLoadContext context) {
    super.onLoadStart(context);

    AdRecord<A> record = this.currentRecord();
    LoadToken loadToken = tokenOf(record);

    tracker.track(null, "ld_start", startTimeOf(record), loadToken);
  }

  /**
   * Runs the superclass load-error handling, then tracks ld_err for the current record; for
   * example, code 3 reports err=3 by default, while the special code reports the reason string
   * unchanged.
   */
  public final void reportLoadError(int code, String reason) {
    super.onLoadError(code, reason);

    AdRecord<A> record = this.currentRecord();
    LoadToken token = tokenOf(record);

    // 错误码 -975312468 时直接上报 reason 文本
    Object reasonValue = reason;
    if (code != -975312468) {
      reasonValue = getErrorMessage(code, reason);
    }

    tracker.track(null, "ld_err", startTimeOf(record), token, "err", reasonValue);
  }

  /**
   * Same as reportLoadError, with the tid added as an extra pair.
   */
  public final void reportLoadErrorWithTid(int code, String reason, String tid) {
    super.onLoadError(code, reason);

    AdRecord<A> record = this.currentRecord();
    LoadToken token = tokenOf(record);

    // 错误码 -975312468 时直接上报 reason 文本
    Object reasonValue = reason;
    if (code != -975312468) {
      reasonValue = getErrorMessage(code, reason);
    }

    tracker.track(null, "ld_err", startTimeOf(record), token, "err", reasonValue, "tid", tid);
  }

  /**
   * Routes a text-only error through the special code so that the err field carries the text
   * itself.
   */
  public final void reportLoadErrorTid(String err, String tid) {
    reportLoadErrorWithTid(-975312468, err, tid);
  }

  public final void reportLoadStartWithTid(AdLoadContext context, String tid) {
    super.onLoadStart(context);

    AdRecord<A> record = this.currentRecord();
    LoadToken loadToken = tokenOf(record);

    tracker.track(null, "ld_start", startTimeOf(record), loadToken, "tid", tid);
  }

  /**
   * Order: the listener is notified (with finish() called just before it), then every callback,
   * then ld_succeed is tracked; only the first extra is used as tid, and only when it is
   * non-empty.
   */
  @Override
  public final void onLoadSucceed(A ad, AdRecord<A> record, String... extras) {
    LoadToken loadToken = tokenOf(record);

    // 记录数据--------------
    AdEventListener listener = AdSdk.eventListener;
    if (listener != null) {
      AdRequestInfo info = requestInfo;
      finish();
      listener.onAdLoaded(loadToken.requestId, info);
    }

    // 主动触发一次成功的回调
    synchronized (callbacks) {
      for (AdCallback callback : callbacks) {
        callback.onAdLoaded();
      }
    }

    // The token is read again after the listener and callbacks have run, so the tracked event uses
    // the record's token as it is at tracking time.
    loadToken = tokenOf(record);
    if (extras.length > 0 && !TextUtils.isEmpty(extras[0])) {
      tracker.track(ad, "ld_succeed", startTimeOf(record), loadToken, "tid", extras[0]);
    } else {
      tracker.track(ad, "ld_succeed", startTimeOf(record), loadToken);
    }
  }

  /**
   * Records the error with no extras, then tracks sh_failed with the numeric code as err.
   */
  public final void reportShowFailed(A adWrapper, int code, String err) {
    // 统一收集失败的信息 ----
    recordError(code, err, null);

    AdRecord<A> record = recordOf(adWrapper);
    LoadToken loadToken = tokenFor(adWrapper, record);

    tracker.track(adWrapper, "sh_failed", startTimeOf(record), loadToken, "err", code);
  }

  /**
   * Unlike reportShowFailed, this passes the tid both into recordError's map and into trackError.
   */
  public final void reportFailure(String err, String tid, int reason, Object adWrapper) {
    HashMap map = new HashMap();
    map.put("tid", tid);
    recordError(reason, err, map);

    AdRecord<A> record = recordOf((A) adWrapper);
    LoadToken loadToken = tokenFor(adWrapper, record);

    tracker.trackError((A) adWrapper, reason, startTimeOf(record), loadToken, tid);
  }

  public final void reportShowSucceed(Object adWrapper, boolean directShow, HashMap extras) {
    String pid = requestInfo.pid;
    double price = requestInfo.price;
    if (TextUtils.isEmpty(pid)) {
      Logger2.error("update ad cpm show price error : pid null");
    } else {
      PriceMap priceMap = PriceRegistry.priceMap;
      // Lookup and accumulation run under the shared price map's lock, so concurrent shows do not
      // interleave their read-modify-write of the stored totals.
      synchronized (priceMap) {
        Double cpm = (Double) priceMap.prices.get(pid);
        double cpmValue;
        if (cpm != null) {
          cpmValue = cpm;
        } else {
          // -2.0 marks a pid with no registered cpm and selects the base-price branch.
          cpmValue = -2.0;
        }
        if (cpmValue == -2.0) {
          // 没有 cpm 的广告按底价累计展示次数和价格
          double showPrice = price / 1000.0;
          SharedPreferences prefs = PriceStore.prefs;
          int showCount = prefs.getInt(pid, 0);
          Logger2.debug("show count for no cpm ad:" + showCount);
          SharedPreferences.Editor editor = PriceStore.editor;
          editor.putInt(pid, showCount + 1);
          if (showPrice == 0.0) {
            editor.apply();
          } else {
            double pidTotal = PriceStore.getPrice(pid) + showPrice;
            // The running total is stored as raw long bits under pid + "_", because
            // SharedPreferences has no double type.
            editor.putLong(pid + "_", Double.doubleToRawLongBits(pidTotal));
            double basePriceTotal =
                Double.longBitsToDouble(prefs.getLong("key_price_by_baseprice", 0L));
            Logger2.debug("update PriceByBasePrice");
            editor.putLong(
                "key_price_by_baseprice", Double.doubleToRawLongBits(basePriceTotal + showPrice));
            editor.apply();
          }
        } else {
          // With a known cpm, the cpm value itself is added to key_price_total, without the
          // division by 1000.
          double total =
              Double.longBitsToDouble(TotalPriceStore.prefs.getLong("key_price_total", 0L))
                  + cpmValue;
          Logger2.debug("update totalPrice");
          TotalPriceStore.saveTotal(total);
        }
      }
    }

    // The branch depends on requestInfo.directShow, not on the directShow parameter.
    if (this.requestInfo.directShow) {
      show((A) adWrapper);
    } else {
      finish();
    }

    LoadToken loadToken = tokenFor(adWrapper, recordOf((A) adWrapper));

    AdEventListener listener = AdSdk.eventListener;
    if (listener != null) {
      listener.onAdShown(loadToken.requestId, requestInfo);
    }

    // A map supplied by the caller is modified in place: type and extras are added, and the same
    // map is read again later for tid.
    Map params = extras == null ? new HashMap<String, Object>() : extras;
    params.put("type", requestInfo.type);
    addExtras(params, adWrapper);

    // ---------- 延迟 100 毫秒分发触摸统计 ----------

    TouchTracker touchTracker = TouchTracker.getInstance();
    // new Handler() binds to the calling thread's Looper, so this method must run on a thread that
    // has one; the dispatch fires 100 ms later.
    new Handler().postDelayed(new TouchDispatchTask(touchTracker, adInfo, adWrapper), 100L);

    synchronized (callbacks) {
      for (AdCallback callback : callbacks) {
        callback.onShow(AdInfos.buildKey(adWrapper), params);
      }
    }

    // 上报统计

    AdRecord<A> record = recordOf((A) adWrapper);
    LoadToken loadToken2 = tokenFor(adWrapper, record);
    long startedAt = startTimeOf(record);

    AdMeta meta = AdInfos.infoOf(adWrapper, false);
    String tid = getTid(extras);
    // Final argument order is meta pairs, then tid, then freeU.
    Object[] args = AdLoader.tidArgs(tid);
    if (meta != null) {
      args = AdLoader.concat(AdLoader.metaArgs(meta), args);
    }
    // One-shot flag: 0 reports freeU=true, any other value except -1 reports false, and the reset
    // keeps the next show from repeating it.
    if (AdSdk.freeUseFlag != -1) {
      args = AdLoader.concat(args, new Object[] {"freeU", AdSdk.freeUseFlag == 0});
      AdSdk.freeUseFlag = -1;
    }

    tracker.trackValid((A) adWrapper, directShow, "sh_succeed", startedAt, loadToken2, args);

    // Records the show against the request id and start time, after tracking.
    AdInfos.recordShow(adWrapper, loadToken2.requestId, startedAt);
  }

  /**
   * Only the first tid is used; no tid leaves extras null, so reportShowSucceed creates its own
   * map.
   */
  public final void reportShowSucceedWithTid(A adWrapper, boolean directShow, String... tid) {
    HashMap tids;
    if (tid != null && tid.length != 0) {
      tids = new HashMap();
      tids.put("tid", tid[0]);
    } else {
      tids = null;
    }
    reportShowSucceed(adWrapper, directShow, tids);
  }

  /**
   * Builds a fresh map with fillExtras and reads tid from it, so the tid is whatever fillExtras
   * stores there, or empty.
   */
  public final void reportBid(PbBaseAd adWrapper) {
    HashMap extras = new HashMap();
    super.fillExtras(extras, adWrapper);

    AdRecord<A> record = recordOf((A) adWrapper);
    LoadToken loadToken = tokenFor(adWrapper, record);

    tracker.trackBid((A) adWrapper, startTimeOf(record), loadToken, getTid(extras));
  }

  public final void reportBidWithTid(A adWrapper, String tid) {
    // The map filled here is not kept; the tid argument is passed to trackBid directly.
    super.fillExtras(MapBuilder.toMap("tid", tid), adWrapper);

    AdRecord<A> record = recordOf(adWrapper);
    LoadToken loadToken = tokenFor(adWrapper, record);

    tracker.trackBid(adWrapper, startTimeOf(record), loadToken, tid);
  }

  public final void reportReward(
      Object adWrapper, boolean directShow, int times, HashMap params) {

    AdEventListener listener = AdSdk.eventListener;
    if (listener != null) {
      listener.onAdRewarded(requestInfo, directShow, times);
    }

    synchronized (callbacks) {
      HashMap extras = params == null ? new HashMap<String, Object>() : params;
      addExtras(extras, adWrapper);

      for (AdCallback callback : callbacks) {
        callback.onReward(times, extras, directShow);
      }
    }

    AdRecord<A> record = recordOf((A) adWrapper);
    LoadToken loadToken = tokenFor(adWrapper, record);
    AdMeta meta = AdInfos.infoOf(adWrapper, false);
    String tid = getTid(params);
    long startedAt = startTimeOf(record);

    // 参数依次为 [tid, 值,] valid, 是否有效, err, 次数
    int index;
    Object[] args;
    if (!TextUtils.isEmpty(tid)) {
      args = new Object[6];
      args[0] = "tid";
      args[1] = tid;
      index = 2;
    } else {
      args = new Object[4];
      index = 0;
    }
    args[index] = "valid";
    args[index + 1] = directShow;
    args[index + 2] = "err";
    args[index + 3] = times;
    if (meta != null) {
      args = AdLoader.concat(args, AdLoader.metaArgs(meta));
    }
    // Only the first extra pair is appended, after the meta pairs.
    List<Pair<String, String>> pairs = tracker.extraPairs((A) adWrapper);
    if (pairs != null && !pairs.isEmpty()) {
      Pair pair = pairs.get(0);
      args = AdLoader.concat(args, new Object[] {pair.first, pair.second});
    }

    tracker.track((A) adWrapper, "reward", startedAt, loadToken, args);
  }

  /**
   * Always reports 0 as the reward times.
   */
  public final void reportRewardWithTid(A adWrapper, boolean directShow, String... tid) {
    HashMap extras;
    if (tid.length != 0) {
      extras = new HashMap();
      extras.put("tid", tid[0]);
    } else {
      extras = null;
    }
    reportReward(adWrapper, directShow, 0, extras);
  }

  /**
   * Same event as reportShowStart, but sent through trackValid with the directShow flag.
   */
  public final void reportShowStartAsync(A adWrapper, boolean directShow, String... tid) {

    AdRecord<A> record = recordOf(adWrapper);
    LoadToken loadToken = tokenFor(adWrapper, record);

    String value = (tid.length > 0 && !TextUtils.isEmpty(tid[0])) ? tid[0] : "";
    long startedAt = startTimeOf(record);

    tracker.trackValid(adWrapper, directShow, "sh_start", startedAt, loadToken, "tid", value);
  }

  public final void reportShowStart(A adWrapper, String... tid) {

    AdRecord<A> record = recordOf(adWrapper);
    LoadToken loadToken = tokenFor(adWrapper, record);

    String value = (tid.length > 0 && !TextUtils.isEmpty(tid[0])) ? tid[0] : "";
    long startedAt = startTimeOf(record);

    tracker.track(adWrapper, "sh_start", startedAt, loadToken, "tid", value);
  }

  public final void reportClick(Object adWrapper, boolean directShow, HashMap params) {

    AdEventListener listener = AdSdk.eventListener;
    if (listener != null) {
      listener.onAdClicked(requestInfo);
    }

    synchronized (callbacks) {
      for (AdCallback callback : callbacks) {
        callback.onClick(AdInfos.buildKey(adWrapper), params);
      }
    }

    AdRecord<A> record = recordOf((A) adWrapper);
    LoadToken loadToken = tokenFor(adWrapper, record);
    AdMeta meta = AdInfos.infoOf(adWrapper, false);
    String tid = getTid(params);
    long startedAt = startTimeOf(record);

    Object[] args = AdLoader.tidArgs(tid);
    if (meta != null) {
      args = AdLoader.concat(AdLoader.metaArgs(meta), args);
    }
    // clickValue is one-shot like freeUseFlag: it is reported as clT and then reset to -1.
    if (AdSdk.clickValue != -1) {
      args = AdLoader.concat(args, new Object[] {"clT", AdSdk.clickValue});
      AdSdk.clickValue = -1;
    }
    // Touch statistics for this tracker's key are appended after the other arguments only when
    // TouchTracker returns some.
    Object[] touchArgs = TouchTracker.getInstance().extraArgs(tracker.key, "click");

    tracker.trackValid(
        (A) adWrapper,
        directShow,
        "onclick",
        startedAt,
        loadToken,
        touchArgs != null ? AdLoader.concat(args, touchArgs) : args);
  }

  public final void reportClickWithTid(A adWrapper, boolean directShow, String... tid) {
    HashMap map = null;
    if (tid != null && tid.length != 0) {
      map = new HashMap();
      map.put("tid", tid[0]);
    }
    reportClick(adWrapper, directShow, map);
  }

  /**
   * Records the event string as the error message with code 0, and puts tid into the map only when
   * one is given.
   */
  public final void reportFailedWithTid(String event, Object adWrapper, String... tid) {
    HashMap map = new HashMap();
    if (tid.length > 0) {
      map.put("tid", tid[0]);
    }

    recordError(0, event, map);

    AdRecord<A> record = recordOf((A) adWrapper);
    LoadToken loadToken = tokenFor(adWrapper, record);
    String value = (tid.length > 0 && !TextUtils.isEmpty(tid[0])) ? tid[0] : "";

    tracker.trackError((A) adWrapper, event, startTimeOf(record), loadToken, value);
  }

  public final void reportVideoSkip(HashMap params, Object o) {
    AdEventListener listener = AdSdk.eventListener;
    if (listener != null) {
      listener.onVideoSkipped(requestInfo);
    }

    // Callbacks receive params as given, which can be null, whereas reportVideoComplete
    // substitutes an empty map.
    synchronized (callbacks) {
      for (AdCallback cb : callbacks) {
        cb.onVideoSkip(params);
      }
    }

    AdRecord<A> record = recordOf((A) o);
    LoadToken loadToken = tokenFor(o, record);
    String tid = getTid(params);
    tracker.track((A) o, "video_skip", startTimeOf(record), loadToken, "tid", tid);
  }

  public final void reportVideoComplete(Map map, Object o) {
    AdEventListener listener = AdSdk.eventListener;
    if (listener != null) {
      listener.onVideoCompleted(requestInfo);
    }

    synchronized (callbacks) {
      Map cache = (map == null) ? new HashMap() : map;

      for (AdCallback callback : callbacks) {
        callback.onVideoComplete(cache);
      }
    }

    AdRecord<A> record = recordOf((A) o);
    LoadToken loadToken = tokenFor(o, record);
    String tid = getTid(map);
    tracker.track((A) o, "video_complete", startTimeOf(record), loadToken, "tid", tid);
  }
}
