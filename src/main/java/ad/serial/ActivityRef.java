package ad.serial;

import java.util.ArrayList;
import java.util.List;

import ad.request.AdRequestConfig.AdRequestInfo;

/**
 * The configuration of one serial slot: its id and type, its groups of units loaded one group
 * after another (each with its timeout), and whether layers (layerEnabled) and group load ratios
 * (autoRatio) are kept.
 */
public final class ActivityRef {
    public final String sid;
    public final String slotType;
    public final List<GroupConfig> groups = new ArrayList<>();
    public final boolean layerEnabled;
    public final boolean autoRatio;

    public ActivityRef(String sid, String slotType, boolean layerEnabled, boolean autoRatio) {
        this.sid = sid;
        this.slotType = slotType;
        this.layerEnabled = layerEnabled;
        this.autoRatio = autoRatio;
    }

    /** One group: its units and how long (ms) it may load before the next group starts. */
    public static final class GroupConfig {
        public final List<AdItemConfig> items = new ArrayList<>();
        public final long timeout;

        public GroupConfig(long timeout) {
            this.timeout = timeout;
        }
    }

    /** One unit in a group, with its weight when a unit of the group is picked for a show. */
    public static final class AdItemConfig {
        public final AdRequestInfo info;
        public final GroupConfig group;
        public final int ratio;

        public AdItemConfig(AdRequestInfo info, GroupConfig group, int ratio) {
            this.info = info;
            this.group = group;
            this.ratio = ratio;
        }
    }
}
