/*
 * Inflates the fragment_dc07 layout and gathers 40 of its child views into one holder whose root
 * is a ScrollView. Callers use either inflate overload, which inflates the layout, optionally
 * attaches it, then hands the root to bind; bind can also be called directly on a view tree that
 * is already inflated. bind looks up each child in a fixed order, stops at the first one it cannot
 * find and throws with that view's resource name, and otherwise passes every view to the private
 * constructor. After construction the fields never change, so a holder stays tied to the view tree
 * it was built from.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.music.widgets.ThirdSwitchBar;
import com.lordanex.volume.R;

/**
 * Holds references only and reads or sets no view state, so listeners, text and checked states are
 * left to the code that receives the instance. Every public field is final and non-null once bind
 * returns.
 */
public final class FragmentDc07Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers see the root typed as ScrollView and the
   * ViewBinding contract sees the same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView codecExternalIv;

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
  public final ImageView digitalFilterIv;

  @NonNull
  public final RadioGroup digitalFilterRg;

  @NonNull
  public final TextView digitalFilterValueTv;

  @NonNull
  public final ThirdSwitchBar dsdFilterThirdSwitchBar;

  /**
   * Unlike the other divider fields, which are held as plain View, this one is typed as
   * ConstraintLayout, so the layout must put a ConstraintLayout under this id or the assignment in
   * bind fails.
   */
  @NonNull
  public final ConstraintLayout eightDiv;

  @NonNull
  public final View firstDiv;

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
  public final RadioButton pcmTrim0Rg;

  @NonNull
  public final RadioButton pcmTrim1Rg;

  @NonNull
  public final RadioButton pcmTrim2Rg;

  @NonNull
  public final RadioButton pcmTrim3Rg;

  @NonNull
  public final ImageView pcmTrimIv;

  @NonNull
  public final RadioGroup pcmTrimRg;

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
  public final View secondDiv;

  @NonNull
  public final RelativeLayout settingsDigitalFilterLayout;

  @NonNull
  public final RelativeLayout settingsPcmTrimLayout;

  @NonNull
  public final View sevenDiv;

  @NonNull
  public final View sixDiv;

  @NonNull
  public final View thirdDiv;

  /**
   * Private so that an instance can only come from bind, after every view has been resolved.
   * Arguments arrive in field order and are stored without checks, relying on bind having already
   * rejected nulls.
   */
  private FragmentDc07Binding(@NonNull ScrollView rootView, @NonNull ImageView codecExternalIv,
      @NonNull Switch codecExternalSwitch, @NonNull TextView codecExternalSwitchTv,
      @NonNull TextView codecExternalTv, @NonNull RadioButton digitalFilter1Rg,
      @NonNull RadioButton digitalFilter2Rg, @NonNull ImageView digitalFilterIv,
      @NonNull RadioGroup digitalFilterRg, @NonNull TextView digitalFilterValueTv,
      @NonNull ThirdSwitchBar dsdFilterThirdSwitchBar, @NonNull ConstraintLayout eightDiv,
      @NonNull View firstDiv, @NonNull View fiveDiv, @NonNull TextView fpgaVersionTv,
      @NonNull ImageView gainIv, @NonNull TextView gainTipsTv, @NonNull TextView gainTv,
      @NonNull TextView manufacturerTv, @NonNull ImageView outputIv, @NonNull Switch outputSwitch,
      @NonNull TextView outputSwitchTv, @NonNull TextView outputTv, @NonNull RadioButton pcmTrim0Rg,
      @NonNull RadioButton pcmTrim1Rg, @NonNull RadioButton pcmTrim2Rg,
      @NonNull RadioButton pcmTrim3Rg, @NonNull ImageView pcmTrimIv, @NonNull RadioGroup pcmTrimRg,
      @NonNull ImageView pcmVolumeTrimKeyIv, @NonNull Switch pcmVolumeTrimKeySwitch,
      @NonNull TextView pcmVolumeTrimKeySwitchTv, @NonNull TextView pcmVolumeTrimKeyTv,
      @NonNull ImageView productIdIv, @NonNull TextView productNameTv, @NonNull View secondDiv,
      @NonNull RelativeLayout settingsDigitalFilterLayout,
      @NonNull RelativeLayout settingsPcmTrimLayout, @NonNull View sevenDiv, @NonNull View sixDiv,
      @NonNull View thirdDiv) {
    this.rootView = rootView;
    this.codecExternalIv = codecExternalIv;
    this.codecExternalSwitch = codecExternalSwitch;
    this.codecExternalSwitchTv = codecExternalSwitchTv;
    this.codecExternalTv = codecExternalTv;
    this.digitalFilter1Rg = digitalFilter1Rg;
    this.digitalFilter2Rg = digitalFilter2Rg;
    this.digitalFilterIv = digitalFilterIv;
    this.digitalFilterRg = digitalFilterRg;
    this.digitalFilterValueTv = digitalFilterValueTv;
    this.dsdFilterThirdSwitchBar = dsdFilterThirdSwitchBar;
    this.eightDiv = eightDiv;
    this.firstDiv = firstDiv;
    this.fiveDiv = fiveDiv;
    this.fpgaVersionTv = fpgaVersionTv;
    this.gainIv = gainIv;
    this.gainTipsTv = gainTipsTv;
    this.gainTv = gainTv;
    this.manufacturerTv = manufacturerTv;
    this.outputIv = outputIv;
    this.outputSwitch = outputSwitch;
    this.outputSwitchTv = outputSwitchTv;
    this.outputTv = outputTv;
    this.pcmTrim0Rg = pcmTrim0Rg;
    this.pcmTrim1Rg = pcmTrim1Rg;
    this.pcmTrim2Rg = pcmTrim2Rg;
    this.pcmTrim3Rg = pcmTrim3Rg;
    this.pcmTrimIv = pcmTrimIv;
    this.pcmTrimRg = pcmTrimRg;
    this.pcmVolumeTrimKeyIv = pcmVolumeTrimKeyIv;
    this.pcmVolumeTrimKeySwitch = pcmVolumeTrimKeySwitch;
    this.pcmVolumeTrimKeySwitchTv = pcmVolumeTrimKeySwitchTv;
    this.pcmVolumeTrimKeyTv = pcmVolumeTrimKeyTv;
    this.productIdIv = productIdIv;
    this.productNameTv = productNameTv;
    this.secondDiv = secondDiv;
    this.settingsDigitalFilterLayout = settingsDigitalFilterLayout;
    this.settingsPcmTrimLayout = settingsPcmTrimLayout;
    this.sevenDiv = sevenDiv;
    this.sixDiv = sixDiv;
    this.thirdDiv = thirdDiv;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView return type so callers need no
   * cast; it returns the same object on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into LayoutParams and the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentDc07Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent may be null and serves only to build the root's LayoutParams during
   * inflation.
   */
  @NonNull
  public static FragmentDc07Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the layout root itself rather than the
    // parent. Attaching happens separately below, which keeps root pointing at the ScrollView that
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_dc07, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent and uses the LayoutParams that were
      // built from parent during inflation.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, not only one returned by inflate.
   * rootView must itself be a ScrollView, and that is checked only by the cast after all lookups
   * have succeeded.
   */
  @NonNull
  public static FragmentDc07Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The labeled block is the single failure exit. Every null check breaks out of it to the throw
    // below, while the success path returns from inside, so code after the block runs only when a
    // lookup failed.
    missingId: {
      id = R.id.codecExternalIv;
      // findChildViewById searches the descendants of rootView but not rootView itself. Its result
      // is cast to the declared local type on assignment, so a view of the wrong class under an id
      // throws ClassCastException here instead of the missing-view error.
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

      // This id and the two settings layout ids are in snake_case while the rest are camelCase.
      // The field names are camelCase either way, so code using the binding does not see the
      // difference.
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

      id = R.id.dsdFilterThirdSwitchBar;
      // Only its presence and its type are checked here; whatever configuration the custom widget
      // needs is applied elsewhere.
      ThirdSwitchBar dsdFilterThirdSwitchBar = ViewBindings.findChildViewById(rootView, id);
      if (dsdFilterThirdSwitchBar == null) {
        break missingId;
      }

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

      // The four trim buttons are looked up one by one as separate fields. Nothing here ties them
      // to pcmTrimRg, so their grouping comes only from the layout.
      id = R.id.pcmTrim0Rg;
      RadioButton pcmTrim0Rg = ViewBindings.findChildViewById(rootView, id);
      if (pcmTrim0Rg == null) {
        break missingId;
      }

      id = R.id.pcmTrim1Rg;
      RadioButton pcmTrim1Rg = ViewBindings.findChildViewById(rootView, id);
      if (pcmTrim1Rg == null) {
        break missingId;
      }

      id = R.id.pcmTrim2Rg;
      RadioButton pcmTrim2Rg = ViewBindings.findChildViewById(rootView, id);
      if (pcmTrim2Rg == null) {
        break missingId;
      }

      id = R.id.pcmTrim3Rg;
      RadioButton pcmTrim3Rg = ViewBindings.findChildViewById(rootView, id);
      if (pcmTrim3Rg == null) {
        break missingId;
      }

      id = R.id.pcmTrimIv;
      ImageView pcmTrimIv = ViewBindings.findChildViewById(rootView, id);
      if (pcmTrimIv == null) {
        break missingId;
      }

      id = R.id.pcmTrimRg;
      RadioGroup pcmTrimRg = ViewBindings.findChildViewById(rootView, id);
      if (pcmTrimRg == null) {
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

      id = R.id.secondDiv;
      View secondDiv = ViewBindings.findChildViewById(rootView, id);
      if (secondDiv == null) {
        break missingId;
      }

      // Both settings containers are resolved after all of their children have been found, because
      // lookups follow field order rather than nesting in the layout.
      id = R.id.settings_digital_filter_layout;
      RelativeLayout settingsDigitalFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsDigitalFilterLayout == null) {
        break missingId;
      }

      id = R.id.settings_pcm_trim_layout;
      RelativeLayout settingsPcmTrimLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsPcmTrimLayout == null) {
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

      id = R.id.thirdDiv;
      View thirdDiv = ViewBindings.findChildViewById(rootView, id);
      if (thirdDiv == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The ScrollView cast comes last, so a
      // root of another type throws ClassCastException only after all the children were found.
      return new FragmentDc07Binding((ScrollView) rootView, codecExternalIv, codecExternalSwitch,
          codecExternalSwitchTv, codecExternalTv, digitalFilter1Rg, digitalFilter2Rg, digitalFilterIv,
          digitalFilterRg, digitalFilterValueTv, dsdFilterThirdSwitchBar, eightDiv, firstDiv, fiveDiv,
          fpgaVersionTv, gainIv, gainTipsTv, gainTv, manufacturerTv, outputIv, outputSwitch,
          outputSwitchTv, outputTv, pcmTrim0Rg, pcmTrim1Rg, pcmTrim2Rg, pcmTrim3Rg, pcmTrimIv, pcmTrimRg,
          pcmVolumeTrimKeyIv, pcmVolumeTrimKeySwitch, pcmVolumeTrimKeySwitchTv, pcmVolumeTrimKeyTv,
          productIdIv, productNameTv, secondDiv, settingsDigitalFilterLayout, settingsPcmTrimLayout,
          sevenDiv, sixDiv, thirdDiv);
    }
    // Only the last id assigned before the break is reported. For example, if codecExternalIv and
    // codecExternalSwitch are found but codecExternalSwitchTv is not, id still holds
    // R.id.codecExternalSwitchTv here, and getResourceName turns it into a string of the form
    // package:id/name. Later ids are never checked, so several missing views show up one per run.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here rather than returning null, which keeps its NonNull contract.
    // getResourceName itself throws Resources.NotFoundException if the id has no name in these
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
