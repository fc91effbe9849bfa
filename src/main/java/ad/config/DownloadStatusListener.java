package ad.config;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/** Download listener of an app ad; tag names the ad (none for full-screen ads). */
public final class DownloadStatusListener implements TTAppDownloadListener {
    public final Object tag;

    public DownloadStatusListener(Object tag) {
        this.tag = tag;
    }
}
