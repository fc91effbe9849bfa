package com.weldanex.plugin.rc;

/**
 * Holds the RC instance that receives a stored config.
 */
public final class ConfigObserver {
    public final RC rc;

    public ConfigObserver(RC rc) {
        this.rc = rc;
    }
}
