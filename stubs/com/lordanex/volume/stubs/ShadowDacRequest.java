/*
 * Stand-in for the USB DAC device (test class path only): the Robolectric shadow of UsbRequest.
 * queue() only keeps the buffer; UsbDeviceConnection.requestWait (ShadowDacConnection) fills it
 * with the FakeDac's next reply of the IN endpoint.
 */
package com.lordanex.volume.stubs;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.nio.ByteBuffer;

@Implements(UsbRequest.class)
public class ShadowDacRequest {
    @RealObject
    private UsbRequest realRequest;
    private UsbDeviceConnection connection;
    ByteBuffer buffer;

    @Implementation
    protected boolean initialize(UsbDeviceConnection connection, UsbEndpoint endpoint) {
        this.connection = connection;
        return true;
    }

    @Implementation
    protected boolean queue(ByteBuffer buffer, int length) {
        if (connection == null) {
            return false;
        }
        this.buffer = buffer;
        ((ShadowDacConnection) Shadow.extract(connection)).queued = realRequest;
        return true;
    }

    @Implementation
    protected boolean queue(ByteBuffer buffer) {
        return queue(buffer, buffer.remaining());
    }

    @Implementation
    protected void close() {
        connection = null;
    }
}
