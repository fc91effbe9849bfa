// Stand-in for the GroMore mediation part of the Pangle SDK: per-ad mediation manager (express flag, price, destroy).
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm;
    private boolean destroyed;

    public MediationBaseManager(MediationAdEcpmInfo showEcpm) {
        this.showEcpm = showEcpm;
    }

    public boolean isExpress() {
        return true;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return destroyed ? null : showEcpm;
    }

    public void destroy() {
        destroyed = true;
    }
}
