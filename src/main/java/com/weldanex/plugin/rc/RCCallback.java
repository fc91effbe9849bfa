package com.weldanex.plugin.rc;

/** Told when an ad slot's click-through rate passes the remote config's warn or ban level. */
public interface RCCallback {
    void onForbiddenCtr(String slotId, String adId);

    void onWarnCtr(String slotId, String adId);
}
