/*
 * Binds the parametric equalizer section layout, a LinearLayout root with twelve required
 * children: title and value TextViews for filter factor, frequency, gain and type, a Switch with
 * its on and off texts, and a switch title. inflate always inflates the layout unattached, adds
 * the view to the parent itself when asked, and passes it to bind. bind resolves each id in a
 * fixed order. It either returns an instance with every field set or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.volume.R;

public final class FragmentParametricEqualizerSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterFactorTitle;

  @NonNull
  public final TextView filterFactorValue;

  @NonNull
  public final TextView filterFrequencyTitle;

  @NonNull
  public final TextView filterFrequencyValue;

  @NonNull
  public final TextView filterGainTitle;

  @NonNull
  public final TextView filterGainValue;

  @NonNull
  public final Switch filterSectionSwitch;

  @NonNull
  public final TextView filterSectionSwitchOffText;

  @NonNull
  public final TextView filterSectionSwitchOnText;

  @NonNull
  public final TextView filterSwitchTitle;

  @NonNull
  public final TextView filterTypeTitle;

  @NonNull
  public final TextView filterTypeValue;

  /**
   * Refers to the same LinearLayout as rootView; this field is public, while rootView is reached
   * only through getRoot.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Private, so bind is the only way to build an instance, which keeps every field non-null as the
   * annotations state.
   */
  private FragmentParametricEqualizerSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterFactorTitle, @NonNull TextView filterFactorValue,
      @NonNull TextView filterFrequencyTitle, @NonNull TextView filterFrequencyValue,
      @NonNull TextView filterGainTitle, @NonNull TextView filterGainValue,
      @NonNull Switch filterSectionSwitch, @NonNull TextView filterSectionSwitchOffText,
      @NonNull TextView filterSectionSwitchOnText, @NonNull TextView filterSwitchTitle,
      @NonNull TextView filterTypeTitle, @NonNull TextView filterTypeValue,
      @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.filterFactorTitle = filterFactorTitle;
    this.filterFactorValue = filterFactorValue;
    this.filterFrequencyTitle = filterFrequencyTitle;
    this.filterFrequencyValue = filterFrequencyValue;
    this.filterGainTitle = filterGainTitle;
    this.filterGainValue = filterGainValue;
    this.filterSectionSwitch = filterSectionSwitch;
    this.filterSectionSwitchOffText = filterSectionSwitchOffText;
    this.filterSectionSwitchOnText = filterSectionSwitchOnText;
    this.filterSwitchTitle = filterSwitchTitle;
    this.filterTypeTitle = filterTypeTitle;
    this.filterTypeValue = filterTypeValue;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParametricEqualizerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParametricEqualizerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated layout root rather than the parent, so
    // bind searches the right tree; parent is still used for layout params. With attachToParent
    // true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_parametric_equalizer_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParametricEqualizerSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this fixed order, so when several children are missing the exception
      // reports the earliest one here. For example, if both filter_gain_value and
      // filter_type_title are absent, id still holds filter_gain_value at the break.
      id = R.id.filter_factor_title;
      TextView filterFactorTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterFactorTitle == null) {
        break missingId;
      }

      id = R.id.filter_factor_value;
      TextView filterFactorValue = ViewBindings.findChildViewById(rootView, id);
      if (filterFactorValue == null) {
        break missingId;
      }

      id = R.id.filter_frequency_title;
      TextView filterFrequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterFrequencyTitle == null) {
        break missingId;
      }

      id = R.id.filter_frequency_value;
      TextView filterFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (filterFrequencyValue == null) {
        break missingId;
      }

      id = R.id.filter_gain_title;
      TextView filterGainTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterGainTitle == null) {
        break missingId;
      }

      id = R.id.filter_gain_value;
      TextView filterGainValue = ViewBindings.findChildViewById(rootView, id);
      if (filterGainValue == null) {
        break missingId;
      }

      id = R.id.filter_section_switch;
      // findChildViewById returns the view cast to the declared type, so a view with this id that
      // is not a Switch fails with a ClassCastException rather than the missing-view error.
      Switch filterSectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterSectionSwitch == null) {
        break missingId;
      }

      id = R.id.filter_section_switch_off_text;
      TextView filterSectionSwitchOffText = ViewBindings.findChildViewById(rootView, id);
      if (filterSectionSwitchOffText == null) {
        break missingId;
      }

      id = R.id.filter_section_switch_on_text;
      TextView filterSectionSwitchOnText = ViewBindings.findChildViewById(rootView, id);
      if (filterSectionSwitchOnText == null) {
        break missingId;
      }

      id = R.id.filter_switch_title;
      TextView filterSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterSwitchTitle == null) {
        break missingId;
      }

      id = R.id.filter_type_title;
      TextView filterTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeTitle == null) {
        break missingId;
      }

      id = R.id.filter_type_value;
      TextView filterTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeValue == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a non-LinearLayout root with a
      // missing child reports the missing id instead of a ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new FragmentParametricEqualizerSectionBinding((LinearLayout) rootView,
          filterFactorTitle, filterFactorValue, filterFrequencyTitle, filterFrequencyValue,
          filterGainTitle, filterGainValue, filterSectionSwitch, filterSectionSwitchOffText,
          filterSectionSwitchOnText, filterSwitchTitle, filterTypeTitle, filterTypeValue,
          layoutRoot);
    }
    // getResourceName gives the full resource name for id, which holds the value of the last
    // assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
