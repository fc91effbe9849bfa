package ad.config;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * One loaded full-screen video ad: the load's tid, the candidates' prices, the winning candidate
 * with its eCPM and its network name (mk), slot id (be) and extra (vi).
 */
public final class FullScreenAdHolder {
    public final TTFullScreenVideoAd ad;
    public String tid;
    public double ecpm;
    public String price;
    public Object bestAd;
    public String mkValue;
    public String beValue;
    public String viValue;

    public FullScreenAdHolder(TTFullScreenVideoAd ad) {
        this.ad = ad;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
