/*
 * Stand-in for the USB DAC device (test class path only): Robolectric's UsbManager shadow plus the
 * permission request. requestPermission keeps the app's PendingIntent with the FakeDac, as the
 * system dialog would; FakeDac.grantPermission() answers it.
 */
package com.lordanex.volume.stubs;

import android.app.PendingIntent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbManager;

@Implements(UsbManager.class)
public class ShadowDacUsbManager extends ShadowUsbManager {
    @Implementation
    protected void requestPermission(UsbDevice device, PendingIntent pi) {
        FakeDac dac = FakeDac.of(device);
        if (dac != null) {
            dac.permissionRequest = pi;
        }
    }
}
