/*
 * Runs HidGainScreen's shared checks for UacManager.DC04PRO, with its balance labels and SpStorage
 * filter setter. It adds two checks of its own: the external codec switch and the FPGA version
 * read.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Dc04ProFragment and Dc04ProDeviceController with a stand-in DC04 Pro. */
public class Dc04ProScreenTest extends HidGainScreen {
    @Override
    protected String product() {
        return UacManager.DC04PRO;
    }

    @Override
    protected String[] balanceLabels() {
        return new String[]{"R3", "L2"};
    }

    @Override
    protected void storeFilter(int value) {
        SpStorage.getInstance().setDc04ProDigitalFilter(value);
    }

    @Test
    public void codecSwitchSendsExternalCodecOnOrOff() throws Exception {
        connect();
        assertEquals(app.getString(R.string.off), text(R.id.codecExternalSwitchTv));
        // Off reads 0x00 and on reads 0x20 at this place, which is the reverse of the DC06 Pro
        // screen.
        assertEquals(0x00, dac.register(0xa2, 0, 0x12));

        click(R.id.codecExternalSwitch);
        assertEquals(app.getString(R.string.on), text(R.id.codecExternalSwitchTv));
        assertEquals(0x20, dac.register(0xa2, 0, 0x12));
    }

    @Test
    public void fpgaVersionIsReadFromTheDacAndShown() throws Exception {
        connect();
        // Exactly one read happens on connect, and the 1.5 shown comes from the DAC's reply.
        assertEquals(1, fpgaReads());
        assertEquals(app.getString(R.string.fpga_version) + "1.5", text(R.id.fpgaVersionTv));
    }
}
