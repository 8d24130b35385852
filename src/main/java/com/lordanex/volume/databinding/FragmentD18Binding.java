/*
 * Looks up the views of one inflated layout by id and keeps each one in a typed public final
 * field, so callers reach them without their own lookups. The path runs inflate, which inflates
 * the layout and attaches the root to a parent only on request, then bind, which looks up 64 ids
 * in a fixed order and hands every found view plus the root to the private constructor. bind fails
 * at the first id with no view, throwing a NullPointerException that names that id, so an instance
 * exists only when every lookup succeeded. The root must be a FrameLayout, since bind casts it
 * after the lookups. No state is shared beyond the fields set once in the constructor.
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

public final class FragmentD18Binding implements ViewBinding {
  /**
   * The root passed to bind, kept under the FrameLayout type because bind casts it to that type
   * before construction; getRoot hands it back unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView balanceIv;

  /**
   * Declared with the BalanceView type imported from the widgets package, so bind's lookup only
   * succeeds if the layout's view under this id can be assigned to that type.
   */
  @NonNull
  public final BalanceView balanceSeekBar;

  @NonNull
  public final TextView balanceValueTv;

  /**
   * Declared as a plain View, so bind accepts any view class under this id; only fields with a
   * narrower type constrain what the layout may hold.
   */
  @NonNull
  public final View dacGainDivider;

  @NonNull
  public final ImageView dacGainIv;

  /**
   * A Switch field; the assignment in bind casts the found view to Switch, so a view of another
   * class under this id fails there with a ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  public final Switch dacGainSwitch;

  @NonNull
  public final TextView dacGainTipsTv;

  @NonNull
  public final TextView dacGainTv;

  /**
   * The five digitalFilter buttons are typed RadioButton, while digitalFilterRg is a RadioGroup.
   * bind looks each one up on its own under the root and does not check that the buttons sit
   * inside that group.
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
   * The RadioGroup is kept apart from its buttons, so the group and each button are reachable
   * directly from the binding.
   */
  @NonNull
  public final RadioGroup digitalFilterRg;

  @NonNull
  public final TextView digitalFilterValueTv;

  /**
   * Typed ConstraintLayout, unlike firstDiv, fiveDiv, sevenDiv and thirdDiv, which are plain View;
   * changing this view's class in the layout to something that is not a ConstraintLayout would
   * make bind's cast fail.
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
   * A FrameLayout found by its own id under the root, held separately from rootView even though
   * both have the same type.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView gainIv;

  /**
   * Declared with the ThirdSwitchBar type imported from the widgets package; as with every field,
   * bind's lookup only checks that a view exists under the id and that it can be cast to this
   * type.
   */
  @NonNull
  public final ThirdSwitchBar gainThirdSwitchBar;

  @NonNull
  public final TextView gainTipsTv;

  @NonNull
  public final TextView gainTv;

  @NonNull
  public final ImageView icVolumeImage;

  /**
   * Three language buttons, numbered from 0 where the digitalFilter buttons start at 1; each is
   * its own field, and bind checks them separately from languageRg.
   */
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
  public final ImageView productIdIv;

  @NonNull
  public final TextView productNameTv;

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
   * Four screenTime buttons numbered 0 to 3, looked up one by one like the language buttons and
   * not checked against screenTimeRg.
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

  /**
   * The four settings layouts mix types: three are RelativeLayout and the EQ one is a
   * ConstraintLayout, and each type must match the layout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout settingsDigitalFilterLayout;

  @NonNull
  public final ConstraintLayout settingsEqLayout;

  @NonNull
  public final RelativeLayout settingsLanguageLayout;

  @NonNull
  public final RelativeLayout settingsScreenTimeLayout;

  @NonNull
  public final View sevenDiv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View thirdDiv;

  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final TextView volumeValueTv;

  /**
   * Stores each argument with no checks of its own and relies on bind to pass only non-null views.
   * Many parameters share a type (TextView, View, ImageView, RadioButton), so a reordering that
   * does not match the call in bind still compiles but puts views into the wrong fields. The order
   * here and in that call must be kept in step.
   */
  private FragmentD18Binding(@NonNull FrameLayout rootView, @NonNull ImageView balanceIv,
      @NonNull BalanceView balanceSeekBar, @NonNull TextView balanceValueTv,
      @NonNull View dacGainDivider, @NonNull ImageView dacGainIv, @NonNull Switch dacGainSwitch,
      @NonNull TextView dacGainTipsTv, @NonNull TextView dacGainTv,
      @NonNull RadioButton digitalFilter1Rg, @NonNull RadioButton digitalFilter2Rg,
      @NonNull RadioButton digitalFilter3Rg, @NonNull RadioButton digitalFilter4Rg,
      @NonNull RadioButton digitalFilter5Rg, @NonNull ImageView digitalFilterIv,
      @NonNull RadioGroup digitalFilterRg, @NonNull TextView digitalFilterValueTv,
      @NonNull ConstraintLayout eightDiv, @NonNull ImageView eqIv, @NonNull ImageView eqTipsIv,
      @NonNull TextView eqTipsTv, @NonNull TextView eqTv, @NonNull View firstDiv,
      @NonNull View firstDiv0, @NonNull View fiveDiv, @NonNull TextView fpgaVersionTv,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView gainIv,
      @NonNull ThirdSwitchBar gainThirdSwitchBar, @NonNull TextView gainTipsTv,
      @NonNull TextView gainTv, @NonNull ImageView icVolumeImage,
      @NonNull RadioButton language0Rg, @NonNull RadioButton language1Rg,
      @NonNull RadioButton language2Rg, @NonNull View languageDiv, @NonNull ImageView languageIv,
      @NonNull RadioGroup languageRg, @NonNull TextView manufacturerTv,
      @NonNull ImageView micModeIv, @NonNull Switch micModeSwitch,
      @NonNull TextView micModeSwitchTv, @NonNull TextView micModeTv,
      @NonNull ImageView productIdIv, @NonNull TextView productNameTv,
      @NonNull ImageView screemTimeIv, @NonNull ImageView screenRotateIv,
      @NonNull Switch screenRotateSwitch, @NonNull TextView screenRotateSwitchTv,
      @NonNull TextView screenRotateTv, @NonNull RadioButton screenTime0Rg,
      @NonNull RadioButton screenTime1Rg, @NonNull RadioButton screenTime2Rg,
      @NonNull RadioButton screenTime3Rg, @NonNull RadioGroup screenTimeRg,
      @NonNull View secondDiv0, @NonNull RelativeLayout settingsDigitalFilterLayout,
      @NonNull ConstraintLayout settingsEqLayout, @NonNull RelativeLayout settingsLanguageLayout,
      @NonNull RelativeLayout settingsScreenTimeLayout, @NonNull View sevenDiv,
      @NonNull TextView textView, @NonNull View thirdDiv, @NonNull SeekBar volumeSeekBar,
      @NonNull TextView volumeValueTv) {
    this.rootView = rootView;
    this.balanceIv = balanceIv;
    this.balanceSeekBar = balanceSeekBar;
    this.balanceValueTv = balanceValueTv;
    this.dacGainDivider = dacGainDivider;
    this.dacGainIv = dacGainIv;
    this.dacGainSwitch = dacGainSwitch;
    this.dacGainTipsTv = dacGainTipsTv;
    this.dacGainTv = dacGainTv;
    this.digitalFilter1Rg = digitalFilter1Rg;
    this.digitalFilter2Rg = digitalFilter2Rg;
    this.digitalFilter3Rg = digitalFilter3Rg;
    this.digitalFilter4Rg = digitalFilter4Rg;
    this.digitalFilter5Rg = digitalFilter5Rg;
    this.digitalFilterIv = digitalFilterIv;
    this.digitalFilterRg = digitalFilterRg;
    this.digitalFilterValueTv = digitalFilterValueTv;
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
    this.settingsDigitalFilterLayout = settingsDigitalFilterLayout;
    this.settingsEqLayout = settingsEqLayout;
    this.settingsLanguageLayout = settingsLanguageLayout;
    this.settingsScreenTimeLayout = settingsScreenTimeLayout;
    this.sevenDiv = sevenDiv;
    this.textView = textView;
    this.thirdDiv = thirdDiv;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeValueTv = volumeValueTv;
  }

  /**
   * Meets the ViewBinding contract with a covariant FrameLayout return, so callers get the root
   * without a cast; it is the same object that was handed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent; a
   * caller that needs those should use the three-argument form.
   */
  @NonNull
  public static FragmentD18Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Works with a null parent only while attachToParent is false. Passing true with a null parent
   * throws a NullPointerException at addView, after the layout has already been inflated.
   */
  @NonNull
  public static FragmentD18Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach set to false, so it can supply layout params
    // for the root without adding it. The add happens below only on request, which keeps the root
    // from being attached twice.
    View root = inflater.inflate(R.layout.fragment_d18, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the same id checks and the same
    // missing-view error apply in both cases.
    return bind(root);
  }

  /**
   * Can bind any view inflated elsewhere, as long as every one of the 64 ids below resolves under
   * it and its views match the declared types. A root that is not a FrameLayout passes all lookups
   * and then fails at the cast before construction.
   */
  @NonNull
  public static FragmentD18Binding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out with its id kept for the error below.
    int id;
    // A labeled block stands in for a chain of early returns. A successful run returns from inside
    // it, so the code after the block runs only after a break. Since id is assigned before every
    // break, the compiler accepts its use after the block.
    missingId: {
      // Lookups run in the order of the fields; the first id with no view ends the search, so
      // later ids are not checked and only one missing id is reported per call. For example, with
      // both dacGainSwitch and volumeSeekBar absent, only dacGainSwitch is named.
      id = R.id.balanceIv;
      // The generic lookup returns whatever view holds the id, and the assignment to an ImageView
      // local inserts the cast. A view of the wrong class under a present id therefore throws a
      // ClassCastException here, not the missing-view error.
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

      id = R.id.dacGainDivider;
      View dacGainDivider = ViewBindings.findChildViewById(rootView, id);
      if (dacGainDivider == null) {
        break missingId;
      }

      id = R.id.dacGainIv;
      ImageView dacGainIv = ViewBindings.findChildViewById(rootView, id);
      if (dacGainIv == null) {
        break missingId;
      }

      id = R.id.dacGainSwitch;
      Switch dacGainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dacGainSwitch == null) {
        break missingId;
      }

      id = R.id.dacGainTipsTv;
      TextView dacGainTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (dacGainTipsTv == null) {
        break missingId;
      }

      id = R.id.dacGainTv;
      TextView dacGainTv = ViewBindings.findChildViewById(rootView, id);
      if (dacGainTv == null) {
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

      // The resource id is written in underscore form while the field name is camelCase. The
      // lookup goes only by the id, so the two names need not match.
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

      // Another underscore-form id feeding a camelCase field; the FrameLayout type here is checked
      // independently of the root's own FrameLayout cast.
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

      // The four settings layouts use underscore-form ids, and each is cast to the layout type
      // declared for its field.
      id = R.id.settings_digital_filter_layout;
      RelativeLayout settingsDigitalFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsDigitalFilterLayout == null) {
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

      // The last of the 64 lookups; reaching the return below means every id resolved to a
      // non-null view of the declared type.
      id = R.id.volumeValueTv;
      TextView volumeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeValueTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups. The argument list must
      // follow the constructor's parameter order exactly: 64 views after the root, in the same
      // order as the lookups above.
      return new FragmentD18Binding((FrameLayout) rootView, balanceIv, balanceSeekBar,
          balanceValueTv, dacGainDivider, dacGainIv, dacGainSwitch, dacGainTipsTv, dacGainTv,
          digitalFilter1Rg, digitalFilter2Rg, digitalFilter3Rg, digitalFilter4Rg, digitalFilter5Rg,
          digitalFilterIv, digitalFilterRg, digitalFilterValueTv, eightDiv, eqIv, eqTipsIv,
          eqTipsTv, eqTv, firstDiv, firstDiv0, fiveDiv, fpgaVersionTv, fragmentContainer, gainIv,
          gainThirdSwitchBar, gainTipsTv, gainTv, icVolumeImage, language0Rg, language1Rg,
          language2Rg, languageDiv, languageIv, languageRg, manufacturerTv, micModeIv,
          micModeSwitch, micModeSwitchTv, micModeTv, productIdIv, productNameTv, screemTimeIv,
          screenRotateIv, screenRotateSwitch, screenRotateSwitchTv, screenRotateTv, screenTime0Rg,
          screenTime1Rg, screenTime2Rg, screenTime3Rg, screenTimeRg, secondDiv0,
          settingsDigitalFilterLayout, settingsEqLayout, settingsLanguageLayout,
          settingsScreenTimeLayout, sevenDiv, textView, thirdDiv, volumeSeekBar, volumeValueTv);
    }
    // Reached only through a break, so id holds the one lookup that returned null. getResourceName
    // turns it into the resource's full name in package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a resource or state exception, and the message is the
    // fixed prefix followed by that name, for example ending in id/dacGainSwitch when that view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
