/*
 * Runs each test once per product in the parameter list, through the shared 64-byte screen base
 * that connects a fake DAC, clicks views and reads the fields sent for each group. Switches are
 * checked both in the packet fields and in the views and labels. Each dialog test checks that a
 * choice closes the dialog, sends its value and updates the summary text.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The jobs the DC04U and Macchiato screens have and the D18's has not: external codec against
 * mic mode, and the DRE, amp mode and op-amp voltage dialogs.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SixtyFourDialogsTest extends SixtyFourScreen {
    private final String product;

    /**
     * The runner passes each entry of products() here; the name pattern {0} puts the product in
     * each test's name.
     */
    public SixtyFourDialogsTest(String product) {
        this.product = product;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> products() {
        return Arrays.asList(new Object[]{"DC04U"}, new Object[]{"Macchiato"});
    }

    private boolean checked(int id) {
        return ((CompoundButton) view(id)).isChecked();
    }

    @Test
    public void externalCodecAndMicModeTurnEachOtherOff() throws Exception {
        connect(product);
        click(R.id.micModeSwitch);
        // Field 2 of group 0x50 holds the mic mode, and field 0 of group 0x30 the external codec.
        assertEquals(1, group(0x50)[2]);

        // Turning the codec on switches the mic mode off in the same step, and a toast reports the
        // change.
        click(R.id.codecExternalSwitch);
        assertEquals(1, group(0x30)[0]);
        assertEquals(0, group(0x50)[2]);
        assertTrue(checked(R.id.codecExternalSwitch));
        assertFalse(checked(R.id.micModeSwitch));
        assertEquals(app.getString(R.string.usb_desc_config_update), ShadowToast.getTextOfLatestToast());

        click(R.id.micModeSwitch);
        // The reverse holds too: turning mic mode on clears the codec field and updates both
        // labels.
        assertEquals(1, group(0x50)[2]);
        assertEquals(0, group(0x30)[0]);
        assertFalse(checked(R.id.codecExternalSwitch));
        assertEquals(app.getString(R.string.off), text(R.id.codecExternalSwitchTv));
        assertEquals(app.getString(R.string.enable), text(R.id.micModeSwitchTv));
    }

    @Test
    public void dreDialogSendsOffOnOrOpt() throws Exception {
        connect(product);
        click(R.id.settings_dre_layout);
        // rb_2 is sent as 2 in field 2 of group 0x20.
        clickInDialog(R.id.rb_2);

        assertFalse(dialog().isShowing());
        assertEquals(2, group(0x20)[2]);
        assertEquals(app.getString(R.string.dre_opt), text(R.id.dreTipsTv));
    }

    @Test
    public void ampModeDialogSendsClassH() throws Exception {
        connect(product);
        assertEquals("Class AB", text(R.id.apmModeTipsTv));
        click(R.id.settings_amp_mode_layout);
        // rb_1 sends 1 in field 1 of group 0x50, and the summary changes from the starting "Class
        // AB".
        clickInDialog(R.id.rb_1);

        assertFalse(dialog().isShowing());
        assertEquals(1, group(0x50)[1]);
        assertEquals("Class H", text(R.id.apmModeTipsTv));
    }

    @Test
    public void opVoltageDialogSendsTenthsAboveFourVoltsAndRefusesNoValue() throws Exception {
        connect(product);
        click(R.id.settings_op_voltage_layout);
        EditText value = dialog().findViewById(R.id.op_voltage_value_et);
        value.setText("7");
        // "7" is clamped to the 6.0 top and shown with one decimal, and "4.56" is cut to "4.5"
        // rather than rounded.
        assertEquals("6.0", value.getText().toString());
        value.setText("4.56");
        assertEquals("4.5", value.getText().toString());
        clickInDialog(R.id.confirm_action_bt);

        assertFalse(dialog().isShowing());
        // 4.5 V is sent as 5, tenths above 4 V: (4.5 - 4.0) * 10.
        assertEquals(5, group(0x40)[1]);
        assertEquals("4.5V", text(R.id.opVoltageTipsTv));

        click(R.id.settings_op_voltage_layout);
        // Reopened and confirmed with no value entered, the dialog stays open, a toast explains,
        // and the count of packets sent is unchanged.
        int sent = dac.sent().size();
        clickInDialog(R.id.confirm_action_bt);
        assertTrue(dialog().isShowing());
        assertEquals(app.getString(R.string.op_voltage_value_hit), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, dac.sent().size());
    }
}
