package ad.report;

import ad.bid.AdInfo;
import app.subscribe.ui.Logger2;
import policy.AdPolicy;

/** The remote-config policy (policy.AdPolicy) of one ad unit as the serial loader asks it. */
public final class DravoVex {
    public final AdPolicy policy;

    public DravoVex(AdPolicy policy) {
        this.policy = policy;
    }

    /** The unit may not load now. */
    public boolean isBlocked() {
        return policy.shouldBlockLoad();
    }

    public void onBidSuccess(AdInfo adInfo) {
        Logger2.debug("policy bid success " + (adInfo == null ? "" : adInfo.platform));
    }

    public void onBidFail(AdInfo adInfo) {
        Logger2.debug("policy bid fail " + (adInfo == null ? "" : adInfo.platform));
    }
}
