/*
 * Parses a pulled config JSON into immutable objects. The top level holds a version, a pull
 * interval, sources keyed by src, and delivery rules keyed by H5Detector.join of src and aid. Each
 * SourceConfig parses its cf array into FormatConfigs, each pointing back to its source. Every
 * field is read with a strict getter, so any missing or mistyped field makes the whole constructor
 * throw JSONException.
 */
package app.remoteconfig;

import h5.H5Detector;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfig {

    public final int version;
    public final int internalMinutes; // 拉取间隔
    public final Map<String, SourceConfig> sources;
    public final Map<String, DeliveryRule> deliveryRules;

    public RemoteConfig(JSONObject object) throws JSONException {
        version = object.getInt("ver");
        // The value is discarded, but the key must still exist as an int or parsing fails.
        object.getInt("v");
        int internalMinutes; // minutes
        int internal = object.getInt("internal");
        // Clamps to 15..60 minutes: 10 becomes 15, 90 becomes 60, and 30 stays 30.
        if (internal < 15) {
            internalMinutes = 15;
        } else if (internal >= 60) {
            internalMinutes = 60;
        } else {
            internalMinutes = internal;
        }
        this.internalMinutes = internalMinutes;
        Map<String, SourceConfig> sources = new HashMap<>();
        JSONArray lm = object.getJSONArray("lm");
        for (int i = 0; i < lm.length(); i++) {
            JSONObject obj = lm.getJSONObject(i);
            SourceConfig sourceConfig = new SourceConfig(obj);
            // A repeated src replaces the earlier entry.
            sources.put(sourceConfig.source, sourceConfig);
        }
        // Only this wrapper escapes the constructor, so the map cannot change afterwards.
        this.sources = Collections.unmodifiableMap(sources);
        JSONArray dvs = object.getJSONArray("dvs");
        Map<String, DeliveryRule> rules = new HashMap<>();
        for (int i = 0; i < dvs.length(); i++) {
            JSONObject obj = dvs.getJSONObject(i);
            DeliveryRule deliveryRule = new DeliveryRule(obj);
            // For rules with the same source and ad id, the last one is kept.
            rules.put(H5Detector.join(deliveryRule.source, deliveryRule.adId), deliveryRule);
        }
        this.deliveryRules = Collections.unmodifiableMap(rules);
    }

    public static final class SourceConfig {

        public final String source;
        public final int maxVersion;
        public final FormatConfig defaultFormat;
        public final Map<String, FormatConfig> formats;

        public SourceConfig(JSONObject object) throws JSONException {
            source = object.getString("src");
            maxVersion = object.getInt("maV");
            JSONArray cf = object.getJSONArray("cf");
            Map<String, FormatConfig> formats = new HashMap<>();
            // Stays null when no cf entry has aid "default"; with several, the last one wins.
            FormatConfig defaultFormat = null;
            for (int i = 0; i < cf.length(); i++) {
                JSONObject obj = cf.getJSONObject(i);
                // The half-built SourceConfig is passed in; FormatConfig only stores it, and
                // source and maxVersion are already set.
                FormatConfig adConfig = new FormatConfig(this, obj);
                if (Objects.equals("default", adConfig.adId)) {
                    defaultFormat = adConfig;
                } else {
                    // Other entries are keyed by aid, and a later duplicate wins.
                    formats.put(adConfig.adId, adConfig);
                }
            }
            this.defaultFormat = defaultFormat;
            this.formats = Collections.unmodifiableMap(formats);
        }
    }

    public static final class FormatConfig {

        public final SourceConfig source;

        public final String adId;                   // 广告id
        public final int maxVersion;            // 自身最大版本
        public final int minVersion;            // 自身最小版本
        public final double rate;
        public final double warnCounter;
        public final double maxCounter;
        public final int minCount;
        public final int formatVersion;         // 格式化版本

        /**
         * All eight JSON fields are required by their strict getters.
         */
        public FormatConfig(SourceConfig sourceConfig, JSONObject object) throws JSONException {
            this.source = sourceConfig;
            this.adId = object.getString("aid");
            this.maxVersion = object.getInt("maV");
            this.minVersion = object.getInt("miV");
            this.rate = object.getDouble("rt");
            this.warnCounter = object.getDouble("warnCtr");
            this.maxCounter = object.getDouble("maCtr");
            this.minCount = object.getInt("miC");
            this.formatVersion = object.getInt("fV");
        }
    }

    public static final class DeliveryRule {

        public final String source;
        public final String adId;
        public final int count;

        public DeliveryRule(JSONObject object) throws JSONException {
            this.source = object.getString("src");
            this.adId = object.getString("aid");
            // All three keys are required; rules are looked up in deliveryRules by the joined src
            // and aid.
            this.count = object.getInt("ct");
        }
    }
}
