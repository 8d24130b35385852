/*
 * Supplies a tab pager with parametric EQ setting fragments taken from a list given through
 * setFragmentList. Page count, page contents and tab titles are all read from that one list by
 * position.
 */
package com.lordanex.volume.eq;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lordanex.music.widgets.tablayout.FragmentPagerAdapter;

import java.util.List;

public class ParametricSettingsPagerAdapter extends FragmentPagerAdapter {
    private List<ParametricEqTypeSettingFragment> mFragmentlist;

    public ParametricSettingsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return mFragmentlist.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentlist.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentlist.get(position).getTitle();
    }

    /**
     * Must be called before the pager asks for its count, because getCount reads this list's size.
     */
    public void setFragmentList(List<ParametricEqTypeSettingFragment> fragmentList) {
        this.mFragmentlist = fragmentList;
    }
}
