/*
 * Runs HidScreen's shared checks for UacManager.DC06 and adds the digital filter radios. The
 * stored filter chooses the radio the screen opens on and is written to both locations, and a
 * click writes the new choice.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Dc06Fragment and Dc06DeviceController with a stand-in DC06 (DAC chips 0x90 and 0x92). */
public class Dc06ScreenTest extends HidScreen {
    @Override
    protected String product() {
        return UacManager.DC06;
    }

    @Override
    protected int[] leftVolume() {
        return new int[]{0x90, 0x10};
    }

    @Override
    protected int[] rightVolume() {
        return new int[]{0x92, 0x10};
    }

    @Override
    protected String[] balanceLabels() {
        // Unlike the Pro screens, this product's labels carry a minus sign.
        return new String[]{"R-3", "L-2"};
    }

    @Test
    public void filterRadiosSendTheirValueAndTheScreenOpensOnTheStoredOne() throws Exception {
        // The filter is set before connect, since the value is read when the screen opens.
        SpStorage.getInstance().setDc06DigitalFilter(0xC0);
        connect();
        assertChecked(R.id.digitalFilterRg, R.id.digitalFilter2Rg, R.string.dc06_digital_filter_2, R.id.digitalFilterValueTv);
        assertEquals(0xC0, dac.register(0x90, 0x07));
        assertEquals(0xC0, dac.register(0x92, 0x07));

        click(R.id.digitalFilter1Rg);
        assertChecked(R.id.digitalFilterRg, R.id.digitalFilter1Rg, R.string.dc06_digital_filter_1, R.id.digitalFilterValueTv);
        assertEquals(0x00, dac.register(0x90, 0x07));
        assertEquals(0x00, dac.register(0x92, 0x07));
    }
}
