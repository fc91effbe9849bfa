/*
 * Loads feed ads through the mediation SDK's native loader and turns its results, held in
 * BaseAdHolder instances, into the values the AdTracker base class reports. loadAd builds a
 * request id, reports the load start, creates the shared TTAdNative if needed and then hands off
 * to the subclass's doLoad. reportBid and getPrice convert between the tracker's prices and the
 * holder's prices with a factor of 100, and map loss reasons and network names to short codes. The
 * static helpers use reflection on the SDK's internal objects to find the candidate with the
 * highest eCPM, and store that candidate's network name, slot id, extra string, price list and
 * object on the holder.
 */
package ad.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import stats.AdLoader;
import app.subscribe.ui.Logger2;
import ads.funsdk.AdConfig;
import ad.serial.PriceConverter;
import adinfo.AdInfo2;
import ad.sdk.AdLoadContext;
import ads.funsdk.AdSdk;
import ad.h5.H5Detector;
import ads.tracking.AdTracker;
import ad.request.AdRequestConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * T is the holder type produced by this provider's loads; createTracker passes it on to
 * AdLoaderImpl.
 */
public abstract class BaseFeedProvider<T extends BaseAdHolder> extends AdTracker {

    /**
     * Set on the first loadAd call and reused by every later load of this provider, so it is
     * always non-null by the time doLoad runs.
     */
    public TTAdNative adNative;

    public BaseFeedProvider(AdInfo2 adInfo2, AdRequestConfig.AdRequestInfo adRequestInfo, boolean z, boolean z2) {
        super(adInfo2, adRequestInfo, true, z, z2);
        new Handler(Looper.getMainLooper());
    }

    /**
     * Called only from loadAd, after adNative exists; tid is the same id already passed to
     * reportLoadStartWithTid.
     */
    public abstract void doLoad(Context context, final AdLoadContext loadContext, String tid);

    @Override
    public void loadAd(Context context, final AdLoadContext loadContext) {
        String tid = buildTid(String.valueOf(System.currentTimeMillis()));
        reportLoadStartWithTid(loadContext, tid);
        // The native loader is created with the context of the first call only; later calls keep
        // it even when they pass another context.
        if (adNative == null) {
            adNative = TTAdSdk.getAdManager().createAdNative(context);
        }
        doLoad(context, loadContext, tid);
    }

    @Override
    public final void reportBid(
            Object ad,
            String adnName,
            double winPrice,
            double loserBid,
            boolean notify,
            int lossReason) {
        BaseAdHolder adHolder = (BaseAdHolder) ad;
        // Loss reason 3 becomes "2", 5 becomes "1" and any other value "102". Three network codes
        // map to short names, the third only when requestInfo.hideBaiduAdn is false, and any other
        // name becomes an empty string. Prices are multiplied by 100, so 1.5 is sent as 150.0, the
        // reverse of the division in getPrice.
        adHolder.notifyBidResult(
                notify,
                lossReason == 3 ? "2" : lossReason == 5 ? "1" : "102",
                adnName.equals("gdt")
                        ? "ylh"
                        : (
                        adnName.equals("ks")
                                ? "kuai"
                                : (adnName.equals("baidu") && !requestInfo.hideBaiduAdn)
                                ? "bqt"
                                : ""),
                winPrice * 100.0,
                loserBid * 100.0);
    }

    @Override
    public final AdLoader<T> createTracker() {
        return new AdLoaderImpl<>(requestInfo);
    }

    @Override
    public final Object getErrorMessage(int errorCode, String errorMsg) {
        // Only code 20001 with a non-empty message gets a sub code; every other case returns the
        // int itself, so callers receive either an Integer or a String.
        if (errorCode != 20001 || TextUtils.isEmpty(errorMsg)) {
            return errorCode;
        }
        // Use the first number of more than one digit in the message as the sub code
        String[] parts = errorMsg.split("\\D+");
        // Example: "code 4003, retry 1" splits into "", "4003" and "1"; "4003" is the first part
        // with two or more digits, giving "20001_4003". A message with only single digits leaves
        // result empty, and the plain code is returned.
        int length = parts.length;
        int i = 0;
        String result = "";
        while (true) {
            if (i >= length) {
                break;
            }
            String part = parts[i];
            if (part.length() > 1) {
                result = errorCode + "_" + part;
                break;
            }
            i++;
        }
        return TextUtils.isEmpty(result) ? errorCode : result;
    }

    @Override
    public final double getPrice(Object ad) {
        BaseAdHolder adHolder = (BaseAdHolder) ad;
        MediationAdEcpmInfo adEcpmInfo = adHolder.getEcpmInfo();
        double d;
        // The SDK's eCPM string is used only when its info carries a non-empty slot id; if that
        // string can't be parsed, the value the pickers stored in holder.ecpm is used instead.
        if (adEcpmInfo != null && !TextUtils.isEmpty(adEcpmInfo.getSlotId())) {
            try {
                d = Double.parseDouble(adEcpmInfo.getEcpm());
            } catch (Exception e) {
                d = adHolder.ecpm;
            }
        } else {
            d = adHolder.ecpm;
        }
        // Both sources are in hundredths of the tracker's unit, so 250.0 becomes 2.5.
        double price = d / 100.0;
        // A zero price falls back to requestInfo.defaultPrice: whatever parsePrice returns is
        // multiplied by 1000, so a result of 0.002 gives 2.0.
        if(price == 0) {
            String defaultPrice = requestInfo.defaultPrice;
            AdConfig globalConfig = AdSdk.config;
            price = PriceConverter.parsePrice(defaultPrice) * 1000;
        }
        return price;

    }

    // Reads the winning ad's network details from the mediation SDK's internals via reflection.
    public static void fillAdInfo(BaseAdHolder holder) {
        try {
            // The chain of fields goes from the holder's SDK ad object, through "a", then "a" or
            // else "j", and then "eg", to the object that holds the bidding candidates.
            Object ad = holder.ad;
            Object wrapper = H5Detector.getField(ad, "a");
            if (wrapper == null) {
                wrapper = H5Detector.getField(ad, "a");
            }
            Object loader = H5Detector.getField(wrapper, "a");
            if (loader == null) {
                loader = H5Detector.getField(wrapper, "j");
            }
            Object manager = H5Detector.getField(loader, "eg");
            Object bestAd;
            // When the manager's runtime class has exactly this name, the candidate list is read
            // from field "yk", declared two superclasses up, and passed to pickBestAd; any other
            // manager goes to pickBestVideoAd as it is.
            if (manager.getClass().getName().equals("com.bytedance.msdk.core.n.e")) {
                Class<?> superclass = manager.getClass().getSuperclass().getSuperclass();
                Field declaredField = superclass.getDeclaredField("yk");
                declaredField.setAccessible(true);
                Object adList = declaredField.get(manager);
                bestAd = pickBestAd(adList, holder);
            } else {
                bestAd = pickBestVideoAd(manager, holder);
            }

            Class<?> cls = bestAd.getClass();
            // The network fields are declared two levels above the candidate's class; when that
            // level is Object the hierarchy is one level shorter, so the direct superclass is
            // used.
            Class adClass = cls.getSuperclass().getSuperclass();
            if (adClass == Object.class) {
                adClass = cls.getSuperclass();
            }

            // The network name comes from "mk", or from "n" when "mk" is not declared.
            Field nameField = null;
            try {
                nameField = adClass.getDeclaredField("mk");
            } catch (Exception e) {
            }

            if (nameField == null) {
                nameField = adClass.getDeclaredField("n");
            }
            nameField.setAccessible(true);
            holder.adnName = (String) nameField.get(bestAd);


            // The slot id is read from "be" and the extra string from "vi" below, on the same
            // class as the name.
            Field slotField = null;
            try {
                slotField = adClass.getDeclaredField("be");
            } catch (Exception e) {
            }
            slotField.setAccessible(true);
            holder.adnSlotId = (String) slotField.get(bestAd);

            Field extraField = null;
            try {
                extraField = adClass.getDeclaredField("vi");
            } catch (Exception e) {
            }
            extraField.setAccessible(true);
            holder.adnExtra = (String) extraField.get(bestAd);

        } catch (Exception e) {
            // Any reflection failure, including a null manager or candidate, ends up here: the
            // holder fields assigned before the failure keep their new values and the rest stay
            // unchanged.
            e.printStackTrace();
        }
    }

    // Collects the bidding candidates via reflection and keeps the one with the highest eCPM.
    public static Object pickBestVideoAd(Object obj, BaseAdHolder baseAdHolder) {
        // The two candidate lists, "kp" and "v", are declared seven superclasses above the runtime
        // class.
        Class superclass = obj.getClass().getSuperclass().getSuperclass().getSuperclass().getSuperclass().getSuperclass().getSuperclass().getSuperclass();
        Object bestAd = null;
        ArrayList candidates = new ArrayList();
        try {
            Field firstListField = superclass.getDeclaredField("kp");
            firstListField.setAccessible(true);
            Field secondListField = superclass.getDeclaredField("v");
            secondListField.setAccessible(true);

            List list1 = (List) firstListField.get(obj);
            List list2 = (List) secondListField.get(obj);
            // Candidates from the first list come before those from the second, which matters for
            // ties below.
            candidates.addAll(list1);
            candidates.addAll(list2);
            JSONArray priceArray = new JSONArray();
            Iterator iterator = candidates.iterator();
            // maxEcpm starts at 0 and the test is <=, so a candidate priced at 0 can still win,
            // and on ties the later candidate wins: prices 3.0, 5.0, 5.0 pick the third.
            double maxEcpm = 0.0d;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Field priceField;
                double ecpm;
                try {
                    // The price is read from "vk" on the direct superclass, or one level higher if
                    // it is not declared there; if both lookups fail, the outer catch ends the
                    // whole loop.
                    priceField = next.getClass().getSuperclass().getDeclaredField("vk");
                    priceField.setAccessible(true);
                    ecpm = (Double) priceField.get(next);
                } catch (Exception e) {
                    priceField = next.getClass().getSuperclass().getSuperclass().getDeclaredField("vk");
                    priceField.setAccessible(true);
                    ecpm = (Double) priceField.get(next);
                }
                // A price of zero or less is read again from "ct", first on the direct superclass
                // and then one level higher.
                if (ecpm <= 0.0d) {
                    try {
                        priceField = next.getClass().getSuperclass().getDeclaredField("ct");
                        priceField.setAccessible(true);
                        ecpm = (Double) priceField.get(next);
                    } catch (Exception e) {
                        if (priceField == null || ecpm <= 0.0d) {
                            Field parentPriceField = next.getClass().getSuperclass().getSuperclass().getDeclaredField("ct");
                            parentPriceField.setAccessible(true);
                            ecpm = (Double) parentPriceField.get(next);
                        }
                    }

                }
                if (ecpm <= 0.0d) {
                    try {
                        priceField = next.getClass().getSuperclass().getDeclaredField("ct");
                        priceField.setAccessible(true);
                        ecpm = (Double) priceField.get(next);
                    } catch (Exception e) {
                        // the price read above is kept
                    }
                }
                try {
                    Field nameField;
                    try {
                        // The name field "mk" is looked up two levels up first and then on the
                        // direct superclass, the reverse of the order used for the price.
                        nameField = next.getClass().getSuperclass().getSuperclass().getDeclaredField("mk");
                    } catch (Exception e) {
                        nameField = next.getClass().getSuperclass().getDeclaredField("mk");
                    }
                    nameField.setAccessible(true);
                    String adnName = (String) nameField.get(next);

                    JSONObject priceItem = new JSONObject();
                    if (adnName == null) {
                        adnName = "unKnow";
                    }
                    // Each entry is a one-key object mapping the network name to its price, and
                    // entries keep candidate order.
                    priceItem.put(adnName, ecpm);
                    priceArray.put(priceItem);
                } catch (Exception e) {
                    // the candidate is still compared below without a price entry
                }
                Logger2.log("funprice gmVideo ecpm :" + ecpm);

                if (maxEcpm <= ecpm) {
                    // holder.ecpm is overwritten at each new maximum, so it ends with the winner's
                    // price, which getPrice later reads.
                    baseAdHolder.ecpm = ecpm;
                    bestAd = next;
                    maxEcpm = ecpm;
                }
            }
            // The price list is stored only while the holder has none, so on a holder the first
            // picker call to get this far sets it.
            if (TextUtils.isEmpty(baseAdHolder.priceInfo)) {
                Logger2.log("setPirce2:" + priceArray);
                baseAdHolder.setPriceInfo(priceArray.toString());
            }
        } catch (Exception e) {
            // A failure stops the scan, and bestAd keeps the best candidate found so far, which
            // may be null.
            e.printStackTrace();
        }
        // The holder keeps its first best candidate, but the return value is always this call's
        // own result.
        if (baseAdHolder.bestAd == null) {
            Logger2.log("setBestAd2:" + bestAd);
            baseAdHolder.bestAd = bestAd;
        }
        return bestAd;
    }

    // Same as pickBestVideoAd for the other candidate holder layout.
    public static Object pickBestAd(Object obj, BaseAdHolder baseAdHolder) {
        Class<?> cls = obj.getClass();
        Object bestAd = null;
        ArrayList candidates = new ArrayList();
        try {
            // Here both lists, "ci" and "g", are declared on the runtime class itself, not on a
            // superclass.
            Field firstListField = cls.getDeclaredField("ci");
            firstListField.setAccessible(true);
            Field secondListField = cls.getDeclaredField("g");
            secondListField.setAccessible(true);

            List list1 = (List) firstListField.get(obj);
            List list2 = (List) secondListField.get(obj);
            candidates.addAll(list1);
            candidates.addAll(list2);
            JSONArray priceArray = new JSONArray();
            Iterator iterator = candidates.iterator();
            double maxEcpm = 0.0d;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Field priceField;
                double ecpm;
                try {
                    // The price is read from "e" and, when zero or less, from "df". Unlike
                    // pickBestVideoAd, there is no second "df" attempt.
                    priceField = next.getClass().getSuperclass().getDeclaredField("e");
                    priceField.setAccessible(true);
                    ecpm = (Double) priceField.get(next);
                } catch (Exception e) {
                    priceField = next.getClass().getSuperclass().getSuperclass().getDeclaredField("e");
                    priceField.setAccessible(true);
                    ecpm = (Double) priceField.get(next);
                }
                if (ecpm <= 0.0d) {
                    try {
                        priceField = next.getClass().getSuperclass().getDeclaredField("df");
                        priceField.setAccessible(true);
                        ecpm = (Double) priceField.get(next);
                    } catch (Exception e) {
                        if (priceField == null || ecpm <= 0.0d) {
                            Field parentPriceField = next.getClass().getSuperclass().getSuperclass().getDeclaredField("df");
                            parentPriceField.setAccessible(true);
                            ecpm = (Double) parentPriceField.get(next);
                        }
                    }

                }
                try {
                    Field nameField;
                    try {
                        // The network name comes from "hr", looked up two levels up first and then
                        // on the direct superclass.
                        nameField = next.getClass().getSuperclass().getSuperclass().getDeclaredField("hr");
                    } catch (Exception e) {
                        nameField = next.getClass().getSuperclass().getDeclaredField("hr");
                    }
                    nameField.setAccessible(true);
                    String adnName = (String) nameField.get(next);
                    JSONObject priceItem = new JSONObject();
                    if (adnName == null) {
                        adnName = "unKnow";
                    }
                    priceItem.put(adnName, ecpm);
                    priceArray.put(priceItem);
                } catch (Exception e) {
                    // the candidate is still compared below without a price entry
                }
                Logger2.log("funprice gmVideo ecpm :" + ecpm);
                // The same <= rule applies: the last candidate with the highest price wins, and
                // holder.ecpm ends with that price.
                if (maxEcpm <= ecpm) {
                    baseAdHolder.ecpm = ecpm;
                    maxEcpm = ecpm;
                    bestAd = next;
                }
            }
            if (TextUtils.isEmpty(baseAdHolder.priceInfo)) {
                Logger2.log("setPirce2:" + priceArray);
                baseAdHolder.setPriceInfo(priceArray.toString());
            }
        } catch (Exception e) {
            // Failures are logged through Logger2 instead of printed, and the best candidate found
            // so far is still handled below.
            Logger2.log("e:" + e.toString());
        }
        if (baseAdHolder.bestAd == null) {
            Logger2.log("setBestAd2:" + bestAd);
            baseAdHolder.bestAd = bestAd;
        }
        return bestAd;
    }
}
