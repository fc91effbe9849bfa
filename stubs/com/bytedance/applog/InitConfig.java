// Stand-in for ByteDance AppLog (DataRangers, vendor repo only): init config; only the app id, channel and log switch matter here.
package com.bytedance.applog;

public class InitConfig {
    final String appId;
    final String channel;
    boolean logEnable;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setImeiEnable(boolean enable) {
    }

    public void setMacEnable(boolean enable) {
    }

    public void setIccIdEnabled(boolean enable) {
    }

    public void setSerialNumberEnable(boolean enable) {
    }

    public void setGaidEnabled(boolean enable) {
    }

    public void setOperatorInfoEnabled(boolean enable) {
    }

    public void setAutoTrackEnabled(boolean enable) {
    }

    public void enableDeferredALink() {
    }

    public void setLogEnable(boolean enable) {
        this.logEnable = enable;
    }

    public void setEnablePlay(boolean enable) {
    }
}
