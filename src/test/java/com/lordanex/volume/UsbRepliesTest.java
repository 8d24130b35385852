/*
 * Follows two kinds of DAC reply from the FakeDac to sticky EventBus events: a register read for
 * the DC06 volume, and a bulk reply carrying the Macchiato firmware version. Each test plugs the
 * DAC in, sets up MainActivity2 and waits for traffic to settle.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lordanex.volume.bean.FpgaVersionEvent;
import com.lordanex.volume.stubs.FakeDac;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Replies of the DAC, read by MonitorThread, posted by TaskManager and decoded by UacManager. */
@RunWith(RobolectricTestRunner.class)
public class UsbRepliesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registerReplyIsDecodedIntoTheVolume() throws Exception {
        SpStorage.getInstance().setDc06Volume(12);
        FakeDac dac = FakeDac.attach(app, UacManager.DC06, 0x262A, true);
        Robolectric.buildActivity(MainActivity2.class).setup();
        dac.awaitIdle();

        // 0x6c is what the app wrote to register 0x92/0x10 for the stored volume 12; reading it
        // back yields 12 again.
        assertEquals(0x6c, dac.register(0x92, 0x10));
        assertEquals(12, EventBus.getDefault().getStickyEvent(Dc06VolumeEvent.class).volume);
    }

    @Test
    public void bulkReplyIsDecodedIntoTheFirmwareVersion() throws Exception {
        FakeDac dac = FakeDac.attach(app, UacManager.Macchiato, 0x262A, true);
        Robolectric.buildActivity(MainActivity2.class).setup();
        dac.awaitIdle();

        assertEquals("1.05", EventBus.getDefault().getStickyEvent(FpgaVersionEvent.class).fpgaVersion);
    }
}
