/*
 * Holds typed references to the views of the fragment_macchiato layout so that callers reach each
 * widget through a field rather than through their own findViewById calls. An instance comes from
 * one of the two inflate methods, which build the tree and pass it to bind, or from bind called
 * directly on a tree already inflated from that layout. bind looks up every listed id under the
 * root in a fixed order and constructs the object only when all of them are found; the first
 * absent id makes it throw instead of returning a partly filled binding. Once built, the object
 * holds the root and each child as final references and keeps no other state.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.music.widgets.BalanceView;
import com.lordanex.music.widgets.ThirdSwitchBar;
import com.lordanex.volume.R;

/**
 * The ViewBinding contract asks only for getRoot; everything else is public final fields that
 * callers read directly, so a held binding keeps the whole view tree strongly reachable for as
 * long as the binding itself is referenced.
 */
public final class FragmentMacchiatoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the interface's View return type to
   * FrameLayout; bind casts the root it is given to this type, so the top element of the layout
   * must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field reads amp while the three after it read apm; each follows its own R.id constant
   * used in bind, so callers must use the spelling shown.
   */
  @NonNull
  public final TextView ampModeTv;

  @NonNull
  public final ImageView apmModeIv;

  /**
   * Each tips ImageView has a matching tips TextView, for apmMode, dre, eq and opVoltage; the
   * binding stores them as unrelated fields and does nothing to show, hide or link a pair.
   */
  @NonNull
  public final ImageView apmModeTipsIv;

  @NonNull
  public final TextView apmModeTipsTv;

  @NonNull
  public final ImageView balanceIv;

  /**
   * Typed as the custom BalanceView, not the SeekBar used for volumeSeekBar; the lookup in bind
   * assigns to this type, so the layout element with this id must be a BalanceView or a subclass
   * of it.
   */
  @NonNull
  public final BalanceView balanceSeekBar;

  @NonNull
  public final TextView balanceValueTv;

  @NonNull
  public final ImageView codecExternalIv;

  /**
   * There are three Switch fields, for codecExternal, micMode and screenRotate, each with a
   * separate label TextView ending in SwitchTv; this class does not keep a label in step with its
   * switch state.
   */
  @NonNull
  public final Switch codecExternalSwitch;

  @NonNull
  public final TextView codecExternalSwitchTv;

  @NonNull
  public final TextView codecExternalTv;

  /**
   * The five numbered fields share the Rg suffix with digitalFilterRg, but they are RadioButtons;
   * only digitalFilterRg is the RadioGroup. Callers can reach each button directly without going
   * through the group.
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
   * The RadioGroup itself, distinct from the numbered RadioButton fields above; the same split
   * between group and buttons holds for languageRg and screenTimeRg.
   */
  @NonNull
  public final RadioGroup digitalFilterRg;

  @NonNull
  public final TextView digitalFilterValueTv;

  @NonNull
  public final ImageView dreIv;

  @NonNull
  public final ImageView dreTipsIv;

  @NonNull
  public final TextView dreTipsTv;

  @NonNull
  public final TextView dreTv;

  /**
   * Unlike the other fields ending in Div, which are plain View, this one is a ConstraintLayout,
   * so the element with this id must be one for the assignment in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout eightDiv;

  @NonNull
  public final ImageView eqIv;

  @NonNull
  public final ImageView eqTipsIv;

  @NonNull
  public final TextView eqTipsTv;

  @NonNull
  public final TextView eqTv;

  @NonNull
  public final View firstDiv;

  @NonNull
  public final View firstDiv0;

  @NonNull
  public final View fiveDiv;

  @NonNull
  public final TextView fpgaVersionTv;

  /**
   * A FrameLayout separate from rootView, found under the root in bind by the underscore id
   * fragment_container; callers that place content here use this field, not getRoot.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView gainIv;

  @NonNull
  public final ThirdSwitchBar gainThirdSwitchBar;

  /**
   * The gain row has a tips TextView but, unlike apmMode, dre, eq and opVoltage, no tips
   * ImageView.
   */
  @NonNull
  public final TextView gainTipsTv;

  @NonNull
  public final TextView gainTv;

  @NonNull
  public final ImageView icVolumeImage;

  @NonNull
  public final RadioButton language0Rg;

  @NonNull
  public final RadioButton language1Rg;

  @NonNull
  public final RadioButton language2Rg;

  @NonNull
  public final View languageDiv;

  @NonNull
  public final ImageView languageIv;

  @NonNull
  public final RadioGroup languageRg;

  @NonNull
  public final TextView manufacturerTv;

  @NonNull
  public final ImageView micModeIv;

  @NonNull
  public final Switch micModeSwitch;

  @NonNull
  public final TextView micModeSwitchTv;

  @NonNull
  public final TextView micModeTv;

  @NonNull
  public final ImageView opVoltageIv;

  @NonNull
  public final ImageView opVoltageTipsIv;

  @NonNull
  public final TextView opVoltageTipsTv;

  @NonNull
  public final TextView opVoltageTv;

  @NonNull
  public final ImageView productIdIv;

  @NonNull
  public final TextView productNameTv;

  /**
   * Both this field and its R.id constant read screemTimeIv, while the other five screen time
   * fields read screenTime.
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
   * Four RadioButtons numbered from 0, like the three language buttons, while the digital filter
   * buttons are numbered from 1; code that maps an index to one of these fields needs the matching
   * base.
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
  public final View secondDiv0;

  @NonNull
  public final ConstraintLayout settingsAmpModeLayout;

  @NonNull
  public final RelativeLayout settingsDigitalFilterLayout;

  @NonNull
  public final ConstraintLayout settingsDreLayout;

  @NonNull
  public final ConstraintLayout settingsEqLayout;

  @NonNull
  public final RelativeLayout settingsLanguageLayout;

  @NonNull
  public final ConstraintLayout settingsOpVoltageLayout;

  @NonNull
  public final RelativeLayout settingsScreenTimeLayout;

  @NonNull
  public final View sevenDiv;

  @NonNull
  public final View sixDiv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View thirdDiv;

  /**
   * A plain SeekBar, named to pair with volumeValueTv as balanceSeekBar pairs with balanceValueTv;
   * this class only holds the references and sets no listener, range or value on either.
   */
  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final TextView volumeValueTv;

  /**
   * Private, so instances come only from bind, which passes every view after confirming it is
   * non-null. Parameters are positional and many share a type, so reordering them here without the
   * same change in the call in bind still compiles but stores views in the wrong fields, for
   * example by swapping two TextView arguments.
   */
  private FragmentMacchiatoBinding(@NonNull FrameLayout rootView, @NonNull TextView ampModeTv,
      @NonNull ImageView apmModeIv, @NonNull ImageView apmModeTipsIv, @NonNull TextView apmModeTipsTv,
      @NonNull ImageView balanceIv, @NonNull BalanceView balanceSeekBar,
      @NonNull TextView balanceValueTv, @NonNull ImageView codecExternalIv,
      @NonNull Switch codecExternalSwitch, @NonNull TextView codecExternalSwitchTv,
      @NonNull TextView codecExternalTv, @NonNull RadioButton digitalFilter1Rg,
      @NonNull RadioButton digitalFilter2Rg, @NonNull RadioButton digitalFilter3Rg,
      @NonNull RadioButton digitalFilter4Rg, @NonNull RadioButton digitalFilter5Rg,
      @NonNull ImageView digitalFilterIv, @NonNull RadioGroup digitalFilterRg,
      @NonNull TextView digitalFilterValueTv, @NonNull ImageView dreIv, @NonNull ImageView dreTipsIv,
      @NonNull TextView dreTipsTv, @NonNull TextView dreTv, @NonNull ConstraintLayout eightDiv,
      @NonNull ImageView eqIv, @NonNull ImageView eqTipsIv, @NonNull TextView eqTipsTv,
      @NonNull TextView eqTv, @NonNull View firstDiv, @NonNull View firstDiv0,
      @NonNull View fiveDiv, @NonNull TextView fpgaVersionTv,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView gainIv,
      @NonNull ThirdSwitchBar gainThirdSwitchBar, @NonNull TextView gainTipsTv,
      @NonNull TextView gainTv, @NonNull ImageView icVolumeImage,
      @NonNull RadioButton language0Rg, @NonNull RadioButton language1Rg,
      @NonNull RadioButton language2Rg, @NonNull View languageDiv, @NonNull ImageView languageIv,
      @NonNull RadioGroup languageRg, @NonNull TextView manufacturerTv,
      @NonNull ImageView micModeIv, @NonNull Switch micModeSwitch,
      @NonNull TextView micModeSwitchTv, @NonNull TextView micModeTv,
      @NonNull ImageView opVoltageIv, @NonNull ImageView opVoltageTipsIv,
      @NonNull TextView opVoltageTipsTv, @NonNull TextView opVoltageTv,
      @NonNull ImageView productIdIv, @NonNull TextView productNameTv,
      @NonNull ImageView screemTimeIv, @NonNull ImageView screenRotateIv,
      @NonNull Switch screenRotateSwitch, @NonNull TextView screenRotateSwitchTv,
      @NonNull TextView screenRotateTv, @NonNull RadioButton screenTime0Rg,
      @NonNull RadioButton screenTime1Rg, @NonNull RadioButton screenTime2Rg,
      @NonNull RadioButton screenTime3Rg, @NonNull RadioGroup screenTimeRg,
      @NonNull View secondDiv0, @NonNull ConstraintLayout settingsAmpModeLayout,
      @NonNull RelativeLayout settingsDigitalFilterLayout,
      @NonNull ConstraintLayout settingsDreLayout, @NonNull ConstraintLayout settingsEqLayout,
      @NonNull RelativeLayout settingsLanguageLayout,
      @NonNull ConstraintLayout settingsOpVoltageLayout,
      @NonNull RelativeLayout settingsScreenTimeLayout, @NonNull View sevenDiv,
      @NonNull View sixDiv, @NonNull TextView textView, @NonNull View thirdDiv,
      @NonNull SeekBar volumeSeekBar, @NonNull TextView volumeValueTv) {
    // Plain assignments with no checks; the NonNull promise on each field rests on bind having
    // rejected every null before this constructor runs.
    this.rootView = rootView;
    this.ampModeTv = ampModeTv;
    this.apmModeIv = apmModeIv;
    this.apmModeTipsIv = apmModeTipsIv;
    this.apmModeTipsTv = apmModeTipsTv;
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
    this.dreIv = dreIv;
    this.dreTipsIv = dreTipsIv;
    this.dreTipsTv = dreTipsTv;
    this.dreTv = dreTv;
    this.eightDiv = eightDiv;
    this.eqIv = eqIv;
    this.eqTipsIv = eqTipsIv;
    this.eqTipsTv = eqTipsTv;
    this.eqTv = eqTv;
    this.firstDiv = firstDiv;
    this.firstDiv0 = firstDiv0;
    this.fiveDiv = fiveDiv;
    this.fpgaVersionTv = fpgaVersionTv;
    this.fragmentContainer = fragmentContainer;
    this.gainIv = gainIv;
    this.gainThirdSwitchBar = gainThirdSwitchBar;
    this.gainTipsTv = gainTipsTv;
    this.gainTv = gainTv;
    this.icVolumeImage = icVolumeImage;
    this.language0Rg = language0Rg;
    this.language1Rg = language1Rg;
    this.language2Rg = language2Rg;
    this.languageDiv = languageDiv;
    this.languageIv = languageIv;
    this.languageRg = languageRg;
    this.manufacturerTv = manufacturerTv;
    this.micModeIv = micModeIv;
    this.micModeSwitch = micModeSwitch;
    this.micModeSwitchTv = micModeSwitchTv;
    this.micModeTv = micModeTv;
    this.opVoltageIv = opVoltageIv;
    this.opVoltageTipsIv = opVoltageTipsIv;
    this.opVoltageTipsTv = opVoltageTipsTv;
    this.opVoltageTv = opVoltageTv;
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
    this.secondDiv0 = secondDiv0;
    this.settingsAmpModeLayout = settingsAmpModeLayout;
    this.settingsDigitalFilterLayout = settingsDigitalFilterLayout;
    this.settingsDreLayout = settingsDreLayout;
    this.settingsEqLayout = settingsEqLayout;
    this.settingsLanguageLayout = settingsLanguageLayout;
    this.settingsOpVoltageLayout = settingsOpVoltageLayout;
    this.settingsScreenTimeLayout = settingsScreenTimeLayout;
    this.sevenDiv = sevenDiv;
    this.sixDiv = sixDiv;
    this.textView = textView;
    this.thirdDiv = thirdDiv;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeValueTv = volumeValueTv;
  }

  /**
   * Returns the stored root, the same object on every call: the view inflate created or the view
   * passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching; with a null parent,
   * LayoutInflater does not turn the root's layout_ attributes from the XML into layout params, so
   * a caller that adds the root to a container later supplies or gets default params.
   */
  @NonNull
  public static FragmentMacchiatoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so that the root gets layout params generated by that parent, but does
   * the attaching itself with addView so that the view handed to bind is always the layout's own
   * root.
   */
  @NonNull
  public static FragmentMacchiatoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here matters: with true, LayoutInflater returns parent rather than the new
    // view, and bind would then search and cast the wrong tree.
    View root = inflater.inflate(R.layout.fragment_macchiato, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException; with false, parent may be null and only affects the layout params of
    // the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if bind then throws for a missing view, the root is already
    // in the parent's hierarchy.
    return bind(root);
  }

  /**
   * Accepts any view but needs a tree inflated from fragment_macchiato, or one with the same ids
   * and classes: every id must be found under rootView with the field's type, and rootView must be
   * a FrameLayout. No field is optional, so a layout variant that omits any one of these ids fails
   * here.
   */
  @NonNull
  public static FragmentMacchiatoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after it can still read it; each lookup
    // overwrites it first, so after a break it holds the id of the lookup that failed.
    int id;
    // The labeled block serves as an early exit: each failed lookup breaks out to the throw below,
    // and the only normal way out of the block is the return at its end, so the code after it
    // never runs on success.
    missingId: {
      // Lookups run in order of field name, so when several ids are absent only the first in this
      // sequence is reported; once that one is added, the next absent id shows up on the following
      // run.
      id = R.id.ampModeTv;
      // The generic return type is inferred from the variable, so a view that has this id but
      // another class fails with ClassCastException on this assignment instead of taking the
      // missing-id path; only an absent id yields null.
      TextView ampModeTv = ViewBindings.findChildViewById(rootView, id);
      if (ampModeTv == null) {
        break missingId;
      }

      id = R.id.apmModeIv;
      ImageView apmModeIv = ViewBindings.findChildViewById(rootView, id);
      if (apmModeIv == null) {
        break missingId;
      }

      id = R.id.apmModeTipsIv;
      ImageView apmModeTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (apmModeTipsIv == null) {
        break missingId;
      }

      id = R.id.apmModeTipsTv;
      TextView apmModeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (apmModeTipsTv == null) {
        break missingId;
      }

      id = R.id.balanceIv;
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

      // This constant keeps the underscore form of the layout id while the field uses camel case;
      // the same holds for fragment_container and the settings_ layouts further down, so searching
      // the layout for one of these field names finds nothing.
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

      id = R.id.dreIv;
      ImageView dreIv = ViewBindings.findChildViewById(rootView, id);
      if (dreIv == null) {
        break missingId;
      }

      id = R.id.dreTipsIv;
      ImageView dreTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (dreTipsIv == null) {
        break missingId;
      }

      id = R.id.dreTipsTv;
      TextView dreTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (dreTipsTv == null) {
        break missingId;
      }

      id = R.id.dreTv;
      TextView dreTv = ViewBindings.findChildViewById(rootView, id);
      if (dreTv == null) {
        break missingId;
      }

      id = R.id.eightDiv;
      ConstraintLayout eightDiv = ViewBindings.findChildViewById(rootView, id);
      if (eightDiv == null) {
        break missingId;
      }

      id = R.id.eqIv;
      ImageView eqIv = ViewBindings.findChildViewById(rootView, id);
      if (eqIv == null) {
        break missingId;
      }

      id = R.id.eqTipsIv;
      ImageView eqTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (eqTipsIv == null) {
        break missingId;
      }

      id = R.id.eqTipsTv;
      TextView eqTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (eqTipsTv == null) {
        break missingId;
      }

      id = R.id.eqTv;
      TextView eqTv = ViewBindings.findChildViewById(rootView, id);
      if (eqTv == null) {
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

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.gainIv;
      ImageView gainIv = ViewBindings.findChildViewById(rootView, id);
      if (gainIv == null) {
        break missingId;
      }

      id = R.id.gainThirdSwitchBar;
      ThirdSwitchBar gainThirdSwitchBar = ViewBindings.findChildViewById(rootView, id);
      if (gainThirdSwitchBar == null) {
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

      id = R.id.language0Rg;
      RadioButton language0Rg = ViewBindings.findChildViewById(rootView, id);
      if (language0Rg == null) {
        break missingId;
      }

      id = R.id.language1Rg;
      RadioButton language1Rg = ViewBindings.findChildViewById(rootView, id);
      if (language1Rg == null) {
        break missingId;
      }

      id = R.id.language2Rg;
      RadioButton language2Rg = ViewBindings.findChildViewById(rootView, id);
      if (language2Rg == null) {
        break missingId;
      }

      id = R.id.languageDiv;
      View languageDiv = ViewBindings.findChildViewById(rootView, id);
      if (languageDiv == null) {
        break missingId;
      }

      id = R.id.languageIv;
      ImageView languageIv = ViewBindings.findChildViewById(rootView, id);
      if (languageIv == null) {
        break missingId;
      }

      id = R.id.languageRg;
      RadioGroup languageRg = ViewBindings.findChildViewById(rootView, id);
      if (languageRg == null) {
        break missingId;
      }

      id = R.id.manufacturerTv;
      TextView manufacturerTv = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerTv == null) {
        break missingId;
      }

      id = R.id.micModeIv;
      ImageView micModeIv = ViewBindings.findChildViewById(rootView, id);
      if (micModeIv == null) {
        break missingId;
      }

      id = R.id.micModeSwitch;
      Switch micModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (micModeSwitch == null) {
        break missingId;
      }

      id = R.id.micModeSwitchTv;
      TextView micModeSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (micModeSwitchTv == null) {
        break missingId;
      }

      id = R.id.micModeTv;
      TextView micModeTv = ViewBindings.findChildViewById(rootView, id);
      if (micModeTv == null) {
        break missingId;
      }

      id = R.id.opVoltageIv;
      ImageView opVoltageIv = ViewBindings.findChildViewById(rootView, id);
      if (opVoltageIv == null) {
        break missingId;
      }

      id = R.id.opVoltageTipsIv;
      ImageView opVoltageTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (opVoltageTipsIv == null) {
        break missingId;
      }

      id = R.id.opVoltageTipsTv;
      TextView opVoltageTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (opVoltageTipsTv == null) {
        break missingId;
      }

      id = R.id.opVoltageTv;
      TextView opVoltageTv = ViewBindings.findChildViewById(rootView, id);
      if (opVoltageTv == null) {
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

      id = R.id.secondDiv0;
      View secondDiv0 = ViewBindings.findChildViewById(rootView, id);
      if (secondDiv0 == null) {
        break missingId;
      }

      // Seven settings_ containers follow with mixed types: digital filter, language and screen
      // time are RelativeLayout, the other four ConstraintLayout. Each variable's type must match
      // the class of the element in the layout, or the assignment throws ClassCastException.
      id = R.id.settings_amp_mode_layout;
      ConstraintLayout settingsAmpModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsAmpModeLayout == null) {
        break missingId;
      }

      id = R.id.settings_digital_filter_layout;
      RelativeLayout settingsDigitalFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsDigitalFilterLayout == null) {
        break missingId;
      }

      id = R.id.settings_dre_layout;
      ConstraintLayout settingsDreLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsDreLayout == null) {
        break missingId;
      }

      id = R.id.settings_eq_layout;
      ConstraintLayout settingsEqLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsEqLayout == null) {
        break missingId;
      }

      id = R.id.settings_language_layout;
      RelativeLayout settingsLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguageLayout == null) {
        break missingId;
      }

      id = R.id.settings_op_voltage_layout;
      ConstraintLayout settingsOpVoltageLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsOpVoltageLayout == null) {
        break missingId;
      }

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

      id = R.id.thirdDiv;
      View thirdDiv = ViewBindings.findChildViewById(rootView, id);
      if (thirdDiv == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.volumeValueTv;
      TextView volumeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeValueTv == null) {
        break missingId;
      }

      // All 79 child lookups have succeeded by this point, so every argument is non-null. The cast
      // of rootView is the only check on the root itself: a root that is not a FrameLayout throws
      // ClassCastException here, after every child lookup has already passed.
      return new FragmentMacchiatoBinding((FrameLayout) rootView, ampModeTv, apmModeIv,
          apmModeTipsIv, apmModeTipsTv, balanceIv, balanceSeekBar, balanceValueTv, codecExternalIv,
          codecExternalSwitch, codecExternalSwitchTv, codecExternalTv, digitalFilter1Rg,
          digitalFilter2Rg, digitalFilter3Rg, digitalFilter4Rg, digitalFilter5Rg, digitalFilterIv,
          digitalFilterRg, digitalFilterValueTv, dreIv, dreTipsIv, dreTipsTv, dreTv, eightDiv,
          eqIv, eqTipsIv, eqTipsTv, eqTv, firstDiv, firstDiv0, fiveDiv, fpgaVersionTv,
          fragmentContainer, gainIv, gainThirdSwitchBar, gainTipsTv, gainTv, icVolumeImage,
          language0Rg, language1Rg, language2Rg, languageDiv, languageIv, languageRg,
          manufacturerTv, micModeIv, micModeSwitch, micModeSwitchTv, micModeTv, opVoltageIv,
          opVoltageTipsIv, opVoltageTipsTv, opVoltageTv, productIdIv, productNameTv, screemTimeIv,
          screenRotateIv, screenRotateSwitch, screenRotateSwitchTv, screenRotateTv, screenTime0Rg,
          screenTime1Rg, screenTime2Rg, screenTime3Rg, screenTimeRg, secondDiv0,
          settingsAmpModeLayout, settingsDigitalFilterLayout, settingsDreLayout, settingsEqLayout,
          settingsLanguageLayout, settingsOpVoltageLayout, settingsScreenTimeLayout, sevenDiv,
          sixDiv, textView, thirdDiv, volumeSeekBar, volumeValueTv);
    }
    // Reached only through a break, so id is a real R.id constant from this layout. The result has
    // the form package:type/entry, for example "com.lordanex.volume:id/ampModeTv".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // that want to recover must catch that type, and the message names only the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
