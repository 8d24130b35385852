package com.lordanex.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordanex.volume.controller.UsbDeviceController;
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

    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        if (dac != null) {
            dac.awaitIdle();
        }
    }

    /** The volume the screen shows, checked against what both channels of the DAC hold. */
    private int shownVolume() {
        int shown = ReflectionHelpers.getField(activity.findViewById(R.id.volume_gradient_view), "mProgressValue");
        assertEquals(UsbDeviceController.nVolumeStep[shown], dac.volume(1));
        assertEquals(UsbDeviceController.nVolumeStep[shown], dac.volume(2));
        return shown;
    }

    private void click(int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        dac.awaitIdle();
    }

    private void key(int keyCode) throws InterruptedException {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        dac.awaitIdle();
    }

    @Test
    public void buttonsViewAndKeysSetTheDacVolume() throws Exception {
        dac = FakeDac.attach(RuntimeEnvironment.getApplication(), "Acme USB DAC", 0x262A, true);
        open();
        assertEquals("Acme USB DAC", ((TextView) activity.findViewById(R.id.device_name_tv)).getText().toString());
        assertEquals(40, shownVolume());

        click(R.id.volume_add);
        key(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(42, shownVolume());
        click(R.id.volume_subtract);
        key(KeyEvent.KEYCODE_VOLUME_DOWN);
        key(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(39, shownVolume());

        // Dragging up over the volume view is one step up, whatever the distance.
        View view = activity.findViewById(R.id.volume_gradient_view);
        int cell = ReflectionHelpers.getField(view, "mUnitCellValue");
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 200 - 3 * cell, 0));
        dac.awaitIdle();
        assertEquals(40, shownVolume());

        activity.findViewById(R.id.main_settings_iv).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void reverseSettingSwapsPlusAndMinus() throws Exception {
        SpStorage.getInstance().setIsVolumeBtReverse(true);
        dac = FakeDac.attach(RuntimeEnvironment.getApplication(), "Acme USB DAC", 0x262A, true);
        open();

        ImageView add = activity.findViewById(R.id.volume_add);
        assertEquals(R.drawable.volume_subtract, shadowOf(add.getDrawable()).getCreatedFromResId());
        click(R.id.volume_add);
        assertEquals(39, shownVolume());
        click(R.id.volume_subtract);
        click(R.id.volume_subtract);
        assertEquals(41, shownVolume());
    }

    @Test
    public void withoutADacItSaysSoAndUnplugClearsTheName() throws Exception {
        dac = FakeDac.attach(RuntimeEnvironment.getApplication(), "Acme USB DAC", 0x262A, true);
        open();
        dac.detach();
        dac.awaitIdle();

        assertEquals("No USB DAC connected",
                ((TextView) activity.findViewById(R.id.device_name_tv)).getText().toString());
        assertEquals(-1, (int) ReflectionHelpers.getField(activity.findViewById(R.id.volume_gradient_view),
                "mProgressValue"));
    }
}
