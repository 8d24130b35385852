/*
 * Holds typed references to the views of the fragment_dc08 layout, whose root is a ScrollView.
 * Both inflate overloads inflate that layout and hand its root to bind. bind looks up each
 * required child by resource id in a fixed order and, once all are found, passes them to the
 * private constructor. A lookup that finds nothing stops bind with an exception naming that id, so
 * any binding object that exists has every field filled. The instance keeps no other state, and
 * getRoot returns the same root view that bind received.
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
 * fragment_dc08 布局的视图绑定
 */
public final class FragmentDc08Binding implements ViewBinding {
    /**
     * The layout's root is kept private and exposed only through getRoot. It must be a ScrollView
     * because bind casts it to that type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView balanceIv;

    @NonNull
    public final BalanceView balanceSeekBar;

    @NonNull
    public final TextView balanceValueTv;

    /**
     * Each of the five digital filter buttons is looked up by its own id. bind does not check how
     * they relate to digitalFilterRg; it only requires each one to exist.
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
     * firstDiv through sixDiv are bound as plain View, so only View methods can be called on them
     * without a cast.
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
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument is non-null. The constructor itself only stores the references.
     */
    private FragmentDc08Binding(@NonNull ScrollView rootView, @NonNull ImageView balanceIv,
            @NonNull BalanceView balanceSeekBar, @NonNull TextView balanceValueTv,
            @NonNull RadioButton digitalFilter1Rg, @NonNull RadioButton digitalFilter2Rg,
            @NonNull RadioButton digitalFilter3Rg, @NonNull RadioButton digitalFilter4Rg,
            @NonNull RadioButton digitalFilter5Rg, @NonNull ImageView digitalFilterIv,
            @NonNull RadioGroup digitalFilterRg, @NonNull TextView digitalFilterValueTv,
            @NonNull View firstDiv, @NonNull View fiveDiv, @NonNull View fourDiv,
            @NonNull TextView fpgaVersionTv, @NonNull ImageView gainIv,
            @NonNull ThirdSwitchBar gainThirdSwitchBar, @NonNull TextView gainTipsTv,
            @NonNull TextView gainTv, @NonNull ImageView icVolumeImage,
            @NonNull TextView manufacturerTv, @NonNull ImageView outputIv,
            @NonNull Switch outputSwitch, @NonNull TextView outputSwitchTv,
            @NonNull TextView outputTv, @NonNull ImageView productIdIv,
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
        this.sixDiv = sixDiv;
        this.textView = textView;
        this.thirdDiv = thirdDiv;
        this.volumeDownBt = volumeDownBt;
        this.volumeSeekBar = volumeSeekBar;
        this.volumeUpBt = volumeUpBt;
        this.volumeValueTv = volumeValueTv;
    }

    /**
     * Returns the ScrollView given to bind. The narrowed return type lets callers use ScrollView
     * methods without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent. With a null parent, LayoutInflater cannot create
     * layout params for the root, so the root element's layout attributes are ignored.
     */
    @NonNull
    public static FragmentDc08Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDc08Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so LayoutInflater can build layout params from the root element's
        // attributes. attachToRoot is false, so the call returns the inflated root itself rather
        // than the parent, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_dc08, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view still throws even though the root may
        // already sit inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDc08Binding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the id of the lookup that failed is still
        // readable after a break.
        int id;
        // Every failed lookup breaks out of this block and skips the return. The code after the
        // block runs only in that case.
        missingId: {
            // id is set before each lookup so that, on a break, it names the view that was not
            // found rather than the last one that was found.
            id = R.id.balanceIv;
            // findChildViewById searches the views under rootView, and its generic result is cast
            // to the declared type at this assignment. A view of a different class with this id
            // therefore throws ClassCastException instead of reaching the missing-id path.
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

            // The resource name here is snake_case while the field is camelCase, so a failure at
            // this step reports digital_filter_iv, not digitalFilterIv.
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

            // Same naming split as digital_filter_iv: a failure here is reported as
            // settings_digital_filter_layout.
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

            id = R.id.volumeValueTv;
            TextView volumeValueTv = ViewBindings.findChildViewById(rootView, id);
            if (volumeValueTv == null) {
                break missingId;
            }

            // Reached only when all 36 lookups have succeeded. The cast needs rootView to be a
            // ScrollView. Because it runs last, a root of another type fails with
            // ClassCastException only after every child was found.
            return new FragmentDc08Binding((ScrollView) rootView, balanceIv, balanceSeekBar,
                    balanceValueTv, digitalFilter1Rg, digitalFilter2Rg, digitalFilter3Rg,
                    digitalFilter4Rg, digitalFilter5Rg, digitalFilterIv, digitalFilterRg,
                    digitalFilterValueTv, firstDiv, fiveDiv, fourDiv, fpgaVersionTv, gainIv,
                    gainThirdSwitchBar, gainTipsTv, gainTv, icVolumeImage, manufacturerTv, outputIv,
                    outputSwitch, outputSwitchTv, outputTv, productIdIv, productNameTv, secondDiv,
                    settingsDigitalFilterLayout, sixDiv, textView, thirdDiv, volumeDownBt,
                    volumeSeekBar, volumeUpBt, volumeValueTv);
        }
        // Only reached through a break. getResourceName turns the stored id into its
        // package:type/entry form. For example, if balanceIv is found but balanceSeekBar is not,
        // id still holds R.id.balanceSeekBar and the name ends in id/balanceSeekBar.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract of bind. Callers get
        // either a fully filled binding or this exception, whose message is "Missing required view
        // with ID: " followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
