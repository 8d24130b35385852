package com.lordanex.volume;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lordanex.volume.stubs.FakeDac;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * The rules the HID register screens rest on, for each controller that has its own copy of them:
 * how a volume register value the DAC reports maps to a volume step, what balance does to the
 * channel registers, and how the DC06 filter bits join the bits the DAC chip already holds.
 */
@RunWith(RobolectricTestRunner.class)
public class HidRulesTest {
    /** Product name, then the left and the right channel's volume register (device, offset bytes). */
    private static final Object[][] PRODUCTS = {
            {UacManager.DC06, new int[]{0x90, 0x10}, new int[]{0x92, 0x10}},
            {UacManager.DC06PRO, new int[]{0x90, 0x10}, new int[]{0x92, 0x10}},
            {UacManager.DC03PRO, new int[]{0x60, 9, 0, 1, 0}, new int[]{0x62, 9, 0, 1, 0}},
            {UacManager.DC04PRO, new int[]{0x60, 9, 0, 1, 0}, new int[]{0x62, 9, 0, 1, 0}},
            {UacManager.DC08, new int[]{0x60, 9, 0, 1, 0}, new int[]{0x62, 9, 0, 1, 0}},
    };
    private final Application app = RuntimeEnvironment.getApplication();
    private FakeDac dac;

    private UacManager plugIn(String product) throws InterruptedException {
        if (dac != null) {
            dac.detach();
        }
        dac = FakeDac.attach(app, product, 0x262A, true);
        dac.awaitIdle();
        return UacManager.getUacManager();
    }

    private static int[] steps() {
        Object controller = ReflectionHelpers.getField(UacManager.getUacManager(), "mUsbDeviceController");
        return ReflectionHelpers.getField(controller, "nVolumeStep2");
    }

    private int register(Object register) {
        int[] r = (int[]) register;
        return dac.register(r[0], Arrays.copyOfRange(r, 1, r.length));
    }

    /** What the DAC reports back to a register read, as TaskManager posts it. */
    private void reply(int id, int value) throws InterruptedException {
        EventBus.getDefault().post(new ResponseEvent(id, value, 1));
        dac.awaitIdle();
    }

    @Test
    public void reportedVolumeShowsAsTheQuietestStepAtLeastAsLoud() throws Exception {
        for (Object[] product : PRODUCTS) {
            UacManager uac = plugIn((String) product[0]);
            int[] steps = steps();
            for (int value = 0; value <= 0xff; value++) {
                EventBus.getDefault().post(new ResponseEvent(0x41, value, 1));
                int expected = 0;
                while (steps[expected] > value) {
                    expected++;
                }
                String where = product[0] + " reports " + value;
                assertEquals(where, expected, EventBus.getDefault().getStickyEvent(Dc06VolumeEvent.class).volume);
                assertEquals(where, expected, uac.getVolume());
            }
        }
    }

    private void assertChannels(Object[] product, int left, int right) {
        assertEquals(product[0] + " left", left, register(product[1]));
        assertEquals(product[0] + " right", right, register(product[2]));
    }

    @Test
    public void balanceLowersOneChannelByItsStepsDownToZeroAndLeavesMuteAlone() throws Exception {
        for (Object[] product : PRODUCTS) {
            UacManager uac = plugIn((String) product[0]);
            int[] steps = steps();
            uac.setVolume(50);
            dac.awaitIdle();
            uac.setBalanceVolume(4);
            dac.awaitIdle();
            assertChannels(product, steps[50], steps[50] - 4);
            uac.setVolume(97);
            dac.awaitIdle();
            assertChannels(product, steps[97], 0);
            uac.setBalanceVolume(-4);
            dac.awaitIdle();
            assertChannels(product, 0, steps[97]);
            uac.setVolume(0);
            dac.awaitIdle();
            assertChannels(product, 0xff, 0xff);
            uac.setBalanceVolume(4);
            dac.awaitIdle();
            assertChannels(product, 0xff, 0xff);
            assertEquals(4, uac.getBalanceVolume());
        }
    }

    @Test
    public void dc06FilterBitsJoinTheLowBitsTheDacChipHolds() throws Exception {
        for (String product : new String[]{UacManager.DC06, UacManager.DC06PRO}) {
            UacManager uac = plugIn(product);
            uac.setDigitalFilter(0xC0);
            dac.awaitIdle();
            assertEquals(0xC0, dac.register(0x90, 0x07));
            // Chip 0x90 reports 0x15 in register 7, chip 0x92 reports 0xEA: their low five bits stay.
            reply(0x47, 0x15);
            reply(0x48, 0xEA);
            assertEquals(0xD5, dac.register(0x90, 0x07));
            assertEquals(0xCA, dac.register(0x92, 0x07));
            uac.setDigitalFilter(0);
            dac.awaitIdle();
            assertEquals(product, 0x15, dac.register(0x90, 0x07));
            assertEquals(product, 0x0A, dac.register(0x92, 0x07));
        }
    }
}
