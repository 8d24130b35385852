/*
 * Reads input reports from the device's HID interface on its own thread. run takes the first HID
 * interface with subclass and protocol 0 and its first IN endpoint, claims the interface, then
 * loops: it queues a request, blocks in requestWait, and hands any received bytes to the listener.
 * start sets the volatile flag before the thread begins, and stopMonitor clears it. finally closes
 * the request and releases the interface.
 */
package com.lordanex.volume;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;
import android.util.Log;

import java.nio.ByteBuffer;

public class MonitorThread extends Thread implements IConstants {

    private final String TAG = "UacManager";
    /**
     * Written by the caller's thread in start and stopMonitor and read by the loop, hence
     * volatile.
     */
    private volatile boolean startMonitor;
    private final UsbDevice mUsbDevice;
    private final UsbDeviceConnection mUsbConn;
    private UsbInterface mInterface;
    private final OnRequestCallBackListener onRequestCallBackListener;

    public MonitorThread(UsbDevice device, UsbDeviceConnection conn, OnRequestCallBackListener onRequestCallBackListener) {
        this.mUsbDevice = device;
        this.mUsbConn = conn;
        this.onRequestCallBackListener = onRequestCallBackListener;
    }

    @Override
    public void run() {
        ByteBuffer pData = null;

        //get HID interface
        if (mUsbDevice != null) {

            UsbInterface controlInterface;
            Log.d(TAG, "interfaceCounts : " + mUsbDevice.getInterfaceCount());
            // If no interface matches, mInterface stays null and run returns without claiming
            // anything.
            for (int i = 0; i < mUsbDevice.getInterfaceCount(); i++) {
                controlInterface = mUsbDevice.getInterface(i);
                if ((controlInterface.getInterfaceClass() == UsbConstants.USB_CLASS_HID)
                        && (controlInterface.getInterfaceSubclass() == 0)
                        && (controlInterface.getInterfaceProtocol() == 0)) {
                    mInterface = controlInterface;
                    Log.d(TAG, "interfaceCount is found " + i + " ---" + mInterface.getId());
                    break;
                }
            }
        }

        if(mInterface != null){

            UsbEndpoint mEndpoint = null;
            for (int j = 0; j < mInterface.getEndpointCount(); j++) {
                UsbEndpoint endpoint = mInterface.getEndpoint(j);
                if (endpoint != null && endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    mEndpoint = endpoint;
                    break;
                }
            }

            UsbRequest usbRequest = null;

            // The claim uses force set to true, which detaches a kernel driver. If the claim fails
            // or no IN endpoint exists, usbRequest stays null, the loop is skipped, and finally
            // still releases the interface.
            try {
                // init usbRequest
                if (mUsbConn.claimInterface(mInterface, true) && mEndpoint != null) {
                    usbRequest = new UsbRequest();
                    usbRequest.initialize(mUsbConn, mEndpoint);
                    pData = ByteBuffer.allocate(mEndpoint.getMaxPacketSize());
                }

                while (usbRequest != null && startMonitor) {
                    pData.clear();
                    if (usbRequest.queue(pData, pData.capacity()) == true) {
                        //Wait for the result
                        if (mUsbConn.requestWait() == usbRequest) {
                            //partial data
                            if (pData.position() > 0) {
                                // The buffer position is taken as the number of bytes received,
                                // and flip plus get copy exactly those bytes into a fresh array
                                // for the listener.
                                int position = pData.position();
                                byte[] data = new byte[position];
                                pData.flip();
                                pData.get(data, 0, position);
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < data.length; i++) {
                                    // %02x on a Byte gives two hex digits even for negative
                                    // values, so the bytes 0x53 and 0xF0 log as "53,f0,".
                                    sb.append(String.format("%02x,", data[i]));
                                }
                                Log.d(TAG, "MonitorThread: native###data[] = {" + sb + "}");
                                // Called on this monitor thread, so a listener that touches views
                                // must switch to the main thread itself.
                                if (onRequestCallBackListener != null) onRequestCallBackListener.onRequestDone(data);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Error in USB communication", e);
            } finally {
                if (usbRequest != null) usbRequest.close();
                mUsbConn.releaseInterface(mInterface);
                Log.e(TAG, "usbRequest close & releaseInterface");
            }
        }
    }

    @Override
    public synchronized void start() {
        // The flag is set before the thread starts; otherwise run could read false and exit at
        // once.
        startMonitor = true;
        super.start();
    }

    public void stopMonitor(){
        // Does not interrupt requestWait, so the loop sees the cleared flag only after the next
        // report arrives or an error ends the wait.
        startMonitor = false;
    }

    public interface OnRequestCallBackListener {
        void onRequestDone(byte[] data);
    }
}
