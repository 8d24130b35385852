/*
 * Drives the volume screen of a DAC whose name matches no product controller. Each shownVolume
 * call checks the view's step against both DAC channels through UsbDeviceController.nVolumeStep.
 * So every volume assertion covers the view and the DAC together.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lordanex.volume.controller.UsbDeviceController;
import com.lordanex.volume.stubs.FakeDac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A DAC no controller knows: the generic UsbDeviceController and NormalDcFragment's volume. */
@RunWith(RobolectricTestRunner.class)
public class UsbVolumeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FakeDac dac;
    private MainActivity2 activity;
    private VolumeViewScreen screen;

    private void connect(String product) throws InterruptedException {
        dac = FakeDac.attach(app, product, 0x262A, true);
        activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        screen = new VolumeViewScreen(activity, dac, R.id.volumeGradientView);
        dac.awaitIdle();
    }

    @Test
    public void unknownDacShowsItsNameAndTheVolumeReadFromIt() throws Exception {
        SpStorage.getInstance().setVolume(25);
        connect("Acme USB DAC");

        assertEquals("Acme USB DAC", ((TextView) activity.findViewById(R.id.deviceNameTv)).getText().toString());
        assertEquals(25, screen.shownVolume());
    }

    @Test
    public void buttonsKeysAndDragStepTheVolumeOnBothChannels() throws Exception {
        connect("Acme USB DAC");
        // With no volume stored in this test, the screen starts at step 40.
        assertEquals(40, screen.shownVolume());

        screen.click(R.id.volumeAdd);
        assertEquals(41, screen.shownVolume());
        screen.key(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(42, screen.shownVolume());
        screen.click(R.id.volumeSubtract);
        screen.key(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(40, screen.shownVolume());

        // Moves at 0 and at 2 cells: one move of two cells gives a single step, 40 to 41.
        screen.dragUp(300, 2, 2);
        assertEquals(41, screen.shownVolume());
    }

    @Test
    public void eachCellOfOneDragUpIsOneStepUp() throws Exception {
        connect("Acme USB DAC");

        // Moves at 0, 1, 2 and 3 cells: three one-cell moves give three steps, 40 to 43.
        screen.dragUp(300, 3, 1);
        assertEquals(43, screen.shownVolume());
    }

    @Test
    public void reverseSettingSwapsPlusAndMinus() throws Exception {
        SpStorage.getInstance().setIsVolumeBtReverse(true);
        connect("Acme USB DAC");

        screen.click(R.id.volumeAdd);
        // With reverse on, plus takes 40 to 39 and the two minus clicks take it to 41.
        assertEquals(39, screen.shownVolume());
        screen.click(R.id.volumeSubtract);
        screen.click(R.id.volumeSubtract);
        assertEquals(41, screen.shownVolume());
    }

    @Test
    public void volumeStaysWithinTheStepTable() throws Exception {
        // The last index of the step table is stored, so plus must leave the volume there.
        SpStorage.getInstance().setVolume(UsbDeviceController.nVolumeStep.length - 1);
        connect("Acme USB DAC");

        screen.click(R.id.volumeAdd);
        assertEquals(UsbDeviceController.nVolumeStep.length - 1, screen.shownVolume());
    }
}
