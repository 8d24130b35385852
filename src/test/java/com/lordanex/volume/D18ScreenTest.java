/*
 * Connects a D18 through SixtyFourScreen and checks that its DAC gain switch starts with the low
 * text. It then checks that one click writes the high setting to group 0x30, checks the switch and
 * changes the text.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The D18 screen's own job: its DAC gain switch. */
@RunWith(RobolectricTestRunner.class)
public class D18ScreenTest extends SixtyFourScreen {

    @Test
    public void dacGainSwitchSendsHighGain() throws Exception {
        connect("D18");
        assertEquals(app.getString(R.string.settings_gain_low), text(R.id.dacGainTipsTv));

        click(R.id.dacGainSwitch);

        assertBytes(group(0x30), 0, 10, 1, 0);
        assertTrue(((Switch) view(R.id.dacGainSwitch)).isChecked());
        assertEquals(app.getString(R.string.settings_gain_high), text(R.id.dacGainTipsTv));
    }
}
