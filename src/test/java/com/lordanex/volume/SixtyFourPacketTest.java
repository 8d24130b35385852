/*
 * Checks the bytes the 64-byte controllers send and how they decode DAC replies. Setter tests call
 * many setters, wait for the fake DAC and compare each group's fields, showing that a packet
 * carries its whole group with the other fields filled in. Reply tests build a 64-byte array, post
 * it as a sticky ResponseEvent typed by byte 4 and idle the main looper so the subscriber has
 * handled it before the view or equalizer state is read. The version and band tests loop over
 * three products, detaching the DAC after each.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;

import com.lordanex.volume.bean.NativeReportEvent;
import com.lordanex.volume.eq.EqualizerManager;
import com.lordanex.volume.eq.FilterSetting;
import com.lordanex.volume.eq.ParametricEqualizer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The packet and reply rules the 64-byte screens rest on: a setter writes its whole group, the
 * other fields from what the DAC reported; version and EQ band replies as the controllers decode
 * them (replies handed on as TaskManager hands them, through EventBus to UacManager).
 */
@RunWith(RobolectricTestRunner.class)
public class SixtyFourPacketTest extends SixtyFourScreen {
    private static final String[] PRODUCTS = {"DC04U", "Macchiato", "D18"};

    /** A 64-byte reply: bytes 0..5 as the DAC echoes them, then the payload from byte 6. */
    private static byte[] reply(int... bytes) {
        // Bytes past the ones given stay zero, so a reply carries only what the test sets.
        byte[] data = new byte[64];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        return data;
    }

    private void handOn(byte[] data) {
        // Byte 4 of the reply is passed as the event's type, and 64 as its length.
        EventBus.getDefault().postSticky(new ResponseEvent(data[4], data, 64));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void dc04uSettersWriteTheirWholeGroup() throws Exception {
        connect("DC04U");
        UacManager set = UacManager.getUacManager();
        set.setDigitalFilter(4);
        set.setEqualizer(6);
        set.setDRE(1);
        set.setGain(2);
        set.setCodecExternal(1);
        set.setBalanceVolume(7);
        set.setScreenRotation(1);
        set.setOpVoltage(12);
        set.setScreenTime(3);
        set.setLanguage(2);
        set.setThemeColor(5);
        set.setAmpMode(1);
        set.setMicMode(1);
        set.setUacVersion(2);
        dac.awaitIdle();

        // Field order per group, as set above: 0x20 holds filter, equalizer, DRE; 0x30 codec,
        // balance, gain; 0x40 rotation, op voltage, screen time, language, theme; 0x50 UAC
        // version, amp mode, mic mode, then two zeros.
        assertBytes(group(0x20), 4, 6, 1);
        assertBytes(group(0x30), 1, 7, 2);
        assertBytes(group(0x40), 1, 12, 3, 2, 5);
        assertBytes(group(0x50), 2, 1, 1, 0, 0);
    }

    @Test
    public void d18SettersKeepByteSixZeroAndTheInputModeTheDacReported() throws Exception {
        connect("D18");
        // The input mode, 3, is both stored and reported in byte 7 of the reply, and group 0x40
        // carries it in field 1.
        SpStorage.getInstance().setD18OInputMode(3);
        handOn(reply(0x4B, 0x80, 0x3F, 0x08, 'a', 0x40, 0, 3, 0, 0));
        UacManager set = UacManager.getUacManager();
        set.setGain(1);
        set.setDacGain(1);
        set.setBalanceVolume(12);
        set.setScreenTime(2);
        set.setLanguage(1);
        set.setScreenRotation(1);
        dac.awaitIdle();

        // Field 0 of group 0x30 stays 0; balance 12, gain 1 and DAC gain 1 follow.
        assertBytes(group(0x30), 0, 12, 1, 1);
        assertBytes(group(0x40), 1, 3, 2, 1);
    }

    @Test
    public void versionRepliesAreMajorTwoDigitMinorAndPatch() throws Exception {
        String[] expected = {"2.07.1a", "2.07", "2.07.1a"};
        for (int i = 0; i < PRODUCTS.length; i++) {
            connect(PRODUCTS[i]);
            // Bytes 6 to 8 are major, minor and patch: 2, 7 and 0x1A show as "2.07.1a", the minor
            // padded to two digits and the patch in lowercase hex, while the second product leaves
            // the patch out.
            handOn(reply(0x4B, 0x80, 0x3F, 0x08, 0x58, 0xF0, 2, 7, 0x1A));
            assertEquals(app.getString(R.string.version) + expected[i], text(R.id.fpgaVersionTv));
            handOn(reply(0x4B, 0x80, 0x3F, 0x08, 0x58, 0xF0, 2, 7, 0));
            // With a zero patch byte the first and third products show "2.07.30", the second still
            // "2.07".
            assertEquals(app.getString(R.string.version) + (i == 1 ? "2.07" : "2.07.30"), text(R.id.fpgaVersionTv));
            dac.detach();
        }
    }

    @Test
    public void eqBandRepliesFillSlotsZeroToTwoFromSetsSevenToNine() throws Exception {
        for (String product : PRODUCTS) {
            connect(product);
            ParametricEqualizer slot = EqualizerManager.getInstance().getParametricEqualizerByIndex(1);
            // Byte 4, 8, marks a band reply; byte 5 is rewritten in the loop below, so every set
            // index from 0 to 9 is sent.
            byte[] band = reply(0x4B, 0x80, 0x09, 0x1F, 8, 3);
            // 1000 Hz, Q 0x0180 = 1.5, gain 0xFD00 = -3 dB, type 5, total gain 0xFE = -2.
            band[28] = (byte) 0xE8;
            band[29] = 0x03;
            band[31] = 0x01;
            band[30] = (byte) 0x80;
            band[33] = (byte) 0xFD;
            band[34] = 5;
            band[35] = (byte) 0xFE;
            for (int index = 0; index < 10; index++) {
                band[5] = (byte) index;
                handOn(band.clone());
            }

            // Slot 1 ends up with filter 3 set from these bytes.
            FilterSetting filter = slot.getFilterSettings().get(3);
            assertEquals(product, 1000, filter.getFrequency());
            assertEquals(1.5, filter.getFactor(), 0);
            assertEquals(-3.0, filter.getGain(), 0);
            assertEquals(5, filter.getFilterType());
            assertEquals(-2, slot.getTotalGain());
            // A band of another filter type than the one before it is reported.
            band[34] = 2;
            handOn(band.clone());
            // Changing only the type byte makes the controller post a NativeReportEvent with type
            // -1, read back as the sticky event.
            assertEquals(product, -1, EventBus.getDefault().getStickyEvent(NativeReportEvent.class).type);

            // With byte 4 set to 5 the reply is not decoded as a band, so the changed frequency
            // byte leaves slot 1's filter at 1000 Hz.
            band[4] = 5;
            band[28] = 0x10;
            handOn(band.clone());
            assertEquals(1000, EqualizerManager.getInstance().getParametricEqualizerByIndex(1)
                    .getFilterSettings().get(3).getFrequency());
            dac.detach();
        }
    }
}
