/*
 * Runs HidScreen's shared checks for UacManager.DC06PRO, naming the left and right volume
 * locations and the balance labels. It adds the filter radios, the external codec switch and the
 * FPGA version read.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Dc06ProFragment and Dc06ProDeviceController with a stand-in DC06 Pro (0x90, 0x92 and 0xA2). */
public class Dc06ProScreenTest extends HidScreen {
    @Override
    protected String product() {
        return UacManager.DC06PRO;
    }

    @Override
    protected int[] leftVolume() {
        // This pair is where the base class reads volumes from; left and right differ only in the
        // first value.
        return new int[]{0x90, 0x10};
    }

    @Override
    protected int[] rightVolume() {
        return new int[]{0x92, 0x10};
    }

    @Override
    protected String[] balanceLabels() {
        return new String[]{"R3", "L2"};
    }

    @Test
    public void filterRadiosSendTheirValueAndTheScreenOpensOnTheStoredOne() throws Exception {
        // The filter is stored before connect, so the checks below show that both the screen and
        // the device start from storage.
        SpStorage.getInstance().setDc06ProDigitalFilter(0xC0);
        connect();
        assertChecked(R.id.digitalFilterRg, R.id.digitalFilter2Rg, R.string.dc06_digital_filter_2, R.id.digitalFilterValueTv);
        // The stored filter is written to both 0x90 and 0x92.
        assertEquals(0xC0, dac.register(0x90, 0x07));
        assertEquals(0xC0, dac.register(0x92, 0x07));

        click(R.id.digitalFilter1Rg);
        assertChecked(R.id.digitalFilterRg, R.id.digitalFilter1Rg, R.string.dc06_digital_filter_1, R.id.digitalFilterValueTv);
        assertEquals(0x00, dac.register(0x90, 0x07));
        assertEquals(0x00, dac.register(0x92, 0x07));
    }

    @Test
    public void codecSwitchSendsExternalCodecOnOrOff() throws Exception {
        connect();
        assertEquals(app.getString(R.string.off), text(R.id.codecExternalSwitchTv));
        // On this product off reads 0x20 and on reads 0x00.
        assertEquals(0x20, dac.register(0xa2, 0, 0x12));

        click(R.id.codecExternalSwitch);
        assertEquals(app.getString(R.string.on), text(R.id.codecExternalSwitchTv));
        assertEquals(0x00, dac.register(0xa2, 0, 0x12));
    }

    @Test
    public void fpgaVersionIsReadFromTheDacAndShown() throws Exception {
        connect();
        // There is one read per connect.
        assertEquals(1, fpgaReads());
        assertEquals(app.getString(R.string.fpga_version) + "1.5", text(R.id.fpgaVersionTv));
    }
}
