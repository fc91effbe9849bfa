package ad.config;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import ad.request.AdRequestConfig;
import stats.AdLoader;

/** Tracker of a mediation unit: each event also names the network and slot the winning ad came from. */
public final class AdLoaderImpl<T extends BaseAdHolder> extends AdLoader<T> {
    public AdLoaderImpl(AdRequestConfig.AdRequestInfo info) {
        super(info.pid, info.type, info.platform == null ? "" : info.platform.appId);
    }

    @Override
    public List<Pair<String, String>> extraPairs(T ad) {
        if (TextUtils.isEmpty(ad.adnName)) {
            return null;
        }
        List<Pair<String, String>> pairs = new ArrayList<>();
        pairs.add(new Pair<>("adn", ad.adnName));
        pairs.add(new Pair<>("adn_sid", String.valueOf(ad.adnSlotId)));
        return pairs;
    }
}
