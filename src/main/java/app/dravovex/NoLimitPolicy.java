/*
 * Ad policy that never blocks a load or intercepts a show, ignores show and click events, and
 * always reports itself enabled. The constructor builds an EventReporter for the slot and ad id
 * but keeps no reference to it. The only observable work is the log line in shouldIntercept.
 */
package app.dravovex;

import adinfo.AdInfo2;

import logging.Logger2;

import policy.AdPolicy;

import app.remoteconfig.EventReporter;

/**
 * 不拉黑策略 — 允许所有加载和展示，不做任何拦截
 */
public final class NoLimitPolicy implements AdPolicy {
    public NoLimitPolicy(String slotId, String aid){
        new EventReporter(slotId, aid);
    }

    @Override public boolean shouldBlockLoad() { return false; }
    @Override public boolean shouldIntercept(AdInfo2 ad) {
        if (ad == null) Logger2.log("rippedAd is null, no intercept");
        else Logger2.log("no intercept, rc rippedAd fields info null");
        return false;
    }
    @Override public void onShow(AdInfo2 adInfo) {}
    @Override public void onClick(AdInfo2 adInfo) {}
    @Override public boolean isEnabled() { return true; }
}
