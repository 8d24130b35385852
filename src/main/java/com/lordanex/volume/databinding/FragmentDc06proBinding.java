/*
 * Wraps the fragment_dc06pro layout so callers reach its volume, balance, digital-filter,
 * external-codec switch, FPGA version and product-info views through typed final fields. Callers
 * either inflate the layout through one of the two inflate methods, which both finish in bind, or
 * pass an already inflated tree straight to bind. bind searches for each of the twenty-eight child
 * views by id in a fixed order, casts the root to ScrollView and passes everything to the private
 * constructor. The constructor is reached only after all searches succeed, so a returned object
 * never holds a null field, and a single missing id makes bind throw instead of returning part of
 * the views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.music.widgets.BalanceView;
import com.lordanex.volume.R;

public final class FragmentDc06proBinding implements ViewBinding {
  /**
   * Top of the inflated tree, private and reachable only through getRoot; the cast in bind means
   * it is always a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView balanceIv;

  /**
   * Declared as BalanceView, so the lookup result is checked against that class on assignment; a
   * view of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final BalanceView balanceSeekBar;

  @NonNull
  public final TextView balanceValueTv;

  @NonNull
  public final ImageView codecExternalIv;

  /**
   * Declared as the platform Switch, so the view under codecExternalSwitch must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch codecExternalSwitch;

  @NonNull
  public final TextView codecExternalSwitchTv;

  @NonNull
  public final TextView codecExternalTv;

  /**
   * Both buttons are exposed individually besides the RadioGroup field below, so callers can set
   * or read either option directly.
   */
  @NonNull
  public final RadioButton digitalFilter1Rg;

  @NonNull
  public final RadioButton digitalFilter2Rg;

  @NonNull
  public final ImageView digitalFilterIv;

  @NonNull
  public final RadioGroup digitalFilterRg;

  @NonNull
  public final TextView digitalFilterValueTv;

  @NonNull
  public final View firstDiv;

  @NonNull
  public final View fiveDiv;

  @NonNull
  public final View fourDiv;

  /**
   * Plain TextView; this class sets no text on it or on any other view, it only holds the
   * reference.
   */
  @NonNull
  public final TextView fpgaVersionTv;

  @NonNull
  public final ImageView icVolumeImage;

  @NonNull
  public final TextView manufacturerTv;

  @NonNull
  public final ImageView productIdIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final View secondDiv;

  @NonNull
  public final RelativeLayout settingsDigitalFilterLayout;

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
   * Private so that bind is the only way to create an instance, and only once every lookup has
   * succeeded; it stores the references and checks nothing itself.
   */
  private FragmentDc06proBinding(@NonNull ScrollView rootView, @NonNull ImageView balanceIv,
      @NonNull BalanceView balanceSeekBar, @NonNull TextView balanceValueTv,
      @NonNull ImageView codecExternalIv, @NonNull Switch codecExternalSwitch,
      @NonNull TextView codecExternalSwitchTv, @NonNull TextView codecExternalTv,
      @NonNull RadioButton digitalFilter1Rg, @NonNull RadioButton digitalFilter2Rg,
      @NonNull ImageView digitalFilterIv, @NonNull RadioGroup digitalFilterRg,
      @NonNull TextView digitalFilterValueTv, @NonNull View firstDiv, @NonNull View fiveDiv,
      @NonNull View fourDiv, @NonNull TextView fpgaVersionTv, @NonNull ImageView icVolumeImage,
      @NonNull TextView manufacturerTv, @NonNull ImageView productIdIv,
      @NonNull TextView productNameTv, @NonNull View secondDiv,
      @NonNull RelativeLayout settingsDigitalFilterLayout, @NonNull TextView textView,
      @NonNull View thirdDiv, @NonNull ImageView volumeDownBt, @NonNull SeekBar volumeSeekBar,
      @NonNull ImageView volumeUpBt, @NonNull TextView volumeValueTv) {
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
    this.digitalFilterIv = digitalFilterIv;
    this.digitalFilterRg = digitalFilterRg;
    this.digitalFilterValueTv = digitalFilterValueTv;
    this.firstDiv = firstDiv;
    this.fiveDiv = fiveDiv;
    this.fourDiv = fourDiv;
    this.fpgaVersionTv = fpgaVersionTv;
    this.icVolumeImage = icVolumeImage;
    this.manufacturerTv = manufacturerTv;
    this.productIdIv = productIdIv;
    this.productNameTv = productNameTv;
    this.secondDiv = secondDiv;
    this.settingsDigitalFilterLayout = settingsDigitalFilterLayout;
    this.textView = textView;
    this.thirdDiv = thirdDiv;
    this.volumeDownBt = volumeDownBt;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeUpBt = volumeUpBt;
    this.volumeValueTv = volumeValueTv;
  }

  /**
   * Required by ViewBinding; returns the same ScrollView on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDc06proBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params that a container would give the root are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDc06proBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching so the parent only shapes layout params and inflate returns
    // the layout's own root, which bind needs; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_dc06pro, parent, false);
    if (attachToParent) {
      // The view is added before bind runs; the searches go beneath root, so attaching first does
      // not change their result.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDc06proBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that cannot be found.
    int id;
    // A successful run returns from inside the block, so the code after it runs only when a lookup
    // broke out, leaving id set to the id that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if both balanceIv and
      // fpgaVersionTv are absent, the error names balanceIv and later ids are never searched.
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

      // The four external-codec views are all required; a layout that leaves out any one of them
      // makes bind throw, just as for the volume views.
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

      // This id is spelled digital_filter_iv while the field is digitalFilterIv; renaming the id
      // in the layout must be matched here.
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

      id = R.id.firstDiv;
      View firstDiv = ViewBindings.findChildViewById(rootView, id);
      if (firstDiv == null) {
        break missingId;
      }

      // fiveDiv is searched before fourDiv because the order here follows the field names, not the
      // numbers in them; with both missing, fiveDiv is reported.
      id = R.id.fiveDiv;
      View fiveDiv = ViewBindings.findChildViewById(rootView, id);
      if (fiveDiv == null) {
        break missingId;
      }

      id = R.id.fourDiv;
      View fourDiv = ViewBindings.findChildViewById(rootView, id);
      if (fourDiv == null) {
        break missingId;
      }

      id = R.id.fpgaVersionTv;
      TextView fpgaVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (fpgaVersionTv == null) {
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

      id = R.id.secondDiv;
      View secondDiv = ViewBindings.findChildViewById(rootView, id);
      if (secondDiv == null) {
        break missingId;
      }

      id = R.id.settings_digital_filter_layout;
      RelativeLayout settingsDigitalFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsDigitalFilterLayout == null) {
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

      id = R.id.volumeValueTv;
      TextView volumeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeValueTv == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ScrollView; any other class throws
      // ClassCastException here even after all twenty-eight lookups passed.
      return new FragmentDc06proBinding((ScrollView) rootView, balanceIv, balanceSeekBar,
          balanceValueTv, codecExternalIv, codecExternalSwitch, codecExternalSwitchTv,
          codecExternalTv, digitalFilter1Rg, digitalFilter2Rg, digitalFilterIv, digitalFilterRg,
          digitalFilterValueTv, firstDiv, fiveDiv, fourDiv, fpgaVersionTv, icVolumeImage,
          manufacturerTv, productIdIv, productNameTv, secondDiv, settingsDigitalFilterLayout,
          textView, thirdDiv, volumeDownBt, volumeSeekBar, volumeUpBt, volumeValueTv);
    }
    // Turns the numeric id into its full resource name in the form package:id/entry, so the
    // message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view being absent is reported as NullPointerException, with the resource name
    // appended by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
