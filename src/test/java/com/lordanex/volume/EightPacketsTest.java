/*
 * Checks the 8-byte packet rules through EightScreen, which opens a product's screen with a
 * FakeDac. It compares the reads that a controller sends when it is made. It feeds panel8 reports
 * from the device and checks both the screen and the stored values. It also varies the firmware
 * version to check the version text and the rows that appear from given versions.
 */
package com.lordanex.volume;

import static com.lordanex.volume.EightScreen.bytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The 8-byte packet and report rules the product screens rest on: the reads a controller sends
 * when it is made, the reports the DAC sends of itself, and the version the DAC reports.
 */
@RunWith(RobolectricTestRunner.class)
public class EightPacketsTest {

    /** The last packets the DAC received are these reads: [id, group, ~group, 0, 0, 0, 0, 0]. */
    private static void assertLastReads(List<byte[]> sent, int... idAndGroup) {
        // The reads must be the newest packets: with twelve values, which are six id and group
        // pairs, this compares the last six packets sent, in order.
        List<byte[]> last = sent.subList(sent.size() - idAndGroup.length / 2, sent.size());
        for (int i = 0; i < last.size(); i++) {
            int group = idAndGroup[2 * i + 1];
            // ~group complements the group, so for group 0xF0 its low byte is 0x0F.
            assertArrayEquals(bytes(idAndGroup[2 * i], group, ~group, 0, 0, 0, 0, 0), last.get(i));
        }
    }

    @Test
    public void controllersReadTheirReportsInTheFormOfTheirWrites() throws Exception {
        EightScreen pro = new EightScreen(UacManager.DC07PRO);
        // The DC07PRO sends six reads, including the 0xF0 group twice, while the DC07 below sends
        // three.
        assertLastReads(pro.dac.sent(), 0x58, 0xF0, 0x58, 0xF0, 0x41, 0x10, 0x59, 0x20, 0x60, 0x30, 0x61, 0x40);
        // The device is detached before the next EightScreen so the second product starts on its
        // own.
        pro.dac.detach();

        EightScreen elite = new EightScreen(UacManager.DC07);
        assertLastReads(elite.dac.sent(), 0x59, 0x20, 0x60, 0x30, 0x58, 0xF0);
    }

    @Test
    public void reportsTheDacSendsOfItselfReachScreenAndStore() throws Exception {
        EightScreen s = new EightScreen(UacManager.DC09);
        s.dac.panel8(0x20, 2, 1);
        s.dac.panel8(0x30, 1, 7, 1);
        s.dac.panel8(0x40, 1, 1, 2, 1);
        s.dac.panel8(0x10, 42, 42);
        // Four panel8 reports, one each for 0x20, 0x30, 0x40 and 0x10, are all handled before the
        // checks.
        s.dac.awaitIdle();

        assertTrue(s.checked(R.id.digitalFilter3Rg));
        assertTrue(s.checked(R.id.hpFilterSwitch));
        assertTrue(s.checked(R.id.codecExternalSwitch));
        assertEquals("L3", s.text(R.id.balanceValueTv));
        assertEquals("High", s.text(R.id.gainTipsTv));
        assertTrue(s.checked(R.id.screenRotateSwitch));
        assertFalse(s.checked(R.id.pcmVolumeTrimKeySwitch));
        assertTrue(s.checked(R.id.screenTime2Rg));
        assertEquals("Class AB", s.text(R.id.workModeSwitchTv));
        assertEquals("42", s.text(R.id.volumeValueTv));
        // What a screen opened later starts from.
        assertEquals(1, UacManager.getUacManager().getHpFilter());
        assertEquals(7, UacManager.getUacManager().getBalanceVolume());
        // The 42 given in the 0x10 report is the volume that UacManager now holds.
        assertEquals(42, UacManager.getUacManager().getVolume());
        assertEquals(1, SpStorage.getInstance().getDc09Output());
    }

    @Test
    public void eliteShowsTrimOption3From190AndTheEighthRowFrom199() throws Exception {
        EightScreen s = new EightScreen(UacManager.DC07);
        // With the default firmware the version reads 1.5.0, and both the third trim option and
        // the eighth row are hidden.
        assertEquals("Version: 1.5.0", s.text(R.id.fpgaVersionTv));
        assertEquals(View.GONE, s.screen.findViewById(R.id.pcmTrim3Rg).getVisibility());
        assertEquals(View.GONE, s.screen.findViewById(R.id.eightDiv).getVisibility());

        s.dac.firmware(1, 90, 0);
        // Each firmware change is followed by restartApp before the screen is checked again.
        s.restartApp();
        assertEquals(View.VISIBLE, s.screen.findViewById(R.id.pcmTrim3Rg).getVisibility());
        assertEquals(View.GONE, s.screen.findViewById(R.id.eightDiv).getVisibility());

        s.dac.firmware(1, 99, 0x1a);
        s.restartApp();
        // The minor part 99 is shown in decimal, while the third part 0x1a is shown as 1a.
        assertEquals("Version: 1.99.1a", s.text(R.id.fpgaVersionTv));
        assertEquals(View.VISIBLE, s.screen.findViewById(R.id.eightDiv).getVisibility());

        // A major part in the high nibble: every part is shown in hex.
        s.dac.firmware(0x21, 3, 0x10);
        s.restartApp();
        assertEquals("Version: 2.3.10", s.text(R.id.fpgaVersionTv));
        s.drag(R.id.dsdFilterThirdSwitchBar, 0.1f, 1f);
        // Dragging the DSD filter bar from 0.1 to 1 writes 2 to the third byte of group 0x20.
        assertArrayEquals(bytes(0, 0, 2, 0, 0), s.group(0x20));
        assertEquals("High", s.text(R.id.gainTipsTv));
    }
}
