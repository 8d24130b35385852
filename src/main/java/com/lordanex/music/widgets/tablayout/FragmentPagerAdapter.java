/*
 * Lets fragment pages be used where this package's PagerAdapter is expected. Every paging call is
 * forwarded to an inner AndroidX FragmentPagerAdapter, whose getItem and getCount call back into
 * the subclass. The inner adapter adds, detaches and resumes the fragments. The subclass supplies
 * the page count and the fragments, and through the base classes it can also give titles and title
 * colours.
 */
package com.lordanex.music.widgets.tablayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A PagerAdapter of fragments that hands the paging work on to AndroidX's FragmentPagerAdapter
 * (only the current fragment resumed); subclasses give getCount and getItem.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final androidx.fragment.app.FragmentPagerAdapter delegate;

    public FragmentPagerAdapter(FragmentManager fm) {
        // With this behaviour only the primary page's fragment reaches RESUMED; the others stop at
        // STARTED.
        delegate = new androidx.fragment.app.FragmentPagerAdapter(fm,
                androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The inner adapter calls this only when the FragmentManager holds no fragment for
                // this position yet, so the subclass should build a new fragment here.
                return FragmentPagerAdapter.this.getItem(position);
            }

            @Override
            public int getCount() {
                return FragmentPagerAdapter.this.getCount();
            }
        };
    }

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        delegate.startUpdate(container);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return delegate.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        delegate.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        delegate.setPrimaryItem(container, position, object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        // Commits the fragment transaction that instantiateItem, destroyItem and setPrimaryItem
        // built up, so all of these calls must go to the same inner adapter.
        delegate.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return delegate.isViewFromObject(view, object);
    }
}
