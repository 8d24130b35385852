/*
 * Checks that plugging in a DAC with permission given makes the app start UacServices. The
 * service, built from that very intent and given one start command, must go into the foreground
 * showing the app name and the connected text. Its manifest entry must declare the
 * connected-device foreground type.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import com.lordanex.volume.stubs.FakeDac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UacServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void connectStartsTheServiceInTheForeground() throws Exception {
        // The generic name is enough; no product-specific controller is needed to start the
        // service.
        FakeDac dac = FakeDac.attach(app, "Acme USB DAC", 0x262A, true);
        dac.awaitIdle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UacServices.class.getName(), started.getComponent().getClassName());
        UacServices service = Robolectric.buildService(UacServices.class, started).create().startCommand(0, 1).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.product_connected), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ServiceInfo info = app.getPackageManager().getServiceInfo(new ComponentName(app, UacServices.class), 0);
        // This type comes from the package manager's manifest data, not from the running service.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE, info.getForegroundServiceType());
    }
}
