/*
 * Plugs a FakeDac into the test application, launches MainActivity2 and checks what the app does.
 * The checks cover the product name in the sticky ProductChangedEvent, the navigation destination,
 * the device name on screen, and the packets or register values the device received. Every action
 * that makes the app work is followed by awaitIdle before anything is asserted. The cases cover a
 * device that already has permission, one that gets it later, a detach followed by a new attach,
 * and a device the app does not open.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.lordanex.volume.controller.UsbDeviceController;
import com.lordanex.volume.stubs.FakeDac;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Finding, opening, asking for and losing the DAC, through MainActivity2 and UacManager. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity2 launch() {
        return Robolectric.buildActivity(MainActivity2.class).setup().get();
    }

    private static int destination(MainActivity2 activity) {
        // Reads the id of the screen that the main nav host currently shows.
        return Navigation.findNavController(activity, R.id.nav_host_fragment_content_main).getCurrentDestination().getId();
    }

    private static String product() {
        ProductChangedEvent event = EventBus.getDefault().getStickyEvent(ProductChangedEvent.class);
        // Gives null when no ProductChangedEvent has been posted. An event with an empty name is a
        // separate state, seen after a detach or when no matching device is present.
        return event == null ? null : event.productName;
    }

    @Test
    public void dacWithPermissionIsOpenedAndItsScreenChosen() throws Exception {
        FakeDac dac = FakeDac.attach(app, UacManager.DC06, 0x262A, true);
        MainActivity2 activity = launch();
        dac.awaitIdle();

        assertEquals(UacManager.DC06, product());
        assertEquals(R.id.Dc06Fragment, destination(activity));
        // The DC06 controller restores the saved volume (30, step 0x5a) on both channels.
        assertEquals(0x5a, dac.register(0x90, 0x10));
        assertEquals(0x5a, dac.register(0x92, 0x10));
    }

    @Test
    public void dacWithoutPermissionIsAskedForAndConnectsWhenGranted() throws Exception {
        // The last argument false, together with grantPermission below, makes this device start
        // without permission.
        FakeDac dac = FakeDac.attach(app, "Acme USB DAC", 0x2FC6, false);
        MainActivity2 activity = launch();
        dac.awaitIdle();
        assertNull(product());
        // A volume key while the app waits for the permission sets nothing.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        dac.awaitIdle();
        assertTrue(dac.sent().isEmpty());

        dac.grantPermission();
        dac.awaitIdle();

        assertEquals("Acme USB DAC", product());
        assertEquals(UsbDeviceController.nVolumeStep[40], dac.volume(1));
        assertEquals("Acme USB DAC", ((TextView) activity.findViewById(R.id.deviceNameTv)).getText().toString());
    }

    @Test
    public void detachShowsNoDeviceAndAttachScansAgain() throws Exception {
        FakeDac dac = FakeDac.attach(app, UacManager.DC06, 0x0661, true);
        MainActivity2 activity = launch();
        dac.awaitIdle();

        dac.detach();
        dac.awaitIdle();
        assertEquals(app.getString(R.string.device_disconnect), ShadowToast.getTextOfLatestToast());
        // After a detach, the sticky NormalVolumeEvent carries -1 and the product is the empty
        // string, not null, so an event was posted for the loss rather than left absent.
        assertEquals(-1, EventBus.getDefault().getStickyEvent(NormalVolumeEvent.class).volume);
        assertEquals("", product());
        assertEquals(R.id.NormalDcFragment, destination(activity));
        assertEquals(app.getString(R.string.no_device), ((TextView) activity.findViewById(R.id.deviceNameTv)).getText().toString());

        // A second FakeDac with the same vendor id but another name must be found by a fresh scan
        // while the same activity is still running.
        FakeDac again = FakeDac.attach(app, "Acme USB DAC", 0x0661, true);
        again.awaitIdle();
        assertEquals("Acme USB DAC", ((TextView) activity.findViewById(R.id.deviceNameTv)).getText().toString());
        assertEquals(UsbDeviceController.nVolumeStep[40], again.volume(2));
    }

    @Test
    public void deviceOfAnotherVendorIsNotOpened() throws Exception {
        FakeDac dac = FakeDac.attach(app, "Keyboard", 0x046D, true);
        MainActivity2 activity = launch();
        dac.awaitIdle();

        // An empty sent list means no packet was written to this device at all.
        assertTrue(dac.sent().isEmpty());
        assertEquals("", product());
        assertEquals(app.getString(R.string.no_device), ((TextView) activity.findViewById(R.id.deviceNameTv)).getText().toString());
    }
}
