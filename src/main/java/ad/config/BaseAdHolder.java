package ad.config;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import app.subscribe.ui.Logger2;

/**
 * One loaded mediation ad with what is read about it: eCPM, the bidding candidates' prices
 * (priceInfo), the winning candidate (bestAd) and its network name, slot id and extra.
 */
public class BaseAdHolder {
    public final Object ad;
    /** The object the ad data is read from. */
    public final Object rawAd;
    public String sdkName;
    public double ecpm;
    public String priceInfo;
    public Object bestAd;
    public String adnName;
    public String adnSlotId;
    public String adnExtra;

    public BaseAdHolder(Object ad) {
        this.ad = ad;
        this.rawAd = ad;
        MediationAdEcpmInfo info = getEcpmInfo();
        this.sdkName = info == null ? null : info.getSdkName();
    }

    /** The mediation price info of the ad, null when it has none. */
    public MediationAdEcpmInfo getEcpmInfo() {
        if (ad instanceof TTNativeAd && ((TTNativeAd) ad).getMediationManager() != null) {
            return ((TTNativeAd) ad).getMediationManager().getShowEcpm();
        }
        return null;
    }

    public void setPriceInfo(String priceInfo) {
        this.priceInfo = priceInfo;
    }

    /** The auction result for the ad's network: won (notify) or lost for reason, to adn, at the prices (x100). */
    public void notifyBidResult(boolean notify, String reason, String adn, double winPrice, double loserBid) {
        Logger2.debug("bid result win=" + notify + " reason=" + reason + " adn=" + adn + " price=" + winPrice + "/" + loserBid);
    }
}
