/*
 * Forwards full-screen video callbacks from the SDK to a FullScreenVideoAdapter, tagging each
 * report with the holder's tid. The two boolean fields make the show and click reports tell the
 * adapter whether the event has already fired once for this listener.
 */
package ad.config;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.HashMap;

import app.subscribe.ui.Logger2;
import app.ui.actions.AdMapFactory;

public final class FullScreenAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenVideoAdapter adapter;
    public final FullScreenAdHolder holder;
    // 首次 onAdVideoBarClick 之后置为 true
    public boolean onAdx;

    // 首次 onAdShow 之后置为 true
    public boolean positionID;

    public FullScreenAdListener(final FullScreenVideoAdapter videoAdapter,
                                final FullScreenAdHolder adHolder) {
        this.adapter = videoAdapter;
        this.holder = adHolder;
    }

    @Override
    public void onAdClose() {
        Logger2.trace();
        adapter.reportTid(holder, holder.tid);
    }

    @Override
    public void onAdShow() {
        Logger2.trace();
        // positionID is read before it is set, so the first show passes false and every later show
        // passes true.
        adapter.reportShowSucceedWithTid(holder, positionID,
                new String[]{holder.tid});
        positionID = true;
    }

    @Override
    public void onAdVideoBarClick() {
        Logger2.trace();
        // As with show, the first bar click reports onAdx as false and repeat clicks report true.
        adapter.reportClickWithTid(holder, onAdx, new String[]{holder.tid});
        onAdx = true;
    }

    @Override
    public void onVideoComplete() {
        // The completion and skip reports carry the tid in a fresh map from AdMapFactory rather
        // than in a string array.
        HashMap<String, Object> params = AdMapFactory.create();
        params.put("tid", holder.tid);
        adapter.reportVideoComplete(params, holder);
    }

    @Override
    public void onSkippedVideo() {
        HashMap<String, Object> params = AdMapFactory.create();
        params.put("tid", holder.tid);
        adapter.reportVideoSkip(params, holder);
    }
}
