// Stand-in for the Pangle/CSJ ad SDK: loads placeholder ads. Each load answers on the main looper with
// plain ads priced at PLACEHOLDER_ECPM; they report show, click and close through the app's listeners.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers every load on the main looper with locally built ads and no network request, unlike the
 * Pangle loader, which fetches ads from its servers; every ad is priced at PLACEHOLDER_ECPM.
 */
final class PlaceholderAdNative implements TTAdNative {
    /** eCPM in cents that every placeholder ad carries. */
    static final String PLACEHOLDER_ECPM = "100";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    PlaceholderAdNative(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static MediationBaseManager managerFor(AdSlot slot) {
        return new MediationBaseManager(new MediationAdEcpmInfo(slot.codeId, PLACEHOLDER_ECPM, "pangle"));
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        MAIN.post(() -> {
            if (adSlot.codeId == null || adSlot.codeId.isEmpty()) {
                listener.onError(40006, "code id missing");
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, adSlot.adCount); i++) {
                ads.add(new FeedAd(context, adSlot));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        MAIN.post(() -> {
            if (adSlot.codeId == null || adSlot.codeId.isEmpty()) {
                listener.onError(40006, "code id missing");
                return;
            }
            FullScreenAd ad = new FullScreenAd(adSlot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    /** A feed ad whose view is a plain labelled box; shown when attached to a window, clicked on tap. */
    static final class FeedAd implements TTFeedAd {
        private final TextView view;
        private final AdSlot slot;
        private final MediationBaseManager manager;
        private MediationExpressRenderListener renderListener;
        private AdInteractionListener interactionListener;
        private boolean shown;

        FeedAd(Context context, AdSlot slot) {
            this.slot = slot;
            manager = managerFor(slot);
            view = new TextView(context);
            view.setText("AD");
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.LTGRAY);
            float density = context.getResources().getDisplayMetrics().density;
            view.setMinHeight((int) (Math.max(slot.expressHeight, 50f) * density));
            view.setOnClickListener(v -> {
                if (renderListener != null) renderListener.onAdClick();
                if (interactionListener != null) interactionListener.onAdClicked(v, this);
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (shown) return;
                    shown = true;
                    if (renderListener != null) renderListener.onAdShow();
                    if (interactionListener != null) interactionListener.onAdShow(FeedAd.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        @Override
        public void setExpressRenderListener(MediationExpressRenderListener listener) {
            renderListener = listener;
        }

        @Override
        public void render() {
            MAIN.post(() -> {
                if (renderListener != null) renderListener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight, true);
            });
        }

        @Override
        public void destroy() {
            manager.destroy();
            renderListener = null;
            interactionListener = null;
        }

        @Override
        public MediationBaseManager getMediationManager() {
            return manager;
        }

        @Override
        public View getAdView() {
            return view;
        }

        @Override
        public int getImageMode() {
            // A fixed 3 for every ad here, while the Pangle SDK reports the mode of each loaded
            // creative.
            return 3;
        }

        /**
         * Ignored in this stub; the Pangle SDK keeps this activity for its download prompts.
         */
        @Override
        public void setActivityForDownloadApp(Activity activity) {
        }

        @Override
        public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                List<View> creativeViews, List<View> directDownloadViews, AdInteractionListener listener,
                MediationViewBinder binder) {
            interactionListener = listener;
            if (clickViews != null) {
                for (View v : clickViews) v.setOnClickListener(c -> listener.onAdClicked(c, this));
            }
            if (creativeViews != null) {
                for (View v : creativeViews) v.setOnClickListener(c -> listener.onAdCreativeClick(c, this));
            }
            if (container.isAttachedToWindow()) {
                shown = true;
                MAIN.post(() -> listener.onAdShow(this));
            } else {
                container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        if (!shown) {
                            shown = true;
                            listener.onAdShow(FeedAd.this);
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }
    }

    /** A full-screen ad: showing it reports show, video complete and close in turn on the main looper. */
    static final class FullScreenAd implements TTFullScreenVideoAd {
        private final MediationBaseManager manager;
        private FullScreenVideoAdInteractionListener listener;

        FullScreenAd(AdSlot slot) {
            manager = managerFor(slot);
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            // The activity is never used: no video plays, and show, video complete and close are
            // posted back to back, where the Pangle SDK opens its own player screen.
            FullScreenVideoAdInteractionListener l = listener;
            if (l == null) return;
            MAIN.post(l::onAdShow);
            MAIN.post(l::onVideoComplete);
            MAIN.post(l::onAdClose);
        }

        @Override
        public MediationBaseManager getMediationManager() {
            return manager;
        }
    }
}
