/*
 * Queues register read and write requests and custom reports for a USB HID device, and pairs each
 * request with its reply. Callers add Task objects with postTask. A single worker thread takes
 * them in order and sends each over the connection with up to three attempts. It then waits on
 * lockObject until onRequestDone sees a reply whose sequence id matches currentTask and marks it
 * finished. Replies are also published on EventBus as ResponseEvent objects, whether or not a task
 * was waiting. stopTaskManager clears the connection and interrupts both threads.
 */
package com.lordanex.volume;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.util.Log;

import java.util.concurrent.LinkedBlockingDeque;

import org.greenrobot.eventbus.EventBus;

public class TaskManager implements IConstants, MonitorThread.OnRequestCallBackListener {

    private static final String TAG = "UacManager";

    /**
     * Unbounded FIFO, so postTask never blocks and tasks run one at a time in the order posted;
     * the same Task posted twice runs twice.
     */
    private final LinkedBlockingDeque<Task> taskDeque = new LinkedBlockingDeque<>();
    /**
     * Guards currentTask and its state: the worker waits on it for a reply, and onRequestDone
     * takes it to mark a match and call notifyAll.
     */
    private final Object lockObject = new Object();
    /**
     * Non-null only between the worker picking a task and finishing it; replies that arrive while
     * it is null are still published but match nothing.
     */
    private volatile Task currentTask;

    /**
     * Set to null by stopTaskManager; each send helper tests it on entry and again before each
     * attempt.
     */
    private UsbDeviceConnection mUsbConn;
    private UsbInterface mInterface;
    /**
     * Only sendCustomData2 uses it; it stays null when no matching HID interface has an OUT
     * endpoint.
     */
    private UsbEndpoint mOutEndpoint;
    private MonitorThread monitorThread;
    /**
     * Loop flag for the worker, cleared by stopTaskManager.
     */
    private boolean startWork;

    /**
     * Picks the first HID interface whose subclass and protocol are both 0, which per the HID
     * class means no boot interface. Its last OUT endpoint is kept for bulk sends; IN endpoints
     * are only logged. If no interface matches, mInterface and mOutEndpoint stay null. Both
     * threads start at the end.
     */
    public TaskManager(UsbDevice device, UsbDeviceConnection usbDeviceConnection) {
        mUsbConn = usbDeviceConnection;
        if (device != null) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface usbInterface = device.getInterface(i);
                if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_HID
                        && usbInterface.getInterfaceSubclass() == 0
                        && usbInterface.getInterfaceProtocol() == 0) {
                    mInterface = usbInterface;
                    for (int j = 0; j < mInterface.getEndpointCount(); j++) {
                        UsbEndpoint usbEndpoint = mInterface.getEndpoint(j);
                        if (usbEndpoint != null) {
                            if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                                Log.i(TAG, "[isUsbPermission] Endpoint " + j + " is USB_DIR_IN");
                            } else {
                                Log.i(TAG, "[isUsbPermission] Endpoint " + j + " is USB_DIR_OUT");
                                mOutEndpoint = usbEndpoint;
                            }
                        }
                    }
                    break;
                }
            }
        }
        // The monitor receives this object as its OnRequestCallBackListener, whose onRequestDone
        // is below. Thread.start makes every field written above visible to the started threads.
        monitorThread = new MonitorThread(device, usbDeviceConnection, this);
        startWork = true;
        monitorThread.start();
        workThread.start();
    }


    /**
     * Appends to the tail and returns at once; the worker sends the task later.
     */
    public void postTask(Task task) {
        taskDeque.add(task);
    }

    /**
     * With mUsbConn cleared, every send helper returns at its first check, and one that is retrying
     * sends no more. The interrupt wakes the worker from take(), wait() or a retry's sleep so that it
     * sees startWork is false.
     */
    public void stopTaskManager() {
        startWork = false;
        mUsbConn = null;
        workThread.interrupt();
        monitorThread.stopMonitor();
        monitorThread.interrupt();
    }

    /**
     * Created by the field initializer, which Java runs before the constructor body, so it already
     * exists when the constructor starts it.
     */
    public Thread workThread = new Thread() {
        @Override
        public void run() {
            while (startWork) {
                try {
                    // Blocks until a task is queued; an interrupt here goes to the catch below.
                    final Task nextTask = taskDeque.take();
                    // The lock is held while sending, so a reply that arrives mid-send blocks in
                    // onRequestDone until wait() releases the lock. It then still finds this task
                    // and wakes the worker.
                    synchronized (lockObject) {
                        Log.i(TAG, "task====== " + IConstants.idToString(nextTask.bSeqID));
                        currentTask = nextTask;
                        doWork(currentTask);
                        // Sends by sendCustomData3 are marked finished at once, so the worker
                        // moves on without waiting or resending.
                        if (currentTask.customCommand == 3) {
                            // don't wait response
                            currentTask.state = Task.finished;
                        }
                        if (currentTask.state != Task.finished) {
                            // With needRetry false the worker waits at most 30 ms and then marks
                            // the task finished even with no reply, so nothing is resent. With
                            // needRetry true it waits up to 200 ms. A notifyAll from a matching
                            // reply ends either wait early.
                            final boolean waitMaxTime = currentTask.needRetry;
                            if (waitMaxTime) {
                                lockObject.wait(200);
                            } else {
                                lockObject.wait(30);
                                currentTask.state = Task.finished;
                            }
                        }
                        //retry if time out
                        if (currentTask.state != Task.finished) {
                            Log.e(TAG, "***retry again***");
                            doWork(currentTask);
                            lockObject.wait(200);
                        }

                        // Cleared so that a late reply to this task no longer matches and marks
                        // nothing.
                        currentTask = null;
                    }
                } catch (InterruptedException e) {
                    Log.e(TAG, "TaskManager.workThread.run() InterruptedException");
                }
            }
            Log.e(TAG, "TaskManager.workThread.run() End");
        }

        // customCommand -1 means a register task. Values 2 and 3 and any other value each pick
        // one of the three custom senders. For register tasks, productId 1 selects four offset
        // bytes, regOffsetBytes 2 selects two, and anything else selects one.
        private void doWork(Task task) {
            if (task.customCommand != -1) {
                if (task.customCommand == 2) {
                    sendCustomData2(task.data);
                } else if (task.customCommand == 3) {
                    sendCustomData3(task.data);
                } else {
                    sendCustomData1(task.bSeqID, task.data);
                }
                return;
            }

            // The (byte) casts below keep only the low 8 bits of value, so 0x1FF is sent as 0xFF.
            if (task.isWriteTask) {
                if (ID_DC03PRO == task.productId) {
                    writeRegister(task.bSeqID, task.bI2cDevAdr, task.bI2CRwOffset, task.bI2CRwOffset2, task.bI2CRwOffset3,
                            task.bI2CRwOffset4, (byte) task.value);
                } else if (task.regOffsetBytes == 2) {
                    writeRegisterFor2BytesOffset(task.bSeqID, task.bI2cDevAdr, task.bI2CRwOffset, task.bI2CRwOffset2, (byte) task.value);
                } else {
                    writeRegisterForDc06(task.bSeqID, task.bI2cDevAdr, task.bI2CRwOffset, (byte) task.value);
                }
            } else {

                if (ID_DC03PRO == task.productId) {
                    sendGetRegisterRequest(task.bSeqID, task.bI2cDevAdr, task.bI2CRwOffset, task.bI2CRwOffset2, task.bI2CRwOffset3, task.bI2CRwOffset4);
                } else if (task.regOffsetBytes == 2) {
                    sendGetRegisterRequestFor2BytesOffset(task.bSeqID, task.bI2cDevAdr, task.bI2CRwOffset, task.bI2CRwOffset2);
                } else {
                    sendGetRegisterRequestForDc06(task.bSeqID, task.bI2cDevAdr, task.bI2CRwOffset);
                }


            }
        }
    };

    /**
     * Sends data unchanged as a HID SET_REPORT (request 0x09) for an output report with id 0
     * (wValue 0x200). It goes as a class request to interface 0 with a 200 ms timeout.
     */
    private void sendCustomData1(byte bSeqID, byte[] data) {
        if (mUsbConn == null) {
            return;
        }
        // Up to three attempts: results -1, -1, -1 give three sends and three 10 ms sleeps. A
        // positive result zeroes retry and exits. A result of 0 also exits, because the loop needs
        // ret < 0.
        int retry = 3;
        int ret = -1;
        while (ret < 0 && retry > 0) {
            // If the connection was cleared mid-loop, the attempt is skipped but still sleeps and
            // counts.
            if (mUsbConn != null) {
                final int length = data.length;
                ret = mUsbConn.controlTransfer(
                        UsbConstants.USB_TYPE_CLASS | UsbConstants.USB_DIR_OUT | 1,
                        0x09,
                        0x200,
                        0 /* USB interface */,
                        data, length, 200);
                Log.d(TAG, "custom1 " + IConstants.idToString(bSeqID) + " write controlTransfer ret : " + ret);
                if (ret > 0) {
                    retry = 0;
                    continue;
                }
            }
            // Restoring the interrupt flag lets the worker's next wait() throw at once, so the
            // interrupt is not lost.
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
            retry--;
        }
    }

    /**
     * Sends data as one bulk transfer on mOutEndpoint with a 200 ms timeout. data must hold at
     * least five bytes because byte 4 is logged. With no OUT endpoint no transfer occurs, only
     * three 10 ms sleeps.
     */
    private void sendCustomData2(byte[] data) {
        if (mUsbConn == null) {
            return;
        }
        int retry = 3;
        int ret = -1;
        while (ret < 0 && retry > 0) {
            if (mUsbConn != null && mOutEndpoint != null) {
                ret = mUsbConn.bulkTransfer(mOutEndpoint, data, data.length, 200);
                Log.d(TAG, "custom2 " + IConstants.idToString(data[4]) + " write controlTransfer ret : " + ret);
                if (ret > 0) {
                    retry = 0;
                    continue;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
            retry--;
        }
    }

    /**
     * Sends the same data twice as a host-to-device class request to interface 0 (bmRequestType
     * 0x21), request 0x01. The first send uses wValue 0x0201 and the second 0x0202, each with a
     * 500 ms timeout.
     */
    private void sendCustomData3(byte[] data) {
        if (mUsbConn == null) {
            return;
        }
        int retry = 3;
        int ret = -1;
        while (ret < 0 && retry > 0) {
            if (mUsbConn != null) {
                final int length = data.length;
                ret = mUsbConn.controlTransfer(0x21,
                        0x01,
                        0x0201, 0, data, length, 500);
                Log.d(TAG, "custom3  write controlTransfer ret : " + ret);
                // Only this second result decides success. The first is logged and then
                // overwritten, so a failed first send followed by a good second one ends the loop.
                ret = mUsbConn.controlTransfer(0x21,
                        0x01,
                        0x0202, 0, data, data.length, 500);
                Log.d(TAG, "custom3  write controlTransfer ret : " + ret);
                if (ret > 0) {
                    retry = 0;
                    continue;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
            retry--;
        }
    }

    /**
     * send i2c register read command
     */
    private void sendGetRegisterRequest(byte id, byte u8I2cDevAdr,
                                        byte bI2CRwOffset1,
                                        byte bI2CRwOffset2,
                                        byte bI2CRwOffset3,
                                        byte bI2CRwOffset4
    ) {
        // Every register request below is a 16-byte report sent with the same SET_REPORT
        // parameters as sendCustomData1, but with 2 ms sleeps between its up to three attempts.
        int len = 16;
        final byte I2C_DATA_SIZE = 4;

        if (mUsbConn == null) {
            return;
        }
        int retry = 3;
        int ret = -1;
        while (ret < 0 && retry > 0) {
            // Rebuilt on each attempt. Layout: sequence id at 0, 0x12 at 1 (the write helpers use
            // 0x11), 0xc8 at 2, device address at 3, size 4 at 6, the four offset bytes at 7 to 10
            // and 0xff at 11. Bytes 4, 5 and 12 to 15 stay 0.
            final byte[] hidData = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            hidData[0] = id;
            hidData[1] = 0x12;
            hidData[2] = (byte) 0xc8;
            hidData[3] = u8I2cDevAdr;
            hidData[6] = I2C_DATA_SIZE;

            hidData[7] = bI2CRwOffset1;
            hidData[8] = bI2CRwOffset2;
            hidData[9] = bI2CRwOffset3;
            hidData[10] = bI2CRwOffset4;

            hidData[11] = (byte) 0xff;
            if (mUsbConn != null) {
                ret = mUsbConn.controlTransfer(
                        UsbConstants.USB_TYPE_CLASS | UsbConstants.USB_DIR_OUT | 1,
                        0x09,
                        0x200,
                        0 /* USB interface */,
                        hidData, len, 200);
                Log.d(TAG, "bI2CRwOffset1 " + bI2CRwOffset1 + " " + IConstants.idToString(id) + " write controlTransfer ret : " + ret);
                if (ret > 0) {
                    retry = 0;
                    continue;
                }
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
            retry--;
        }
    }

    /**
     * Read request with its two offset bytes at indexes 4 and 5, 0xe4 at index 2 and 1 at index 6.
     * Otherwise the same send and retry rules as sendGetRegisterRequest apply.
     */
    private void sendGetRegisterRequestFor2BytesOffset(byte id, byte u8I2cDevAdr,
                                                       byte bI2CRwOffset1,
                                                       byte bI2CRwOffset2
    ) {
        int len = 16;

        if (mUsbConn == null) {
            return;
        }
        int retry = 3;
        int ret = -1;
        while (ret < 0 && retry > 0) {
            if (mUsbConn != null) {
                // Built only when the connection is present, so a skipped attempt builds nothing.
                final byte[] hidData = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                hidData[0] = id;
                hidData[1] = 0x12;
                hidData[2] = (byte) 0xe4;
                hidData[3] = u8I2cDevAdr;
                hidData[4] = bI2CRwOffset1;
                hidData[5] = bI2CRwOffset2;
                hidData[6] = 0x01;

                ret = mUsbConn.controlTransfer(
                        UsbConstants.USB_TYPE_CLASS | UsbConstants.USB_DIR_OUT | 1,
                        0x09,
                        0x200,
                        0 /* USB interface */,
                        hidData, len, 200);
                Log.d(TAG, "bI2CRwOffset1 " + bI2CRwOffset1 + " " + IConstants.idToString(id) + " write controlTransfer ret : " + ret);
                if (ret > 0) {
                    retry = 0;
                    continue;
                }
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
            retry--;
        }
    }

    /**
     * Read request with a single offset byte at index 4, 0xdc at index 2 and 1 at index 6. The
     * same send and retry rules as the other register requests apply.
     */
    private void sendGetRegisterRequestForDc06(byte id, byte u8I2cDevAdr,
                                               byte bI2CRwOffset1
    ) {
        int len = 16;

        if (mUsbConn == null) {
            return;
        }
        int retry = 3;
        int ret = -1;
        while (ret < 0 && retry > 0) {
            final byte[] hidData = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            hidData[0] = id;
            hidData[1] = 0x12;
            hidData[2] = (byte) 0xdc;
            hidData[3] = u8I2cDevAdr;
            hidData[4] = bI2CRwOffset1;
            hidData[6] = 0x01;

            if (mUsbConn != null) {
                ret = mUsbConn.controlTransfer(
                        UsbConstants.USB_TYPE_CLASS | UsbConstants.USB_DIR_OUT | 1,
                        0x09,
                        0x200,
                        0 /* USB interface */,
                        hidData, len, 200);
                Log.d(TAG, IConstants.idToString(id) + " write controlTransfer ret : " + ret);
                if (ret > 0) {
                    retry = 0;
                    continue;
                }
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
            retry--;
        }
    }

    /**
     * Write request with four offset bytes at indexes 7 to 10 and the value at 11, with 0x11 at
     * index 1 and 0x88 at 2.
     */
    private void writeRegister(byte id, byte u8I2cDevAdr, byte bI2CRwOffset1, byte bI2CRwOffset2, byte bI2CRwOffset3, byte bI2CRwOffset4, byte I2C_WDATA1) {
        int len = 16;
        if (mUsbConn == null) {
            return;
        }
        int retry = 3;
        int ret = -1;
        while (ret < 0 && retry > 0) {
            final byte[] hidData = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            hidData[0] = id;
            hidData[1] = 0x11;
            hidData[2] = (byte) 0x88;
            hidData[3] = u8I2cDevAdr;
            // Count field 5 here, where the matching read uses 4; the extra slot holds the value
            // at index 11.
            hidData[6] = 0x05;
            hidData[7] = bI2CRwOffset1;
            hidData[8] = bI2CRwOffset2;
            hidData[9] = bI2CRwOffset3;
            hidData[10] = bI2CRwOffset4;
            hidData[11] = I2C_WDATA1;
            if (mUsbConn != null) {
                ret = mUsbConn.controlTransfer(
                        UsbConstants.USB_TYPE_CLASS | UsbConstants.USB_DIR_OUT | 1,
                        0x09,
                        0x200,
                        0 /* USB interface */,
                        hidData, len, 200);
                Log.d(TAG, "bI2CRwOffset1 " + bI2CRwOffset1 + " " + IConstants.idToString(id) + " write controlTransfer ret : " + ret);
                if (ret > 0) {
                    retry = 0;
                    continue;
                }
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
            retry--;
        }
    }

    /**
     * Write request with two offset bytes at 4 and 5, 0xa0 at index 2, 1 at index 6 and the value
     * at index 7.
     */
    private void writeRegisterFor2BytesOffset(byte id, byte u8I2cDevAdr, byte bI2CRwOffset1, byte bI2CRwOffset2, byte I2C_WDATA1) {
        int len = 16;
        if (mUsbConn == null) {
            return;
        }
        int retry = 3;
        int ret = -1;
        while (ret < 0 && retry > 0) {
            if (mUsbConn != null) {
                final byte[] hidData = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                hidData[0] = id;
                hidData[1] = 0x11;
                hidData[2] = (byte) 0xa0;
                hidData[3] = u8I2cDevAdr;
                hidData[4] = bI2CRwOffset1;
                hidData[5] = bI2CRwOffset2;
                hidData[6] = 0x1;
                hidData[7] = I2C_WDATA1;
                ret = mUsbConn.controlTransfer(
                        UsbConstants.USB_TYPE_CLASS | UsbConstants.USB_DIR_OUT | 1,
                        0x09,
                        0x200,
                        0 /* USB interface */,
                        hidData, len, 200);
                Log.d(TAG, "bI2CRwOffset1 " + bI2CRwOffset1 + " " + IConstants.idToString(id) + " write controlTransfer ret : " + ret);
                if (ret > 0) {
                    retry = 0;
                    continue;
                }
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
            retry--;
        }
    }

    /**
     * Write request with bWType in the offset slot at index 4, 0x98 at index 2, 1 at index 6 and
     * the value at index 7.
     */
    private void writeRegisterForDc06(byte id, byte u8I2cDevAdr, byte bWType, byte I2C_WDATA1) {
        int len = 16;
        if (mUsbConn == null) {
            return;
        }
        int retry = 3;
        int ret = -1;
        // The decrement sits in the condition, yet the count is still three attempts: retry values
        // 3, 2 and 1 pass and 0 fails. On success the ret < 0 test fails first, so retry-- is not
        // evaluated.
        while (ret < 0 && retry-- > 0) {
            final byte[] hidData = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            hidData[0] = id;
            hidData[1] = 0x11;
            hidData[2] = (byte) 0x98;
            hidData[3] = u8I2cDevAdr;
            hidData[4] = bWType;
            hidData[6] = 0x01;
            hidData[7] = I2C_WDATA1;
            if (mUsbConn != null) {
                ret = mUsbConn.controlTransfer(
                        UsbConstants.USB_TYPE_CLASS | UsbConstants.USB_DIR_OUT | 1,
                        0x09,
                        0x200,
                        0 /* USB interface */,
                        hidData, len, 200);
                Log.d(TAG, IConstants.idToString(id) + " write controlTransfer ret : " + ret);
                if (ret > 0) {
                    retry = 0;
                    continue;
                }
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
        }
    }


    /**
     * Sorts a report by length: 64 bytes, more than 8, or exactly 8; shorter reports are ignored.
     * Each kind that carries a reply compares its sequence id with currentTask under lockObject.
     * On a match it marks the task finished and wakes the worker, then publishes a ResponseEvent.
     */
    @Override
    public void onRequestDone(byte[] data) {
        Log.d(TAG, "Read Data length " + data.length);
        final int length = data.length;
        if (length == 64) {
            byte reponseId = data[5];
            // Reports starting with 0x4b, 0x80 carry their id one byte earlier, at index 4 instead
            // of 5.
            if ((data[0] & 0xff) == 0x4b && (data[1] & 0xff) == 0x80) {
                reponseId = data[4];
            }
            synchronized (lockObject) {
                if (currentTask != null) {
                    Log.d(TAG, "Read Data length " + length + " **expect**" + IConstants.idToString(currentTask.bSeqID) + "**real**"
                            + IConstants.idToString(reponseId) + "*****");
                    StringBuilder builder = new StringBuilder();
                    for (byte b : data) {
                        builder.append(String.format("%02x,", b));
                    }
                    Log.d(TAG, "###data[] = {" + builder + "}");
                    // The finished check makes a duplicate reply notify only once.
                    if (currentTask.bSeqID == reponseId &&
                            currentTask.state != Task.finished) {
                        currentTask.state = Task.finished;
                        lockObject.notifyAll();
                    }
                }
            }
            // The event is keyed by data[4] even when the id was read from data[5]. postSticky
            // keeps the last event of its type for EventBus subscribers that register later.
            EventBus.getDefault().postSticky(new ResponseEvent(data[4], data, 64));
            return;
        }
        if (data.length > 8) {
            // An unsolicited volume report, marked by 0xfe then 1 at indexes 4 and 5, carries the
            // left and right levels at 8 and 9. It is posted as a non-sticky event, never
            // completes a task, and needs at least 10 bytes.
            if (((data[4] & 0xff) == 0xfe) && data[5] == 0x1) {
                Log.d(TAG, String.format("native volume changed: left 0x%02x right 0x%02x",
                        data[8] & 0xff, data[9] & 0xff));
                EventBus.getDefault().post(new ResponseEvent(ID_NATIVE_REPORT_VOLUME
                        , (data[8] & 0xff), (data[9] & 0xff), 32));
                return;
            }
            // Other reports put the id at 6, a data length at 7 and the data from 8 on. The log
            // loop reads data[8 + i] for each i below dataLen; a negative dataLen skips it.
            byte reponseId = data[6];
            byte dataLen = data[7];
            synchronized (lockObject) {
                if (currentTask != null) {
                    Log.d(TAG, "Read Data length " + dataLen + " **expect**" + IConstants.idToString(currentTask.bSeqID) + "**real**" + IConstants.idToString(reponseId) + "*****");
                    for (int i = 0; i < dataLen; i++)
                        Log.d(TAG, IConstants.idToString(currentTask.bSeqID) + "----->" + String.format("Data[%d] = %02x", i, data[i + 8]));
                    if (currentTask.bSeqID == reponseId &&
                            currentTask.state != Task.finished) {
                        currentTask.state = Task.finished;
                        lockObject.notifyAll();
                    }
                }
            }
            // The byte comparison is signed. Id 0x45 posts the unsigned data[8], for example 0xff
            // as 255. Id 0x10, and any id from 0x80 up (negative as a byte), posts -1.
            if (reponseId >= 0x41) {
                EventBus.getDefault().postSticky(new ResponseEvent(data[6], (data[8] & 0xff), dataLen));
            } else {
                EventBus.getDefault().postSticky(new ResponseEvent(data[6], -1, dataLen));
                Log.d(TAG, "====Write Data OK");
            }
        } else if (data.length == 8) {
            processOldDevice(data);
        }
    }

    /**
     * Handles eight-byte reports whose byte 0 is the sequence id; matching against currentTask
     * follows the same rules as for the longer reports.
     */
    private void processOldDevice(byte[] data) {
        byte bSeqID = data[0];
        final int length = data.length;
        // Native reports of the four listed kinds under ID_PCM_NATIVE_REPORT are forwarded whole
        // and never complete a task.
        if ((data[0] == ID_PCM_NATIVE_REPORT) && ((data[1] == ID_LORDANEX_NATIVE_REPORT_SPDIF)
                || (data[1] == ID_LORDANEX_NATIVE_REPORT_FILTER) || (data[1] == ID_LORDANEX_NATIVE_REPORT_VOLUME)
                || (data[1] == ID_LORDANEX_NATIVE_REPORT_KEY_CONTROL))) {
            EventBus.getDefault().postSticky(new ResponseEvent(data[0], data, length));
            return;
        }

        synchronized (lockObject) {
            if (currentTask != null) {
                Log.d(TAG, "Read Data length " + length + " **expect**" + IConstants.idToString(currentTask.bSeqID) + "**real**"
                        + IConstants.idToString(bSeqID) + "*****");
                for (int i = 0; i < length; i++) {
                    Log.d(TAG, IConstants.idToString(bSeqID) + "----->" + String.format("Data[%d] = %02x", i, data[i]));
                }
                if (currentTask.bSeqID == bSeqID &&
                        currentTask.state != Task.finished) {
                    currentTask.state = Task.finished;
                    lockObject.notifyAll();
                }
            }
        }

        // Id 1 and ids 0x41 to 0x7f post the raw report. Other ids post -1, including those from
        // 0x80 up, which are negative as bytes.
        if (bSeqID == 1) {
            EventBus.getDefault().postSticky(new ResponseEvent(data[0], data, length));
        } else if (bSeqID >= 0x41) {
            EventBus.getDefault().postSticky(new ResponseEvent(data[0], data, length));
        } else {
            EventBus.getDefault().postSticky(new ResponseEvent(data[0], -1, length));
            Log.d(TAG, "====Write Data OK");
        }
    }

}
