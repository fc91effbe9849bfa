/*
 * Holds the private preferences file used by RcManager for the threshold-pull flag, the last
 * config pull time and the raw config JSON.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import ads.funsdk.AdSdk;

/**
 * 存储一些基础的数据到shared pref中
 */
public final class MainPrefs {

    public static final SharedPreferences prefs = AdSdk.INSTANCE.getContext().getSharedPreferences("m_p_rc_main", Context.MODE_PRIVATE);
    static final String KEY_PL_H = "k_pl_h";
    static final String KEY_CFG_LS_PT = "k_cfg_lst_pt";
    static final String KEY_RC_CONFIG = "k_rc_cfg";
}
