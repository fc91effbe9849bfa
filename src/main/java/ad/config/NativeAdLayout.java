/*
 * A FrameLayout that holds one TTNativeAd set by bindAd and builds what registering the ad needs.
 * It supplies the click views (the layout itself) and the creative views (the ad_creative child,
 * when present). It also supplies an empty MediationViewBinder and a download listener tagged with
 * the bound ad.
 */
package ad.config;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.milavia.ad.sdk.channel.gm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The view of a self-rendered (non-express) feed ad, the root of the fun_gm_ad_native_* layouts:
 * the whole view takes clicks, the call-to-action button takes creative clicks.
 */
public class NativeAdLayout extends FrameLayout {
    public TTNativeAd ad;

    public NativeAdLayout(Context context) {
        super(context);
    }

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindAd(TTNativeAd ad) {
        this.ad = ad;
    }

    public List<View> getClickViews() {
        List<View> views = new ArrayList<>();
        views.add(this);
        return views;
    }

    public List<View> getCreativeViews() {
        List<View> views = new ArrayList<>();
        // If the layout has no ad_creative view, the list is empty and no view takes creative
        // clicks.
        View creative = findViewById(R.id.ad_creative);
        if (creative != null) {
            views.add(creative);
        }
        return views;
    }

    public MediationViewBinder getBinder() {
        // A new binder is made on each call, and no view ids are set on it here.
        return new MediationViewBinder();
    }

    /**
     * The tag is whatever ad is bound at the time of the call, so it is null before bindAd.
     */
    public TTAppDownloadListener getDownloadListener() {
        return new DownloadStatusListener(ad);
    }
}
