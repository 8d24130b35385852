/*
 * Holds typed references to the views of the fragment_parametric_eq_type layout, whose root is a
 * RelativeLayout. inflate inflates the layout and passes the root to bind. bind first casts the
 * root itself into layoutRoot, then looks up the eight other required views by id in a fixed
 * order, and builds the binding only if all are found. The first missing id ends bind with an
 * exception naming it. rootView and layoutRoot hold the same object, so either reference reaches
 * the root.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.music.widgets.GainSeekBar;
import com.lordanex.music.widgets.tablayout.TabLayout;
import com.lordanex.music.widgets.tablayout.ViewPager;
import com.lordanex.volume.R;
import com.lordanex.volume.eq.ParamEqualizerView;

/**
 * 参数均衡器布局
 */
public final class FragmentParametricEqTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView. It is public, while rootView is reached only through getRoot.
     */
    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final TabLayout parametricEqSectionTab;

    /**
     * The three tab line views are bound as plain View and looked up separately, in index order 0,
     * 1, 2.
     */
    @NonNull
    public final View parametricEqSectionTabLine0;

    @NonNull
    public final View parametricEqSectionTabLine1;

    @NonNull
    public final View parametricEqSectionTabLine2;

    @NonNull
    public final ViewPager parametricEqSectionViewPager;


    @NonNull
    public final ParamEqualizerView parametricEqSurfaceView;

    @NonNull
    public final FrameLayout parametricEqualizerChart;

    @NonNull
    public final GainSeekBar totalGainBar;

    private FragmentParametricEqTypeBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layoutRoot, @NonNull TabLayout parametricEqSectionTab,
            @NonNull View parametricEqSectionTabLine0, @NonNull View parametricEqSectionTabLine1,
            @NonNull View parametricEqSectionTabLine2,
            @NonNull ViewPager parametricEqSectionViewPager,
            @NonNull ParamEqualizerView parametricEqSurfaceView,
            @NonNull FrameLayout parametricEqualizerChart, @NonNull GainSeekBar totalGainBar) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.parametricEqSectionTab = parametricEqSectionTab;
        this.parametricEqSectionTabLine0 = parametricEqSectionTabLine0;
        this.parametricEqSectionTabLine1 = parametricEqSectionTabLine1;
        this.parametricEqSectionTabLine2 = parametricEqSectionTabLine2;
        this.parametricEqSectionViewPager = parametricEqSectionViewPager;
        this.parametricEqSurfaceView = parametricEqSurfaceView;
        this.parametricEqualizerChart = parametricEqualizerChart;
        this.totalGainBar = totalGainBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentParametricEqTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentParametricEqTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. attachToRoot is false, so the inflated root
        // is returned. When attachToParent is true, the root is added by hand to a parent that
        // must then be non-null.
        View root = inflater.inflate(R.layout.fragment_parametric_eq_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentParametricEqTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is not looked up by id but cast directly. A root that is not a
            // RelativeLayout throws ClassCastException here, before any child lookup, rather than
            // being reported as a missing id.
            RelativeLayout layoutRoot = (RelativeLayout) rootView;
            // Resource ids here are snake_case while the fields are camelCase, so the exception
            // names, for example, parametric_eq_section_tab rather than parametricEqSectionTab.
            id = R.id.parametric_eq_section_tab;
            TabLayout parametricEqSectionTab = ViewBindings.findChildViewById(rootView, id);
            if (parametricEqSectionTab == null) {
                break missingId;
            }

            id = R.id.parametric_eq_section_tab_line0;
            View parametricEqSectionTabLine0 = ViewBindings.findChildViewById(rootView, id);
            if (parametricEqSectionTabLine0 == null) {
                break missingId;
            }

            id = R.id.parametric_eq_section_tab_line1;
            View parametricEqSectionTabLine1 = ViewBindings.findChildViewById(rootView, id);
            if (parametricEqSectionTabLine1 == null) {
                break missingId;
            }

            id = R.id.parametric_eq_section_tab_line2;
            View parametricEqSectionTabLine2 = ViewBindings.findChildViewById(rootView, id);
            if (parametricEqSectionTabLine2 == null) {
                break missingId;
            }

            id = R.id.parametric_eq_section_view_pager;
            ViewPager parametricEqSectionViewPager = ViewBindings.findChildViewById(rootView, id);
            if (parametricEqSectionViewPager == null) {
                break missingId;
            }

            id = R.id.parametric_eq_surface_view;
            ParamEqualizerView parametricEqSurfaceView = ViewBindings.findChildViewById(rootView, id);
            if (parametricEqSurfaceView == null) {
                break missingId;
            }

            id = R.id.parametric_equalizer_chart;
            FrameLayout parametricEqualizerChart = ViewBindings.findChildViewById(rootView, id);
            if (parametricEqualizerChart == null) {
                break missingId;
            }

            id = R.id.total_gain_bar;
            GainSeekBar totalGainBar = ViewBindings.findChildViewById(rootView, id);
            if (totalGainBar == null) {
                break missingId;
            }

            // rootView is cast again and passed alongside layoutRoot, so the binding stores the
            // same RelativeLayout in two fields.
            return new FragmentParametricEqTypeBinding((RelativeLayout) rootView, layoutRoot,
                    parametricEqSectionTab, parametricEqSectionTabLine0, parametricEqSectionTabLine1,
                    parametricEqSectionTabLine2, parametricEqSectionViewPager,
                    parametricEqSurfaceView, parametricEqualizerChart, totalGainBar);
        }
        // Reached only through a break, with id holding the lookup that failed. For example, it
        // holds R.id.total_gain_bar if every earlier view was found but the gain bar was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
