/*
 * Builds and holds typed references to the views of the fragment_dc04pro layout, whose root is a
 * ScrollView. Callers either go through one of the inflate overloads, which inflate the layout
 * resource, optionally attach it to a parent and then hand the root to bind, or call bind directly
 * on an existing view tree. bind finds each required child by resource id and only builds the
 * object once every lookup has succeeded; otherwise it throws. All references are final and set
 * once in the private constructor, so an instance always reflects the single view tree it was
 * bound to.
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
 * Instances come only from bind, since the constructor is private; inflate always ends in bind.
 */
public final class FragmentDc04proBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ScrollView because bind casts the
   * view it receives to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView balanceIv;

  /**
   * BalanceView comes from another package; the binding only stores the reference and calls
   * nothing on it.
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
   * The five filter buttons are stored separately from the RadioGroup that follows, so callers can
   * reach a button without searching the group.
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
   * The divider fields are typed as plain View, so any view class placed under these ids in the
   * layout binds without a cast failure.
   */
  @NonNull
  public final View firstDiv;

  @NonNull
  public final View fiveDiv;

  @NonNull
  public final View fourDiv;

  @NonNull
  public final TextView fpgaVersionTv;

  @NonNull
  public final ImageView gainIv;

  /**
   * ThirdSwitchBar is a custom widget from another package and is held here only as a reference.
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
  public final TextView manufacturerTv;

  @NonNull
  public final ImageView outputIv;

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
  public final View sevenDiv;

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
   * Parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share a type, such as the TextViews and Views, so swapping two of them would still compile but
   * would wire the wrong view to a field.
   */
  private FragmentDc04proBinding(@NonNull ScrollView rootView, @NonNull ImageView balanceIv,
      @NonNull BalanceView balanceSeekBar, @NonNull TextView balanceValueTv,
      @NonNull ImageView codecExternalIv, @NonNull Switch codecExternalSwitch,
      @NonNull TextView codecExternalSwitchTv, @NonNull TextView codecExternalTv,
      @NonNull RadioButton digitalFilter1Rg, @NonNull RadioButton digitalFilter2Rg,
      @NonNull RadioButton digitalFilter3Rg, @NonNull RadioButton digitalFilter4Rg,
      @NonNull RadioButton digitalFilter5Rg, @NonNull ImageView digitalFilterIv,
      @NonNull RadioGroup digitalFilterRg, @NonNull TextView digitalFilterValueTv,
      @NonNull View firstDiv, @NonNull View fiveDiv, @NonNull View fourDiv,
      @NonNull TextView fpgaVersionTv, @NonNull ImageView gainIv,
      @NonNull ThirdSwitchBar gainThirdSwitchBar, @NonNull TextView gainTipsTv,
      @NonNull TextView gainTv, @NonNull ImageView icVolumeImage, @NonNull TextView manufacturerTv,
      @NonNull ImageView outputIv, @NonNull Switch outputSwitch, @NonNull TextView outputSwitchTv,
      @NonNull TextView outputTv, @NonNull ImageView productIdIv, @NonNull TextView productNameTv,
      @NonNull View secondDiv, @NonNull RelativeLayout settingsDigitalFilterLayout,
      @NonNull View sevenDiv, @NonNull View sixDiv, @NonNull TextView textView,
      @NonNull View thirdDiv, @NonNull ImageView volumeDownBt, @NonNull SeekBar volumeSeekBar,
      @NonNull ImageView volumeUpBt, @NonNull TextView volumeValueTv) {
    // Plain assignments with no checks: non-null values are guaranteed by bind, which never
    // reaches this constructor while any lookup is null.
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
    this.firstDiv = firstDiv;
    this.fiveDiv = fiveDiv;
    this.fourDiv = fourDiv;
    this.fpgaVersionTv = fpgaVersionTv;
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
   * Satisfies ViewBinding with the narrower ScrollView return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same root that was passed to bind, not a copy or a new lookup.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent the inflater has
   * nothing to build layout params from, so the root's layout attributes are not applied until a
   * container adds it.
   */
  @NonNull
  public static FragmentDc04proBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so the inflate-then-bind path lives in one place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDc04proBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_dc04pro, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to the same views now in the
    // parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, for example a fragment's view. The root must be a
   * ScrollView, but that cast is checked only at the end, after every child has been found.
   */
  @NonNull
  public static FragmentDc04proBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first one missing is reported by its resource name.
    int id;
    // The labelled block acts as a single failure exit. Each break skips the rest of the lookups
    // and the return, landing at the error path with id still holding the id of the failed lookup.
    // For example, if balanceValueTv is absent, the first two lookups succeed, the third breaks,
    // and id equals R.id.balanceValueTv.
    missingId: {
      // id is assigned before each lookup so that, at any break, it names the view that was just
      // sought rather than the previous one.
      id = R.id.balanceIv;
      // The lookup is generic, so its result is cast to the declared local type. A view of the
      // wrong class under this id fails with ClassCastException, not with the missing-view
      // message.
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

      // The resource id is snake_case while the field is camelCase. The field name is derived from
      // the id, so renaming the id in the layout changes this constant.
      id = R.id.digital_filter_iv;
      ImageView digitalFilterIv = ViewBindings.findChildViewById(rootView, id);
      if (digitalFilterIv == null) {
        break missingId;
      }

      // The group is looked up after its buttons. Order does not affect success, since all views
      // are required, but it decides which id is reported when several are missing.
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

      id = R.id.gainIv;
      ImageView gainIv = ViewBindings.findChildViewById(rootView, id);
      if (gainIv == null) {
        break missingId;
      }

      // A layout that uses another class under this id still compiles here and fails only at
      // runtime through the generic cast.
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

      // Another snake_case id mapped to a camelCase field, like digital_filter_iv above.
      id = R.id.settings_digital_filter_layout;
      RelativeLayout settingsDigitalFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsDigitalFilterLayout == null) {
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

      // The id and field keep the generic name textView; referencing it from elsewhere depends on
      // this exact id staying in the layout.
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

      // Last required lookup. If it succeeds, every local passed to the constructor below is known
      // to be non-null.
      id = R.id.volumeValueTv;
      TextView volumeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeValueTv == null) {
        break missingId;
      }

      // Reached only when no break fired. The ScrollView cast here throws ClassCastException if
      // bind was given a tree whose root is another type, even though all children were found.
      return new FragmentDc04proBinding((ScrollView) rootView, balanceIv, balanceSeekBar,
          balanceValueTv, codecExternalIv, codecExternalSwitch, codecExternalSwitchTv,
          codecExternalTv, digitalFilter1Rg, digitalFilter2Rg, digitalFilter3Rg, digitalFilter4Rg,
          digitalFilter5Rg, digitalFilterIv, digitalFilterRg, digitalFilterValueTv, firstDiv,
          fiveDiv, fourDiv, fpgaVersionTv, gainIv, gainThirdSwitchBar, gainTipsTv, gainTv,
          icVolumeImage, manufacturerTv, outputIv, outputSwitch, outputSwitchTv, outputTv,
          productIdIv, productNameTv, secondDiv, settingsDigitalFilterLayout, sevenDiv, sixDiv,
          textView, thirdDiv, volumeDownBt, volumeSeekBar, volumeUpBt, volumeValueTv);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message shows which layout entry is missing instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure signal for a layout that lacks a required view. Nothing
    // is returned in that case, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
