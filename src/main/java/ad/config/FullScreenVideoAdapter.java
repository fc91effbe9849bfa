/*
 * Loads full-screen video ads through the SDK's TTAdNative, wraps each loaded ad in a
 * FullScreenAdHolder and shows or destroys it later. After a load succeeds, doLoad reaches into
 * the SDK's private objects by reflection to find the candidate ads, and one of the two select
 * methods records their prices and the highest ecpm on the holder. Fields read from the winning ad
 * are then copied onto the holder before onAdLoaded is called. show attaches a
 * FullScreenAdListener so that playback events are reported back through this adapter with the
 * holder's tid.
 */
package ad.config;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.loader.AdLoader;
import app.subscribe.ui.Logger2;
import ad.request.AdRequestConfig;
import adinfo.AdInfo2;
import ad.sdk.AdLoadContext;
import ads.funsdk.AdSdk;
import ads.funsdk.AdConfig;
import ad.h5.H5Detector;

public class FullScreenVideoAdapter extends FeedAdapterBase {
    public FullScreenVideoAdapter(final AdInfo2 adInfo2, final AdRequestConfig.AdRequestInfo adRequestInfo) {
        super(adInfo2, adRequestInfo, false, false);
    }

    // 反射读取各候选广告的 ecpm，记录价格列表并返回 ecpm 最高的广告
    public static Object selectBestAd(final Object source, final FullScreenAdHolder fullScreenAdHolder) {
        // The field-owning class is found by climbing exactly eight superclass levels from the
        // source's runtime class, so this path works only for objects whose class hierarchy is at
        // least that deep.
        Class<?> aClass = source.getClass().getSuperclass().getSuperclass().getSuperclass().getSuperclass().getSuperclass().getSuperclass().getSuperclass().getSuperclass();
        ArrayList<Object> arrayList = new ArrayList<>();

        // bestEcpm starts at 0, so a candidate is eligible only when its value is at least 0. A
        // candidate with a value of exactly 0 can still win.
        double bestEcpm = 0;
        Object bestAd = null;
        try {
            Field kpField = aClass.getDeclaredField("kp");
            kpField.setAccessible(true);
            Field vField = aClass.getDeclaredField("v");
            vField.setAccessible(true);
            List<?> kpList = (List<?>) kpField.get(source);
            List<?> vList = (List<?>) vField.get(source);
            // The candidates are the "kp" entries followed by the "v" entries, and they are
            // scanned in that order.
            arrayList.addAll(kpList);
            arrayList.addAll(vList);
            JSONArray priceArray = new JSONArray();
            for (Object obj : arrayList) {
                Field vkField = null;
                double vk;
                // A candidate's "vk" value is looked up on its parent class first and on its
                // grandparent if the parent does not declare it. If both lookups fail, the
                // exception leaves the loop, and the outer catch skips every remaining candidate.
                try {
                    vkField = obj.getClass().getSuperclass().getDeclaredField("vk");
                    vkField.setAccessible(true);
                    vk = (double) vkField.get(obj);
                } catch (Exception e) {
                    vkField = obj.getClass().getSuperclass().getSuperclass().getDeclaredField("vk");
                    vkField.setAccessible(true);
                    vk = (double) vkField.get(obj);
                }

                // When "vk" is not positive, "ct" is read instead, again trying the parent class
                // before the grandparent.
                if (vk <= 0) {
                    try {
                        vkField = obj.getClass().getSuperclass().getDeclaredField("ct");
                        vkField.setAccessible(true);
                        vk = (double) vkField.get(obj);
                    } catch (Exception e) {
                        if (vkField == null || vk <= 0) {
                            vkField = obj.getClass().getSuperclass().getSuperclass().getDeclaredField("ct");
                            vkField.setAccessible(true);
                            vk = (double) vkField.get(obj);
                        }
                    }
                }


                // The price entry is optional: any failure to read "mk" skips only this JSON
                // entry, and the candidate is still considered for best ad. A null "mk" is stored
                // under the key "unKnow".
                try {
                    Field mkField = null;
                    try {
                        mkField = obj.getClass().getSuperclass().getSuperclass().getDeclaredField("mk");
                    } catch (Exception e) {
                        mkField = obj.getClass().getSuperclass().getDeclaredField("mk");
                    }
                    mkField.setAccessible(true);
                    String mk = (String) mkField.get(obj);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(mk == null ? "unKnow" : mk, vk);
                    priceArray.put(jsonObject);
                } catch (Exception e) {
                }

                Logger2.debug("funprice gmVideo ecpm :" + vk);
                // Candidates are compared with <=, so a tie goes to the later one. For values 1.5,
                // 3.0 and 3.0, the third candidate wins and holder.ecpm ends at 3.0.
                if (!(bestEcpm <= vk)) {
                    continue;
                }
                bestEcpm = vk;
                bestAd = obj;
                fullScreenAdHolder.ecpm = bestEcpm;
            }
            // The price list is written only when the holder has none yet, so the first call to
            // either select method sets it for good.
            if (TextUtils.isEmpty(fullScreenAdHolder.price)) {
                Logger2.debug("setPirce2:" + priceArray);
                fullScreenAdHolder.setPrice(priceArray.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // bestAd is also kept only when the holder has none yet. The return value, however, is
        // always this call's own pick, which is null when nothing qualified or the reflection
        // failed before any candidate was chosen.
        if (fullScreenAdHolder.bestAd == null) {
            Logger2.debug("setBestAd2:" + bestAd);
            fullScreenAdHolder.bestAd = bestAd;
        }
        return bestAd;
    }


    /**
     * Does the same job as selectBestAd for a different object layout. The lists "ci" and "g" sit
     * on the source's own class, and each candidate's value comes from "e", with "df" as the
     * fallback. The key in each price entry is read from "hr".
     */
    public static Object selectBestAdFromWrapper(final Object source, final FullScreenAdHolder fullScreenAdHolder) {
        Class<?> aClass = source.getClass();
        ArrayList<Object> arrayList = new ArrayList<>();
        double bestEcpm = 0;
        Object bestAd = null;
        try {
            Field ciField = aClass.getDeclaredField("ci");
            ciField.setAccessible(true);
            Field gField = aClass.getDeclaredField("g");
            gField.setAccessible(true);
            List<?> ciList = (List<?>) ciField.get(source);
            List<?> gList = (List<?>) gField.get(source);
            arrayList.addAll(ciList);
            arrayList.addAll(gList);
            JSONArray priceArray = new JSONArray();
            for (Object obj : arrayList) {
                Field eField = null;
                double e;
                // Same lookup order as in selectBestAd: parent class first, then grandparent. A
                // failure on both leaves the loop through the outer catch.
                try {
                    eField = obj.getClass().getSuperclass().getDeclaredField("e");
                    eField.setAccessible(true);
                    e = (double) eField.get(obj);
                } catch (Exception ex) {
                    eField = obj.getClass().getSuperclass().getSuperclass().getDeclaredField("e");
                    eField.setAccessible(true);
                    e = (double) eField.get(obj);
                }

                if (e <= 0) {
                    try {
                        eField = obj.getClass().getSuperclass().getDeclaredField("df");
                        eField.setAccessible(true);
                        e = (double) eField.get(obj);
                    } catch (Exception ex) {
                        if (eField == null || e <= 0) {
                            eField = obj.getClass().getSuperclass().getSuperclass().getDeclaredField("df");
                            eField.setAccessible(true);
                            e = (double) eField.get(obj);
                        }
                    }
                }


                try {
                    Field mkField = null;
                    try {
                        mkField = obj.getClass().getSuperclass().getSuperclass().getDeclaredField("hr");
                    } catch (Exception ex) {
                        mkField = obj.getClass().getSuperclass().getDeclaredField("hr");
                    }
                    mkField.setAccessible(true);
                    String mk = (String) mkField.get(obj);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(mk == null ? "unKnow" : mk, e);
                    priceArray.put(jsonObject);
                } catch (Exception ex) {
                }

                Logger2.debug("funprice gmVideo ecpm :" + e);
                // Ties again go to the later candidate, and holder.ecpm follows each new leader.
                if (!(bestEcpm <= e)) {
                    continue;
                }
                bestEcpm = e;
                bestAd = obj;
                fullScreenAdHolder.ecpm = bestEcpm;

            }
            // The price list and bestAd on the holder are set only when they are still empty, as
            // in selectBestAd.
            if (TextUtils.isEmpty(fullScreenAdHolder.price)) {
                Logger2.debug("setPirce2:" + priceArray);
                fullScreenAdHolder.setPrice(priceArray.toString());
            }

        } catch (Exception e) {
            Logger2.debug("e2:" + e.toString());
        }

        if (fullScreenAdHolder.bestAd == null) {
            Logger2.debug("setBestAd2:" + bestAd);
            fullScreenAdHolder.bestAd = bestAd;
        }
        return bestAd;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup layout, String str, Object holder) {
        FullScreenAdHolder fullScreenAdHolder = (FullScreenAdHolder) holder;
        // The holder's tid is bound before the listener is attached, so the adapter already knows
        // the tid when the SDK fires its first callback.
        bindTid(fullScreenAdHolder, fullScreenAdHolder.tid);

        TTFullScreenVideoAd ttFullScreenVideoAd = fullScreenAdHolder.ad;
        FullScreenAdListener fullScreenAdListener = new FullScreenAdListener(this, fullScreenAdHolder);
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenAdListener);
        // The download listener is created with null as its constructor argument.
        DownloadStatusListener downloadListener = new DownloadStatusListener(null);
        ttFullScreenVideoAd.setDownloadListener(downloadListener);
        // Returns true as soon as the SDK has been asked to show the ad. The result does not wait
        // for the ad to actually appear.
        ttFullScreenVideoAd.showFullScreenVideoAd(activity);
        return true;
    }

    @Override
    public final void destroyAd(Object ad) {
        FullScreenAdHolder fullScreenAdHolder = (FullScreenAdHolder) ad;
        TTFullScreenVideoAd ttFullScreenVideoAd = fullScreenAdHolder.ad;
        // Destroying is skipped quietly when the holder has no ad or the ad has no mediation
        // manager.
        if (ttFullScreenVideoAd == null || ttFullScreenVideoAd.getMediationManager() == null) {
            return;
        }
        ttFullScreenVideoAd.getMediationManager().destroy();
    }

    @Override
    public final void doLoad(Context context, AdLoadContext adLoadContext,
                             final String tid) {
        // The slot uses the request's codeId, enables deep links and bid notification, and mutes
        // the ad. Orientation is 2 when the request is horizontal and 1 otherwise.
        AdSlot.Builder codeId = new AdSlot.Builder().setCodeId(requestInfo.codeId);
        MediationAdSlot.Builder callRestrict = new MediationAdSlot.Builder().setBidNotify(true);
        AdSlot adSlot = codeId.setSupportDeepLink(true).setMediationAdSlot(
                callRestrict.setMuted(true).build()
        ).setOrientation(requestInfo.horizontal ? 2 : 1).build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public final void onError(int code, String message) {
                Logger2.error("onError code: " + code + ", message: " + message);
                // A load error is passed to onAdLoadFailed along with the tid captured for this
                // load.
                onAdLoadFailed(code, message, tid);
            }

            @Override
            public final void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Logger2.debug("onFullScreenVideoCached ad");
                if (adInfo.type == 4) {
                    AdConfig adConfig3 = AdSdk.config;
                }
            }

            @Override
            public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Logger2.trace();
                FullScreenVideoAdapter fullScreenVideoAdapter = FullScreenVideoAdapter.this;
                if (fullScreenVideoAdapter.adInfo.type == 4) {
                    AdConfig adConfig2 = AdSdk.config;
                }
                FullScreenAdHolder fullScreenAdHolder = new FullScreenAdHolder(ttFullScreenVideoAd);
                // The tid of this load is stored on the holder so that later show, click and close
                // reports can be matched to it.
                fullScreenAdHolder.tid = tid;
                try {
                    // The candidate-holding object is reached through a chain of private fields:
                    // "a" on the ad, then "a" (or "j" when "a" is null) on that object, then "eg".
                    Object innerAd = H5Detector.readField(ttFullScreenVideoAd, "a");
                    if (innerAd == null) {
                        innerAd = H5Detector.readField(ttFullScreenVideoAd, "a");
                    }
                    Object mediationAd = H5Detector.readField(innerAd, "a");
                    Object tokenHelper = H5Detector.readField(
                            mediationAd == null ? H5Detector.readField(innerAd, "j") : mediationAd, "eg");
                    Object bestAd;
                    // The exact runtime class name of the "eg" object decides which layout is
                    // read. For the named class, the "yk" field three superclass levels up is
                    // passed to selectBestAdFromWrapper. Any other class goes straight to
                    // selectBestAd.
                    if (tokenHelper.getClass().getName().equals("com.bytedance.msdk.yk.sx.eg")) {
                        Field ykSpaField = tokenHelper.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("yk");
                        ykSpaField.setAccessible(true);
                        bestAd = FullScreenVideoAdapter.selectBestAdFromWrapper(ykSpaField.get(tokenHelper), fullScreenAdHolder);
                    } else {
                        bestAd = FullScreenVideoAdapter.selectBestAd(tokenHelper, fullScreenAdHolder);
                    }
                    // The fields of the winning ad are read from its grandparent class, or from
                    // its parent when the grandparent is Object.
                    Class<?> bestAdSuperClass = bestAd.getClass().getSuperclass().getSuperclass();
                    if (bestAdSuperClass == Object.class) {
                        bestAdSuperClass = bestAd.getClass().getSuperclass();
                    }

                    Field mkField = null;
                    // If a field is missing, the lookup failure is swallowed here, but the
                    // following setAccessible call then throws. That ends the whole block, so
                    // "mk", "be" and "vi" are copied only as far as the first missing one.
                    try {
                        mkField = bestAdSuperClass.getDeclaredField("mk");
                    } catch (Exception e) {
                    }
                    mkField.setAccessible(true);
                    fullScreenAdHolder.mkValue = (String) mkField.get(bestAd);

                    Field beField = null;
                    try {
                        beField = bestAdSuperClass.getDeclaredField("be");
                    } catch (Exception e) {
                    }
                    beField.setAccessible(true);
                    fullScreenAdHolder.beValue = (String) beField.get(bestAd);

                    Field viField = null;
                    try {
                        viField = bestAdSuperClass.getDeclaredField("vi");
                    } catch (Exception e) {
                    }
                    viField.setAccessible(true);
                    fullScreenAdHolder.viValue = (String) viField.get(bestAd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fullScreenVideoAdapter.onAdLoaded(fullScreenAdHolder, tid);
            }

            @Override
            public final void onFullScreenVideoCached() {
                Logger2.trace();
            }
        });
    }


    @Override
    public final AdLoader createLoader(final AdRequestConfig.AdRequestInfo adRequestInfo) {
        // Requests for this adapter are loaded through a ThirdTypeAdLoader.
        return new ThirdTypeAdLoader(adRequestInfo);
    }
}
