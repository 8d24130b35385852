/*
 * Holds typed references to the views with the IDs listed in bind, taken from a tree built from
 * R.layout.fragment_dc07pro whose root must be a ScrollView. Callers either go through inflate,
 * which builds the tree with a LayoutInflater and passes it to bind, or call bind directly on a
 * tree they already have. bind looks up each required ID in a fixed order. It then either passes
 * all the found views to the private constructor or throws a NullPointerException naming the first
 * ID it could not find. Once built, an instance never changes: every field is final and assigned
 * exactly once.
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

public final class FragmentDc07proBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is private and exposed only through getRoot, which narrows the
     * ViewBinding return type to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView balanceIv;

    /**
     * Typed as BalanceView, so the view found under R.id.balanceSeekBar must be that class or a
     * subclass. A view of a different class fails with a ClassCastException inside bind, not with
     * the missing-view exception.
     */
    @NonNull
    public final BalanceView balanceSeekBar;

    @NonNull
    public final TextView balanceValueTv;

    @NonNull
    public final ImageView codecExternalIv;

    /**
     * Declared as android.widget.Switch, so the view under this ID must be that class or a
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final Switch codecExternalSwitch;

    @NonNull
    public final TextView codecExternalSwitchTv;

    @NonNull
    public final TextView codecExternalTv;

    /**
     * The five digitalFilterNRg buttons are each found by their own ID anywhere under the root,
     * not searched within digitalFilterRg. This class therefore never checks which group a button
     * sits in.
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
     * Unlike the other Div fields, which are typed as plain View, eightDiv is a ConstraintLayout.
     * The view with R.id.eightDiv must be a ConstraintLayout or bind throws a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout eightDiv;

    @NonNull
    public final View firstDiv;

    /**
     * firstDiv0 and secondDiv0 are views distinct from firstDiv and secondDiv, each with its own
     * ID and its own required lookup in bind.
     */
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
     * The field and R.id.gainhirdSwitchBar share this exact spelling. bind refers to the ID by
     * that name, so renaming the ID in resources means changing the reference in bind as well.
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

    /**
     * These buttons are numbered from 0 to 3, while the digital filter buttons run from 1 to 5. An
     * index of 0 therefore names a field in this group but none in that one.
     */
    @NonNull
    public final RadioButton screenTime0Rg;

    @NonNull
    public final RadioButton screenTime1Rg;

    @NonNull
    public final RadioButton screenTime2Rg;

    @NonNull
    public final RadioButton screenTime3Rg;

    /**
     * Like digitalFilterRg, this group is looked up separately from its buttons, by its own ID.
     */
    @NonNull
    public final RadioGroup screenTimeRg;

    @NonNull
    public final View secondDiv;

    @NonNull
    public final View secondDiv0;

    /**
     * Declared as RelativeLayout. bind finds it under R.id.settings_digital_filter_layout, the
     * underscore form, while the field uses camel case.
     */
    @NonNull
    public final RelativeLayout settingsDigitalFilterLayout;

    @NonNull
    public final RelativeLayout settingsScreenTimeLayout;

    @NonNull
    public final View sevenDiv;

    @NonNull
    public final View sixDiv;

    /**
     * Named only textView and found under R.id.textView. It is required like every other field, so
     * dropping or renaming that ID makes bind throw.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final View thirdDiv;

    @NonNull
    public final ImageView volumeDownBt;

    /**
     * A plain SeekBar, unlike balanceSeekBar, which is a BalanceView. The two are looked up and
     * typed independently.
     */
    @NonNull
    public final SeekBar volumeSeekBar;

    @NonNull
    public final ImageView volumeUpBt;

    @NonNull
    public final TextView volumeValueTv;

    /**
     * Private so that instances come only from bind, which guarantees every argument is non-null.
     * The parameter order must match the argument order at the single call in bind. Many
     * parameters share a type, such as the many TextViews, so a swapped pair would still compile
     * but bind the wrong views.
     */
    private FragmentDc07proBinding(@NonNull ScrollView rootView, @NonNull ImageView balanceIv,
            @NonNull BalanceView balanceSeekBar, @NonNull TextView balanceValueTv,
            @NonNull ImageView codecExternalIv, @NonNull Switch codecExternalSwitch,
            @NonNull TextView codecExternalSwitchTv, @NonNull TextView codecExternalTv,
            @NonNull RadioButton digitalFilter1Rg, @NonNull RadioButton digitalFilter2Rg,
            @NonNull RadioButton digitalFilter3Rg, @NonNull RadioButton digitalFilter4Rg,
            @NonNull RadioButton digitalFilter5Rg, @NonNull ImageView digitalFilterIv,
            @NonNull RadioGroup digitalFilterRg, @NonNull TextView digitalFilterValueTv,
            @NonNull ConstraintLayout eightDiv, @NonNull View firstDiv, @NonNull View firstDiv0,
            @NonNull View fiveDiv, @NonNull TextView fpgaVersionTv, @NonNull ImageView gainIv,
            @NonNull TextView gainTipsTv, @NonNull TextView gainTv,
            @NonNull ThirdSwitchBar gainhirdSwitchBar, @NonNull ImageView hpFilterIv,
            @NonNull Switch hpFilterSwitch, @NonNull TextView hpFilterSwitchTv,
            @NonNull TextView hpFilterTv, @NonNull ImageView icVolumeImage,
            @NonNull TextView manufacturerTv, @NonNull ImageView pcmVolumeTrimKeyIv,
            @NonNull Switch pcmVolumeTrimKeySwitch, @NonNull TextView pcmVolumeTrimKeySwitchTv,
            @NonNull TextView pcmVolumeTrimKeyTv, @NonNull ImageView productIdIv,
            @NonNull TextView productNameTv, @NonNull ImageView screemTimeIv,
            @NonNull ImageView screenRotateIv, @NonNull Switch screenRotateSwitch,
            @NonNull TextView screenRotateSwitchTv, @NonNull TextView screenRotateTv,
            @NonNull RadioButton screenTime0Rg, @NonNull RadioButton screenTime1Rg,
            @NonNull RadioButton screenTime2Rg, @NonNull RadioButton screenTime3Rg,
            @NonNull RadioGroup screenTimeRg, @NonNull View secondDiv, @NonNull View secondDiv0,
            @NonNull RelativeLayout settingsDigitalFilterLayout,
            @NonNull RelativeLayout settingsScreenTimeLayout, @NonNull View sevenDiv,
            @NonNull View sixDiv, @NonNull TextView textView, @NonNull View thirdDiv,
            @NonNull ImageView volumeDownBt, @NonNull SeekBar volumeSeekBar,
            @NonNull ImageView volumeUpBt, @NonNull TextView volumeValueTv) {
        // Plain field assignments with no checks. The non-null guarantee comes entirely from bind.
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
        this.gainTipsTv = gainTipsTv;
        this.gainTv = gainTv;
        this.gainhirdSwitchBar = gainhirdSwitchBar;
        this.hpFilterIv = hpFilterIv;
        this.hpFilterSwitch = hpFilterSwitch;
        this.hpFilterSwitchTv = hpFilterSwitchTv;
        this.hpFilterTv = hpFilterTv;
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
        this.thirdDiv = thirdDiv;
        this.volumeDownBt = volumeDownBt;
        this.volumeSeekBar = volumeSeekBar;
        this.volumeUpBt = volumeUpBt;
        this.volumeValueTv = volumeValueTv;
    }

    /**
     * Returns the ScrollView passed to the constructor. The covariant return type lets callers use
     * ScrollView methods on the root without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent, the inflater has nothing to
     * build layout params for the root from.
     */
    @NonNull
    public static FragmentDc07proBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is called on it. With
     * false, parent may be null and is used only by the inflater.
     */
    @NonNull
    public static FragmentDc07proBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching. With attachToRoot false,
        // LayoutInflater returns the inflated layout root itself rather than parent, and still
        // uses a non-null parent to build that root's layout params. bind needs that root, not the
        // parent.
        View root = inflater.inflate(R.layout.fragment_dc07pro, parent, false);
        // Attaching is done by hand after inflation, so the binding's root is the same view that
        // was added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind may still throw if a required ID is absent. When attachToParent was true, the root
        // has already been added to parent by that point.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one made by inflate. The root must be a ScrollView, because
     * of the cast at the end, and it must contain a view of the field's declared type for each
     * required ID. Lookups run top to bottom, and each assigns id before searching, so on failure
     * id still names the view that was not found.
     */
    @NonNull
    public static FragmentDc07proBinding bind(@NonNull View rootView) {
        // The first view that cannot be found breaks out and its ID is reported.
        int id;
        // Labeled block. Success returns from inside it, so control reaches the code after the
        // block only through one of the break statements.
        missingId: {
            // ViewBindings.findChildViewById searches the views beneath rootView. Its result is
            // cast to the declared local type at this assignment.
            id = R.id.balanceIv;
            ImageView balanceIv = ViewBindings.findChildViewById(rootView, id);
            if (balanceIv == null) {
                break missingId;
            }

            // Example: balanceIv is found but nothing has R.id.balanceSeekBar. id is left as
            // R.id.balanceSeekBar when the break runs, and the message ends with that resource's
            // full name, com.lordanex.volume:id/balanceSeekBar.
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

            // The ID here is the underscore name digital_filter_iv, which does not match the field
            // name digitalFilterIv letter for letter. Searching resources for the field name will
            // not find it.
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

            // A view with this ID that is found but is not a ConstraintLayout fails here with a
            // ClassCastException. That failure is not the missing-view NullPointerException, and
            // the id variable plays no part in reporting it.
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

            // Looked up as R.id.screemTimeIv. A layout ID spelled any other way will not satisfy
            // this check, and bind will throw naming screemTimeIv.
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

            // The group is checked after its four buttons. If both a button and the group are
            // missing, the reported ID is the button's.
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

            // Like digital_filter_iv, this ID and the next use underscores while their fields use
            // camel case.
            id = R.id.settings_digital_filter_layout;
            RelativeLayout settingsDigitalFilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsDigitalFilterLayout == null) {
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

            // Last lookup. Reaching the return below means every required ID resolved to a view.
            id = R.id.volumeValueTv;
            TextView volumeValueTv = ViewBindings.findChildViewById(rootView, id);
            if (volumeValueTv == null) {
                break missingId;
            }

            // The cast to ScrollView throws a ClassCastException when the tree's root is another
            // view type. The cast runs only after all lookups succeed, so a tree that is also
            // missing an ID reports the missing ID first.
            return new FragmentDc07proBinding((ScrollView) rootView, balanceIv, balanceSeekBar,
                    balanceValueTv, codecExternalIv, codecExternalSwitch, codecExternalSwitchTv,
                    codecExternalTv, digitalFilter1Rg, digitalFilter2Rg, digitalFilter3Rg,
                    digitalFilter4Rg, digitalFilter5Rg, digitalFilterIv, digitalFilterRg,
                    digitalFilterValueTv, eightDiv, firstDiv, firstDiv0, fiveDiv, fpgaVersionTv,
                    gainIv, gainTipsTv, gainTv, gainhirdSwitchBar, hpFilterIv, hpFilterSwitch,
                    hpFilterSwitchTv, hpFilterTv, icVolumeImage, manufacturerTv, pcmVolumeTrimKeyIv,
                    pcmVolumeTrimKeySwitch, pcmVolumeTrimKeySwitchTv, pcmVolumeTrimKeyTv,
                    productIdIv, productNameTv, screemTimeIv, screenRotateIv, screenRotateSwitch,
                    screenRotateSwitchTv, screenRotateTv, screenTime0Rg, screenTime1Rg,
                    screenTime2Rg, screenTime3Rg, screenTimeRg, secondDiv, secondDiv0,
                    settingsDigitalFilterLayout, settingsScreenTimeLayout, sevenDiv, sixDiv, textView,
                    thirdDiv, volumeDownBt, volumeSeekBar, volumeUpBt, volumeValueTv);
        }
        // Reached only through a break, so id holds the last ID assigned, which is the one whose
        // lookup returned null. getResourceName turns it into package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException rather than a checked exception,
        // and no partially filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
