package app.ui.sub;

import androidx.viewpager2.widget.ViewPager2;

import app.subscribe.ui.BannerIndicatorAnimator;

public final class BannerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final BannerAdapter2 pagerAdapter;
    public final BannerIndicatorAnimator listener;

    public BannerPageChangeListener(BannerAdapter2 pagerAdapter,
                                    BannerIndicatorAnimator listener) {
        this.pagerAdapter = pagerAdapter;
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
        super.onPageScrolled(position, positionOffset, positionOffsetPx);
        // Map the looping pager position onto the index of a real item
        int realPosition = pagerAdapter.getItems().size() == 0
                ? 0
                : position % pagerAdapter.getItems().size();
        // With 5 items, position 7 maps to 2; an empty list maps to 0 instead of dividing by zero.
                listener.onPageScrolled(realPosition, positionOffset);
    }
}
