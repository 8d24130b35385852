/*
 * Drives the older volume screen, opened by an explicit intent, through a fake USB DAC and a
 * VolumeViewScreen helper that clicks, sends keys, drags and reads the shown volume. Each test
 * attaches the fake DAC before open, so the device is already there when the activity starts, and
 * waits for the DAC's work to settle before asserting. The tests cover steps from buttons, keys
 * and drags, the swapped-buttons setting, the settings shortcut, the back key and the unplugged
 * state.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordanex.volume.stubs.FakeDac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** MainActivity, the older volume screen, reached by an explicit intent only. */
@RunWith(RobolectricTestRunner.class)
public class OldVolumeTest {
    private FakeDac dac;
    private MainActivity activity;
    private VolumeViewScreen screen;

    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        screen = new VolumeViewScreen(activity, dac, R.id.volume_gradient_view);
        // open also runs with no DAC attached; waiting is only possible when one exists.
        if (dac != null) {
            dac.awaitIdle();
        }
    }

    @Test
    public void buttonsViewAndKeysSetTheDacVolume() throws Exception {
        dac = FakeDac.attach(RuntimeEnvironment.getApplication(), "Acme USB DAC", 0x262A, true);
        open();
        assertEquals("Acme USB DAC", ((TextView) activity.findViewById(R.id.device_name_tv)).getText().toString());
        assertEquals(40, screen.shownVolume());

        // From the starting 40, the plus button and the volume-up key are one step each, giving
        // 42; then one minus click and two volume-down keys give 39.
        screen.click(R.id.volume_add);
        screen.key(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(42, screen.shownVolume());
        screen.click(R.id.volume_subtract);
        screen.key(KeyEvent.KEYCODE_VOLUME_DOWN);
        screen.key(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(39, screen.shownVolume());

        // Dragging up over the volume view is one step up, whatever the distance.
        screen.dragUp(200, 3, 3);
        assertEquals(40, screen.shownVolume());

        // This screen's settings icon opens the settings activity directly, not the menu the
        // launcher opens.
        activity.findViewById(R.id.main_settings_iv).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back does not close this screen: the task moves to the background and the activity keeps
        // running.
        screen.key(KeyEvent.KEYCODE_BACK);
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void reverseSettingSwapsPlusAndMinus() throws Exception {
        SpStorage.getInstance().setIsVolumeBtReverse(true);
        dac = FakeDac.attach(RuntimeEnvironment.getApplication(), "Acme USB DAC", 0x262A, true);
        open();

        ImageView add = activity.findViewById(R.id.volume_add);
        // With reversing on, the plus button shows the minus picture and lowers the volume: 40
        // becomes 39, and two clicks on the minus button raise it to 41.
        assertEquals(R.drawable.volume_subtract, shadowOf(add.getDrawable()).getCreatedFromResId());
        screen.click(R.id.volume_add);
        assertEquals(39, screen.shownVolume());
        screen.click(R.id.volume_subtract);
        screen.click(R.id.volume_subtract);
        assertEquals(41, screen.shownVolume());
    }

    @Test
    public void withoutADacItSaysSoAndUnplugClearsTheName() throws Exception {
        dac = FakeDac.attach(RuntimeEnvironment.getApplication(), "Acme USB DAC", 0x262A, true);
        open();
        dac.detach();
        dac.awaitIdle();

        assertEquals("No USB DAC connected",
                ((TextView) activity.findViewById(R.id.device_name_tv)).getText().toString());
        // After unplugging, the gradient view's progress field reads -1; it is read by reflection.
        assertEquals(-1, (int) ReflectionHelpers.getField(activity.findViewById(R.id.volume_gradient_view),
                "mProgressValue"));
    }
}
