package com.lordanex.music.widgets.tablayout;

/**
 * AndroidX's PagerAdapter with a title colour for each page, which TabLayout gives its tab.
 */
public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    /** 0 keeps the tab's own text colour. */
    public int getPageTitleColor(int position) {
        return 0;
    }
}
