package policy;

import android.content.Context;

import adinfo.AdInfo2;

/** Source of the ad policies (com.weldanex.plugin.rc.RC), started with the ad SDK. */
public interface AutoRenewalCallback {
    AdPolicy getFetcher(String source, AdInfo2 adInfo2);

    void init(Context context);
}
