/*
 * Builds one TextView tab per adapter page inside a single horizontal strip and keeps the selected
 * tab in step with a ViewPager. Page changes and tab taps both go through select, which restyles
 * the old and new tab and notifies every listener. The selected index is the only shared state,
 * and -1 means none, so the first select after setup reports onTabSelected rather than a reselect.
 * A tap updates the tabs and the listeners but does not itself move the pager.
 */
package com.lordanex.music.widgets.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, one for each page of a ViewPager, titled by its adapter's page titles and
 * coloured by getPageTitleColor. A tap selects the page; the selected tab is underlined in bold.
 */
public class TabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private final int position;
        /**
         * Package-private so select can restyle the tab's text directly.
         */
        final TextView view;

        Tab(int position, TextView view) {
            this.position = position;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * HorizontalScrollView takes one direct child, so all tabs live in this strip.
     */
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * Holds both the single listener and the added ones, in the order they were registered.
     */
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private OnTabSelectedListener singleListener;
    private int selected = -1;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Rebuilds from scratch, so calling setup again after the adapter changes drops the old
        // tabs and the old selection.
        strip.removeAllViews();
        tabs.clear();
        selected = -1;
        androidx.viewpager.widget.PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // This is 12dp in pixels; at density 2.0 it gives 24px on the sides and 12px above and
        // below.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            TextView view = new TextView(getContext());
            view.setText(adapter.getPageTitle(i));
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding, padding / 2, padding, padding / 2);
            int color = adapter instanceof PagerAdapter ? ((PagerAdapter) adapter).getPageTitleColor(i) : 0;
            // An adapter colour of 0, or an adapter that is not this package's PagerAdapter,
            // leaves the tab white.
            view.setTextColor(color != 0 ? color : Color.WHITE);
            Tab tab = new Tab(i, view);
            // The position is fixed when the tab is made and matches its index in tabs, which
            // select relies on.
            view.setOnClickListener(v -> select(tab.getPosition()));
            tabs.add(tab);
            strip.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        if (count > 0) {
            // Marks the pager's current page without waiting for a swipe; it is skipped with no
            // pages, where select would ignore it anyway.
            select(viewPager.getCurrentItem());
        }
    }

    /** Replaces the listener set by an earlier call; those added with addOnTabSelectedListener stay. */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        if (singleListener != null) {
            listeners.remove(singleListener);
        }
        singleListener = listener;
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    private void select(int position) {
        // Positions outside the current tabs, such as a page the adapter added after setup, are
        // ignored.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        Tab tab = tabs.get(position);
        if (position == selected) {
            // Iterates over a copy so a listener may add or remove listeners during the callback.
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabReselected(tab);
            }
            return;
        }
        if (selected >= 0) {
            Tab old = tabs.get(selected);
            // Clears only the underline bit and keeps any other paint flags.
            old.view.setPaintFlags(old.view.getPaintFlags() & ~android.graphics.Paint.UNDERLINE_TEXT_FLAG);
            old.view.setTypeface(null, android.graphics.Typeface.NORMAL);
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabUnselected(old);
            }
        }
        selected = position;
        tab.view.setPaintFlags(tab.view.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        tab.view.setTypeface(null, android.graphics.Typeface.BOLD);
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            l.onTabSelected(tab);
        }
    }
}
