package ad.serial;

import java.util.List;

import ads.tracking.AdLoader;

/** Accepts the units of a slot that hold a loaded ad and were not tried yet. */
public final class TriedLoaderFilter {
    private final SerialAdLoader slot;
    private final List<AdLoader> tried;

    public TriedLoaderFilter(SerialAdLoader slot, List<AdLoader> tried) {
        this.slot = slot;
        this.tried = tried;
    }

    public boolean accept(ActivityRef.AdItemConfig item) {
        AdLoader loader = slot.loaderMap.get(item.info);
        return loader != null && loader.isLoaded() && !tried.contains(loader);
    }
}
