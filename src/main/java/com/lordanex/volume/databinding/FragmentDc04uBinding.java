/*
 * Holds direct, typed references to 84 child views of the fragment_dc04u layout plus its
 * FrameLayout root, so callers reach each view through a field instead of searching the tree. Both
 * inflate overloads build the tree from R.layout.fragment_dc04u and hand the root to bind. bind
 * looks up every required id below that root and stops at the first one it cannot find. It builds
 * an instance only when all 84 lookups succeed. The private constructor just stores what bind
 * found, so every field is set once, and getRoot hands back the same FrameLayout that bind
 * received.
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
 * Implements ViewBinding, whose one method is getRoot. Instances come only from bind or the
 * inflate overloads, because the constructor is private. Every public field is final, so a binding
 * keeps pointing at the views of the one tree it was bound to. Holding the binding keeps that
 * whole tree reachable.
 */
public final class FragmentDc04uBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is the same object passed
   * to bind, where it was cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields follow alphabetical order of their names, and bind looks them up in that same order.
   * The constructor also receives them in that order. Keeping a new view at the same spot in all
   * three lists makes the long positional constructor call easy to check. Neighbours of the same
   * type, such as the five digitalFilter RadioButtons, would still compile if swapped.
   */
  @NonNull
  public final TextView ampModeTv;

  /**
   * bind fills this from R.id.apmModeIv, spelled as it stands. Renaming the field does not change
   * the id looked up, and renaming the id in the layout needs the R.id reference in bind changed
   * as well.
   */
  @NonNull
  public final ImageView apmModeIv;

  @NonNull
  public final ImageView apmModeTipsIv;

  @NonNull
  public final TextView apmModeTipsTv;

  @NonNull
  public final ImageView balanceIv;

  /**
   * Typed as BalanceView rather than a platform widget. bind assigns the lookup straight to this
   * type, so the view at R.id.balanceSeekBar must be a BalanceView or that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final BalanceView balanceSeekBar;

  @NonNull
  public final TextView balanceValueTv;

  @NonNull
  public final ImageView codecExternalIv;

  /**
   * This is the platform android.widget.Switch; the same type check applies to micModeSwitch and
   * screenRotateSwitch.
   */
  @NonNull
  public final Switch codecExternalSwitch;

  @NonNull
  public final TextView codecExternalSwitchTv;

  @NonNull
  public final TextView codecExternalTv;

  /**
   * The five digitalFilter RadioButtons and digitalFilterRg are bound as separate fields. The
   * binding records no link between a button and the group, so a caller reads checked state from
   * whichever object it holds.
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
   * eightDiv is declared as a ConstraintLayout. firstDiv, firstDiv0, fiveDiv, languageDiv,
   * secondDiv0, sixDiv, sevenDiv and thirdDiv are plain View, so only View members are reachable
   * on those without a cast.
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
   * Looked up through R.id.fragment_container, a snake_case id. The pairs in bind show the
   * mapping: underscores are dropped and the following letter is capitalised, so
   * fragment_container becomes fragmentContainer.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView gainIv;

  /**
   * ThirdSwitchBar, like BalanceView, comes from com.lordanex.music.widgets rather than this
   * package, and bind assigns the found view straight to this type.
   */
  @NonNull
  public final ThirdSwitchBar gainThirdSwitchBar;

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
   * Spelled the same as R.id.screemTimeIv in bind; keep the two spellings in step when editing
   * either.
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

  /**
   * settingsAmpModeLayout, settingsDreLayout, settingsEqLayout, settingsOpVoltageLayout and
   * settingsThemeColorLayout are ConstraintLayout. settingsDigitalFilterLayout,
   * settingsLanguageLayout and settingsScreenTimeLayout are RelativeLayout. If a container's class
   * changes in the layout, its field type here must change too, or bind fails at that assignment.
   */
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
  public final ConstraintLayout settingsThemeColorLayout;

  @NonNull
  public final View sevenDiv;

  @NonNull
  public final View sixDiv;

  /**
   * Bound from R.id.textView and required like every other field, so the layout must keep a view
   * under that id.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView themeColorIv;

  @NonNull
  public final ImageView themeColorTipsIv;

  /**
   * A plain View, unlike themeColorTipsIv beside it, so only View members are available on it
   * without a cast.
   */
  @NonNull
  public final View themeColorTipsView;

  @NonNull
  public final TextView themeColorTv;

  @NonNull
  public final View thirdDiv;

  /**
   * Typed as the platform SeekBar, so its progress methods are available without a cast.
   */
  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final TextView volumeValueTv;

  /**
   * Takes the root plus the 84 views in the order bind passes them. It does no checking of its own
   * and relies on bind having rejected any null before calling it.
   */
  private FragmentDc04uBinding(@NonNull FrameLayout rootView, @NonNull TextView ampModeTv,
      @NonNull ImageView apmModeIv, @NonNull ImageView apmModeTipsIv,
      @NonNull TextView apmModeTipsTv, @NonNull ImageView balanceIv,
      @NonNull BalanceView balanceSeekBar, @NonNull TextView balanceValueTv,
      @NonNull ImageView codecExternalIv, @NonNull Switch codecExternalSwitch,
      @NonNull TextView codecExternalSwitchTv, @NonNull TextView codecExternalTv,
      @NonNull RadioButton digitalFilter1Rg, @NonNull RadioButton digitalFilter2Rg,
      @NonNull RadioButton digitalFilter3Rg, @NonNull RadioButton digitalFilter4Rg,
      @NonNull RadioButton digitalFilter5Rg, @NonNull ImageView digitalFilterIv,
      @NonNull RadioGroup digitalFilterRg, @NonNull TextView digitalFilterValueTv,
      @NonNull ImageView dreIv, @NonNull ImageView dreTipsIv, @NonNull TextView dreTipsTv,
      @NonNull TextView dreTv, @NonNull ConstraintLayout eightDiv, @NonNull ImageView eqIv,
      @NonNull ImageView eqTipsIv, @NonNull TextView eqTipsTv, @NonNull TextView eqTv,
      @NonNull View firstDiv, @NonNull View firstDiv0, @NonNull View fiveDiv,
      @NonNull TextView fpgaVersionTv, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView gainIv, @NonNull ThirdSwitchBar gainThirdSwitchBar,
      @NonNull TextView gainTipsTv, @NonNull TextView gainTv, @NonNull ImageView icVolumeImage,
      @NonNull RadioButton language0Rg, @NonNull RadioButton language1Rg,
      @NonNull RadioButton language2Rg, @NonNull View languageDiv, @NonNull ImageView languageIv,
      @NonNull RadioGroup languageRg, @NonNull TextView manufacturerTv, @NonNull ImageView micModeIv,
      @NonNull Switch micModeSwitch, @NonNull TextView micModeSwitchTv,
      @NonNull TextView micModeTv, @NonNull ImageView opVoltageIv, @NonNull ImageView opVoltageTipsIv,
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
      @NonNull RelativeLayout settingsScreenTimeLayout,
      @NonNull ConstraintLayout settingsThemeColorLayout, @NonNull View sevenDiv,
      @NonNull View sixDiv, @NonNull TextView textView, @NonNull ImageView themeColorIv,
      @NonNull ImageView themeColorTipsIv, @NonNull View themeColorTipsView,
      @NonNull TextView themeColorTv, @NonNull View thirdDiv, @NonNull SeekBar volumeSeekBar,
      @NonNull TextView volumeValueTv) {
    // These assignments only copy references, and their order has no effect, since nothing reads a
    // field during construction.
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
    this.settingsThemeColorLayout = settingsThemeColorLayout;
    this.sevenDiv = sevenDiv;
    this.sixDiv = sixDiv;
    this.textView = textView;
    this.themeColorIv = themeColorIv;
    this.themeColorTipsIv = themeColorTipsIv;
    this.themeColorTipsView = themeColorTipsView;
    this.themeColorTv = themeColorTv;
    this.thirdDiv = thirdDiv;
    this.volumeSeekBar = volumeSeekBar;
    // After this line all 85 final fields are set, which Java requires before the constructor may
    // return.
    this.volumeValueTv = volumeValueTv;
  }

  /**
   * Narrows ViewBinding.getRoot's return type from View to FrameLayout, a covariant override, so
   * callers get FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root, the same instance on every call.
    return rootView;
  }

  /**
   * Overload with no parent: the tree is inflated detached and is not added to any container.
   */
  @NonNull
  public static FragmentDc04uBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout parameters from a container. The flag
    // has to be false here, because the true branch would call addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_dc04u and binds it. parent may be null only when attachToParent is
   * false, because the true branch calls parent.addView.
   */
  @NonNull
  public static FragmentDc04uBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With a non-null parent, LayoutInflater still uses
    // it to build the root's layout parameters. Attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.fragment_dc04u, parent, false);
    // With attachToParent true and parent null, this branch throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      // The root already carries the layout parameters the inflater generated from parent, and
      // addView keeps them, so the root is added with sizing that parent accepts.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any view, not only one from the inflate methods; rootView must be a FrameLayout with
   * all 84 ids below it. Lookups run in field-name order, so when two ids are missing the message
   * names the alphabetically earlier one. For example, settings_dre_layout is reported before
   * textView.
   */
  @NonNull
  public static FragmentDc04uBinding bind(@NonNull View rootView) {
    // Each lookup records its id and breaks out on the first missing view.
    int id;
    // The label missingId and the local String missingId after this block live in separate Java
    // namespaces, so the shared name does not clash. The block ends either by returning a binding
    // or by a break, and only a break reaches the code after it.
    missingId: {
      // id is declared above with no value. Java accepts its use after the block only because
      // every break comes after an assignment like this one, so any new lookup must set id before
      // it can break.
      id = R.id.ampModeTv;
      // findChildViewById searches below rootView, skipping rootView itself. The result is cast to
      // the local's declared type at this assignment, so a view of the wrong class under this id
      // throws ClassCastException instead of breaking out.
      TextView ampModeTv = ViewBindings.findChildViewById(rootView, id);
      // A null here ends the lookups at once; none of the later views are searched for.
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

      // A view at R.id.balanceSeekBar of a class other than BalanceView throws ClassCastException
      // here, never reaching the NullPointerException at the end.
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

      // Each of the five digitalFilter button ids is required separately, so the layout cannot
      // drop any one of them without bind failing.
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

      // The id here is snake_case, digital_filter_iv, while the local is digitalFilterIv. The same
      // pattern holds for fragment_container and the settings_* ids, so search the layout by the
      // snake_case form.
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

      // The view under R.id.eightDiv must be a ConstraintLayout, and this assignment is where that
      // is checked.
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

      // Worked example: if the layout lacked fragment_container, 33 lookups would run. id would
      // hold R.id.fragment_container at the break, and the thrown message would carry that
      // resource's name.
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

      // gainTv is the 37th lookup. If it alone were missing, the first 36 views would be found and
      // then dropped when the exception is thrown.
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

      // Referenced as R.id.screemTimeIv, so a resource with exactly that spelling must exist or
      // this line does not compile.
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

      // screenTimeRg comes after its four buttons only because of name order. The lookup order has
      // no tie to where the views sit in the layout.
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

      id = R.id.settings_theme_color_layout;
      ConstraintLayout settingsThemeColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsThemeColorLayout == null) {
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

      id = R.id.themeColorIv;
      ImageView themeColorIv = ViewBindings.findChildViewById(rootView, id);
      if (themeColorIv == null) {
        break missingId;
      }

      id = R.id.themeColorTipsIv;
      ImageView themeColorTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (themeColorTipsIv == null) {
        break missingId;
      }

      id = R.id.themeColorTipsView;
      View themeColorTipsView = ViewBindings.findChildViewById(rootView, id);
      if (themeColorTipsView == null) {
        break missingId;
      }

      id = R.id.themeColorTv;
      TextView themeColorTv = ViewBindings.findChildViewById(rootView, id);
      if (themeColorTv == null) {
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

      // volumeValueTv is the 84th and last lookup; reaching the return below means none of the 84
      // results was null.
      id = R.id.volumeValueTv;
      TextView volumeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeValueTv == null) {
        break missingId;
      }

      // The FrameLayout cast is the only check on rootView's own class. A root of another class
      // throws ClassCastException here, after all 84 lookups have succeeded. Arguments must match
      // the constructor's order. Many neighbours share a type, so a swap would still compile and
      // store a view in the wrong field.
      return new FragmentDc04uBinding((FrameLayout) rootView, ampModeTv, apmModeIv, apmModeTipsIv,
          apmModeTipsTv, balanceIv, balanceSeekBar, balanceValueTv, codecExternalIv,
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
          settingsLanguageLayout, settingsOpVoltageLayout, settingsScreenTimeLayout,
          settingsThemeColorLayout, sevenDiv, sixDiv, textView, themeColorIv, themeColorTipsIv,
          themeColorTipsView, themeColorTv, thirdDiv, volumeSeekBar, volumeValueTv);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName gives
    // the form package:type/entry, for example ending in id/gainTv when gainTv was missing. It
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with the resource name appended to the
    // fixed text. No instance exists on this path, so a caller that catches it gets no partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
