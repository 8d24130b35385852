/*
 * Connects the views of the fragment_dc09 layout to typed, public final fields so callers can use
 * them without their own id lookups. Either inflate method builds the view tree from
 * R.layout.fragment_dc09, attaches it to the parent when asked, and passes the root to bind. bind
 * looks up every required id under that root in a fixed sequence and throws a NullPointerException
 * naming the first id it cannot find. Only when every lookup succeeds does it cast the root to
 * ScrollView and pass all views to the private constructor. Each field is therefore set exactly
 * once at construction, and getRoot hands back the same root view.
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
import com.lordanex.volume.R;

/**
 * This builds an implementation of {@link ViewBinding} for the
 * {@code fragment_dc09} layout file.
 */
public final class FragmentDc09Binding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. Its ScrollView type rests on the cast in
     * bind, so a layout whose outermost element is another class fails there with
     * ClassCastException before any instance exists.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView balanceIv;

    /**
     * BalanceView comes from com.lordanex.music.widgets, not the platform. The layout element for
     * this id must be that class, or the assignment after its lookup in bind throws
     * ClassCastException.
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
     * The five digital filter buttons and digitalFilterRg are each found by their own id under the
     * root; bind never checks that these buttons are children of that group, only that each id is
     * present somewhere below the root.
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

    /**
     * Filled in bind from R.id.digital_filter_iv, an id spelled with underscores unlike this
     * field, so search for that id rather than the field name when tracing it back to the layout.
     */
    @NonNull
    public final ImageView digitalFilterIv;

    @NonNull
    public final RadioGroup digitalFilterRg;

    @NonNull
    public final TextView digitalFilterValueTv;

    /**
     * Unlike the View-typed fields such as firstDiv, this one and nineDiv require the element at
     * their id to be a ConstraintLayout or subclass; the typed assignment in bind throws
     * ClassCastException otherwise.
     */
    @NonNull
    public final ConstraintLayout eightDiv;

    /**
     * Declared as plain View, so any element class at this id satisfies bind; only a missing id
     * fails.
     */
    @NonNull
    public final View firstDiv;

    /**
     * A separate id from firstDiv, and the same holds for secondDiv0 against secondDiv; each id
     * must be present on its own for bind to succeed.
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
    public final Switch gainSwitch;

    @NonNull
    public final TextView gainTipsTv;

    @NonNull
    public final TextView gainTv;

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
    public final ConstraintLayout nineDiv;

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
     * The screen time buttons are named from 0 to 3, while the digital filter buttons are named
     * from 1 to 5; nothing in this class maps either numbering onto any value.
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
    public final View secondDiv;

    @NonNull
    public final View secondDiv0;

    /**
     * Filled from R.id.settings_digital_filter_layout, and settingsScreenTimeLayout from
     * R.id.settings_screen_time_layout, so the field names here do not match the id spellings used
     * in bind.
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
     * The layout id itself is textView, so this field is found by R.id.textView in bind.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final View thirdDiv;

    @NonNull
    public final ImageView volumeDownBt;

    /**
     * A platform SeekBar, whereas balanceSeekBar, despite the similar name, is the BalanceView
     * class; code that treats the two alike must respect their different types.
     */
    @NonNull
    public final SeekBar volumeSeekBar;

    @NonNull
    public final ImageView volumeUpBt;

    @NonNull
    public final TextView volumeValueTv;

    @NonNull
    public final ImageView workModeIv;

    @NonNull
    public final Switch workModeSwitch;

    @NonNull
    public final TextView workModeSwitchTv;

    @NonNull
    public final TextView workModeTv;

    /**
     * Private, so bind is the only way to build an instance. Many parameters share a type, such as
     * the TextViews and ImageViews, so swapping two of them here or in the call in bind would
     * still compile and silently put views in the wrong fields; the parameter order and the call's
     * argument order must change together.
     */
    private FragmentDc09Binding(@NonNull ScrollView rootView, @NonNull ImageView balanceIv,
            @NonNull BalanceView balanceSeekBar, @NonNull TextView balanceValueTv,
            @NonNull ImageView codecExternalIv, @NonNull Switch codecExternalSwitch,
            @NonNull TextView codecExternalSwitchTv, @NonNull TextView codecExternalTv,
            @NonNull RadioButton digitalFilter1Rg, @NonNull RadioButton digitalFilter2Rg,
            @NonNull RadioButton digitalFilter3Rg, @NonNull RadioButton digitalFilter4Rg,
            @NonNull RadioButton digitalFilter5Rg, @NonNull ImageView digitalFilterIv,
            @NonNull RadioGroup digitalFilterRg, @NonNull TextView digitalFilterValueTv,
            @NonNull ConstraintLayout eightDiv, @NonNull View firstDiv, @NonNull View firstDiv0,
            @NonNull View fiveDiv, @NonNull TextView fpgaVersionTv, @NonNull ImageView gainIv,
            @NonNull Switch gainSwitch, @NonNull TextView gainTipsTv, @NonNull TextView gainTv,
            @NonNull ImageView hpFilterIv, @NonNull Switch hpFilterSwitch,
            @NonNull TextView hpFilterSwitchTv, @NonNull TextView hpFilterTv,
            @NonNull ImageView icVolumeImage, @NonNull TextView manufacturerTv,
            @NonNull ConstraintLayout nineDiv, @NonNull ImageView pcmVolumeTrimKeyIv,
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
            @NonNull ImageView volumeUpBt, @NonNull TextView volumeValueTv,
            @NonNull ImageView workModeIv, @NonNull Switch workModeSwitch,
            @NonNull TextView workModeSwitchTv, @NonNull TextView workModeTv) {
        // Every final field gets its value here and nowhere else; the order of these assignments
        // has no effect, since none reads another.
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
        this.gainSwitch = gainSwitch;
        this.gainTipsTv = gainTipsTv;
        this.gainTv = gainTv;
        this.hpFilterIv = hpFilterIv;
        this.hpFilterSwitch = hpFilterSwitch;
        this.hpFilterSwitchTv = hpFilterSwitchTv;
        this.hpFilterTv = hpFilterTv;
        this.icVolumeImage = icVolumeImage;
        this.manufacturerTv = manufacturerTv;
        this.nineDiv = nineDiv;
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
        this.workModeIv = workModeIv;
        this.workModeSwitch = workModeSwitch;
        this.workModeSwitchTv = workModeSwitchTv;
        this.workModeTv = workModeTv;
    }

    /**
     * Narrows the View return type of ViewBinding to ScrollView. Each call returns the same
     * instance given to bind, not a new one.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment. With no parent, LayoutInflater builds no layout
     * params for the root, so layout attributes on the root element take effect only once a caller
     * adds the view to a parent with params of its own.
     */
    @NonNull
    public static FragmentDc09Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, lets the inflater build layout params matching the parent's type.
     * Attaching is done separately from inflating, so the view handed to bind is always the
     * layout's own root.
     */
    @NonNull
    public static FragmentDc09Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true: with true, LayoutInflater returns the
        // parent instead of the inflated root, and bind would then search and cast the parent
        // rather than the layout's ScrollView.
        View root = inflater.inflate(R.layout.fragment_dc09, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly; with false, parent may be null and is used only for layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        // Reaches bind in both cases, so a layout missing any required id fails here with the same
        // NullPointerException as a direct bind call, after the root may already have been added
        // to the parent.
        return bind(root);
    }

    /**
     * Each lookup goes through ViewBindings.findChildViewById, which searches below rootView, and
     * assigns the result to a variable of the field's type, so an element of the wrong class
     * throws ClassCastException there rather than reaching the null check. The checks run in a
     * fixed sequence and stop at the first null; for example, if both gainIv and workModeTv are
     * absent, the error names gainIv, because its check comes earlier, and workModeTv is never
     * looked up.
     */
    @NonNull
    public static FragmentDc09Binding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the error.
        int id;
        // The labeled block has two exits: the return at its end on success, or a break on the
        // first missing view. Code after the block therefore runs only on failure, with id still
        // holding the id that failed.
        missingId: {
            // id is assigned before the first possible break, so it always has a value when
            // control reaches the error code after the block.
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

            // Uses the underscore-spelled id digital_filter_iv; renaming it in the layout means
            // renaming it here as well, or this reference no longer matches.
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

            // Assigned to a ConstraintLayout variable, so a view found at this id that is of
            // another class throws ClassCastException at this line rather than failing the null
            // check below.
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

            id = R.id.gainSwitch;
            Switch gainSwitch = ViewBindings.findChildViewById(rootView, id);
            if (gainSwitch == null) {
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

            id = R.id.nineDiv;
            ConstraintLayout nineDiv = ViewBindings.findChildViewById(rootView, id);
            if (nineDiv == null) {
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

            // The four screen time buttons are checked before their group screenTimeRg, so if a
            // button and the group are both missing, the reported id is the button's.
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

            // As with digital_filter_iv, this id keeps underscores while the local variable and
            // field are camelCase.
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

            // Assigned to a platform SeekBar, so the element at this id must be a SeekBar or
            // subclass.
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

            id = R.id.workModeIv;
            ImageView workModeIv = ViewBindings.findChildViewById(rootView, id);
            if (workModeIv == null) {
                break missingId;
            }

            id = R.id.workModeSwitch;
            Switch workModeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (workModeSwitch == null) {
                break missingId;
            }

            id = R.id.workModeSwitchTv;
            TextView workModeSwitchTv = ViewBindings.findChildViewById(rootView, id);
            if (workModeSwitchTv == null) {
                break missingId;
            }

            id = R.id.workModeTv;
            TextView workModeTv = ViewBindings.findChildViewById(rootView, id);
            if (workModeTv == null) {
                break missingId;
            }

            // Reached only when all sixty-four lookups returned non-null. The cast comes after
            // them, so a layout that has every id but a non-ScrollView root fails with
            // ClassCastException here, not with the missing-view NullPointerException. The
            // argument order must match the constructor's parameter list exactly.
            return new FragmentDc09Binding((ScrollView) rootView, balanceIv, balanceSeekBar,
                    balanceValueTv, codecExternalIv, codecExternalSwitch, codecExternalSwitchTv,
                    codecExternalTv, digitalFilter1Rg, digitalFilter2Rg, digitalFilter3Rg,
                    digitalFilter4Rg, digitalFilter5Rg, digitalFilterIv, digitalFilterRg,
                    digitalFilterValueTv, eightDiv, firstDiv, firstDiv0, fiveDiv, fpgaVersionTv,
                    gainIv, gainSwitch, gainTipsTv, gainTv, hpFilterIv, hpFilterSwitch,
                    hpFilterSwitchTv, hpFilterTv, icVolumeImage, manufacturerTv, nineDiv,
                    pcmVolumeTrimKeyIv, pcmVolumeTrimKeySwitch, pcmVolumeTrimKeySwitchTv,
                    pcmVolumeTrimKeyTv, productIdIv, productNameTv, screemTimeIv, screenRotateIv,
                    screenRotateSwitch, screenRotateSwitchTv, screenRotateTv, screenTime0Rg,
                    screenTime1Rg, screenTime2Rg, screenTime3Rg, screenTimeRg, secondDiv,
                    secondDiv0, settingsDigitalFilterLayout, settingsScreenTimeLayout, sevenDiv,
                    sixDiv, textView, thirdDiv, volumeDownBt, volumeSeekBar, volumeUpBt,
                    volumeValueTv, workModeIv, workModeSwitch, workModeSwitchTv, workModeTv);
        }
        // Turns the failing numeric id back into its full resource name, a string of the form
        // package:id/name, such as one ending in id/balanceIv when that view is the first one
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with a message like "Missing required view with ID: "
        // followed by that resource name, so the caller of inflate or bind sees exactly which view
        // was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
