// Stand-in for the GroMore mediation part of the Pangle SDK: mediation options of a request.
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
    MediationAdSlot() {
    }

    public static final class Builder {
        public Builder setBidNotify(boolean notify) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
