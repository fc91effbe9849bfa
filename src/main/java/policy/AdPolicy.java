package policy;

import adinfo.AdInfo2;

/** Decides for one slot and source whether ads may load and show, and counts shows and clicks. */
public interface AdPolicy {
    boolean shouldBlockLoad();

    boolean shouldIntercept(AdInfo2 ad);

    void onShow(AdInfo2 adInfo);

    void onClick(AdInfo2 adInfo);

    boolean isEnabled();
}
