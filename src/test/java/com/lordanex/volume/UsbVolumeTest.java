package com.lordanex.volume;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lordanex.music.widgets.VolumeGradientView;
import com.lordanex.volume.controller.UsbDeviceController;
import com.lordanex.volume.stubs.FakeDac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** A DAC no controller knows: the generic UsbDeviceController and NormalDcFragment's volume. */
@RunWith(RobolectricTestRunner.class)
public class UsbVolumeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FakeDac dac;
    private MainActivity2 activity;

    private void connect(String product) throws InterruptedException {
        dac = FakeDac.attach(app, product, 0x262A, true);
        activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        dac.awaitIdle();
    }

    /** The volume shown on screen, checked against what both channels of the DAC hold. */
    private int shownVolume() {
        int shown = ReflectionHelpers.getField(activity.findViewById(R.id.volumeGradientView), "mProgressValue");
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
    public void unknownDacShowsItsNameAndTheVolumeReadFromIt() throws Exception {
        SpStorage.getInstance().setVolume(25);
        connect("Acme USB DAC");

        assertEquals("Acme USB DAC", ((TextView) activity.findViewById(R.id.deviceNameTv)).getText().toString());
        assertEquals(25, shownVolume());
    }

    @Test
    public void buttonsKeysAndDragStepTheVolumeOnBothChannels() throws Exception {
        connect("Acme USB DAC");
        assertEquals(40, shownVolume());

        click(R.id.volumeAdd);
        assertEquals(41, shownVolume());
        key(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(42, shownVolume());
        click(R.id.volumeSubtract);
        key(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(40, shownVolume());

        View view = activity.findViewById(R.id.volumeGradientView);
        int cell = ReflectionHelpers.getField(view, "mUnitCellValue");
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 300 - 2 * cell, 0));
        dac.awaitIdle();
        assertEquals(41, shownVolume());
    }

    @Test
    public void reverseSettingSwapsPlusAndMinus() throws Exception {
        SpStorage.getInstance().setIsVolumeBtReverse(true);
        connect("Acme USB DAC");

        click(R.id.volumeAdd);
        assertEquals(39, shownVolume());
        click(R.id.volumeSubtract);
        click(R.id.volumeSubtract);
        assertEquals(41, shownVolume());
    }

    @Test
    public void volumeStaysWithinTheStepTable() throws Exception {
        SpStorage.getInstance().setVolume(UsbDeviceController.nVolumeStep.length - 1);
        connect("Acme USB DAC");

        click(R.id.volumeAdd);
        assertEquals(UsbDeviceController.nVolumeStep.length - 1, shownVolume());
    }
}
