package ad.report;

import java.util.HashMap;
import java.util.Map;

import ad.bid.AdInfo;
import adcore.AdLogger;
import adinfo.AdInfo2;
import app.subscribe.ui.Logger2;
import policy.AutoRenewalCallback;

/**
 * The serial loader's reporting: show events of a slot go to the caller's show listener
 * (adcore.AdLogger), and the units' remote-config policies are looked up here.
 */
public final class AdReporter {
    public static final ShowReporter showReporter = new ShowReporter();
    public static final Policies policies = new Policies();

    /** Hands a slot's show events to its listener: shown, clicked, rewarded or show error. */
    public static final class ShowReporter {
        public void reportShowFailed(AdLogger listener, String sid, String platform, String unitId, Map params) {
            listener.logVerbose(sid);
        }

        public void reportExpose(AdLogger listener, String sid, String platform, String unitId, Map params) {
            listener.logDebug(sid, platform, unitId);
        }

        public void reportClick(AdLogger listener, String sid, String platform, String unitId, Map params) {
            listener.logInfo(sid, platform, unitId);
        }

        /** A reward/video result; a skipped video earns nothing. */
        public void reportResult(AdLogger listener, String sid, boolean skipped, String platform, int errCode, String unitId, Map params) {
            if (!skipped) {
                listener.logError(sid, platform, unitId);
            }
        }

        public void reportBidSuccess(AdLogger listener, String sid, String platform, String unitId, AdInfo adInfo, Map params) {
            Logger2.debug("bid success " + sid + " " + unitId);
        }

        public void reportBidFail(AdLogger listener, String sid, String platform, String unitId, AdInfo adInfo, Map params) {
            Logger2.debug("bid fail " + sid + " " + unitId);
        }

        public void reportEvent(AdLogger listener, String sid, String platform, String unitId, Map params) {
            Logger2.debug("ad event " + sid + " " + unitId + " " + params);
        }
    }

    /**
     * The policies by slot or unit id, made by the remote-config plugin (fetcher, e.g.
     * com.weldanex.plugin.rc.RC) when one is set; without it nothing is blocked.
     */
    public static final class Policies {
        public AutoRenewalCallback fetcher;
        private final HashMap<String, DravoVex> byId = new HashMap<>();

        /** Makes the policy of the unit (adType.id) from the plugin, once. */
        public synchronized void prepare(AdInfo2 adType) {
            if (fetcher != null && adType != null && !byId.containsKey(adType.id)) {
                byId.put(adType.id, new DravoVex(fetcher.getFetcher(adType.label, adType)));
            }
        }

        public synchronized DravoVex findBySlot(String sid, AdInfo2 adType) {
            return byId.get(sid);
        }

        public synchronized DravoVex findByUnit(String unitId, AdInfo2 adType) {
            return byId.get(unitId);
        }
    }
}
