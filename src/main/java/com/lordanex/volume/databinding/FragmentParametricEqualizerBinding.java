/*
 * Holds typed references to the views of the parametric equalizer fragment layout: a
 * RelativeLayout root, a TabLayout and a ViewPager. Both inflate overloads inflate the layout
 * resource and hand the result to bind. bind looks up each child by id and either builds the
 * binding or throws, naming the first id it could not find. getRoot returns the same object that
 * layoutRoot holds.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.music.widgets.tablayout.TabLayout;
import com.lordanex.music.widgets.tablayout.ViewPager;
import com.lordanex.volume.R;

public final class FragmentParametricEqualizerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TabLayout parametricEqTab;

  @NonNull
  public final ViewPager parametricEqViewPager;

  private FragmentParametricEqualizerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull TabLayout parametricEqTab,
      @NonNull ViewPager parametricEqViewPager) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.parametricEqTab = parametricEqTab;
    this.parametricEqViewPager = parametricEqViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParametricEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParametricEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root, which bind
    // needs; passing parent still lets the inflater build matching layout params. If
    // attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_parametric_equalizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParametricEqualizerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException before missing children are checked.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;
      id = R.id.parametric_eq_tab;
      TabLayout parametricEqTab = ViewBindings.findChildViewById(rootView, id);
      if (parametricEqTab == null) {
        break missingId;
      }

      id = R.id.parametric_eq_view_pager;
      ViewPager parametricEqViewPager = ViewBindings.findChildViewById(rootView, id);
      if (parametricEqViewPager == null) {
        break missingId;
      }

      return new FragmentParametricEqualizerBinding((RelativeLayout) rootView, layoutRoot,
          parametricEqTab, parametricEqViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
