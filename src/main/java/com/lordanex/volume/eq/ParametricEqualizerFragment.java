/*
 * Shows six preset pages in a ViewPager tied to a TabLayout. The selected index is kept in the
 * EqualizerManager singleton, so it survives this fragment. onCreate builds the page list before
 * onCreateView hands it to the adapter. Swiping is disabled, so pages change only through the
 * tabs. Selecting a tab jumps straight to that page and writes the index back to the manager.
 */
package com.lordanex.volume.eq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lordanex.music.widgets.tablayout.TabLayout;
import com.lordanex.music.widgets.tablayout.ViewPager;
import com.lordanex.volume.R;

import java.util.ArrayList;

public class ParametricEqualizerFragment extends Fragment implements View.OnClickListener {

    /**
     * Filled once in onCreate; each entry gets a title string and its own position as its index.
     */
    private ArrayList<ParametricEqTypeSettingFragment> mFragmentlist = new ArrayList<>();
    private ViewPager parametricEqViewPager;

    private TabLayout tabLayout;

    private View parametricEqualizerResetView;

    TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The false argument switches pages without a scroll animation.
            parametricEqViewPager.setCurrentItem(tab.getPosition(), false);
            // Writes to the manager only when the index actually changes, so reselecting the
            // current page stores nothing.
            if(EqualizerManager.getInstance().getParametricEqSelectIndex() != tab.getPosition()){
                EqualizerManager.getInstance().setParametricEqSelectIndex(tab.getPosition());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private void initFragmentList() {
        // getContext is safe to call here because this runs from onCreate, after the fragment is
        // attached; the second argument matches the page's position, 0 to 5.
        mFragmentlist.add(new ParametricEqTypeSettingFragment(getContext().getString(R.string.parametric_equalizer_setting1), 0));
        mFragmentlist.add(new ParametricEqTypeSettingFragment(getContext().getString(R.string.parametric_equalizer_setting2), 1));
        mFragmentlist.add(new ParametricEqTypeSettingFragment(getContext().getString(R.string.parametric_equalizer_setting3), 2));
        mFragmentlist.add(new ParametricEqTypeSettingFragment(getContext().getString(R.string.parametric_equalizer_setting4), 3));
        mFragmentlist.add(new ParametricEqTypeSettingFragment(getContext().getString(R.string.parametric_equalizer_setting5), 4));
        mFragmentlist.add(new ParametricEqTypeSettingFragment(getContext().getString(R.string.parametric_equalizer_setting6), 5));
    }

    public int getLayoutId() {
        return R.layout.fragment_parametric_equalizer;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which passes this list to the adapter.
        initFragmentList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        tabLayout = rootView.findViewById(R.id.parametric_eq_tab);
        parametricEqViewPager = rootView.findViewById(R.id.parametric_eq_view_pager);
        // Uses the child fragment manager, so the page fragments are managed inside this
        // fragment's lifecycle.
        ParametricSettingsPagerAdapter parametricSettingsPagerAdapter = new ParametricSettingsPagerAdapter(getChildFragmentManager());
        parametricSettingsPagerAdapter.setFragmentList(mFragmentlist);
        parametricEqViewPager.setAdapter(parametricSettingsPagerAdapter);
        // With scrolling turned off, the tab listener is the only path that changes pages.
        parametricEqViewPager.enableScroll(false);
        // Restores the saved index before the tabs are linked, so the pager opens on the last
        // chosen preset.
        parametricEqViewPager.setCurrentItem(EqualizerManager.getInstance().getParametricEqSelectIndex(), false);
        tabLayout.setupWithViewPager(parametricEqViewPager);
        tabLayout.setOnTabSelectedListener(mOnTabSelectedListener);
        return rootView;
    }
}
