/*
 * Adds filter, gain and output tests to HidScreen's volume and balance tests for products that
 * share this register layout; each subclass names the product, its balance labels and how
 * SpStorage keeps a filter. Both channel chips must end with the same value, so each check reads
 * the register on 0x60 and on 0x62.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import org.junit.Test;

/**
 * DC03 Pro, DC04 Pro and Macaron: two DAC chips at 0x60 and 0x62 with four-byte register offsets,
 * five digital filters, a three-position gain bar and the turbo/normal output switch.
 */
public abstract class HidGainScreen extends HidScreen {
    /** Keeps a filter value in SpStorage, as an earlier session of the app did. */
    protected abstract void storeFilter(int value);

    @Override
    protected int[] leftVolume() {
        // Volume sits at offset bytes 9, 0, 1, 0; the filter uses 9, 0, 0, 0, gain 8 and the
        // output mode 11.
        return new int[]{0x60, 9, 0, 1, 0};
    }

    @Override
    protected int[] rightVolume() {
        return new int[]{0x62, 9, 0, 1, 0};
    }

    protected void assertFilter(int radio, int label, int value) {
        assertChecked(R.id.digitalFilterRg, radio, label, R.id.digitalFilterValueTv);
        assertEquals(value, dac.register(0x60, 9, 0, 0, 0));
        assertEquals(value, dac.register(0x62, 9, 0, 0, 0));
    }

    @Test
    public void filterRadiosSendTheirValueAndTheScreenOpensOnTheStoredOne() throws Exception {
        // The value is stored before connect, so the controller restores it when the DAC is
        // plugged in and the screen opens on radio 2.
        storeFilter(0x82);
        connect();
        assertFilter(R.id.digitalFilter2Rg, R.string.digital_filter_dx160_two, 0x82);
        // Sent once, when the controller restored it: opening the screen sends nothing more.
        assertEquals(1, sent(0x11, 0x60, 9, 0, 0, 0));

        int[] radios = {R.id.digitalFilter1Rg, R.id.digitalFilter2Rg, R.id.digitalFilter3Rg, R.id.digitalFilter4Rg, R.id.digitalFilter5Rg};
        int[] labels = {R.string.digital_filter_dx160_one, R.string.digital_filter_dx160_two, R.string.digital_filter_dx160_three,
                R.string.digital_filter_dx160_four, R.string.digital_filter_dx160_five};
        int[] values = {0x42, 0x82, 0x02, 0xC2, 0x22};
        // This order moves the check on every click, starting from radio 2 and ending back on it,
        // so each click must send a new value to both chips.
        for (int i : new int[]{3, 0, 4, 2, 1}) {
            click(radios[i]);
            assertFilter(radios[i], labels[i], values[i]);
        }
    }

    private void assertGain(int label, int value) {
        assertEquals(app.getString(label), text(R.id.gainTipsTv));
        assertEquals(value, dac.register(0x60, 8, 0, 0, 0));
        assertEquals(value, dac.register(0x62, 8, 0, 0, 0));
    }

    @Test
    public void gainBarSendsLowMiddleAndHigh() throws Exception {
        connect();
        // A fresh connection opens on High, 0x31; the drags to 0 and then 1 also reach both ends
        // of the three positions.
        assertGain(R.string.settings_gain_high, 0x31);
        drag(R.id.gainThirdSwitchBar, 0.5f);
        assertGain(R.string.settings_gain_middle, 0x20);
        drag(R.id.gainThirdSwitchBar, 0f);
        assertGain(R.string.settings_gain_low, 0x00);
        drag(R.id.gainThirdSwitchBar, 1f);
        assertGain(R.string.settings_gain_high, 0x31);
    }

    @Test
    public void outputSwitchSendsTurboOrNormal() throws Exception {
        connect();
        // Turbo is the opening state, 0x1e on chip 0x60; one click turns the switch off and writes
        // 0x1c to both chips.
        assertTrue(((Switch) view(R.id.outputSwitch)).isChecked());
        assertEquals(app.getString(R.string.output_turbo), text(R.id.outputSwitchTv));
        assertEquals(0x1e, dac.register(0x60, 11, 0, 0, 0));

        click(R.id.outputSwitch);
        assertFalse(((Switch) view(R.id.outputSwitch)).isChecked());
        assertEquals(app.getString(R.string.output_normal), text(R.id.outputSwitchTv));
        assertEquals(0x1c, dac.register(0x60, 11, 0, 0, 0));
        assertEquals(0x1c, dac.register(0x62, 11, 0, 0, 0));
    }
}
