/*
 * Holds typed references to the views of the fragment_dc07ultra layout, whose root is a
 * ScrollView, so calling code can reach each control without its own findViewById calls. Callers
 * get an instance from inflate, which inflates the layout and passes the root to bind, or from
 * bind on a view tree they already inflated. bind looks up every required child by id in a fixed
 * order and calls the private constructor only once all of them are found; otherwise it throws a
 * NullPointerException naming the first missing id. Every field is final, so an instance keeps the
 * view objects found at bind time and holds no other state.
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
import com.lordanex.music.widgets.ThirdSwitchBar;
import com.lordanex.volume.R;

/**
 * Implements ViewBinding, whose one required method is getRoot. Instances come only from the
 * static inflate and bind methods because the constructor is private.
 */
public final class FragmentDc07ultraBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its ScrollView type comes from the cast in bind, so
   * it always holds the exact view object that bind was given.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is non-null and final once the object exists, because bind throws
   * before construction if any lookup returns null. Callers can use them without null checks.
   */
  @NonNull
  public final ImageView balanceIv;

  /**
   * Typed as the custom BalanceView from com.lordanex.music.widgets, so the layout element with
   * this id must be that class or a subclass. Any other type fails in bind with a
   * ClassCastException.
   */
  @NonNull
  public final BalanceView balanceSeekBar;

  @NonNull
  public final TextView balanceValueTv;

  @NonNull
  public final ImageView codecExternalIv;

  /**
   * This and the other Switch fields use android.widget.Switch. The layout's element for each of
   * these ids must therefore be that framework class or a subclass of it.
   */
  @NonNull
  public final Switch codecExternalSwitch;

  @NonNull
  public final TextView codecExternalSwitchTv;

  @NonNull
  public final TextView codecExternalTv;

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
   * Unlike the other fields ending in Div, which are plain View, this one is a ConstraintLayout.
   * Callers can use ConstraintLayout methods on it, but the layout must keep that type for this
   * id.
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
  public final TextView gainTipsTv;

  @NonNull
  public final TextView gainTv;

  /**
   * The field name keeps the same spelling as the resource id R.id.gainhirdSwitchBar, and its type
   * is the custom ThirdSwitchBar from com.lordanex.music.widgets.
   */
  @NonNull
  public final ThirdSwitchBar gainhirdSwitchBar;

  @NonNull
  public final ImageView hpFilterIv;

  @NonNull
  public final Switch hpFilterSwitch;

  @NonNull
  public final TextView hpFilterSwitchTv;

  @NonNull
  public final TextView hpFilterTv;

  @NonNull
  public final ImageView icVolumeImage;

  @NonNull
  public final TextView manufacturerTv;

  @NonNull
  public final View modeDiv;

  @NonNull
  public final ImageView modeIv;

  @NonNull
  public final RadioGroup modeRg;

  @NonNull
  public final TextView modeTv;

  @NonNull
  public final RadioButton modeX4Rg;

  @NonNull
  public final RadioButton modeX6Rg;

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
  public final View secondDiv;

  @NonNull
  public final View secondDiv0;

  /**
   * Two of the four settings containers are RelativeLayout (this one and settingsScreenTimeLayout)
   * and two are ConstraintLayout. Changing a container's type in the layout means changing its
   * field type, constructor parameter and lookup here to match.
   */
  @NonNull
  public final RelativeLayout settingsDigitalFilterLayout;

  @NonNull
  public final ConstraintLayout settingsDreLayout;

  @NonNull
  public final ConstraintLayout settingsModeLayout;

  @NonNull
  public final RelativeLayout settingsScreenTimeLayout;

  @NonNull
  public final View sevenDiv;

  @NonNull
  public final View sixDiv;

  /**
   * Bound under the plain id R.id.textView. The field takes that id's name as it stands.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final View thirdDiv;

  @NonNull
  public final ImageView volumeDownBt;

  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final ImageView volumeUpBt;

  @NonNull
  public final TextView volumeValueTv;

  /**
   * Called only from bind, after every lookup has returned non-null. It stores each reference
   * without checks. Many parameters share a type, such as TextView or View, so a swapped argument
   * in the call from bind would still compile but bind the wrong view. The argument order there
   * must match this signature exactly.
   */
  private FragmentDc07ultraBinding(@NonNull ScrollView rootView, @NonNull ImageView balanceIv,
      @NonNull BalanceView balanceSeekBar, @NonNull TextView balanceValueTv,
      @NonNull ImageView codecExternalIv, @NonNull Switch codecExternalSwitch,
      @NonNull TextView codecExternalSwitchTv, @NonNull TextView codecExternalTv,
      @NonNull RadioButton digitalFilter1Rg, @NonNull RadioButton digitalFilter2Rg,
      @NonNull RadioButton digitalFilter3Rg, @NonNull RadioButton digitalFilter4Rg,
      @NonNull RadioButton digitalFilter5Rg, @NonNull ImageView digitalFilterIv,
      @NonNull RadioGroup digitalFilterRg, @NonNull TextView digitalFilterValueTv,
      @NonNull ImageView dreIv, @NonNull ImageView dreTipsIv, @NonNull TextView dreTipsTv,
      @NonNull TextView dreTv, @NonNull ConstraintLayout eightDiv, @NonNull View firstDiv,
      @NonNull View firstDiv0, @NonNull View fiveDiv, @NonNull TextView fpgaVersionTv,
      @NonNull ImageView gainIv, @NonNull TextView gainTipsTv, @NonNull TextView gainTv,
      @NonNull ThirdSwitchBar gainhirdSwitchBar, @NonNull ImageView hpFilterIv,
      @NonNull Switch hpFilterSwitch, @NonNull TextView hpFilterSwitchTv,
      @NonNull TextView hpFilterTv, @NonNull ImageView icVolumeImage,
      @NonNull TextView manufacturerTv, @NonNull View modeDiv, @NonNull ImageView modeIv,
      @NonNull RadioGroup modeRg, @NonNull TextView modeTv, @NonNull RadioButton modeX4Rg,
      @NonNull RadioButton modeX6Rg, @NonNull ImageView pcmVolumeTrimKeyIv,
      @NonNull Switch pcmVolumeTrimKeySwitch, @NonNull TextView pcmVolumeTrimKeySwitchTv,
      @NonNull TextView pcmVolumeTrimKeyTv, @NonNull ImageView productIdIv,
      @NonNull TextView productNameTv, @NonNull ImageView screemTimeIv,
      @NonNull ImageView screenRotateIv, @NonNull Switch screenRotateSwitch,
      @NonNull TextView screenRotateSwitchTv, @NonNull TextView screenRotateTv,
      @NonNull RadioButton screenTime0Rg, @NonNull RadioButton screenTime1Rg,
      @NonNull RadioButton screenTime2Rg, @NonNull RadioButton screenTime3Rg,
      @NonNull RadioGroup screenTimeRg, @NonNull View secondDiv, @NonNull View secondDiv0,
      @NonNull RelativeLayout settingsDigitalFilterLayout,
      @NonNull ConstraintLayout settingsDreLayout, @NonNull ConstraintLayout settingsModeLayout,
      @NonNull RelativeLayout settingsScreenTimeLayout, @NonNull View sevenDiv, @NonNull View sixDiv,
      @NonNull TextView textView, @NonNull View thirdDiv, @NonNull ImageView volumeDownBt,
      @NonNull SeekBar volumeSeekBar, @NonNull ImageView volumeUpBt,
      @NonNull TextView volumeValueTv) {
    // The root is stored separately from the child views because getRoot must return it and it is
    // never looked up by id.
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
    this.dreIv = dreIv;
    this.dreTipsIv = dreTipsIv;
    this.dreTipsTv = dreTipsTv;
    this.dreTv = dreTv;
    this.eightDiv = eightDiv;
    this.firstDiv = firstDiv;
    this.firstDiv0 = firstDiv0;
    this.fiveDiv = fiveDiv;
    this.fpgaVersionTv = fpgaVersionTv;
    this.gainIv = gainIv;
    this.gainTipsTv = gainTipsTv;
    this.gainTv = gainTv;
    this.gainhirdSwitchBar = gainhirdSwitchBar;
    this.hpFilterIv = hpFilterIv;
    this.hpFilterSwitch = hpFilterSwitch;
    this.hpFilterSwitchTv = hpFilterSwitchTv;
    this.hpFilterTv = hpFilterTv;
    this.icVolumeImage = icVolumeImage;
    this.manufacturerTv = manufacturerTv;
    this.modeDiv = modeDiv;
    this.modeIv = modeIv;
    this.modeRg = modeRg;
    this.modeTv = modeTv;
    this.modeX4Rg = modeX4Rg;
    this.modeX6Rg = modeX6Rg;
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
    this.settingsDreLayout = settingsDreLayout;
    this.settingsModeLayout = settingsModeLayout;
    this.settingsScreenTimeLayout = settingsScreenTimeLayout;
    this.sevenDiv = sevenDiv;
    this.sixDiv = sixDiv;
    this.textView = textView;
    this.thirdDiv = thirdDiv;
    this.volumeDownBt = volumeDownBt;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeUpBt = volumeUpBt;
    this.volumeValueTv = volumeValueTv;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ScrollView. Callers can use
   * ScrollView methods, such as scrolling, without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root element's layout_ attributes. The
   * caller then has to supply layout parameters when adding getRoot() to a container.
   */
  @NonNull
  public static FragmentDc07ultraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. If attachToParent is false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static FragmentDc07ultraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the inflater can build the root's
    // LayoutParams from parent's type without adding it. Attaching is done separately below, after
    // inflation, and never twice.
    View root = inflater.inflate(R.layout.fragment_dc07ultra, parent, false);
    if (attachToParent) {
      // addView without an index puts root after the parent's existing children. It happens before
      // bind, so if bind then throws, root is already attached to parent.
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any required id fails at inflation time
    // rather than later when a field is used.
    return bind(root);
  }

  /**
   * rootView must be the root of a fragment_dc07ultra tree, and it must be a ScrollView for the
   * final cast to succeed. ViewBindings.findChildViewById searches rootView's children and their
   * descendants, not rootView itself. An id that exists only on the root is therefore reported as
   * missing.
   */
  @NonNull
  public static FragmentDc07ultraBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets every failed lookup jump past the constructor call to the error path
    // with a single break. For example, if balanceIv is found but balanceSeekBar is not, id still
    // equals R.id.balanceSeekBar at the break, and that name goes into the exception message.
    missingId: {
      // Setting id before each lookup is what lets the error path report the right view. The order
      // of lookups decides which id is named when several views are missing, since only the first
      // missing one is reported.
      id = R.id.balanceIv;
      // findChildViewById is generic in its return type, so the cast to each local's declared type
      // happens on assignment. A layout element of the wrong class throws ClassCastException here,
      // not the missing-view exception.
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

      // The resource id uses underscores (digital_filter_iv) while the field is camelCase.
      // Renaming the id in the layout means changing this R.id reference; the field name does not
      // have to change.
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

      // If this id is attached to a view that is not a ConstraintLayout, the assignment throws
      // ClassCastException before the null check runs.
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

      // The id is checked against the ThirdSwitchBar type. Like the other lookups, it must be
      // present somewhere under rootView.
      id = R.id.gainhirdSwitchBar;
      ThirdSwitchBar gainhirdSwitchBar = ViewBindings.findChildViewById(rootView, id);
      if (gainhirdSwitchBar == null) {
        break missingId;
      }

      id = R.id.hpFilterIv;
      ImageView hpFilterIv = ViewBindings.findChildViewById(rootView, id);
      if (hpFilterIv == null) {
        break missingId;
      }

      id = R.id.hpFilterSwitch;
      Switch hpFilterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hpFilterSwitch == null) {
        break missingId;
      }

      id = R.id.hpFilterSwitchTv;
      TextView hpFilterSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (hpFilterSwitchTv == null) {
        break missingId;
      }

      id = R.id.hpFilterTv;
      TextView hpFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (hpFilterTv == null) {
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

      id = R.id.modeDiv;
      View modeDiv = ViewBindings.findChildViewById(rootView, id);
      if (modeDiv == null) {
        break missingId;
      }

      id = R.id.modeIv;
      ImageView modeIv = ViewBindings.findChildViewById(rootView, id);
      if (modeIv == null) {
        break missingId;
      }

      id = R.id.modeRg;
      RadioGroup modeRg = ViewBindings.findChildViewById(rootView, id);
      if (modeRg == null) {
        break missingId;
      }

      id = R.id.modeTv;
      TextView modeTv = ViewBindings.findChildViewById(rootView, id);
      if (modeTv == null) {
        break missingId;
      }

      id = R.id.modeX4Rg;
      RadioButton modeX4Rg = ViewBindings.findChildViewById(rootView, id);
      if (modeX4Rg == null) {
        break missingId;
      }

      id = R.id.modeX6Rg;
      RadioButton modeX6Rg = ViewBindings.findChildViewById(rootView, id);
      if (modeX6Rg == null) {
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

      // The four settings container ids use underscore names (settings_digital_filter_layout,
      // settings_dre_layout, settings_mode_layout, settings_screen_time_layout), unlike most ids
      // in this method.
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

      id = R.id.settings_mode_layout;
      ConstraintLayout settingsModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsModeLayout == null) {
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

      // This is the last required lookup. Once it succeeds, every local below holds a non-null
      // view, and control falls through to the constructor call.
      id = R.id.volumeValueTv;
      TextView volumeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeValueTv == null) {
        break missingId;
      }

      // Reached only when no break ran. The ScrollView cast happens only after all lookups
      // succeed, so a root of the wrong type throws ClassCastException even when every child view
      // is present. The arguments follow the constructor's parameter order one for one.
      return new FragmentDc07ultraBinding((ScrollView) rootView, balanceIv, balanceSeekBar,
          balanceValueTv, codecExternalIv, codecExternalSwitch, codecExternalSwitchTv,
          codecExternalTv, digitalFilter1Rg, digitalFilter2Rg, digitalFilter3Rg, digitalFilter4Rg,
          digitalFilter5Rg, digitalFilterIv, digitalFilterRg, digitalFilterValueTv, dreIv,
          dreTipsIv, dreTipsTv, dreTv, eightDiv, firstDiv, firstDiv0, fiveDiv, fpgaVersionTv,
          gainIv, gainTipsTv, gainTv, gainhirdSwitchBar, hpFilterIv, hpFilterSwitch,
          hpFilterSwitchTv, hpFilterTv, icVolumeImage, manufacturerTv, modeDiv, modeIv, modeRg,
          modeTv, modeX4Rg, modeX6Rg, pcmVolumeTrimKeyIv, pcmVolumeTrimKeySwitch,
          pcmVolumeTrimKeySwitchTv, pcmVolumeTrimKeyTv, productIdIv, productNameTv, screemTimeIv,
          screenRotateIv, screenRotateSwitch, screenRotateSwitchTv, screenRotateTv, screenTime0Rg,
          screenTime1Rg, screenTime2Rg, screenTime3Rg, screenTimeRg, secondDiv, secondDiv0,
          settingsDigitalFilterLayout, settingsDreLayout, settingsModeLayout,
          settingsScreenTimeLayout, sevenDiv, sixDiv, textView, thirdDiv, volumeDownBt, volumeSeekBar,
          volumeUpBt, volumeValueTv);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.lordanex.volume:id/balanceIv", so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the non-null promise on bind's return value.
    // Both inflate overloads pass this exception on to their caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
