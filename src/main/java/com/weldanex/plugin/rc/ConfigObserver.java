package com.weldanex.plugin.rc;

import app.remoteconfig.RemoteConfig;

/**
 * Holds the RC instance that receives a stored config.
 */
public final class ConfigObserver {
    public final RC rc;

    public ConfigObserver(RC rc) {
        this.rc = rc;
    }

    /** Gives the RC instance the new config; its cached policies were built on the old one. */
    public void onChanged(RemoteConfig config) {
        synchronized (rc.mConfigLock) {
            rc.config = config;
            rc.sessionCache.clear();
        }
    }
}
