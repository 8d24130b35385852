/*
 * Supplies a fixed list of ready-made Views as pager pages. Each page's title comes from a string
 * array resource and its title color from a parallel list, both indexed by position. The View
 * itself serves as the page key, so identity comparison links keys to pages.
 */
package com.lordanex.volume.eq;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordanex.music.widgets.tablayout.PagerAdapter;
import com.lordanex.volume.R;

import java.util.List;

public class ParametricSectionPagerAdapter extends PagerAdapter {
    private List<View> views;

    private String[] filterTitles;
    private List<Integer> colorList;

    public ParametricSectionPagerAdapter(Context context, List<View> views, List<Integer> colorList) {
        this.views = views;
        this.colorList = colorList;
        filterTitles = context.getResources().getStringArray(R.array.parametric_equalizer_filter_entries);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return views != null ? views.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The resource array must have at least as many entries as views, or this indexing throws.
        return filterTitles[position];
    }

    @Override
    public int getPageTitleColor(int position) {
        return colorList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reuses the stored View instead of creating one, so each View must not already have a
        // parent when it is added.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    public void setParametricSectionData(List<View> views, List<Integer> colors) {
        // Only swaps the references; nothing here triggers a redraw.
        this.views = views;
        this.colorList = colors;
    }
}
