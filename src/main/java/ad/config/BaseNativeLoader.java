/*
 * Pulls creative details such as title, description, icon, images, video, app info and deep link
 * out of a mediated native ad by reflecting over the fields of the SDK's ad objects. buildAd is
 * the entry point. It reads the ad and the sdk name from a BaseAdHolder. For the "pangle" sdk it
 * first tries fetchAdJson and parseAdJson on the raw ad. Otherwise it walks a "+"-separated path
 * of class names with findNestedAd and findFieldValueByName and hands the object it reaches to a
 * parser chosen by substring checks on that path. Every failure ends in null rather than an
 * exception, and the only instance state is the config.
 */
package ad.config;

import android.content.SharedPreferences;
import android.text.TextUtils;


import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.h5.H5Detector;
import ad.loader.BaseAdLoader;
import ad.loader.RippedAdInfo;
import app.subscribe.ui.Logger2;
import ad.parser.AdRipperParser;
import ad.request.AdRequestConfig;
import adinfo.AdInfo2;

public class BaseNativeLoader extends BaseAdLoader {
    /**
     * Passed to each AdRipperParser lookup and network parser in buildAd.
     */
    public final AdInfo2 config;

    public BaseNativeLoader(AdInfo2 adInfo2, AdRequestConfig.AdRequestInfo adRequestInfo) {
        super(adRequestInfo);
        this.config = adInfo2;
    }

    /**
     * Walks the class hierarchy of {@code obj} and returns the first field value that is a
     * {@link Bridge}, whose class name equals {@code str}, or whose declared type is {@code str}.
     */
    public static Object findNestedAd(String str, Object obj) {
        // Scans declared fields class by class, starting at the object's runtime class and
        // stopping before Object, so fields declared by Object itself are never checked. Within a
        // field, a Bridge value wins first, then a match on the value's runtime class name, then a
        // match on the declared type name.
        if (obj != null) {
            try {
                Class<?> cls = obj.getClass();
                while (cls != null) {
                    for (Field field : cls.getDeclaredFields()) {
                        field.setAccessible(true);
                        Object obj2 = field.get(obj);
                        if (obj2 instanceof Bridge) {
                            return obj2;
                        }
                        if (obj2 != null && obj2.getClass().getName().equals(str)) {
                            return obj2;
                        }
                        // A declared-type match returns the field's value even when it is null,
                        // which ends the search with null and skips any later field.
                        if (TextUtils.equals(str, field.getType().getName())) {
                            field.setAccessible(true);
                            return field.get(obj);
                        }
                    }
                    cls = cls.getSuperclass();
                    if (cls == Object.class) {
                        return null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Turns an adapter class path into a package fragment that buildAd looks for in the class
     * names of field values. For example, a path containing "com.bytedance.msdk.adapter.ks." gives
     * "com.kwad". An empty or unmatched path gives "unKnow". The baidu, gdt, ks and pangle checks
     * run in that order, and the first match wins.
     */
    public static String adapterPackageOf(String str) {
        if (!TextUtils.isEmpty(str) && str.contains("com.bytedance.msdk.adapter.baidu")) {
            return "com.baidu.mobads";
        }
        if (!TextUtils.isEmpty(str) && str.contains("com.milavia.ad.sdk.channel.gm.gdtadapter")) {
            return "qq.e";
        }
        if (!TextUtils.isEmpty(str) && str.contains("com.bytedance.msdk.adapter.ks.")) {
            return "com.kwad";
        }
        return (TextUtils.isEmpty(str) || !str.contains("com.bytedance.msdk.adapter.pangle_csjm.")) ? "unKnow" : "com.bykv.vk.openvk.api.proto.Bridge";
    }

    /**
     * Follows the "+"-separated ripper path from {@code obj}; the "*"-prefixed last step names
     * the member holding the ad JSON.
     */
    public static JSONObject fetchAdJson(Object obj) {
        String str;
        SharedPreferences prefs = AdPrefs.defaultPrefs;
        // The default path depends on whether the plugin version string equals "6415"; a stored
        // config value below overrides either default.
        String defaultPath = AdRipperParser.getPanglePluginVersion().equals("6415")
                ? "com.bytedance.sdk.openadsdk.core.component.reward.lp+com.bytedance.sdk.openadsdk.core.kd.zn+*mf"
                : "com.bytedance.sdk.openadsdk.core.component.reward.fm+com.bytedance.sdk.openadsdk.core.jj.ao+*vo";
        // An empty stored path starts a WebLauncher thread for the object and returns null without
        // walking anything.
        String string = AdPrefs.configPrefs.getString("key_ad_ripper_path_config", defaultPath);
        Logger2.debug("csjRipperpATH:" + string);
        JSONObject jSONObject = null;
        if (TextUtils.isEmpty(string)) {
            new Thread(new WebLauncher(obj)).start();
            return null;
        }
        // Example: for the path "A+B+*c", the walk descends findNestedAd("A", obj), then
        // findNestedAd("B", result), then reads member "c" of that result.
        LinkedList linkedList = new LinkedList(Arrays.asList(string.split("\\+")));
        Object obj2 = obj;
        while (true) {
            str = (String) linkedList.pollFirst();
            if (str == null) {
                break;
            } else if (!str.equals("super") && !str.equals(obj.getClass().getName())) {
                // A "*" step ends the walk and reads the named member through
                // H5Detector.readValue; the result is cast straight to JSONObject.
                if (str.startsWith("*")) {
                    jSONObject = (JSONObject) H5Detector.readValue(obj2, str.substring(1), null);
                    break;
                }
                obj2 = findNestedAd(str, obj2);
                // A step that finds nothing ends the walk with no JSON.
                if (obj2 == null) {
                    break;
                }
            }
        }
        Logger2.debug("adJSONObject:" + jSONObject);
        // Any walk that ends without JSON also starts a WebLauncher thread for the original
        // object, the same as an empty path.
        if (jSONObject == null) {
            new Thread(new WebLauncher(obj)).start();
        }
        return jSONObject;
    }

    /**
     * Like {@link #findNestedAd(String, Object)}, but matches a non-null field by its name.
     */
    public static Object findFieldValueByName(String str, Object obj) {
        // Uses the same superclass walk and the same Bridge-first rule as findNestedAd, but a
        // non-null field whose name equals str counts as a match. The declared-type check still
        // applies after the name check.
        if (obj != null) {
            try {
                Class<?> cls = obj.getClass();
                while (cls != null) {
                    for (Field field : cls.getDeclaredFields()) {
                        field.setAccessible(true);
                        Object obj2 = field.get(obj);
                        if (obj2 instanceof Bridge) {
                            return obj2;
                        }
                        if (obj2 != null && field.getName().equals(str)) {
                            return obj2;
                        }
                        if (TextUtils.equals(str, field.getType().getName())) {
                            field.setAccessible(true);
                            return field.get(obj);
                        }
                    }
                    cls = cls.getSuperclass();
                    if (cls == Object.class) {
                        return null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Maps the ad JSON to a RippedAdInfo. Null input, or any exception while reading, gives null.
     */
    public static RippedAdInfo parseAdJson(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        try {
            JSONObject optJSONObject = jSONObject.optJSONObject("icon");
            String optString = optJSONObject != null ? optJSONObject.optString("url") : null;
            JSONArray optJSONArray = jSONObject.optJSONArray("image");
            String str2 = null;
            // Joins non-empty image URLs with commas. For example,
            // [{"url":"a"},{"url":""},{"url":"b"}] becomes "a,b". A missing "image" array leaves
            // the value null, while an empty array gives "".
            if (optJSONArray != null) {
                StringBuilder sb = new StringBuilder();
                boolean z = true;
                for (int i = 0; i < optJSONArray.length(); i++) {
                    String optString2 = optJSONArray.getJSONObject(i).optString("url");
                    if (!TextUtils.isEmpty(optString2)) {
                        if (z) {
                            z = false;
                        } else {
                            sb.append(',');
                        }
                        sb.append(optString2);
                    }
                }
                str2 = sb.toString();
            }
            JSONObject optJSONObject2 = jSONObject.optJSONObject("video");
            String videoUrl = null;
            String coverUrl = null;
            if (optJSONObject2 != null) {
                videoUrl = optJSONObject2.optString("video_url");
                coverUrl = optJSONObject2.optString("cover_url");
            }
            // A missing interaction_type reads as -1, which takes neither branch. Type 3 reads
            // only the deep link, type 4 reads only the "app" block, and every other type reads
            // neither.
            int optInt = jSONObject.optInt("interaction_type", -1);
            String str3 = null;
            String str4 = null;
            String str5 = null;
            String str6 = null;
            if (optInt != 3) {
                if (optInt == 4) {
                    JSONObject optJSONObject3 = jSONObject.optJSONObject("app");
                    if (optJSONObject3 != null) {
                        String optString3 = optJSONObject3.optString("app_name");
                        str3 = optJSONObject3.optString("package_name");
                        str5 = optJSONObject3.optString("download_url");
                        str4 = optString3;
                    }
                }
            } else {
                JSONObject optJSONObject4 = jSONObject.optJSONObject("deep_link");
                if (optJSONObject4 != null) {
                    str6 = optJSONObject4.optString("deeplink_url");
                }
            }
            // Falls back to "app_manage" only while the app name is still null. An "app" block
            // with no app_name gives "" from optString, which skips this fallback.
            if (str4 == null) {
                JSONObject optJSONObject5 = jSONObject.optJSONObject("app_manage");
                if (optJSONObject5 != null) {
                    str4 = optJSONObject5.optString("app_name");
                    str3 = optJSONObject5.optString("package_name");
                }
            }
            String optString4 = jSONObject.optString("source");
            String optString5 = jSONObject.optString("title");
            String optString6 = jSONObject.optString("description");
            String optString7 = jSONObject.optString("target_url");
            return new RippedAdInfo(optString4, optString5, optString6, optString, str4, str3, str5, str2, coverUrl,
                    videoUrl, optString7, str6, null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The flag picks where the path comes from: true asks AdRipperParser for the adapter class
     * name found on the ad object, and false looks up the ripper path by sdk name.
     */
    public final RippedAdInfo buildAd(Object adHolder, boolean z) {
        BaseAdHolder holder;
        Object obj;
        String str;
        try {
            holder = (BaseAdHolder) adHolder;
            obj = holder.ad;
            MediationAdEcpmInfo info = holder.getEcpmInfo();
            // Prefers the sdk name from the mediation ecpm info and falls back to the holder's own
            // sdkName; an empty result gives null.
            str = (info == null || TextUtils.isEmpty(info.getSdkName())) ? holder.sdkName : info.getSdkName();
            if (TextUtils.isEmpty(str)) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        AdInfo2 adInfo2 = this.config;
        try {
            String str2;
            if (z) {
                str2 = AdRipperParser.findAdapterClassName(adInfo2, obj);
            } else {
                str2 = AdRipperParser.getRipperPath(adInfo2, str);
            }
            Object obj2 = holder.rawAd;
            RippedAdInfo parsed;
            // The pangle shortcut works on the holder's rawAd rather than its ad and needs no
            // path; if it fails, the path walk below still runs.
            if (str.equals("pangle")) {
                try {
                    parsed = parseAdJson(fetchAdJson(obj2));
                } catch (Exception e) {
                    parsed = null;
                }
            } else {
                parsed = null;
            }
            if (parsed != null) {
                return parsed;
            }
            if (!TextUtils.isEmpty(str2)) {
                LinkedList linkedList = new LinkedList(Arrays.asList(str2.split("\\+")));
                // The first step names the starting object's class, so it is dropped before
                // descending.
                linkedList.pollFirst();
                while (true) {
                    String str3 = (String) linkedList.pollFirst();
                    if (str3 == null) {
                        break;
                    }
                    if (str3.equals("super")) {
                        continue;
                    }
                    // A "*" step ends the walk by matching the rest of the step as a field name.
                    if (str3.startsWith("*")) {
                        obj = findFieldValueByName(str3.substring(1), obj);
                        break;
                    }
                    for (Field field : obj.getClass().getDeclaredFields()) {
                        field.setAccessible(true);
                        field.get(obj);
                    }
                    obj = findNestedAd(str3, obj);
                    // A step with no match ends the walk, and buildAd then returns null.
                    if (obj == null) {
                        break;
                    }
                }
                // Picks the first non-null field value that is a Bridge on a pangle_csjm path, or
                // whose class name contains the fragment from adapterPackageOf. If nothing
                // matches, baseAd ends as null and the network parser still receives it.
                if (obj != null) {
                    Field[] declaredFields = obj.getClass().getDeclaredFields();
                    int length = declaredFields.length;
                    int i = 0;
                    Object baseAd;
                    while (true) {
                        if (i >= length) {
                            baseAd = null;
                            break;
                        }
                        Field field2 = declaredFields[i];
                        field2.setAccessible(true);
                        baseAd = field2.get(obj);
                        if (baseAd != null) {
                            Logger2.debug("o3:" + adapterPackageOf(str2));
                            if ((baseAd instanceof Bridge) && !TextUtils.isEmpty(str2) && str2.contains("com.bytedance.msdk.adapter.pangle_csjm.")) {
                                Logger2.debug("baseAd1:" + baseAd);
                                break;
                            } else if (baseAd.getClass().getName().contains(adapterPackageOf(str2))) {
                                Logger2.debug("baseAd:" + baseAd);
                                break;
                            }
                        }
                        i++;
                    }
                    // Picks the network parser by path substring in the order ks, baidu, gdt,
                    // pangle; a path matching none of them yields null.
                    if (!TextUtils.isEmpty(str2) && str2.contains("com.bytedance.msdk.adapter.ks.")) {
                        return AdRipperParser.parseKsAdData(adInfo2, baseAd);
                    }
                    if (!TextUtils.isEmpty(str2) && str2.contains("com.bytedance.msdk.adapter.baidu")) {
                        return AdRipperParser.parseBaiduAdData(adInfo2, baseAd);
                    }
                    if (!TextUtils.isEmpty(str2) && str2.contains("com.milavia.ad.sdk.channel.gm.gdtadapter")) {
                        return AdRipperParser.parseAdFromObject(adInfo2, baseAd);
                    }
                    if (!TextUtils.isEmpty(str2) && str2.contains("com.bytedance.msdk.adapter.pangle_csjm.")) {
                        return parseAdJson(fetchAdJson(baseAd));
                    }
                    return null;
                }
                return null;
            }
        } catch (Exception e) {
        }
        return null;
    }
}
