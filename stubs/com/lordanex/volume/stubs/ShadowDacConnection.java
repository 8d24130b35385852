/*
 * Stand-in for the USB DAC device (test class path only): the Robolectric shadow of
 * UsbDeviceConnection that carries the app's transfers to the FakeDac of the opened UsbDevice.
 * Control and bulk OUT transfers go to the FakeDac; bulk IN and requestWait hand back its replies.
 */
package com.lordanex.volume.stubs;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;

@Implements(UsbDeviceConnection.class)
public class ShadowDacConnection {
    @RealObject
    private UsbDeviceConnection realConnection;
    /** The UsbRequest last queued on this connection; requestWait completes it. */
    volatile UsbRequest queued;

    private FakeDac dac() {
        return FakeDac.of((UsbDevice) ReflectionHelpers.getField(realConnection, "mDevice"));
    }

    @Implementation
    protected byte[] getRawDescriptors() {
        FakeDac dac = dac();
        return dac == null ? null : dac.rawDescriptors();
    }

    @Implementation
    protected boolean claimInterface(UsbInterface intf, boolean force) {
        return dac() != null;
    }

    @Implementation
    protected boolean releaseInterface(UsbInterface intf) {
        return dac() != null;
    }

    @Implementation
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length, int timeout) {
        return controlTransfer(requestType, request, value, index, buffer, 0, length, timeout);
    }

    @Implementation
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int offset, int length, int timeout) {
        FakeDac dac = dac();
        return dac == null ? -1 : dac.control(requestType, request, value, index, buffer, offset, length);
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return bulkTransfer(endpoint, buffer, 0, length, timeout);
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        FakeDac dac = dac();
        if (dac == null) {
            return -1;
        }
        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
            return dac.bulkOut(buffer, offset, length);
        }
        byte[] reply = dac.nextReply(timeout);
        if (reply == null) {
            return -1;
        }
        int size = Math.min(length, reply.length);
        System.arraycopy(reply, 0, buffer, offset, size);
        return size;
    }

    /** Blocks until the FakeDac has a reply, puts it in the queued request's buffer. */
    @Implementation
    protected UsbRequest requestWait() {
        return requestWait(-1);
    }

    @Implementation
    protected UsbRequest requestWait(long timeout) {
        FakeDac dac = dac();
        UsbRequest request = queued;
        byte[] reply = dac == null || request == null ? null : dac.nextReply(timeout);
        if (reply == null) {
            return null;
        }
        ByteBuffer buffer = ((ShadowDacRequest) Shadow.extract(request)).buffer;
        buffer.put(reply, 0, Math.min(reply.length, buffer.remaining()));
        return request;
    }

    @Resetter
    public static void reset() {
        FakeDac.reset();
    }
}
