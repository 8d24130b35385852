/*
 * Holds typed references to the views of the fragment_dc03pro layout so callers can reach them
 * without repeated lookups. Control enters through inflate, which inflates the layout and hands
 * the root to bind. bind looks up each required child by id in a fixed order, then either builds
 * the binding or throws, naming the first id it could not find. Once built, an instance only hands
 * out the references it was given and keeps no other state. The layout root must be a ScrollView,
 * because bind casts it to one.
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
import com.lordanex.music.widgets.ThirdSwitchBar;
import com.lordanex.volume.R;

/**
 * Implements ViewBinding so that getRoot exposes the layout root. With a private constructor,
 * instances can only come from inflate or bind.
 */
public final class FragmentDc03proBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy, returned by getRoot. It is typed ScrollView because bind
   * casts the view it receives to that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The constructor sets every public field once, and they are final. They can be marked NonNull
   * because bind never calls the constructor while any lookup has returned null.
   */
  @NonNull
  public final ImageView balanceIv;

  @NonNull
  public final BalanceView balanceSeekBar;

  @NonNull
  public final TextView balanceValueTv;

  /**
   * Although it shares the Rg suffix with digitalFilterRg, this field and the four after it are
   * typed RadioButton, while digitalFilterRg is the RadioGroup.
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

  /**
   * The fields ending in Div are typed as plain View, so callers get only View methods from them
   * unless they cast.
   */
  @NonNull
  public final View firstDiv;

  @NonNull
  public final View fiveDiv;

  @NonNull
  public final View fourDiv;

  @NonNull
  public final ImageView gainIv;

  @NonNull
  public final ThirdSwitchBar gainThirdSwitchBar;

  @NonNull
  public final TextView gainTipsTv;

  @NonNull
  public final TextView gainTv;

  @NonNull
  public final ImageView icVolumeImage;

  @NonNull
  public final TextView manufacturerTv;

  @NonNull
  public final ImageView outputIv;

  /**
   * This is the framework android.widget.Switch. The view declared under this id in the layout
   * must be of a compatible class, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final Switch outputSwitch;

  @NonNull
  public final TextView outputSwitchTv;

  @NonNull
  public final TextView outputTv;

  @NonNull
  public final ImageView productIdIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final View secondDiv;

  @NonNull
  public final RelativeLayout settingsDigitalFilterLayout;

  @NonNull
  public final View sixDiv;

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
   * The constructor is reached only from bind, after every lookup has succeeded. It only stores
   * its arguments, and its parameter order is the order bind must pass them in.
   */
  private FragmentDc03proBinding(@NonNull ScrollView rootView, @NonNull ImageView balanceIv,
      @NonNull BalanceView balanceSeekBar, @NonNull TextView balanceValueTv,
      @NonNull RadioButton digitalFilter1Rg, @NonNull RadioButton digitalFilter2Rg,
      @NonNull RadioButton digitalFilter3Rg, @NonNull RadioButton digitalFilter4Rg,
      @NonNull RadioButton digitalFilter5Rg, @NonNull ImageView digitalFilterIv,
      @NonNull RadioGroup digitalFilterRg, @NonNull TextView digitalFilterValueTv,
      @NonNull View firstDiv, @NonNull View fiveDiv, @NonNull View fourDiv,
      @NonNull ImageView gainIv, @NonNull ThirdSwitchBar gainThirdSwitchBar,
      @NonNull TextView gainTipsTv, @NonNull TextView gainTv, @NonNull ImageView icVolumeImage,
      @NonNull TextView manufacturerTv, @NonNull ImageView outputIv, @NonNull Switch outputSwitch,
      @NonNull TextView outputSwitchTv, @NonNull TextView outputTv, @NonNull ImageView productIdIv,
      @NonNull TextView productNameTv, @NonNull View secondDiv,
      @NonNull RelativeLayout settingsDigitalFilterLayout, @NonNull View sixDiv,
      @NonNull TextView textView, @NonNull View thirdDiv, @NonNull ImageView volumeDownBt,
      @NonNull SeekBar volumeSeekBar, @NonNull ImageView volumeUpBt,
      @NonNull TextView volumeValueTv) {
    this.rootView = rootView;
    this.balanceIv = balanceIv;
    this.balanceSeekBar = balanceSeekBar;
    this.balanceValueTv = balanceValueTv;
    this.digitalFilter1Rg = digitalFilter1Rg;
    this.digitalFilter2Rg = digitalFilter2Rg;
    this.digitalFilter3Rg = digitalFilter3Rg;
    this.digitalFilter4Rg = digitalFilter4Rg;
    this.digitalFilter5Rg = digitalFilter5Rg;
    this.digitalFilterIv = digitalFilterIv;
    this.digitalFilterRg = digitalFilterRg;
    this.digitalFilterValueTv = digitalFilterValueTv;
    this.firstDiv = firstDiv;
    this.fiveDiv = fiveDiv;
    this.fourDiv = fourDiv;
    this.gainIv = gainIv;
    this.gainThirdSwitchBar = gainThirdSwitchBar;
    this.gainTipsTv = gainTipsTv;
    this.gainTv = gainTv;
    this.icVolumeImage = icVolumeImage;
    this.manufacturerTv = manufacturerTv;
    this.outputIv = outputIv;
    this.outputSwitch = outputSwitch;
    this.outputSwitchTv = outputSwitchTv;
    this.outputTv = outputTv;
    this.productIdIv = productIdIv;
    this.productNameTv = productNameTv;
    this.secondDiv = secondDiv;
    this.settingsDigitalFilterLayout = settingsDigitalFilterLayout;
    this.sixDiv = sixDiv;
    this.textView = textView;
    this.thirdDiv = thirdDiv;
    this.volumeDownBt = volumeDownBt;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeUpBt = volumeUpBt;
    this.volumeValueTv = volumeValueTv;
  }

  /**
   * Returns the same ScrollView on every call. Callers usually hand this view back as the
   * fragment's content view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not turned into
   * layout params until some container adds the view.
   */
  @NonNull
  public static FragmentDc03proBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because the attach branch calls
   * addView on it.
   */
  @NonNull
  public static FragmentDc03proBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachment off, even when the caller asks for attachment.
    // With attachment on, LayoutInflater would return the parent rather than the layout root, and
    // bind needs the root itself. Passing the parent still lets the inflater build layout params
    // that fit the parent's type.
    View root = inflater.inflate(R.layout.fragment_dc03pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any addView call, so it is already attached when the caller gets the
    // binding.
    return bind(root);
  }

  /**
   * Binds an already inflated hierarchy. The view passed in must be a ScrollView containing every
   * required id, otherwise this method throws instead of returning.
   */
  @NonNull
  public static FragmentDc03proBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id is reassigned just before each lookup, so at any break it holds the id that failed. For
    // example, if balanceIv is found but balanceSeekBar is not, id is R.id.balanceSeekBar when the
    // block exits.
    missingId: {
      id = R.id.balanceIv;
      // An absent id makes the lookup return null, which is what triggers the break. A view of the
      // wrong class under that id instead fails with a cast error at this assignment, because the
      // target type fixes the generic return type.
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

      // The resource id is snake case while the field is camel case. Renaming the id in the layout
      // means changing this reference, and the name in the error message will differ from the
      // field name.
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

      // Lookups run in field-name order, which is why fiveDiv comes before fourDiv. When several
      // views are missing, only the first in this order is reported; for example, with both gainIv
      // and volumeSeekBar absent, the message names gainIv.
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

      id = R.id.manufacturerTv;
      TextView manufacturerTv = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerTv == null) {
        break missingId;
      }

      id = R.id.outputIv;
      ImageView outputIv = ViewBindings.findChildViewById(rootView, id);
      if (outputIv == null) {
        break missingId;
      }

      id = R.id.outputSwitch;
      Switch outputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (outputSwitch == null) {
        break missingId;
      }

      id = R.id.outputSwitchTv;
      TextView outputSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (outputSwitchTv == null) {
        break missingId;
      }

      id = R.id.outputTv;
      TextView outputTv = ViewBindings.findChildViewById(rootView, id);
      if (outputTv == null) {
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

      // This is another snake-case resource id mapped to a camel-case field.
      id = R.id.settings_digital_filter_layout;
      RelativeLayout settingsDigitalFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsDigitalFilterLayout == null) {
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

      // This is the last lookup. Falling through it means every required view was found, so the
      // constructor call below runs.
      id = R.id.volumeValueTv;
      TextView volumeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeValueTv == null) {
        break missingId;
      }

      // Many arguments share a type, such as the five RadioButtons, the TextViews and the Div
      // views. A swap in this list would still compile but would wire the wrong views, so the
      // order must match the constructor's parameters exactly.
      return new FragmentDc03proBinding((ScrollView) rootView, balanceIv, balanceSeekBar,
          balanceValueTv, digitalFilter1Rg, digitalFilter2Rg, digitalFilter3Rg, digitalFilter4Rg,
          digitalFilter5Rg, digitalFilterIv, digitalFilterRg, digitalFilterValueTv, firstDiv,
          fiveDiv, fourDiv, gainIv, gainThirdSwitchBar, gainTipsTv, gainTv, icVolumeImage,
          manufacturerTv, outputIv, outputSwitch, outputSwitchTv, outputTv, productIdIv,
          productNameTv, secondDiv, settingsDigitalFilterLayout, sixDiv, textView, thirdDiv,
          volumeDownBt, volumeSeekBar, volumeUpBt, volumeValueTv);
    }
    // Reached only through a break. getResourceName turns the failing integer id into its readable
    // name, and because the id came from R it resolves within this package.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name. Nothing
    // in this method catches it, so the exception reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
