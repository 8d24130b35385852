/*
 * Runs each 8-byte screen job through an EightScreen: every test builds one for a product name,
 * which attaches a FakeDac and opens MainActivity2, then clicks or drags controls and reads back
 * both a five-byte slice of one of the DAC's 8-byte groups and the text or check state the screen
 * shows. Each gesture helper waits for the DAC to go idle, so the assertions see the written bytes
 * and the reply the screen drew. The last test reopens the app over stale SpStorage values to show
 * that the screen follows the DAC's report.
 */
package com.lordanex.volume;

import static com.lordanex.volume.EightScreen.bytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The jobs of the 8-byte product screens (DC-Elite, DC07 Pro, DC07 Ultra, DC-Nunchaku, DC-Tonfa):
 * each opens the product's screen in MainActivity2 with the stand-in DAC attached, works its
 * controls and checks the 8-byte group the DAC holds (bytes 3..7) and what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class EightScreensTest {

    @Test
    public void volumeBarAndButtonsSendTheVolumeAndShowTheReply() throws Exception {
        EightScreen s = new EightScreen(UacManager.DC09);
        // Sliding from the middle to the right edge sets the top volume, so index 1 of group 0x10
        // and the label both read 100.
        s.drag(R.id.volumeSeekBar, 0.5f, 1f);
        assertEquals(100, s.group(0x10)[1]);
        assertEquals("100", s.text(R.id.volumeValueTv));

        s.click(R.id.volumeDownBt);
        assertEquals(99, s.group(0x10)[1]);
        assertEquals("99", s.text(R.id.volumeValueTv));

        // With the reverse setting on, the same down button now raises the volume from 99 back to
        // 100.
        SpStorage.getInstance().setIsVolumeBtReverse(true);
        s.click(R.id.volumeDownBt);
        assertEquals(100, s.group(0x10)[1]);
        assertEquals("100", s.text(R.id.volumeValueTv));
    }

    @Test
    public void balanceShowsTheReportAndIsSentWithTheGroup30Values() throws Exception {
        EightScreen s = new EightScreen(UacManager.DC07ULTRA);
        assertEquals("L=R", s.text(R.id.balanceValueTv));

        // The switch puts 1 at index 1 of group 0x30 and the balance write that follows keeps it;
        // the far right end sends 20 at index 2, which the label shows as R10.
        s.click(R.id.codecExternalSwitch);
        s.drag(R.id.balanceSeekBar, 0.5f, 1f);
        assertArrayEquals(bytes(0, 1, 20, 0, 0), s.group(0x30));
        assertEquals("R10", s.text(R.id.balanceValueTv));
    }

    @Test
    public void filterHpFilterDreAndAmpModeShareGroup20() throws Exception {
        EightScreen s = new EightScreen(UacManager.DC07ULTRA);
        s.click(R.id.digitalFilter4Rg);
        s.click(R.id.hpFilterSwitch);
        s.click(R.id.modeX6Rg);
        s.click(R.id.settings_dre_layout);
        // The DRE row opens a dialog whose radio is clicked directly rather than through
        // EightScreen.click, so the wait for the DAC is done by hand.
        Dialog dre = ShadowDialog.getLatestDialog();
        dre.findViewById(R.id.rb_2).performClick();
        s.dac.awaitIdle();

        // All four choices sit in group 0x20 at once, so no write dropped another's byte; filter
        // radio 4 reads as 3, and the dialog has closed after its choice.
        assertArrayEquals(bytes(0, 3, 1, 1, 2), s.group(0x20));
        assertFalse(dre.isShowing());
        assertEquals(s.string(R.string.digital_filter_dc07pro_four), s.text(R.id.digitalFilterValueTv));
        assertEquals("On", s.text(R.id.hpFilterSwitchTv));
        assertEquals(s.string(R.string.dre_opt), s.text(R.id.dreTipsTv));
    }

    @Test
    public void gainBarSendsThreePositions() throws Exception {
        EightScreen s = new EightScreen(UacManager.DC07PRO);
        // Starting near the left and ending at the right gives position 2 (High); dragging back to
        // the middle gives 1 (Middle).
        s.drag(R.id.gainhirdSwitchBar, 0.1f, 1f);
        assertEquals(2, s.group(0x30)[3]);
        assertEquals("High", s.text(R.id.gainTipsTv));

        s.drag(R.id.gainhirdSwitchBar, 1f, 0.5f);
        assertEquals(1, s.group(0x30)[3]);
        assertEquals("Middle", s.text(R.id.gainTipsTv));
    }

    @Test
    public void tonfaGainSwitchAndFilterRadios() throws Exception {
        EightScreen s = new EightScreen(UacManager.TONFA);
        s.click(R.id.gainSwitch);
        s.click(R.id.digitalFilter5Rg);
        // Only the gain switch was touched in group 0x30, yet index 2 holds 10, so the gain write
        // carries the byte already held there; filter radio 5 reads as 4 in group 0x20.
        assertArrayEquals(bytes(0, 0, 10, 1, 0), s.group(0x30));
        assertArrayEquals(bytes(0, 4, 0, 0, 0), s.group(0x20));
        assertEquals("High", s.text(R.id.gainTipsTv));
        assertEquals(s.string(R.string.digital_filter_dc07pro_five), s.text(R.id.digitalFilterValueTv));
    }

    @Test
    public void nunchakuSpdifKeysScreenAndWorkMode() throws Exception {
        EightScreen s = new EightScreen(UacManager.DC09);
        // On this product the key switch opens checked, so one click turns it off and the label
        // reads Disable.
        assertTrue(s.checked(R.id.pcmVolumeTrimKeySwitch));
        s.click(R.id.codecExternalSwitch);
        s.click(R.id.pcmVolumeTrimKeySwitch);
        s.click(R.id.screenRotateSwitch);
        s.click(R.id.screenTime3Rg);
        s.click(R.id.workModeSwitch);

        assertEquals(1, s.group(0x30)[1]);
        assertArrayEquals(bytes(0, 1, 1, 3, 1), s.group(0x40));
        assertEquals("Disable", s.text(R.id.pcmVolumeTrimKeySwitchTv));
        assertEquals("Class AB", s.text(R.id.workModeSwitchTv));
    }

    @Test
    public void eliteTrimCompensationSpdifKeysAndFilter() throws Exception {
        EightScreen s = new EightScreen(UacManager.DC07);
        // Here the key switch opens unchecked, so the same single click shows Enable; filter radio
        // 2 reads as 1 at index 1 of group 0x20.
        s.click(R.id.pcmTrim2Rg);
        s.click(R.id.outputSwitch);
        s.click(R.id.codecExternalSwitch);
        s.click(R.id.pcmVolumeTrimKeySwitch);
        s.click(R.id.digitalFilter2Rg);

        assertArrayEquals(bytes(0, 1, 2, 1, 1), s.group(0x30));
        assertEquals(1, s.group(0x20)[1]);
        assertEquals("Enable", s.text(R.id.pcmVolumeTrimKeySwitchTv));
        assertEquals(s.string(R.string.digital_filter_dx320_two), s.text(R.id.digitalFilterValueTv));
    }

    @Test
    public void versionIsReadFromTheDac() throws Exception {
        EightScreen s = new EightScreen(UacManager.DC07PRO);
        // The label is built from the version the FakeDac reports to the read.
        assertEquals("Version: 1.05.0", s.text(R.id.fpgaVersionTv));
    }

    @Test
    public void openingShowsWhatTheDacReportsNotWhatWasStored() throws Exception {
        EightScreen s = new EightScreen(UacManager.DC07);
        // Before the restart the filter and S/PDIF choices are both 1, while trim radio 0 stays
        // checked and 0 is sent for it.
        s.click(R.id.digitalFilter2Rg);
        s.click(R.id.codecExternalSwitch);
        assertTrue(s.checked(R.id.pcmTrim0Rg));
        assertEquals("the S/PDIF write keeps the trim the DAC reported", 0, s.group(0x30)[2]);
        // Meanwhile the DAC was set on another phone: what this app stored is stale.
        SpStorage.getInstance().setDc07DigitalFilter(0);
        SpStorage.getInstance().setDc07SpdifMode(0);
        // restartApp drops sticky events, so the reopened screen learns the state only by asking
        // the DAC; it checks what the DAC reports and writes 1 back over the stale 0s in
        // SpStorage.
        s.restartApp();

        assertTrue(s.checked(R.id.digitalFilter2Rg));
        assertTrue(s.checked(R.id.codecExternalSwitch));
        assertEquals(1, SpStorage.getInstance().getDc07DigitalFilter());
        assertEquals(1, SpStorage.getInstance().getDc07SpdifMode());
    }
}
