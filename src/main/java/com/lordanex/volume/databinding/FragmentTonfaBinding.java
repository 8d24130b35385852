/*
 * Gives typed access to the widgets of the fragment_tonfa layout, so callers never look them up by
 * ID themselves. Both inflate methods build the view tree and then pass it to bind, and a caller
 * that already holds an inflated tree can call bind directly. bind resolves each required child by
 * ID in a fixed order and stops at the first one that is absent, throwing with that ID's resource
 * name. Only when every lookup succeeds does it call the private constructor, which copies the
 * views into final fields. getRoot then hands back the ScrollView at the top of the tree.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.music.widgets.BalanceView;
import com.lordanex.volume.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete type. Every field is final and set once in the constructor, so an instance keeps
 * pointing at the same views for as long as it lives.
 */
public final class FragmentTonfaBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ScrollView because bind casts the view
   * it receives to that class before constructing.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView balanceIv;

  /**
   * Declared with the project's own BalanceView class rather than the framework SeekBar used for
   * volumeSeekBar, and bind requests it with that type, so the view under this ID must be that
   * class or a subclass of it.
   */
  @NonNull
  public final BalanceView balanceSeekBar;

  @NonNull
  public final TextView balanceValueTv;

  @NonNull
  public final ImageView codecExternalIv;

  @NonNull
  public final Switch codecExternalSwitch;

  @NonNull
  public final TextView codecExternalSwitchTv;

  @NonNull
  public final TextView codecExternalTv;

  /**
   * Despite the Rg suffix, this and the next four fields are single RadioButton views. The
   * RadioGroup that holds them is the separate digitalFilterRg field.
   */
  @NonNull
  public final RadioButton digitalFilter1Rg;

  @NonNull
  public final RadioButton digitalFilter2Rg;

  @NonNull
  public final RadioButton digitalFilter3Rg;

  @NonNull
  public final RadioButton digitalFilter4Rg;

  @NonNull
  public final RadioButton digitalFilter5Rg;

  @NonNull
  public final ImageView digitalFilterIv;

  /**
   * The group for the five digitalFilter buttons; its checked-button state is the place to read
   * which of them is selected.
   */
  @NonNull
  public final RadioGroup digitalFilterRg;

  @NonNull
  public final TextView digitalFilterValueTv;

  /**
   * Unlike the other fields whose names end in Div, which are plain View instances, this one is a
   * ConstraintLayout, so it can contain child views.
   */
  @NonNull
  public final ConstraintLayout eightDiv;

  @NonNull
  public final View firstDiv;

  @NonNull
  public final View firstDiv0;

  @NonNull
  public final View fiveDiv;

  @NonNull
  public final TextView fpgaVersionTv;

  @NonNull
  public final ImageView gainIv;

  @NonNull
  public final Switch gainSwitch;

  @NonNull
  public final TextView gainTipsTv;

  @NonNull
  public final TextView gainTv;

  @NonNull
  public final ImageView icVolumeImage;

  @NonNull
  public final TextView manufacturerTv;

  @NonNull
  public final ImageView pcmVolumeTrimKeyIv;

  @NonNull
  public final Switch pcmVolumeTrimKeySwitch;

  @NonNull
  public final TextView pcmVolumeTrimKeySwitchTv;

  @NonNull
  public final TextView pcmVolumeTrimKeyTv;

  @NonNull
  public final ImageView productIdIv;

  @NonNull
  public final TextView productNameTv;

  /**
   * The field name follows the layout ID screemTimeIv exactly, spelling included; renaming one
   * without the other breaks the R.id reference in bind.
   */
  @NonNull
  public final ImageView screemTimeIv;

  @NonNull
  public final ImageView screenRotateIv;

  @NonNull
  public final Switch screenRotateSwitch;

  @NonNull
  public final TextView screenRotateSwitchTv;

  @NonNull
  public final TextView screenRotateTv;

  /**
   * Like the digital filter buttons, screenTime0Rg through screenTime3Rg are individual
   * RadioButtons, and screenTimeRg further down is their group.
   */
  @NonNull
  public final RadioButton screenTime0Rg;

  @NonNull
  public final RadioButton screenTime1Rg;

  @NonNull
  public final RadioButton screenTime2Rg;

  @NonNull
  public final RadioButton screenTime3Rg;

  @NonNull
  public final RadioGroup screenTimeRg;

  @NonNull
  public final View secondDiv;

  @NonNull
  public final View secondDiv0;

  /**
   * Field names are camelCase forms of the layout IDs; this one comes from
   * settings_digital_filter_layout, as bind's lookup shows.
   */
  @NonNull
  public final RelativeLayout settingsDigitalFilterLayout;

  @NonNull
  public final RelativeLayout settingsScreenTimeLayout;

  @NonNull
  public final View sevenDiv;

  @NonNull
  public final View sixDiv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView volumeDownBt;

  /**
   * A framework SeekBar, flanked by volumeDownBt and volumeUpBt, which are ImageViews rather than
   * Button widgets.
   */
  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final ImageView volumeUpBt;

  @NonNull
  public final TextView volumeValueTv;

  private FragmentTonfaBinding(@NonNull ScrollView rootView, @NonNull ImageView balanceIv,
      @NonNull BalanceView balanceSeekBar, @NonNull TextView balanceValueTv,
      @NonNull ImageView codecExternalIv, @NonNull Switch codecExternalSwitch,
      @NonNull TextView codecExternalSwitchTv, @NonNull TextView codecExternalTv,
      @NonNull RadioButton digitalFilter1Rg, @NonNull RadioButton digitalFilter2Rg,
      @NonNull RadioButton digitalFilter3Rg, @NonNull RadioButton digitalFilter4Rg,
      @NonNull RadioButton digitalFilter5Rg, @NonNull ImageView digitalFilterIv,
      @NonNull RadioGroup digitalFilterRg, @NonNull TextView digitalFilterValueTv,
      @NonNull ConstraintLayout eightDiv, @NonNull View firstDiv, @NonNull View firstDiv0,
      @NonNull View fiveDiv, @NonNull TextView fpgaVersionTv, @NonNull ImageView gainIv,
      @NonNull Switch gainSwitch, @NonNull TextView gainTipsTv, @NonNull TextView gainTv,
      @NonNull ImageView icVolumeImage, @NonNull TextView manufacturerTv,
      @NonNull ImageView pcmVolumeTrimKeyIv, @NonNull Switch pcmVolumeTrimKeySwitch,
      @NonNull TextView pcmVolumeTrimKeySwitchTv, @NonNull TextView pcmVolumeTrimKeyTv,
      @NonNull ImageView productIdIv, @NonNull TextView productNameTv,
      @NonNull ImageView screemTimeIv, @NonNull ImageView screenRotateIv,
      @NonNull Switch screenRotateSwitch, @NonNull TextView screenRotateSwitchTv,
      @NonNull TextView screenRotateTv, @NonNull RadioButton screenTime0Rg,
      @NonNull RadioButton screenTime1Rg, @NonNull RadioButton screenTime2Rg,
      @NonNull RadioButton screenTime3Rg, @NonNull RadioGroup screenTimeRg, @NonNull View secondDiv,
      @NonNull View secondDiv0, @NonNull RelativeLayout settingsDigitalFilterLayout,
      @NonNull RelativeLayout settingsScreenTimeLayout, @NonNull View sevenDiv, @NonNull View sixDiv,
      @NonNull TextView textView, @NonNull ImageView volumeDownBt, @NonNull SeekBar volumeSeekBar,
      @NonNull ImageView volumeUpBt, @NonNull TextView volumeValueTv) {
    // Each assignment copies one parameter into the field of the same name. The parameter order
    // must match the argument order of the call in bind, since many parameters share a type and a
    // swap would still compile.
    this.rootView = rootView;
    this.balanceIv = balanceIv;
    this.balanceSeekBar = balanceSeekBar;
    this.balanceValueTv = balanceValueTv;
    this.codecExternalIv = codecExternalIv;
    this.codecExternalSwitch = codecExternalSwitch;
    this.codecExternalSwitchTv = codecExternalSwitchTv;
    this.codecExternalTv = codecExternalTv;
    this.digitalFilter1Rg = digitalFilter1Rg;
    this.digitalFilter2Rg = digitalFilter2Rg;
    this.digitalFilter3Rg = digitalFilter3Rg;
    this.digitalFilter4Rg = digitalFilter4Rg;
    this.digitalFilter5Rg = digitalFilter5Rg;
    this.digitalFilterIv = digitalFilterIv;
    this.digitalFilterRg = digitalFilterRg;
    this.digitalFilterValueTv = digitalFilterValueTv;
    this.eightDiv = eightDiv;
    this.firstDiv = firstDiv;
    this.firstDiv0 = firstDiv0;
    this.fiveDiv = fiveDiv;
    this.fpgaVersionTv = fpgaVersionTv;
    this.gainIv = gainIv;
    this.gainSwitch = gainSwitch;
    this.gainTipsTv = gainTipsTv;
    this.gainTv = gainTv;
    this.icVolumeImage = icVolumeImage;
    this.manufacturerTv = manufacturerTv;
    this.pcmVolumeTrimKeyIv = pcmVolumeTrimKeyIv;
    this.pcmVolumeTrimKeySwitch = pcmVolumeTrimKeySwitch;
    this.pcmVolumeTrimKeySwitchTv = pcmVolumeTrimKeySwitchTv;
    this.pcmVolumeTrimKeyTv = pcmVolumeTrimKeyTv;
    this.productIdIv = productIdIv;
    this.productNameTv = productNameTv;
    this.screemTimeIv = screemTimeIv;
    this.screenRotateIv = screenRotateIv;
    this.screenRotateSwitch = screenRotateSwitch;
    this.screenRotateSwitchTv = screenRotateSwitchTv;
    this.screenRotateTv = screenRotateTv;
    this.screenTime0Rg = screenTime0Rg;
    this.screenTime1Rg = screenTime1Rg;
    this.screenTime2Rg = screenTime2Rg;
    this.screenTime3Rg = screenTime3Rg;
    this.screenTimeRg = screenTimeRg;
    this.secondDiv = secondDiv;
    this.secondDiv0 = secondDiv0;
    this.settingsDigitalFilterLayout = settingsDigitalFilterLayout;
    this.settingsScreenTimeLayout = settingsScreenTimeLayout;
    this.sevenDiv = sevenDiv;
    this.sixDiv = sixDiv;
    this.textView = textView;
    this.volumeDownBt = volumeDownBt;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeUpBt = volumeUpBt;
    this.volumeValueTv = volumeValueTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView instance that was passed to bind, not a copy or a fresh lookup.
    return rootView;
  }

  @NonNull
  public static FragmentTonfaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching, so the new tree is left detached. Layout
    // parameters declared on the XML root are therefore not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTonfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that the inflater never attaches the view itself. The parent
    // is used only to generate layout parameters for the root, and attaching is handled separately
    // just below.
    View root = inflater.inflate(R.layout.fragment_tonfa, parent, false);
    // When attachToParent is true, parent must not be null; otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after the optional addView, a missing view throws only after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a ScrollView. That cast happens only after every lookup succeeds, so a root
   * of another class yields a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentTonfaBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first required view that is missing.
    int id;
    // The labelled block serves as a single exit for all failed lookups. A break skips the
    // constructor call and lands on the error code after the block, with id still holding the last
    // ID tried. The label and the String local named missingId below do not clash, because Java
    // keeps labels and variables in separate namespaces.
    missingId: {
      // Worked case: if balanceIv is found but balanceSeekBar is not, id equals
      // R.id.balanceSeekBar when the break happens. The resulting message then names that entry,
      // and no later lookups run.
      id = R.id.balanceIv;
      // findChildViewById returns null when no matching view exists. The generic result is cast to
      // the declared local type on assignment, so a view of a different class under this ID throws
      // ClassCastException instead of taking the break.
      ImageView balanceIv = ViewBindings.findChildViewById(rootView, id);
      if (balanceIv == null) {
        break missingId;
      }

      id = R.id.balanceSeekBar;
      BalanceView balanceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (balanceSeekBar == null) {
        break missingId;
      }

      id = R.id.balanceValueTv;
      TextView balanceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceValueTv == null) {
        break missingId;
      }

      id = R.id.codecExternalIv;
      ImageView codecExternalIv = ViewBindings.findChildViewById(rootView, id);
      if (codecExternalIv == null) {
        break missingId;
      }

      id = R.id.codecExternalSwitch;
      Switch codecExternalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (codecExternalSwitch == null) {
        break missingId;
      }

      id = R.id.codecExternalSwitchTv;
      TextView codecExternalSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (codecExternalSwitchTv == null) {
        break missingId;
      }

      id = R.id.codecExternalTv;
      TextView codecExternalTv = ViewBindings.findChildViewById(rootView, id);
      if (codecExternalTv == null) {
        break missingId;
      }

      id = R.id.digitalFilter1Rg;
      RadioButton digitalFilter1Rg = ViewBindings.findChildViewById(rootView, id);
      if (digitalFilter1Rg == null) {
        break missingId;
      }

      id = R.id.digitalFilter2Rg;
      RadioButton digitalFilter2Rg = ViewBindings.findChildViewById(rootView, id);
      if (digitalFilter2Rg == null) {
        break missingId;
      }

      id = R.id.digitalFilter3Rg;
      RadioButton digitalFilter3Rg = ViewBindings.findChildViewById(rootView, id);
      if (digitalFilter3Rg == null) {
        break missingId;
      }

      id = R.id.digitalFilter4Rg;
      RadioButton digitalFilter4Rg = ViewBindings.findChildViewById(rootView, id);
      if (digitalFilter4Rg == null) {
        break missingId;
      }

      id = R.id.digitalFilter5Rg;
      RadioButton digitalFilter5Rg = ViewBindings.findChildViewById(rootView, id);
      if (digitalFilter5Rg == null) {
        break missingId;
      }

      // Looked up by the snake_case ID digital_filter_iv but stored in the camelCase field
      // digitalFilterIv.
      id = R.id.digital_filter_iv;
      ImageView digitalFilterIv = ViewBindings.findChildViewById(rootView, id);
      if (digitalFilterIv == null) {
        break missingId;
      }

      id = R.id.digitalFilterRg;
      RadioGroup digitalFilterRg = ViewBindings.findChildViewById(rootView, id);
      if (digitalFilterRg == null) {
        break missingId;
      }

      id = R.id.digitalFilterValueTv;
      TextView digitalFilterValueTv = ViewBindings.findChildViewById(rootView, id);
      if (digitalFilterValueTv == null) {
        break missingId;
      }

      // Requested as a ConstraintLayout, matching the field type, so the layout must declare this
      // ID on a ConstraintLayout or a subclass of it.
      id = R.id.eightDiv;
      ConstraintLayout eightDiv = ViewBindings.findChildViewById(rootView, id);
      if (eightDiv == null) {
        break missingId;
      }

      id = R.id.firstDiv;
      View firstDiv = ViewBindings.findChildViewById(rootView, id);
      if (firstDiv == null) {
        break missingId;
      }

      id = R.id.firstDiv0;
      View firstDiv0 = ViewBindings.findChildViewById(rootView, id);
      if (firstDiv0 == null) {
        break missingId;
      }

      id = R.id.fiveDiv;
      View fiveDiv = ViewBindings.findChildViewById(rootView, id);
      if (fiveDiv == null) {
        break missingId;
      }

      id = R.id.fpgaVersionTv;
      TextView fpgaVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (fpgaVersionTv == null) {
        break missingId;
      }

      id = R.id.gainIv;
      ImageView gainIv = ViewBindings.findChildViewById(rootView, id);
      if (gainIv == null) {
        break missingId;
      }

      id = R.id.gainSwitch;
      Switch gainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gainSwitch == null) {
        break missingId;
      }

      id = R.id.gainTipsTv;
      TextView gainTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (gainTipsTv == null) {
        break missingId;
      }

      id = R.id.gainTv;
      TextView gainTv = ViewBindings.findChildViewById(rootView, id);
      if (gainTv == null) {
        break missingId;
      }

      id = R.id.icVolumeImage;
      ImageView icVolumeImage = ViewBindings.findChildViewById(rootView, id);
      if (icVolumeImage == null) {
        break missingId;
      }

      id = R.id.manufacturerTv;
      TextView manufacturerTv = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerTv == null) {
        break missingId;
      }

      id = R.id.pcmVolumeTrimKeyIv;
      ImageView pcmVolumeTrimKeyIv = ViewBindings.findChildViewById(rootView, id);
      if (pcmVolumeTrimKeyIv == null) {
        break missingId;
      }

      id = R.id.pcmVolumeTrimKeySwitch;
      Switch pcmVolumeTrimKeySwitch = ViewBindings.findChildViewById(rootView, id);
      if (pcmVolumeTrimKeySwitch == null) {
        break missingId;
      }

      id = R.id.pcmVolumeTrimKeySwitchTv;
      TextView pcmVolumeTrimKeySwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (pcmVolumeTrimKeySwitchTv == null) {
        break missingId;
      }

      id = R.id.pcmVolumeTrimKeyTv;
      TextView pcmVolumeTrimKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (pcmVolumeTrimKeyTv == null) {
        break missingId;
      }

      id = R.id.productIdIv;
      ImageView productIdIv = ViewBindings.findChildViewById(rootView, id);
      if (productIdIv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      // The ID name is spelled screemTimeIv here as well, so it lines up with the layout resource
      // as it is written.
      id = R.id.screemTimeIv;
      ImageView screemTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (screemTimeIv == null) {
        break missingId;
      }

      id = R.id.screenRotateIv;
      ImageView screenRotateIv = ViewBindings.findChildViewById(rootView, id);
      if (screenRotateIv == null) {
        break missingId;
      }

      id = R.id.screenRotateSwitch;
      Switch screenRotateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (screenRotateSwitch == null) {
        break missingId;
      }

      id = R.id.screenRotateSwitchTv;
      TextView screenRotateSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (screenRotateSwitchTv == null) {
        break missingId;
      }

      id = R.id.screenRotateTv;
      TextView screenRotateTv = ViewBindings.findChildViewById(rootView, id);
      if (screenRotateTv == null) {
        break missingId;
      }

      id = R.id.screenTime0Rg;
      RadioButton screenTime0Rg = ViewBindings.findChildViewById(rootView, id);
      if (screenTime0Rg == null) {
        break missingId;
      }

      id = R.id.screenTime1Rg;
      RadioButton screenTime1Rg = ViewBindings.findChildViewById(rootView, id);
      if (screenTime1Rg == null) {
        break missingId;
      }

      id = R.id.screenTime2Rg;
      RadioButton screenTime2Rg = ViewBindings.findChildViewById(rootView, id);
      if (screenTime2Rg == null) {
        break missingId;
      }

      id = R.id.screenTime3Rg;
      RadioButton screenTime3Rg = ViewBindings.findChildViewById(rootView, id);
      if (screenTime3Rg == null) {
        break missingId;
      }

      id = R.id.screenTimeRg;
      RadioGroup screenTimeRg = ViewBindings.findChildViewById(rootView, id);
      if (screenTimeRg == null) {
        break missingId;
      }

      id = R.id.secondDiv;
      View secondDiv = ViewBindings.findChildViewById(rootView, id);
      if (secondDiv == null) {
        break missingId;
      }

      id = R.id.secondDiv0;
      View secondDiv0 = ViewBindings.findChildViewById(rootView, id);
      if (secondDiv0 == null) {
        break missingId;
      }

      // Another snake_case ID in the layout, settings_digital_filter_layout, mapped to a camelCase
      // field.
      id = R.id.settings_digital_filter_layout;
      RelativeLayout settingsDigitalFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsDigitalFilterLayout == null) {
        break missingId;
      }

      // Same pattern as the previous lookup: settings_screen_time_layout becomes the
      // settingsScreenTimeLayout field.
      id = R.id.settings_screen_time_layout;
      RelativeLayout settingsScreenTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsScreenTimeLayout == null) {
        break missingId;
      }

      id = R.id.sevenDiv;
      View sevenDiv = ViewBindings.findChildViewById(rootView, id);
      if (sevenDiv == null) {
        break missingId;
      }

      id = R.id.sixDiv;
      View sixDiv = ViewBindings.findChildViewById(rootView, id);
      if (sixDiv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.volumeDownBt;
      ImageView volumeDownBt = ViewBindings.findChildViewById(rootView, id);
      if (volumeDownBt == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.volumeUpBt;
      ImageView volumeUpBt = ViewBindings.findChildViewById(rootView, id);
      if (volumeUpBt == null) {
        break missingId;
      }

      // This is the last required lookup. Getting past it means every view the constructor needs
      // has been found.
      id = R.id.volumeValueTv;
      TextView volumeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeValueTv == null) {
        break missingId;
      }

      // The cast to ScrollView happens here, after all lookups. Adding a view to this binding
      // takes five matching edits: a field, a constructor parameter, an assignment, a lookup in
      // the block above, and an argument in this call, in the same position as the parameter.
      return new FragmentTonfaBinding((ScrollView) rootView, balanceIv, balanceSeekBar,
          balanceValueTv, codecExternalIv, codecExternalSwitch, codecExternalSwitchTv,
          codecExternalTv, digitalFilter1Rg, digitalFilter2Rg, digitalFilter3Rg, digitalFilter4Rg,
          digitalFilter5Rg, digitalFilterIv, digitalFilterRg, digitalFilterValueTv, eightDiv,
          firstDiv, firstDiv0, fiveDiv, fpgaVersionTv, gainIv, gainSwitch, gainTipsTv, gainTv,
          icVolumeImage, manufacturerTv, pcmVolumeTrimKeyIv, pcmVolumeTrimKeySwitch,
          pcmVolumeTrimKeySwitchTv, pcmVolumeTrimKeyTv, productIdIv, productNameTv, screemTimeIv,
          screenRotateIv, screenRotateSwitch, screenRotateSwitchTv, screenRotateTv, screenTime0Rg,
          screenTime1Rg, screenTime2Rg, screenTime3Rg, screenTimeRg, secondDiv, secondDiv0,
          settingsDigitalFilterLayout, settingsScreenTimeLayout, sevenDiv, sixDiv, textView,
          volumeDownBt, volumeSeekBar, volumeUpBt, volumeValueTv);
    }
    // Reached only through a break, so id holds the first missing ID. getResourceName turns that
    // integer into its full name, package, type and entry, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null or a partly filled binding, means callers never see
    // an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
