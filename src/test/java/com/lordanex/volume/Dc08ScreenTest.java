/*
 * Runs HidGainScreen's shared checks for UacManager.DC08 with its balance labels and SpStorage
 * filter setter. It also checks that the FPGA version is read once and shown.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Dc08Fragment and Dc08DeviceController with a stand-in Macaron. */
public class Dc08ScreenTest extends HidGainScreen {
    @Override
    protected String product() {
        return UacManager.DC08;
    }

    @Override
    protected String[] balanceLabels() {
        return new String[]{"R3", "L2"};
    }

    @Override
    protected void storeFilter(int value) {
        SpStorage.getInstance().setDc08DigitalFilter(value);
    }

    @Test
    public void fpgaVersionIsReadFromTheDacAndShown() throws Exception {
        connect();
        // A second read on connect would fail this count.
        assertEquals(1, fpgaReads());
        assertEquals(app.getString(R.string.fpga_version) + "1.5", text(R.id.fpgaVersionTv));
    }
}
