package ads.tracking;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import ad.request.AdRequestConfig.AdRequestInfo;
import ad.sdk.AdLoadContext;
import ad.serial.AdCallback;
import adinfo.AdInfo2;

/**
 * One ad unit as a serial slot (ad.serial.SerialAdLoader) drives it: load, price, auction result,
 * show and destroy; its events go to the callback. session names the slot's load.
 */
public interface AdLoader {
    AdRequestInfo getInfo();

    AdInfo2 getAdType();

    boolean isLoaded();

    /** An ad is loaded but too old to show. */
    boolean isExpired();

    /** Price of the loaded ad. */
    double getPrice();

    void prepare();

    void prepareBid();

    void load(Context context, AdLoadContext params, String session);

    boolean show(Activity activity, ViewGroup container, String sid, String session);

    /** The slot's auction result: winner's platform, its price and the runner-up's; code 1 = this unit won, 2 = lost. */
    void onAuctionResult(String winner, double price, double secondPrice, int code);

    void setCallback(AdCallback callback);

    void destroy();
}
