/*
 * Runs every test once per row of products(). Each row gives the product name, its SpStorage
 * prefix, where gain sits in group 0x30, the third digital filter's label, the toast after a mic
 * mode change and the version the DAC reports. Each test plugs the FakeDac in through connect and
 * drives a view of the product screen. After the traffic settles, it checks the DAC's group bytes
 * and what the screen and storage show. Group arrays start at packet byte 6, so group(g)[i] is
 * packet byte 6 + i.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lordanex.music.widgets.BalanceView;
import com.lordanex.volume.eq.EqualizerManager;
import com.lordanex.volume.eq.ParametricEqTypeSettingFragment;
import com.lordanex.volume.eq.ParametricEqualizer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/**
 * The jobs the DC04U, Macchiato and D18 screens share, each through the product's screen in
 * MainActivity2 and its controller with the stand-in DAC.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SixtyFourScreensTest extends SixtyFourScreen {
    private final String product;
    /** SpStorage's name of the product, e.g. getDc04uGain. */
    private final String stored;
    /** Where gain sits in group 0x30: byte 8, or byte 9 on the D18 (byte 8 is its DAC gain). */
    private final int gainByte;
    /**
     * String the screen shows once the third digital filter is picked, and again after a reopen
     * with filter 2 held by the DAC.
     */
    private final int thirdFilterLabel;
    /**
     * Text of the toast expected after the mic mode switch is turned on; the D18 row has its own
     * string.
     */
    private final int micToast;
    /**
     * Version text expected after R.string.version; the Macchiato row's is the shorter 1.05.
     */
    private final String version;

    public SixtyFourScreensTest(String product, String stored, int gainByte, int thirdFilterLabel,
            int micToast, String version) {
        this.product = product;
        this.stored = stored;
        this.gainByte = gainByte;
        this.thirdFilterLabel = thirdFilterLabel;
        this.micToast = micToast;
        this.version = version;
    }

    /**
     * The pattern puts argument 0, the product, into each test's name, so a failure shows which
     * row it came from.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> products() {
        return Arrays.asList(
                new Object[]{"DC04U", "Dc04u", 8, R.string.digital_filter_dc07pro_three,
                        R.string.usb_desc_config_update, "1.05.30"},
                new Object[]{"Macchiato", "Macchiato", 8, R.string.digital_filter_dc07pro_three,
                        R.string.usb_desc_config_update, "1.05"},
                new Object[]{"D18", "D18", 9, R.string.digital_filter_dx160_three,
                        R.string.usb_desc_config_update_d18, "1.05.30"});
    }

    /**
     * Calls SpStorage's setter named "set" + stored + name with one int, for example
     * setDc04uBalance(0) on the DC04U row; reflection throws if the product has no such setter.
     */
    private void store(String name, int value) {
        ReflectionHelpers.callInstanceMethod(SpStorage.getInstance(), "set" + stored + name,
                ReflectionHelpers.ClassParameter.from(int.class, value));
    }

    private boolean checked(int id) {
        return ((CompoundButton) view(id)).isChecked();
    }

    @Test
    public void volumeBarSendsTheVolumeAndShowsTheDacReply() throws Exception {
        connect(product);
        assertEquals("0", text(R.id.volumeValueTv));

        // A tap at the middle of the track; the DAC then holds 50 in both bytes 6 and 7 of group
        // 0x10, and the same 50 is shown and stored.
        tap(R.id.volumeSeekBar, 0.5f);

        assertBytes(group(0x10), 50, 50);
        assertEquals("50", text(R.id.volumeValueTv));
        assertEquals(50, (int) ReflectionHelpers.callInstanceMethod(SpStorage.getInstance(), "get" + stored + "Volume"));
    }

    @Test
    public void balanceFilterAndGainGoToTheirGroups() throws Exception {
        connect(product);
        assertEquals("L=R", text(R.id.balanceValueTv));

        BalanceView balance = view(R.id.balanceSeekBar);
        int pad = app.getResources().getDimensionPixelSize(R.dimen.simpleEditor_text_progress_padding_size);
        float centre = balance.getWidth() / 2f;
        // Touches the right half of the balance bar, 35% of the way from the centre towards the
        // right end less the text padding; the test expects this to land on R3, with 13 in byte 7
        // of group 0x30.
        touch(balance, centre + 0.35f * (balance.getWidth() - pad - centre));
        assertEquals(13, group(0x30)[1]);
        assertEquals("R3", text(R.id.balanceValueTv));

        click(R.id.digitalFilter3Rg);
        assertEquals(2, group(0x20)[0]);
        assertEquals(app.getString(thirdFilterLabel), text(R.id.digitalFilterValueTv));

        // Full gain writes 2 at the gain byte. gainByte - 6 turns the packet byte into the group
        // index: 2 for byte 8, or 3 for the D18's byte 9. Byte 7 still holding 13 shows the gain
        // write kept the balance set earlier in the same group.
        tap(R.id.gainThirdSwitchBar, 1f);
        assertEquals(2, group(0x30)[gainByte - 6]);
        assertEquals(13, group(0x30)[1]);
        assertEquals(app.getString(R.string.settings_gain_high), text(R.id.gainTipsTv));
        tap(R.id.gainThirdSwitchBar, 0.5f);
        assertEquals(1, group(0x30)[gainByte - 6]);
        assertEquals(app.getString(R.string.settings_gain_middle), text(R.id.gainTipsTv));
    }

    @Test
    public void micModeChangeSendsItAndTellsOfTheNewUsbMode() throws Exception {
        connect(product);
        assertFalse(checked(R.id.micModeSwitch));

        // Turning mic mode on is checked four ways: byte 8 of group 0x50, the switch, its label,
        // and the toast about the new USB mode.
        click(R.id.micModeSwitch);

        assertEquals(1, group(0x50)[2]);
        assertTrue(checked(R.id.micModeSwitch));
        assertEquals(app.getString(R.string.enable), text(R.id.micModeSwitchTv));
        assertEquals(app.getString(micToast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenRotationScreenOffTimeAndLanguage() throws Exception {
        connect(product);

        click(R.id.screenRotateSwitch);
        click(R.id.screenTime2Rg);
        click(R.id.language1Rg);

        // Group 0x40 carries rotation in byte 6, screen-off time in byte 8 and language in byte 9;
        // byte 7 is not checked here.
        assertEquals(1, group(0x40)[0]);
        assertEquals(2, group(0x40)[2]);
        assertEquals(1, group(0x40)[3]);
        assertEquals(app.getString(R.string.on), text(R.id.screenRotateSwitchTv));
        assertTrue(checked(R.id.screenTime2Rg));
        assertTrue(checked(R.id.language1Rg));
    }

    @Test
    public void eqPresetsAreSentAndCustomOnesOpenTheEqPage() throws Exception {
        connect(product);

        // Preset 3 is sent as byte 7 of group 0x20 and only closes the dialog. Preset 9 is also
        // sent, but it opens the parametric EQ page for slot 1 (settingIndex 1) and turns the
        // settings icon into the menu icon.
        click(R.id.settings_eq_layout);
        assertTrue(((RadioButton) dialog().findViewById(R.id.eq_0_rb)).isChecked());
        clickInDialog(R.id.eq_3_rb);
        assertFalse(dialog().isShowing());
        assertEquals(3, group(0x20)[1]);
        assertEquals(app.getString(R.string.eq_three), text(R.id.eqTipsTv));

        click(R.id.settings_eq_layout);
        clickInDialog(R.id.eq_9_rb);
        assertFalse(dialog().isShowing());
        assertEquals(9, group(0x20)[1]);
        assertEquals(app.getString(R.string.eq9), text(R.id.eqTipsTv));
        // The product screen is the first child of the primary navigation fragment, and the EQ
        // page sits in that screen's fragment_container.
        Fragment screen = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0);
        Fragment page = screen.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(page instanceof ParametricEqTypeSettingFragment);
        assertEquals(1, (int) ReflectionHelpers.getField(page, "settingIndex"));
        assertEquals(R.drawable.ic_menu,
                shadowOf(((ImageView) view(R.id.main_settings_iv)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eqResetAsksThenErasesTheDacsStoredEq() throws Exception {
        connect(product);
        // Sends a custom slot 1 with band 0 at 1000 Hz before the reset. Group bytes 22 and 23
        // (packet bytes 28 and 29) hold 1000 little-endian as E8 03, written 0xE8 - 256 because
        // Java bytes are signed.
        ParametricEqualizer custom = new ParametricEqualizer();
        custom.setSettingId(1);
        custom.getFilterSettings().get(0).setFilterSetting(0, true, 2, 1000, -3, 1.5);
        UacManager.getUacManager().setParametricEqualizer(custom);
        dac.awaitIdle();
        assertBytes(Arrays.copyOfRange(dac.group(0x09, 0x1F, 8, 0), 22, 24), 0xE8 - 256, 0x03);

        click(R.id.settings_eq_layout);
        clickInDialog(R.id.eq_reset_tv);
        AlertDialog confirm = (AlertDialog) dialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirm, 500 ms let the delayed work run. Band 0's frequency then reads 25 | 0
        // << 8 = 25, and the last packet sent starts 4B 01 05 01 04.
        idleFor(500);

        assertBytes(Arrays.copyOfRange(dac.group(0x09, 0x1F, 8, 0), 22, 24), 25, 0);
        byte[] last = dac.sent().get(dac.sent().size() - 1);
        assertBytes(Arrays.copyOfRange(last, 0, 5), 0x4B, 0x01, 0x05, 0x01, 0x04);
    }

    @Test
    public void versionIsShownAndALongPressReadsTheEqSlotsBack() throws Exception {
        connect(product);
        assertEquals(app.getString(R.string.version) + version, text(R.id.fpgaVersionTv));

        // Sends slot 2 with band 9 set and total gain -2, then spoils the manager's cached band 9
        // frequency. The checks go through the reference taken before the long press, so the press
        // must read the DAC back into that same object.
        ParametricEqualizer custom = new ParametricEqualizer();
        custom.setSettingId(2);
        custom.setTotalGain(-2);
        custom.getFilterSettings().get(9).setFilterSetting(9, true, 3, 8000, 4.5, 0.71);
        UacManager.getUacManager().setParametricEqualizer(custom);
        dac.awaitIdle();
        ParametricEqualizer cached = EqualizerManager.getInstance().getParametricEqualizerByIndex(2);
        cached.getFilterSettings().get(9).setFrequency(20);

        assertTrue(view(R.id.manufacturerTv).performLongClick());
        // 2000 ms covers EqualizerManager's 2 s delayed dump before the DAC traffic settles.
        idleFor(2000);

        assertEquals(8000, cached.getFilterSettings().get(9).getFrequency());
        assertEquals(4.5, cached.getFilterSettings().get(9).getGain(), 0);
        assertEquals(0.71, cached.getFilterSettings().get(9).getFactor(), 0);
        assertEquals(-2, cached.getTotalGain());
    }

    @Test
    public void aReopenedScreenShowsWhatTheDacReports() throws Exception {
        connect(product);
        // Every value is set through UacManager, so the DAC holds balance 7, gain 2, filter 2,
        // preset 5, rotation on, screen time 3 and language 2.
        UacManager dacSettings = UacManager.getUacManager();
        dacSettings.setBalanceVolume(7);
        dacSettings.setGain(2);
        dacSettings.setDigitalFilter(2);
        dacSettings.setEqualizer(5);
        dacSettings.setScreenRotation(1);
        dacSettings.setScreenTime(3);
        dacSettings.setLanguage(2);
        dac.awaitIdle();
        // As if the app started anew with stale stored values: the screen must show the DAC's.
        for (String name : new String[]{"Balance", "Gain", "DigitalFilter", "EQ", "ScreenRotation"}) {
            // Only these five names are zeroed; screen time and language are left as stored.
            store(name, 0);
        }
        // Without the old sticky events the new activity cannot take earlier values off the bus,
        // so it has to show what it reads from the DAC.
        EventBus.getDefault().removeAllStickyEvents();
        activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        dac.awaitIdle();

        // Balance 7 shows as L3, where 13 showed as R3 above; gain 2 shows as high.
        assertEquals("L3", text(R.id.balanceValueTv));
        assertEquals(app.getString(R.string.settings_gain_high), text(R.id.gainTipsTv));
        assertEquals(app.getString(thirdFilterLabel), text(R.id.digitalFilterValueTv));
        assertTrue(checked(R.id.digitalFilter3Rg));
        assertEquals(app.getString(R.string.eq_five), text(R.id.eqTipsTv));
        assertTrue(checked(R.id.screenRotateSwitch));
        assertTrue(checked(R.id.screenTime3Rg));
        assertTrue(checked(R.id.language2Rg));
        assertEquals(app.getString(R.string.version) + version, text(R.id.fpgaVersionTv));
    }
}
