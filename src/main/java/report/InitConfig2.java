/*
 * Holds the init configuration received from the server. fromJson copies twelve string fields,
 * mapping short JSON keys such as ma, cpid and aid onto named fields.
 */
package report;

import org.json.JSONObject;

public final class InitConfig2 {

    public String mediaAccount;
    public String channel;
    public String cpId;
    public String adId;
    public String cid;
    public String promotionName;
    public String projectName;
    public String adCpName;
    public String adAName;
    public String content;
    /** 用来判断是否初始化AppLog的jkey值 */
    public String jkey;
    /** 用来初始化AppLog的AppKey */
    public String jappKey;

    public static InitConfig2 fromJson(JSONObject json) {
        InitConfig2 info = new InitConfig2();
        // isNull is true both for a missing key and for a JSON null, so either case gives a Java
        // null. Other values go through optString, which turns numbers and booleans into their
        // string form.
        info.mediaAccount = json.isNull("ma") ? null : json.optString("ma");
        info.channel = json.isNull("channel") ? null : json.optString("channel");
        info.cpId = json.isNull("cpid") ? null : json.optString("cpid");
        info.adId = json.isNull("aid") ? null : json.optString("aid");
        info.cid = json.isNull("cid") ? null : json.optString("cid");
        info.promotionName = json.isNull("promotion_name") ? null : json.optString("promotion_name");
        info.projectName = json.isNull("project_name") ? null : json.optString("project_name");
        info.adCpName = json.isNull("ad_cpname") ? null : json.optString("ad_cpname");
        info.adAName = json.isNull("ad_aname") ? null : json.optString("ad_aname");
        info.content = json.isNull("content") ? null : json.optString("content");
        // In InitConfigLoader.applyInitConfig, an empty jkey starts AppLog config polling and "0"
        // skips AppLog. Any other value waits until SdkStore has recorded that event.
        info.jkey = json.isNull("jkey") ? null : json.optString("jkey");
        info.jappKey = json.isNull("jappkey") ? null : json.optString("jappkey");
        return info;
    }
}
