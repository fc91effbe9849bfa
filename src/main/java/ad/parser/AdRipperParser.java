/*
 * Pulls ad creative fields out of ad SDK objects by reading their private fields through
 * reflection, and maps them into RippedAdInfo. Each parse entry point first turns adRequest.adType
 * into a slot group through AdTypeMap.styleIndexMap, where groups 1–2 and 5–6 share branches. It
 * then tries fixed field chains in order, moving to the next chain when one yields null;
 * reflection failures are caught and become null. findAdapterClassName walks an object graph to
 * build a '+'-joined chain of class names and 'super' steps that ends at a known adapter class.
 * saveRipperPath keeps that chain in a static field and in AdPrefs, and getRipperPath reads it
 * back, or a built-in default when nothing is stored.
 */
package ad.parser;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.qq.e.ads.nativ.NativeUnifiedADDataAdapter;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.type.AdTypeResolver;
import app.subscribe.ui.Logger2;
import ad.loader.RippedAdInfo;
import ad.h5.H5Detector;
import adcore.AdLogger;
import ad.serial.AdRequest;
import ads.funsdk.AdSdk;
import ads.funsdk.AdPrefs;
import ad.config.AdTypeMap;

/**
 * 解码各种广告SDK的广告信息
 */
public class AdRipperParser implements AdLogger {

    /**
     * Cached chains for keys containing 'pangle', in the order splash, reward, full and native,
     * mirroring their prefs keys. An empty value makes getRipperPath reload it from AdPrefs, and
     * saveRipperPath overwrites it.
     */
    public static String splashPath;
    public static String rewardPath;
    public static String fullPath;
    public static String nativePath;

    /**
     * Same caches for keys made only of digits, which getRipperPath routes here; each default ends
     * in a class from the gdtadapter package.
     */
    public static String gdtSplashPath;
    public static String gdtRewardPath;
    public static String gdtFullPath;
    public static String gdtNativePath;

    /**
     * Same caches for keys that contain 'ks' but not 'baidu'.
     */
    public static String ksSplashPath;
    public static String ksRewardPath;
    public static String ksFullPath;
    public static String ksNativePath;

    /**
     * Same caches for keys containing 'baidu'. Baidu is tested before ks and pangle, so it wins
     * when a key contains several of these words.
     */
    public static String bdSplashPath;
    public static String bdRewardPath;
    public static String bdFullPath;
    public static String bdNativePath;

    /**
     * Set only when getPanglePluginVersion succeeds, so a failed read is retried on every call
     * until one succeeds.
     */
    public static String pangleVersion;

    /**
     * Takes the first entry listed under filesDir/pangle_p/com.byted.pangle and returns the text
     * between the first and second '-' of its name; for an entry named 'x-1.0-y' the result is
     * '1.0'. A missing directory, an empty or null listing, or a name without '-' leaves the cache
     * as it was and returns its current value. File.listFiles has no defined order, so with
     * several entries the one picked is whichever is listed first.
     */
    public static String getPanglePluginVersion() {
        if(TextUtils.isEmpty(pangleVersion)){
            try {
                // AdSdk.context must already be set; a null context throws inside the try and
                // leaves the cache empty.
                File p_plugin_file = new File(AdSdk.context.getFilesDir(), "pangle_p");
                if(p_plugin_file.exists()){
                    File plugin_file = new File(p_plugin_file.getAbsolutePath(),"com.byted.pangle");
                    if(plugin_file.exists()){
                        File[] files = plugin_file.listFiles();
                        if(files.length > 0){
                            File apk = files[0];
                            String v = apk.getName().split("-")[1];
                            return pangleVersion = v;
                        }
                    }
                }
            }catch (Exception ignored){
            }
        }

        return pangleVersion;
    }

    /**
     * Returns the cached chain for this request's slot group and for the network picked from key2.
     * On first use the chain is loaded from AdPrefs, or a built-in default when nothing is stored.
     * key2 is tested in fixed order: all digits, then 'baidu', then 'ks', then 'pangle'; '889900'
     * picks the digits branch and 'baidu_ks' the baidu one. A key matching none gives an empty
     * string and a slot group outside 1–6 gives null. key2 must be non-null.
     */
    public static String getRipperPath(AdRequest adRequest, String key2){
        String path = "";

        // Maps the ad type to the slot group that every switch in this class branches on. An
        // ordinal outside styleIndexMap throws to the caller here, because this method has no
        // catch.
        int adSlotType = AdTypeMap.styleIndexMap[AdTypeResolver.ordinal(adRequest.adType)];

        switch (adSlotType){
            case 1:
            case 2:
                // matches needs the whole string to be digits, so '123a' falls through to the
                // substring tests; an empty key2 fails it too.
                if(key2.matches("\\d+")){
                    // Prefs are read only while the cache is empty. After that the cached value is
                    // returned even if the stored one changes, which is why saveRipperPath updates
                    // both.
                    if(TextUtils.isEmpty(gdtNativePath)){
                        gdtNativePath = AdPrefs.INSTANCE.getPrefs().getValue().getString("key_ad_ripper_path_config_gdtnative",
                                "com.bytedance.sdk.openadsdk.mediation.ka.ka.wb+super+com.bytedance.sdk.gromore.o.o.vn.dp+com.bytedance.msdk.core.dp.o+com.bytedance.msdk.api.vn.o.d.in+com.bytedance.msdk.adapter.in.o.vn.o+com.bytedance.msdk.adapter.in.o.vn.d+super+com.milavia.ad.sdk.channel.gm.gdtadapter.FunAdGdtNative");
                    }
                    path = gdtNativePath;
                }else{
                    if(key2.contains("baidu")){
                        if(TextUtils.isEmpty(bdNativePath)){
                            bdNativePath = AdPrefs.INSTANCE.getPrefs().getValue().getString("key_ad_ripper_path_config_bdnative",
                                    "com.bytedance.sdk.openadsdk.mediation.ka.ka.wb+super+com.bytedance.sdk.gromore.o.o.vn.dp+com.bytedance.msdk.core.dp.o+com.bytedance.msdk.core.o.c+super+com.bytedance.msdk.adapter.baidu.BaiduNativeExpressAd");
                        }
                        path = bdNativePath;
                    }else if(key2.contains("ks")){
                        if(TextUtils.isEmpty(ksNativePath)){
                            ksNativePath = AdPrefs.INSTANCE.getPrefs().getValue().getString("key_ad_ripper_path_config_ksnative",
                                    "com.bytedance.sdk.openadsdk.mediation.ka.ka.wb+super+com.bytedance.sdk.gromore.o.o.vn.dp+com.bytedance.msdk.core.dp.o+com.bytedance.msdk.core.o.c+super+com.bytedance.msdk.adapter.baidu.KsNativeExpressAd");
                        }
                        path = ksNativePath;
                    }else if(key2.contains("pangle")){
                        if(TextUtils.isEmpty(nativePath)){
                            nativePath = AdPrefs.INSTANCE.getPrefs().getValue().getString("key_ad_ripper_path_config_native",
                                    "com.bytedance.sdk.openadsdk.mediation.ka.ka.wb+super+com.bytedance.sdk.gromore.o.o.vn.dp+com.bytedance.msdk.core.dp.o+com.bytedance.msdk.adapter.pangle_csjm.PangleNativeExpressAd$PangleNativeExpressedAd");
                        }
                        path = nativePath;
                    }
                }
                break;
            case 3:
                if(key2.matches("\\d+")){
                    if(TextUtils.isEmpty(gdtSplashPath)){
                        gdtSplashPath = AdPrefs.INSTANCE.getPrefs().getValue().getString("key_ad_ripper_path_config_gdtsplash",
                                "com.bytedance.sdk.openadsdk.m.ka.ka.lj+com.bytedance.sdk.gromore.o.o.uh.d+com.bytedance.msdk.core.admanager.dp+super+super+super+super+super+com.bytedance.msdk.api.vn.o.d.in+com.bytedance.msdk.adapter.in.o.dx.o+com.bytedance.msdk.adapter.in.o.dx.d+super+com.milavia.ad.sdk.channel.gm.gdtadapter.FunAdGdtSplash");
                    }
                    path = gdtSplashPath;
                }else{
                    if(key2.contains("baidu")){
                        if(TextUtils.isEmpty(bdSplashPath)){
                            bdSplashPath = AdPrefs.INSTANCE.getPrefs().getValue().getString("key_ad_ripper_path_config_bdsplash",
                                    "com.bytedance.sdk.openadsdk.m.ka.ka.lj+com.bytedance.sdk.gromore.o.o.uh.d+com.bytedance.msdk.core.admanager.dp+super+super+super+super+super+com.bytedance.msdk.adapter.baidu.BaiduSplashLoader$BaiduSplashAd");
                        }
                        path = bdSplashPath;
                    }else if(key2.contains("ks")){
                        if(TextUtils.isEmpty(ksSplashPath)){
                            ksSplashPath = AdPrefs.INSTANCE.getPrefs().getValue().getString("key_ad_ripper_path_config_kssplash",
                                    "com.bytedance.sdk.openadsdk.m.ka.ka.lj+com.bytedance.sdk.gromore.o.o.uh.d+com.bytedance.msdk.core.admanager.dp+super+super+super+super+super+com.bytedance.msdk.core.o.y+super+com.bytedance.msdk.adapter.ks.KsSplashLoader$KsSplashAd");
                        }
                        path = ksSplashPath;
                    }else if(key2.contains("pangle")){
                        // Defaults differ between groups in how many 'super' steps come before the
                        // adapter class; they are returned exactly as written, without any check.
                        if(TextUtils.isEmpty(splashPath)){
                            splashPath = AdPrefs.INSTANCE.getPrefs().getValue().getString("key_ad_ripper_path_config_splash",
                                    "com.bytedance.sdk.openadsdk.m.ka.ka.lj+com.bytedance.sdk.gromore.o.o.uh.d+com.bytedance.msdk.core.admanager.dp+super+super+super+super+super+com.bytedance.msdk.adapter.pangle_csjm.PangleSplashLoader$PangleSplashAd");
                        }
                        path = splashPath;
                    }
                }
                break;
            case 4:
                if(key2.matches("\\d+")){
                    if(TextUtils.isEmpty(gdtRewardPath)){
                        gdtRewardPath = AdPrefs.INSTANCE.getPrefs().getValue().getString("key_ad_ripper_path_config_gdtreward",
                                "com.bytedance.sdk.openadsdk.mediation.ka.ka.bi+super+com.bytedance.sdk.gromore.o.o.in.c+com.bytedance.msdk.core.admanager.o+super+super+super+super+super+super+super+com.bytedance.msdk.api.vn.o.d.in+com.bytedance.msdk.adapter.in.o.o.o+com.bytedance.msdk.adapter.in.o.o.d+super+com.milavia.ad.sdk.channel.gm.gdtadapter.FunAdGdtRewardVideo");
                    }
                    path = gdtRewardPath;
                }else{
                    if(key2.contains("baidu")){
                        if(TextUtils.isEmpty(bdRewardPath)){
                            bdRewardPath = AdPrefs.INSTANCE.getPrefs().getValue().getString("key_ad_ripper_path_config_bdreward",
                                    "com.bytedance.sdk.openadsdk.m.ka.ka.yb+com.bytedance.sdk.gromore.o.o.c.d+com.bytedance.msdk.core.admanager.nx+super+super+super+super+super+super+com.bytedance.msdk.core.o.dx+super+com.bytedance.msdk.adapter.baidu.BaiduRewardLoader$BaiduRewardVideoAd");
                        }
                        path = bdRewardPath;
                    }else if(key2.contains("ks")){
                        if(TextUtils.isEmpty(ksRewardPath)){
                            ksRewardPath = AdPrefs.INSTANCE.getPrefs().getValue().getString("key_ad_ripper_path_config_ksreward",
                                    "com.bytedance.sdk.openadsdk.m.ka.ka.yb+com.bytedance.sdk.gromore.fj.fj.hz.li+com.bytedance.msdk.core.admanager.zf+super+super+super+super+super+super+com.bytedance.msdk.core.fj.ws+super+com.bytedance.msdk.adapter.ks.KsRewardLoader$KsRewardVideoAd");
                        }
                        path = ksRewardPath;
                    }else if(key2.contains("pangle")){
                        if(TextUtils.isEmpty(rewardPath)){
                            rewardPath = AdPrefs.INSTANCE.getPrefs().getValue().getString("key_ad_ripper_path_config_reward",
                                    "com.bytedance.sdk.openadsdk.m.ka.ka.yb+com.bytedance.sdk.gromore.o.o.c.d+com.bytedance.msdk.core.admanager.nx+super+super+super+super+super+super+com.bytedance.msdk.adapter.pangle_csjm.PangleRewardLoader$PangleRewardVideo");
                        }
                        path = rewardPath;
                    }
                }
                break;
            case 5:
            case 6:
                if(key2.matches("\\d+")){
                    if(TextUtils.isEmpty(gdtFullPath)){
                        gdtFullPath = AdPrefs.INSTANCE.getPrefs().getValue().getString("key_ad_ripper_path_config_gdtfull",
                                "com.bytedance.sdk.openadsdk.mediation.ka.ka.bi+super+com.bytedance.sdk.gromore.o.o.in.c+com.bytedance.msdk.core.admanager.o+super+super+super+super+super+super+super+com.bytedance.msdk.api.vn.o.d.in+com.bytedance.msdk.adapter.in.o.o.o+com.bytedance.msdk.adapter.in.o.o.d+super+com.milavia.ad.sdk.channel.gm.gdtadapter.FunAdGdtInterstitial");
                    }
                    path = gdtFullPath;
                }else{
                    if(key2.contains("baidu")){
                        if(TextUtils.isEmpty(bdFullPath)){
                            bdFullPath = AdPrefs.INSTANCE.getPrefs().getValue().getString("key_ad_ripper_path_config_bdfull",
                                    "com.bytedance.sdk.openadsdk.mediation.ka.ka.bi+super+com.bytedance.sdk.gromore.o.o.in.c+com.bytedance.msdk.core.admanager.o+super+super+super+super+super+super+super+com.bytedance.msdk.adapter.baidu.BaiduFullVideoLoader$BaiduFullVideoAd");
                        }
                        path = bdFullPath;
                    }else if(key2.contains("ks")){
                        if(TextUtils.isEmpty(ksFullPath)){
                            ksFullPath = AdPrefs.INSTANCE.getPrefs().getValue().getString("key_ad_ripper_path_config_ksfull",
                                    "com.bytedance.sdk.openadsdk.mediation.ka.ka.bi+super+com.bytedance.sdk.gromore.o.o.in.c+com.bytedance.msdk.core.admanager.o+super+super+super+super+super+super+super+com.bytedance.msdk.adapter.ks.KsInterstitialLoader$KsInterstitialVideoAd");
                        }
                        path = ksFullPath;
                    }else if(key2.contains("pangle")){
                        if(TextUtils.isEmpty(fullPath)){
                            fullPath = AdPrefs.INSTANCE.getPrefs().getValue().getString("key_ad_ripper_path_config_full",
                                    "com.bytedance.sdk.openadsdk.mediation.ka.ka.bi+super+com.bytedance.sdk.gromore.o.o.in.c+com.bytedance.msdk.core.admanager.o+super+super+super+super+super+super+super+com.bytedance.msdk.adapter.pangle_csjm.PangleFullVideoLoader$PangleFullVideoAd");
                        }
                        path = fullPath;
                    }
                }
                break;
            // Unknown slot groups return null, while a key that matches no network in a known
            // group returns the empty string set at the start.
            default:
                return null;
        }

        return path;
    }

    /**
     * Stores a found chain under the request's slot group. The network is chosen from the adapter
     * package inside the chain, not from any key: pangle, then baidu, then ks, then gdt, and the
     * first match wins. The cache field is assigned before the prefs write, so getRipperPath in
     * this process returns the new chain without rereading prefs. A chain matching none of the
     * four, or a slot group outside 1–6, is only logged.
     */
    public static void saveRipperPath(String savePath, AdRequest adRequest){
        Logger2.debug("savePath:" + savePath);

        // An exception here, such as an ordinal outside styleIndexMap, reaches the caller;
        // findAdapterClassName turns it into its hasAdapter flag at two of its three call sites.
        int adSlotType = AdTypeMap.styleIndexMap[AdTypeResolver.ordinal(adRequest.adType)];

        switch (adSlotType){
            case 1:
            case 2:
                // When a chain names more than one adapter package, the first test that matches
                // decides which cache and which prefs key are written.
                if(isPangleAdapter(savePath)){
                    nativePath = savePath;
                    AdPrefs.INSTANCE.getPrefs().getValue().edit().putString("key_ad_ripper_path_config_native", savePath).apply();
                }else if (isBaiduAdapter(savePath)) {
                    bdNativePath = savePath;
                    AdPrefs.INSTANCE.getPrefs().getValue().edit().putString("key_ad_ripper_path_config_bdnative", savePath).apply();
                }else if (isKsAdapter(savePath)) {
                    ksNativePath = savePath;
                    AdPrefs.INSTANCE.getPrefs().getValue().edit().putString("key_ad_ripper_path_config_ksnative", savePath).apply();
                }else if (isGdtAdapter(savePath)) {
                    gdtNativePath = savePath;
                    AdPrefs.INSTANCE.getPrefs().getValue().edit().putString("key_ad_ripper_path_config_gdtnative", savePath).apply();
                }
                break;
            case 3:
                if(isPangleAdapter(savePath)){
                    splashPath = savePath;
                    AdPrefs.INSTANCE.getPrefs().getValue().edit().putString("key_ad_ripper_path_config_splash", savePath).apply();
                }else if (isBaiduAdapter(savePath)) {
                    bdSplashPath = savePath;
                    AdPrefs.INSTANCE.getPrefs().getValue().edit().putString("key_ad_ripper_path_config_bdsplash", savePath).apply();
                }else if (isKsAdapter(savePath)) {
                    ksSplashPath = savePath;
                    AdPrefs.INSTANCE.getPrefs().getValue().edit().putString("key_ad_ripper_path_config_kssplash", savePath).apply();
                }else if (isGdtAdapter(savePath)) {
                    gdtSplashPath = savePath;
                    AdPrefs.INSTANCE.getPrefs().getValue().edit().putString("key_ad_ripper_path_config_gdtsplash", savePath).apply();
                }
                break;
            case 4:
                if(isPangleAdapter(savePath)){
                    rewardPath = savePath;
                    AdPrefs.INSTANCE.getPrefs().getValue().edit().putString("key_ad_ripper_path_config_reward", savePath).apply();
                }else if (isBaiduAdapter(savePath)) {
                    bdRewardPath = savePath;
                    AdPrefs.INSTANCE.getPrefs().getValue().edit().putString("key_ad_ripper_path_config_bdreward", savePath).apply();
                }else if (isKsAdapter(savePath)) {
                    ksRewardPath = savePath;
                    AdPrefs.INSTANCE.getPrefs().getValue().edit().putString("key_ad_ripper_path_config_ksreward", savePath).apply();
                }else if (isGdtAdapter(savePath)) {
                    gdtRewardPath = savePath;
                    AdPrefs.INSTANCE.getPrefs().getValue().edit().putString("key_ad_ripper_path_config_gdtreward", savePath).apply();
                }
                break;
            case 5:
            case 6:
                if(isPangleAdapter(savePath)){
                    fullPath = savePath;
                    AdPrefs.INSTANCE.getPrefs().getValue().edit().putString("key_ad_ripper_path_config_full", savePath).apply();
                }else if (isBaiduAdapter(savePath)) {
                    bdFullPath = savePath;
                    AdPrefs.INSTANCE.getPrefs().getValue().edit().putString("key_ad_ripper_path_config_bdfull", savePath).apply();
                }else if (isKsAdapter(savePath)) {
                    ksFullPath = savePath;
                    AdPrefs.INSTANCE.getPrefs().getValue().edit().putString("key_ad_ripper_path_config_ksfull", savePath).apply();
                }else if (isGdtAdapter(savePath)) {
                    gdtFullPath = savePath;
                    AdPrefs.INSTANCE.getPrefs().getValue().edit().putString("key_ad_ripper_path_config_gdtfull", savePath).apply();
                }
                break;
            default:
                break;
        }

    }

    /**
     * These tests look for an adapter package anywhere in the chain, so the chain's prefix does
     * not change the result; empty or null input never matches.
     */
    public static boolean isPangleAdapter(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return path.contains("com.bytedance.msdk.adapter.pangle_csjm.");
    }

    /**
     * The package text has no trailing dot, so any package that merely starts with it also
     * matches.
     */
    public static boolean isBaiduAdapter(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return path.contains("com.bytedance.msdk.adapter.baidu");
    }

    /**
     * The trailing dot makes this narrower than the ks test in isKnownAdapter, which has none.
     */
    public static boolean isKsAdapter(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return path.contains("com.bytedance.msdk.adapter.ks.");
    }

    /**
     * Matches the gdtadapter package that the defaults for all-digit keys in getRipperPath end in.
     */
    public static boolean isGdtAdapter(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return path.contains("com.milavia.ad.sdk.channel.gm.gdtadapter");
    }

    /**
     * Decides when findAdapterClassName stops and saves. Its ks and pangle tests are broader than
     * isKsAdapter and isPangleAdapter, so a class under com.bytedance.msdk.adapter.pangle.x passes
     * here but fits none of saveRipperPath's branches and is not stored. Unlike the four tests
     * above, a null name throws.
     */
    public static boolean isKnownAdapter(String name) {
        return name.contains("com.bytedance.msdk.adapter.ks") || name.contains("com.bytedance.msdk.adapter.pangle")
                || name.contains("com.bytedance.msdk.adapter.baidu") || name.contains("com.milavia.ad.sdk.channel.gm.gdtadapter");
    }

    /**
     * Turns an ad object into RippedAdInfo by trying the fixed reflection chains listed for the
     * request's slot group and returning the first non-null result. Groups 1–2 try three chains,
     * group 3 and group 4 one each, and groups 5–6 two. An unknown group, or an exception outside
     * the inner tries such as an out-of-range ordinal, returns null.
     */
    public static RippedAdInfo parseAdFromObject(AdRequest adRequest, Object f){
        RippedAdInfo adInfo = null;
        try{
            int adSlotType = AdTypeMap.styleIndexMap[AdTypeResolver.ordinal(adRequest.adType)];

            switch (adSlotType){
                case 1:
                case 2:
                    {
                        // First chain: the one parseKsNativeAd follows; it returns null instead of
                        // throwing when the layout differs.
                        RippedAdInfo info2 = parseKsNativeAd(f);
                        if(info2 == null){
                            try{
                                // Second chain: f and the names f, F, a are passed to
                                // H5Detector.followFields, then field L declared on the superclass
                                // of its result is read and cast to JSONObject.
                                Object temp = H5Detector.followFields(f, "f", "F", "a");

                                Field tempField = temp.getClass().getSuperclass().getDeclaredField("L");
                                tempField.setAccessible(true);
                                JSONObject adJson = (JSONObject)tempField.get(temp);

                                info2 = parseAdJson(adJson);
                            }catch (Exception e){
                                // Logs without the exception and moves on to the third chain.
                                Logger2.warn();
                            }

                            if(info2 == null){
                                // Only the third chain needs a non-null f, because it casts f
                                // directly.
                                if(f == null){
                                    return adInfo;
                                }

                                try{
                                    // Third chain: f must be a NativeUnifiedADDataAdapter or the
                                    // cast throws and is logged. The names a, d go to followFields
                                    // and L is read as in the second chain, with a type check
                                    // instead of a blind cast.
                                    NativeUnifiedADDataAdapter adapter = (NativeUnifiedADDataAdapter)f;

                                    Object temp = H5Detector.followFields(adapter, "a", "d");
                                    Field tempField = temp.getClass().getSuperclass().getDeclaredField("L");
                                    if(tempField == null){
                                        return adInfo;
                                    }
                                    tempField.setAccessible(true);
                                    Object L = tempField.get(temp);
                                    if(!(L instanceof JSONObject)){
                                        return adInfo;
                                    }

                                    JSONObject adJson = (JSONObject)L;

                                    info2 = parseAdJson(adJson);
                                }catch (Exception e){
                                    Logger2.exception(e);
                                }
                            }

                        }
                        adInfo = info2;
                        return adInfo;
                    }
                case 3:
                    // Groups 3 and 4 each have a single chain, so a layout mismatch there returns
                    // null at once.
                    return parseGdtNativeAd(f);
                case 4:
                    return parseGdtRewardAd(f);
                case 5:
                case 6:
                    {
                        // Groups 5–6 try the rd/xm chain first and fall back to the y20 chain.
                        RippedAdInfo info2 = parseGdtNativeAdFromAdapter(f);
                        if(info2 == null){
                            info2 = parseQqNativeAd(f);
                        }
                        return info2;
                    }
                default:
                    break;
            }

        }catch (Exception ignored){
        }
        return adInfo;
    }

    /**
     * Follows field f of f, then F declared on that value's superclass, then a, then N declared on
     * the next value's superclass, and parses the JSONObject found there. A null at any middle
     * step returns null. A missing field, a wrong type or a null JSON is caught, logged without
     * detail, and returns null; parseAdJson needs non-null input.
     */
    public static RippedAdInfo parseKsNativeAd(Object f) {
        try {
            // getDeclaredField sees only fields declared on that exact class, so each step must
            // name the class level that holds the field; that is why some steps go through
            // getSuperclass().
            Field fField = f.getClass().getDeclaredField("f");
            fField.setAccessible(true);
            Object fValue = fField.get(f);

            if(fValue == null){
                return null;
            }

            Field bigFField = fValue.getClass().getSuperclass().getDeclaredField("F");
            bigFField.setAccessible(true);
            Object bigF = bigFField.get(fValue);

            if(bigF == null){
                return null;
            }

            Field aField = bigF.getClass().getDeclaredField("a");
            aField.setAccessible(true);
            Object data = aField.get(bigF);

            if(data == null){
                return null;
            }

            Field originJsonRef = data.getClass().getSuperclass().getDeclaredField("N");
            originJsonRef.setAccessible(true);

            return parseAdJson((JSONObject) originJsonRef.get(data));
        } catch (Exception e) {
            Logger2.warn();
            return null;
        }
    }

    /**
     * Finds a com.kwad AdInfo in f by slot group and converts it with convertKsAdInfo. Groups 1–3
     * use H5Detector.findByType alone. Group 4 reads an AdResultData from the first candidate
     * field that exists and takes the first AdInfo of the first template. Groups 5–6 try
     * findByType, then the mAdTemplate field. Nulls, empty lists and reflection errors give null,
     * but an ordinal outside styleIndexMap throws to the caller.
     */
    public static RippedAdInfo parseKsAdData(AdRequest adRequest, Object f) {
        RippedAdInfo adInfo = null;
        int adSlotType = AdTypeMap.styleIndexMap[AdTypeResolver.ordinal(adRequest.adType)];
        switch (adSlotType){
            case 1:
            case 2:
            case 3:
                try {
                    Object vm = H5Detector.findByType(f, "com.kwad.sdk.core.response.model.AdInfo");
                    if(vm != null) {
                        adInfo = convertKsAdInfo((AdInfo) vm);
                    }
                } catch (Exception e) {
                    Logger2.exception(e);
                }
                return adInfo;
            case 4:
                try {
                    // Names are tried in array order and the first one declared on f's own class
                    // wins; if f declares both BM and mAdResultData, only BM is read. The value
                    // must be an AdResultData or the cast throws and is logged.
                    String[] possibleFields = {"BM", "Bu", "mAdResultData", "yJ"};

                    Field field = null;
                    for(String name : possibleFields) {
                        try {
                            field = f.getClass().getDeclaredField(name);
                            field.setAccessible(true);
                            break;
                        } catch(NoSuchFieldException e) {
                        }
                    }
                    // field stays null only when no candidate exists, because a failed
                    // getDeclaredField never assigns it.
                    if(field == null) return adInfo;
                    Object obj = field.get(f);
                    if(obj == null) return adInfo;
                    AdResultData adResultData = (AdResultData) obj;
                    List<AdTemplate> list = adResultData.getAdTemplateList();
                    AdTemplate adTemplate = null;
                    // Only the first template and its first AdInfo are used; any further ads in
                    // the result are ignored.
                    if(list != null && !list.isEmpty()) {
                        adTemplate = list.get(0);
                    }
                    List<AdInfo> adInfoList = null;
                    if(adTemplate != null) {
                        adInfoList = adTemplate.adInfoList;
                    }
                    if(adInfoList == null || adInfoList.isEmpty()) return adInfo;
                    AdInfo adInfo3 = adInfoList.get(0);
                    if(adInfo3 == null) return adInfo;
                    return convertKsAdInfo(adInfo3);
                } catch (Exception e) {
                    Logger2.exception(e);
                }
                return adInfo;
            case 5:
            case 6:
                try {
                    Object vm = H5Detector.findByType(f, "com.kwad.sdk.core.response.model.AdInfo");
                    if(vm != null) {
                        final AdInfo adInfo3 = (AdInfo) vm;
                        adInfo = convertKsAdInfo(adInfo3);
                    }
                } catch (Exception e) {
                    Logger2.exception(e);
                }
                // The fallback runs only when findByType found nothing or the conversion threw,
                // since both leave adInfo null.
                if(adInfo == null){
                    try {
                        String[] possibleFields = {"mAdTemplate"};

                        Field field = null;
                        for(String name : possibleFields) {
                            try {
                                field = f.getClass().getDeclaredField(name);
                                field.setAccessible(true);
                                break;
                            } catch(NoSuchFieldException e) {
                            }
                        }
                        if(field == null) return adInfo;
                        Object vm = field.get(f);
                        // instanceof already rejects null, so a value of another type returns null
                        // instead of failing the cast.
                        if (vm == null || !(vm instanceof AdTemplate)) return adInfo;
                        AdTemplate adTemplate = (AdTemplate) vm;
                        List<AdInfo> adInfoList = adTemplate.adInfoList;
                        if(adInfoList == null || adInfoList.isEmpty()) return adInfo;
                        AdInfo adInfo3 = adInfoList.get(0);
                        if(adInfo3 == null) return adInfo;
                        return convertKsAdInfo(adInfo3);
                    } catch (Exception e) {
                        Logger2.exception(e);
                    }
                }
                return adInfo;
            default:
                return null;
        }
    }

    /**
     * Copies a com.kwad AdInfo into RippedAdInfo. materialType 1 uses only the first material
     * feature, as video URL and cover. Any other type treats every feature's materialUrl as an
     * image and hands the list to RippedAdInfo.join, so three features give a joined value from
     * three URLs and no video. adBaseInfo and adConversionInfo must be non-null or a
     * NullPointerException reaches the caller. A null adMaterialInfo or an empty feature list
     * leaves all media fields null.
     */
    public static RippedAdInfo convertKsAdInfo(AdInfo adInfo3) {
        AdInfo.AdBaseInfo adBaseInfo = adInfo3.adBaseInfo;
        AdInfo.AdConversionInfo adConversionInfo = adInfo3.adConversionInfo;
        AdInfo.AdMaterialInfo adMaterialInfo = adInfo3.adMaterialInfo;
        List<String> imgUrlList = null;
        //图片和信息流视频的封面
        String coverUrl = null;
        //信息流视频的地址
        String videoUrl = null;
        if(adMaterialInfo != null) {
            List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList = adMaterialInfo.materialFeatureList;
            if(materialFeatureList != null && !materialFeatureList.isEmpty()) {
                final int materialType = adMaterialInfo.materialType;
                if(materialType == 1) {
                    AdInfo.AdMaterialInfo.MaterialFeature materialFeature = materialFeatureList.get(0);
                    videoUrl = materialFeature.materialUrl;
                    coverUrl = materialFeature.coverUrl;
                } else {
                    imgUrlList = new ArrayList<>();
                    for(AdInfo.AdMaterialInfo.MaterialFeature materialFeature : materialFeatureList) {
                        imgUrlList.add(materialFeature.materialUrl);
                    }
                }
            }
        }
        final String publisher = adBaseInfo.corporationName;
        final String title = adBaseInfo.productName;
        final String desc = adBaseInfo.adDescription;
        final String appName = adBaseInfo.appName;
        final String pkName = adBaseInfo.appPackageName;
        final String downurl = adConversionInfo.appDownloadUrl;
        final String iconUrl = adBaseInfo.appIconUrl;
        final String imgUrl = RippedAdInfo.join(imgUrlList);
        final String h5Link = adConversionInfo.h5Url;
        final String deepLinkUrl = adConversionInfo.deeplinkUrl;
        final String trackUrl = adBaseInfo.convUrl;
        // Arguments go by position in this order: publisher, title, desc, iconUrl, appName,
        // pkName, downurl, imgUrl, coverUrl, videoUrl, h5Link, deepLinkUrl, trackUrl. The other
        // builders in this class fill the same positions.
        return new RippedAdInfo(publisher, title, desc, iconUrl, appName, pkName,
            downurl, imgUrl, coverUrl, videoUrl, h5Link, deepLinkUrl, trackUrl);
    }

    /**
     * Follows a fixed chain: field a declared two classes above f's class, then a, then a on each
     * next value, then u, then N declared on the superclass of u's value, and parses the
     * JSONObject there. parseAdFromObject uses this for slot group 4. Each null step returns null;
     * reflection errors and wrong types are logged with the exception and give null.
     */
    public static RippedAdInfo parseGdtRewardAd(Object f) {
        if(f == null){
            return null;
        }

        try {
            // Calling getSuperclass() twice fixes the level where a must be declared; if the
            // runtime class sits one level deeper or shallower, getDeclaredField throws and the
            // catch returns null.
            Field gdtRewardField = f.getClass().getSuperclass().getSuperclass().getDeclaredField("a");
            gdtRewardField.setAccessible(true);
            Object gdtReward = gdtRewardField.get(f);

            if(gdtReward == null){
                return null;
            }

            Field innerField = gdtReward.getClass().getDeclaredField("a");
            innerField.setAccessible(true);
            Object inner = innerField.get(gdtReward);

            if(inner == null){
                return null;
            }

            Field dataField = inner.getClass().getDeclaredField("a");
            dataField.setAccessible(true);
            Object data = dataField.get(inner);

            if(data == null){
                return null;
            }

            Field videoRef = data.getClass().getDeclaredField("u");
            videoRef.setAccessible(true);
            Object video = videoRef.get(data);

            if(video == null){
                return null;
            }

            Field originJsonRef = video.getClass().getSuperclass().getDeclaredField("N");
            originJsonRef.setAccessible(true);

            JSONObject originJson = (JSONObject) originJsonRef.get(video);

            // A null JSON falls through to the final return null, so parseAdJson is never handed
            // null here.
            if(originJson != null){
                return parseAdJson(originJson);
            }
        } catch (Exception e) {
            Logger2.exception(e);
        }

        return null;
    }

    /**
     * Starts with the same two a steps as parseGdtRewardAd, then asks H5Detector.findByType for a
     * com.qq.e.comm.plugin.dw object inside the second value and parses N from that object's
     * superclass. parseAdFromObject uses this for slot group 3.
     */
    public static RippedAdInfo parseGdtNativeAd(Object f) {
        if(f == null){
            return null;
        }

        try {
            Field gdtNativeField = f.getClass().getSuperclass().getSuperclass().getDeclaredField("a");
            gdtNativeField.setAccessible(true);
            Object gdtReward = gdtNativeField.get(f);

            if(gdtReward == null){
                return null;
            }

            Field innerField = gdtReward.getClass().getDeclaredField("a");
            innerField.setAccessible(true);
            Object inner = innerField.get(gdtReward);

            if(inner == null){
                return null;
            }

            // Whatever findByType returns must declare N on its superclass, the same last step
            // used by the other chains.
            Object data = H5Detector.findByType(inner, "com.qq.e.comm.plugin.dw");

            if(data == null){
                return null;
            }

            Field originJsonRef = data.getClass().getSuperclass().getDeclaredField("N");
            originJsonRef.setAccessible(true);

            JSONObject originJson = (JSONObject) originJsonRef.get(data);

            if(originJson == null){
                return null;
            }
            return parseAdJson(originJson);
        } catch (Exception e) {
            Logger2.exception(e);
            return null;
        }
    }

    /**
     * Starts with the same two a steps, then makes two findByType lookups in a row, rd inside the
     * second value and xm inside rd, before reading N from xm's superclass. parseAdFromObject
     * tries this first for slot groups 5–6.
     */
    public static RippedAdInfo parseGdtNativeAdFromAdapter(Object f) {
        if(f == null){
            return null;
        }

        try {
            Field gdtNativeField = f.getClass().getSuperclass().getSuperclass().getDeclaredField("a");
            gdtNativeField.setAccessible(true);
            Object gdtNative = gdtNativeField.get(f);

            if(gdtNative == null){
                return null;
            }

            Field innerField = gdtNative.getClass().getDeclaredField("a");
            innerField.setAccessible(true);
            Object inner = innerField.get(gdtNative);

            if(inner == null){
                return null;
            }

            Object rd = H5Detector.findByType(inner, "com.qq.e.comm.plugin.rd");

            if(rd == null){
                return null;
            }

            Object xm = H5Detector.findByType(rd, "com.qq.e.comm.plugin.xm");

            if(xm == null){
                return null;
            }

            Field originJsonRef = xm.getClass().getSuperclass().getDeclaredField("N");
            originJsonRef.setAccessible(true);

            JSONObject originJson = (JSONObject) originJsonRef.get(xm);

            if(originJson == null){
                return null;
            }
            return parseAdJson(originJson);
        } catch (Exception e) {
            Logger2.exception(e);
            return null;
        }
    }

    /**
     * Fallback for slot groups 5–6 when parseGdtNativeAdFromAdapter returns null. After the same
     * two a steps it looks up a com.qq.e.comm.plugin.y20 object, reads that object's own field y,
     * then N on the superclass of y's value.
     */
    public static RippedAdInfo parseQqNativeAd(Object f) {
        if(f == null){
            return null;
        }

        try {
            Field gdtNativeField = f.getClass().getSuperclass().getSuperclass().getDeclaredField("a");
            gdtNativeField.setAccessible(true);
            Object adapter = gdtNativeField.get(f);

            if(adapter == null){
                return null;
            }

            Field dataField = adapter.getClass().getDeclaredField("a");
            dataField.setAccessible(true);
            Object data = dataField.get(adapter);

            if(data == null){
                return null;
            }

            Object y20 = H5Detector.findByType(data, "com.qq.e.comm.plugin.y20");

            if(y20 == null){
                return null;
            }

            Field videoRef = y20.getClass().getDeclaredField("y");
            videoRef.setAccessible(true);
            Object video = videoRef.get(y20);

            if(video == null){
                return null;
            }

            Field originJsonRef = video.getClass().getSuperclass().getDeclaredField("N");
            originJsonRef.setAccessible(true);

            JSONObject originJson = (JSONObject) originJsonRef.get(video);

            if(originJson == null){
                return null;
            }
            return parseAdJson(originJson);
        } catch (Exception e) {
            Logger2.exception(e);
            return null;
        }
    }

    /**
     * Reads mAdProd from f, then k declared two levels above mAdProd's class, then adProdTemplate
     * on k, then f on adProdTemplate's superclass, then p on that value; p is returned only if it
     * is a JSONObject. parseBaiduAdData uses this for slot groups 5–6 before
     * getBaiduInterstitialJson. Failures, including a null f, are logged without detail and return
     * null.
     */
    public static JSONObject getPangleJson(Object f){
        try {
            Field mAdProdField = f.getClass().getDeclaredField("mAdProd");
            mAdProdField.setAccessible(true);
            Object mAdProd = mAdProdField.get(f);
            if(mAdProd == null) return null;

            Field kField = mAdProd.getClass().getSuperclass().getSuperclass().getDeclaredField("k");
            kField.setAccessible(true);
            Object k = kField.get(mAdProd);
            if(k == null) return null;

            Field adProdTemplateField = k.getClass().getDeclaredField("adProdTemplate");
            adProdTemplateField.setAccessible(true);
            Object adProdTemplate = adProdTemplateField.get(k);
            if(adProdTemplate == null) return null;

            Field fField = adProdTemplate.getClass().getSuperclass().getDeclaredField("f");
            fField.setAccessible(true);
            Object f2 = fField.get(adProdTemplate);
            if(f2 == null) return null;

            Field pField = f2.getClass().getDeclaredField("p");
            pField.setAccessible(true);
            Object p = pField.get(f2);
            if(p instanceof JSONObject){
                return (JSONObject)p;
            }
        }catch (Exception e){
            Logger2.fail();
        }
        return null;
    }

    /**
     * Differs from getPangleJson in three steps: it starts from mNativeInterstitialAdProd, k sits
     * one level above that value's class instead of two, and f is declared on adProdTemplate's own
     * class. Any mismatch makes getDeclaredField throw and the method return null, so
     * parseBaiduAdData can try the two in turn.
     */
    public static JSONObject getBaiduInterstitialJson(Object f){
        try {
            Field mAdProdField = f.getClass().getDeclaredField("mNativeInterstitialAdProd");
            mAdProdField.setAccessible(true);
            Object mAdProd = mAdProdField.get(f);
            if(mAdProd == null) return null;

            Field kField = mAdProd.getClass().getSuperclass().getDeclaredField("k");
            kField.setAccessible(true);
            Object k = kField.get(mAdProd);
            if(k == null) return null;

            Field adProdTemplateField = k.getClass().getDeclaredField("adProdTemplate");
            adProdTemplateField.setAccessible(true);
            Object adProdTemplate = adProdTemplateField.get(k);
            if(adProdTemplate == null) return null;

            Field fField = adProdTemplate.getClass().getDeclaredField("f");
            fField.setAccessible(true);
            Object f2 = fField.get(adProdTemplate);
            if(f2 == null) return null;

            Field pField = f2.getClass().getDeclaredField("p");
            pField.setAccessible(true);
            Object p = pField.get(f2);
            if(p instanceof JSONObject){
                return (JSONObject)p;
            }
        }catch (Exception e){
            Logger2.fail();
        }
        return null;
    }

    /**
     * Same chain as getPangleJson except that k is one superclass up instead of two;
     * parseBaiduAdData calls it for slot group 3.
     */
    public static JSONObject getKsFeedJson(Object f){
        try {
            Field mAdProdField = f.getClass().getDeclaredField("mAdProd");
            mAdProdField.setAccessible(true);
            Object mAdProd = mAdProdField.get(f);
            if(mAdProd == null) return null;
            Field kField = mAdProd.getClass().getSuperclass().getDeclaredField("k");
            kField.setAccessible(true);
            Object k = kField.get(mAdProd);
            if(k == null) return null;
            Field adProdTemplateField = k.getClass().getDeclaredField("adProdTemplate");
            adProdTemplateField.setAccessible(true);
            Object adProdTemplate = adProdTemplateField.get(k);
            if(adProdTemplate == null) return null;
            Field fField = adProdTemplate.getClass().getSuperclass().getDeclaredField("f");
            fField.setAccessible(true);
            Object f2 = fField.get(adProdTemplate);
            if(f2 == null) return null;
            Field pField = f2.getClass().getDeclaredField("p");
            pField.setAccessible(true);
            Object p = pField.get(f2);
            if(p instanceof JSONObject){
                return (JSONObject)p;
            }
        }catch (Exception e){
            Logger2.fail();
        }
        return null;
    }

    /**
     * Same chain as getKsFeedJson except that f is read from adProdTemplate's own class instead of
     * its superclass; parseBaiduAdData calls it for slot group 4.
     */
    public static JSONObject getKsInterstitialJson(Object f){
        try {
            Field mAdProdField = f.getClass().getDeclaredField("mAdProd");
            mAdProdField.setAccessible(true);
            Object mAdProd = mAdProdField.get(f);
            if(mAdProd == null) return null;

            Field kField = mAdProd.getClass().getSuperclass().getDeclaredField("k");
            kField.setAccessible(true);
            Object k = kField.get(mAdProd);
            if(k == null) return null;

            Field adProdTemplateField = k.getClass().getDeclaredField("adProdTemplate");
            adProdTemplateField.setAccessible(true);
            Object adProdTemplate = adProdTemplateField.get(k);
            if(adProdTemplate == null) return null;

            Field fField = adProdTemplate.getClass().getDeclaredField("f");
            fField.setAccessible(true);
            Object f2 = fField.get(adProdTemplate);
            if(f2 == null) return null;

            Field pField = f2.getClass().getDeclaredField("p");
            pField.setAccessible(true);
            Object p = pField.get(f2);
            if(p instanceof JSONObject){
                return (JSONObject)p;
            }
        }catch (Exception e){
            Logger2.fail();
        }
        return null;
    }

    /**
     * Maps a raw ad JSON into RippedAdInfo: corporation_name becomes the publisher, txt the title, img2
     * the icon, img the image, rl the link and customized_invoke_url the deep link. Cover and
     * track URL stay null. originJson must be non-null.
     */
    public static RippedAdInfo parseAdJson(JSONObject originJson){
        // Without an ext object the app name, package and package URL stay null. Top-level fields
        // read with optString come back as empty strings, not null, when absent.
        String ext_appname = null;
        String ext_pkname = null;
        String ext_appurl = null;
        JSONObject expend = originJson.optJSONObject("ext");
        if(expend != null){
            ext_appname = expend.optString("appname");
            ext_pkname = expend.optString("pkg_name");
            ext_appurl = expend.optString("pkgurl");
        }

        // Positions follow convertKsAdInfo's order, so pkgurl fills the downurl slot and rl fills
        // the h5Link slot.
        return new RippedAdInfo(
                originJson.optString("corporation_name"),
                originJson.optString("txt"),
                originJson.optString("desc"),
                originJson.optString("img2"),
                ext_appname,
                ext_pkname,
                ext_appurl,
                originJson.optString("img"),
                null,
                originJson.optString("video"),
                originJson.optString("rl"),
                originJson.optString("customized_invoke_url"), null);
    }

    /**
     * Always returns false, whatever code, level and arguments are passed.
     */
    public static boolean isUnsupported(String pcode, int level, Object... args) {
        return false;
    }

    /**
     * Always returns false for any level and throwable.
     */
    public static boolean handleError(int level, Throwable ex) {
        return false;
    }

    /**
     * Each AdLogger callback in this class has an empty body, so messages sent to an instance are
     * dropped.
     */
    @Override
    public void logDebug(String p0, String p1, String p2) {

    }

    @Override
    public void logInfo(String p0, String p1, String p2) {

    }

    @Override
    public void logVerbose(String p0) {

    }

    @Override
    public void logError(String p0, String p1, String p2) {

    }

    @Override
    public void logWarn(String p0) {

    }

    /**
     * Searches breadth-first from f for a field value whose class passes isKnownAdapter and
     * returns the chain that reaches it, after saving it through saveRipperPath. The chain starts
     * with f's class name; each superclass level scanned adds 'super' and each field value taken
     * adds its class name. Objects are visited in discovery order. An empty string comes back when
     * nothing is found, when f is null, or when saving throws at the first call site.
     */
    public static String findAdapterClassName(AdRequest adRequest, Object f){

        try {
            // Holds every chain built so far; a later visit picks from it the prefix for the
            // object being scanned.
            List<String> names = new ArrayList<>();
            names.add(f.getClass().getName());

            // Queue of objects still to visit, read by index. Each object is added at most once
            // under equals, so cycles in the graph are not scanned again.
            List<Object> adapters = new ArrayList<>();

            // Set only when saveRipperPath throws after a known adapter was found; the loops then
            // stop at their next check.
            boolean hasAdapter = false;
            // Points at the next queued object; the search ends when it reaches adapters.size().
            int index = 0;

            while (true) {
                if(f == null) break;

                if(f.getClass().getName().equals("com.bytedance.msdk.adapter.in.o.dx.d")){
                    Field[] fields = f.getClass().getDeclaredFields();
                    for(Field field : fields) {
                        field.setAccessible(true);
                    }
                }

                // the last known path is kept when none ends with this class
                String name = "";
                for(int i = 0; i < names.size(); i++){
                    name = names.get(i);
                    // The first entry in names whose end matches the class name supplies the
                    // prefix, so an object reached by two routes keeps the earlier chain.
                    if(name.endsWith(f.getClass().getName())){
                        break;
                    }
                }

                //find super
                Class subClass = f.getClass().getSuperclass();

                // The superclass walk runs only when f's direct superclass has 'bytedance' in its
                // name, and reads each level's declared fields on f itself. If class A's
                // superclass declares a field holding a com.bytedance.msdk.adapter.pangle_csjm.P,
                // the result is 'A+super+com.bytedance.msdk.adapter.pangle_csjm.P'.
                if(subClass != null && subClass.getName().contains("bytedance")){
                    String superName = name;
                    while (true){
                        if(subClass == null){
                            break;
                        }

                        // 'super' is added once per level before that level's fields are read, so
                        // a hit two levels up gives 'A+super+super+...' even when the first level
                        // held nothing.
                        superName = superName + "+super";

                        Field[] fieldList = subClass.getDeclaredFields();

                        for(Field myfield : fieldList) {
                            myfield.setAccessible(true);

                            Object b = null;
                            try {
                                b = myfield.get(f);
                            } catch (IllegalAccessException ev) {
                            }
                            if(b != null){
                                // A value qualifies if it is unseen and of a bytedance class, or
                                // of the gdtadapter package whether seen or not; the latter always
                                // passes isKnownAdapter, so it returns before it could be queued.
                                if((!adapters.contains(b) && b.getClass().getName().contains("bytedance")) || b.getClass().getName().contains("com.milavia.ad.sdk.channel.gm.gdtadapter")){
                                    if(isKnownAdapter(b.getClass().getName())){
                                        String save = superName + "+" + b.getClass().getName();
                                        names.add(save);
                                        // A throw from saveRipperPath here has no local catch and
                                        // ends the whole search through the outer catch with an
                                        // empty string.
                                        saveRipperPath(save, adRequest);
                                        return save;
                                    }
                                    names.add(superName + "+" + b.getClass().getName());
                                    adapters.add(b);
                                }
                            }
                        }

                        subClass = subClass.getSuperclass();

                        // The walk stops before Object, whose fields are never read, and also when
                        // getSuperclass returns null.
                        if(subClass != null && subClass.getName().equals(Object.class.getName())){
                            break;
                        }
                    }
                }


                // Second pass over f's own declared fields, where a value qualifies by class name
                // alone. Objects already seen still get a chain recorded but are not queued again.
                Field[] fieldList = f.getClass().getDeclaredFields();
                fieldLoop:
                for(Field myfield : fieldList) {
                    myfield.setAccessible(true);

                    Class obj = myfield.getType();

                    Object b;
                    String newName;
                    Class subClass1;
                    try {
                        b = myfield.get(f);

                        // Null values and values whose class is neither bytedance nor from the
                        // gdtadapter package are skipped without extending any chain.
                        if(b == null || (!b.getClass().getName().contains("bytedance") && !b.getClass().getName().contains("com.milavia.ad.sdk.channel.gm.gdtadapter"))){
                            continue;
                        }

                        // A value of class C found while the prefix is 'A' is recorded as 'A+C'.
                        newName = name + "+" + b.getClass().getName();

                        names.add(newName);
                        if(!adapters.contains(b)){
                            adapters.add(b);
                        }
                        // A save failure here is caught, hasAdapter is set, and the next field is
                        // tried.
                        if(isKnownAdapter(b.getClass().getName())){
                            try {
                                names.add(newName);
                                saveRipperPath(newName, adRequest);
                                return newName;
                            } catch (Exception e) {
                                hasAdapter = true;
                                continue;
                            }
                        }

                        subClass1 = b.getClass().getSuperclass();
                    } catch (Exception e) {
                        continue;
                    }

                    // If the value's superclass is not a bytedance class, its inherited fields are
                    // not scanned and only the flag check runs.
                    if(subClass1 == null || !subClass1.getName().contains("bytedance")){
                        if(hasAdapter) break;
                        continue;
                    }

                    try {
                        // Walks the value's superclass chain and reads each level's fields on the
                        // value b; a known class E declared one level above C gives 'A+C+super+E'.
                        while (true){
                            if(subClass1 == null){
                                break;
                            }

                            newName = newName + "+super";

                            Field[] fieldList1 = subClass1.getDeclaredFields();

                            for(Field myfield1 : fieldList1) {
                                myfield1.setAccessible(true);

                                Class fieldClass1 = myfield1.getType();
                                Object b1 = myfield1.get(b);
                                if(b1 != null){
                                    if((!adapters.contains(b1) && b1.getClass().getName().contains("bytedance"))  || b1.getClass().getName().contains("com.milavia.ad.sdk.channel.gm.gdtadapter")){
                                        if(isKnownAdapter(b1.getClass().getName())){
                                            try {
                                                String save = newName + "+" + b1.getClass().getName();
                                                names.add(save);
                                                saveRipperPath(save, adRequest);
                                                return save;
                                            } catch (Exception e) {
                                                hasAdapter = true;
                                                // Leaves this value's walk and goes on with f's next
                                                // own field; the flag then stops the scan at its
                                                // next check.
                                                continue fieldLoop;
                                            }
                                        }
                                        names.add(newName + "+" + b1.getClass().getName());
                                        adapters.add(b1);
                                    }
                                }
                            }

                            subClass1 = subClass1.getSuperclass();

                            if(subClass1 != null && subClass1.getName().equals(Object.class.getName())){
                                break;
                            }
                        }
                    } catch (Exception e) {
                        continue;
                    }

                    if(hasAdapter) break;
                }

                if(hasAdapter) break;

                // Moves to the next queued object in discovery order; its prefix will come from
                // names by suffix match.
                if(index < adapters.size()){
                    f = adapters.get(index);
                    index++;
                }else{
                    break;
                }
            }
        }catch (Exception ignored){

        }
        // Reached when the queue runs out, when hasAdapter stopped the scan, or when an exception
        // escaped.
        return "";
    }

    /**
     * Builds RippedAdInfo by slot group. Groups 1–2 try parseBaiduNativeAd, then parseBaiduFeedAd.
     * Groups 3 and 4 get a JSONObject from getKsFeedJson and getKsInterstitialJson, and groups 5–6
     * from getPangleJson with getBaiduInterstitialJson as fallback; the first element of its ad
     * array is then mapped. Failures, including an out-of-range ordinal, are logged without detail
     * and return null.
     */
    public static RippedAdInfo parseBaiduAdData(AdRequest adRequest, Object f) {
        try {
            JSONObject originJson;
            int adSlotType = AdTypeMap.styleIndexMap[AdTypeResolver.ordinal(adRequest.adType)];
            switch (adSlotType){
                case 1:
                case 2:
                    {
                        RippedAdInfo info2 = parseBaiduNativeAd(f);
                        if(info2 == null){
                            info2 = parseBaiduFeedAd(f);
                        }
                        return info2;
                    }
                case 3:
                    // Groups 3 and 4 rely on one accessor each, with no fallback.
                    originJson = getKsFeedJson(f);
                    break;
                case 4:
                    originJson = getKsInterstitialJson(f);
                    break;
                case 5:
                case 6:
                    originJson = getPangleJson(f);
                    if(originJson == null){
                        originJson = getBaiduInterstitialJson(f);
                    }
                    break;
                default:
                    originJson = null;
                    break;
            }

            // a missing json ends up in the catch below
            JSONArray ad = originJson.optJSONArray("ad");

            // A JSON with no ad key, or a value under ad that is not an array, returns null here.
            if(ad == null){
                return null;
            }

            // Only the first ad is used; an empty array gives a null element, whose use below
            // throws into the catch.
            JSONObject adJson = ad.optJSONObject(0);

            // The deep link falls back to apo.page only when deepLinkUrl is missing or empty;
            // {deepLinkUrl:'', apo:{page:'p'}} yields 'p'.
            String deep_link = adJson.optString("deepLinkUrl");
            if(TextUtils.isEmpty(deep_link)){
                JSONObject apo = adJson.optJSONObject("apo");
                if(apo != null){
                    deep_link = apo.optString("page");
                }
            }

            // apk_name goes into the downurl slot, w_picurl into both the image and cover slots,
            // and curl into the h5Link slot.
            return new RippedAdInfo(
                    adJson.optString("publisher"),
                    adJson.optString("tit"),
                    adJson.optString("desc"),
                    adJson.optString("icon"),
                    adJson.optString("appname"),
                    adJson.optString("pk"),
                    adJson.optString("apk_name"),
                    adJson.optString("w_picurl"),
                    adJson.optString("w_picurl"),
                    adJson.optString("vurl"), adJson.optString("curl"), deep_link, null);
        } catch (Exception e) {
            Logger2.fail();
            return null;
        }
    }

    /**
     * Reads field g of f, then the String field n on g's superclass, parses it as JSON and maps
     * the first element of its ad array. Unlike parseBaiduAdData, it leaves package, download URL,
     * cover and deep link null. An empty string, an empty array or any exception returns null,
     * with the exception message logged.
     */
    public static RippedAdInfo parseBaiduFeedAd(Object f) {
        try {
            Field baiduNativeField = f.getClass().getDeclaredField("g");
            baiduNativeField.setAccessible(true);
            Object g = baiduNativeField.get(f);

            if(g == null){
                return null;
            }

            Field originJsonRef = g.getClass().getSuperclass().getDeclaredField("n");
            originJsonRef.setAccessible(true);

            // A value that is not a String makes the cast throw, so the method returns null
            // through the catch.
            String originJsonString = (String) originJsonRef.get(g);

            if(TextUtils.isEmpty(originJsonString)){
                return null;
            }

            JSONObject originJson = new JSONObject(originJsonString);

            JSONArray ad = originJson.optJSONArray("ad");

            if(ad == null || ad.length() <= 0){
                return null;
            }

            JSONObject adJson = ad.optJSONObject(0);

            return new RippedAdInfo(
                    adJson.optString("publisher"),
                    adJson.optString("tit"),
                    adJson.optString("desc"),
                    adJson.optString("icon"),
                    adJson.optString("appname"),
                    null,
                    null,
                    adJson.optString("w_picurl"),
                    null,
                    adJson.optString("vurl"), adJson.optString("curl"), null, null);
        } catch (Exception e) {
            Logger2.error(e.getMessage());
        }
        return null;
    }

    /**
     * Handles a NativeResponse: reads mFeedsProd, then n on its superclass, and parses n's string
     * form as JSON; the publisher comes from getBrandName, not from the JSON. Any other type of f
     * fails the cast and returns null, which sends parseBaiduAdData on to parseBaiduFeedAd.
     */
    public static RippedAdInfo parseBaiduNativeAd(Object f) {
        try {
            NativeResponse response = (NativeResponse)f;

            // Casting null succeeds, so this check is what turns a null f into a null result.
            if(response == null){
                return null;
            }

            Field field = response.getClass().getDeclaredField("mFeedsProd");
            field.setAccessible(true);

            Object feedsProd =  field.get(response);

            if(feedsProd == null){
                return null;
            }

            Field originJsonRef = feedsProd.getClass().getSuperclass().getDeclaredField("n");
            originJsonRef.setAccessible(true);

            Object originJsonData = originJsonRef.get(feedsProd);

            if(originJsonData == null){
                return null;
            }

            // n may hold any object whose toString is JSON text, such as a String.
            JSONObject originJson = new JSONObject(originJsonData.toString());
            String publisher = response.getBrandName();

            JSONArray ads = originJson.optJSONArray("ad");

            if(ads == null || ads.length() == 0){
                return null;
            }

            String deep_link = null;

            // the first ad is used unless another one matches the instance id
            JSONObject target = ads.optJSONObject(0);
            if(ads.length() > 1){
                // mAdInstanceInfo is read only when there is more than one ad; if it is null the
                // method returns null instead of using the first ad.
                Field mAdInstanceInfoRef = response.getClass().getDeclaredField("mAdInstanceInfo");
                mAdInstanceInfoRef.setAccessible(true);
                Object mAdInstanceInfo = mAdInstanceInfoRef.get(response);
                if(mAdInstanceInfo == null){
                    return null;
                }

                String adId = null;

                // Field P must exist, or the lookup throws outside the inner try and the method
                // returns null. The inner try covers only reading or casting P; if that fails, R
                // is tried.
                Field field1 = mAdInstanceInfo.getClass().getDeclaredField("P");
                field1.setAccessible(true);
                try{
                    adId = (String)field1.get(mAdInstanceInfo);
                }catch (Exception ignoredEx){
                    Field field2 = mAdInstanceInfo.getClass().getDeclaredField("R");
                    field2.setAccessible(true);

                    adId = (String)field2.get(mAdInstanceInfo);
                }
                // The first ad whose remoteParams.uniqueId equals the id wins; with a null id,
                // equals is always false and the first ad stays selected. getJSONObject throws for
                // an element that is not an object, which ends the method with null.
                for(int i = 0; i < ads.length(); i++){
                    JSONObject adJson = ads.getJSONObject(i);
                    if(adJson == null){
                        continue;
                    }

                    JSONObject remote = adJson.optJSONObject("remoteParams");
                    if(remote != null){
                        String id = remote.optString("uniqueId");
                        if(id.equals(adId)){
                            target = adJson;
                            break;
                        }
                    }
                }
            }

            deep_link = target.optString("deepLinkUrl");
            if(TextUtils.isEmpty(deep_link)){
                JSONObject apo = target.optJSONObject("apo");
                if(apo != null){
                    deep_link = apo.optString("page");
                }
            }

            // The package comes from pk, while download URL, cover and video stay null.
            return new RippedAdInfo(
                    publisher,
                    target.optString("tit"),
                    target.optString("desc"),
                    target.optString("icon"),
                    target.optString("appname"),
                    target.optString("pk"),
                    null,
                    target.optString("w_picurl"),
                    null,
                    null,
                    target.optString("curl"), deep_link, null);
        } catch (Exception e) {
            Logger2.fail();
        }
        return null;
    }
}
