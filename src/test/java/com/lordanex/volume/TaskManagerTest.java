package com.lordanex.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.hardware.usb.UsbDeviceConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** TaskManager's worker and senders when transfers fail, the manager stops, or an endpoint is missing. */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {

    /** A connection that passes each HID report to the test and answers with the given result. */
    private static class Connection extends UsbDeviceConnection {
        final List<byte[]> sent = new CopyOnWriteArrayList<>();
        final int result;
        Runnable onTransfer = () -> { };

        Connection(int result) {
            super(null);
            this.result = result;
        }

        @Override
        public int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length, int timeout) {
            sent.add(buffer.clone());
            onTransfer.run();
            return result;
        }
    }

    @Test
    public void aSendRetryingWhenTheManagerStopsEndsTheWorker() throws Exception {
        Task[] tasks = {
                new Task((byte) 1, new byte[]{1, 2, 3}),                                          // custom report
                new Task(1, (byte) 0x41, (byte) 0x60, (byte) 9, (byte) 0, (byte) 1, (byte) 0), // 4-byte offset read
                new Task((byte) 0x41, (byte) 0x90, (byte) 0x10),                               // 1-byte offset read
                new Task((byte) 1, (byte) 0x90, (byte) 0x10, 0x5a),                            // 1-byte offset write
        };
        for (Task task : tasks) {
            // The transfer fails and the DAC is unplugged meanwhile, so the manager is stopped.
            Connection connection = new Connection(-1);
            TaskManager manager = new TaskManager(null, connection);
            connection.onTransfer = manager::stopTaskManager;
            List<Throwable> thrown = new CopyOnWriteArrayList<>();
            manager.workThread.setUncaughtExceptionHandler((thread, e) -> thrown.add(e));

            manager.postTask(task);
            manager.workThread.join(5000);

            assertFalse("worker still runs", manager.workThread.isAlive());
            assertEquals(List.of(), thrown);
            assertEquals(1, connection.sent.size());
        }
    }

    @Test
    public void aBulkTaskWithoutAnOutEndpointDoesNotHoldUpTheNext() throws Exception {
        Connection connection = new Connection(16);
        // No device, so no HID interface and no OUT endpoint for bulk packets.
        TaskManager manager = new TaskManager(null, connection);
        manager.postTask(new Task(new byte[]{0x41, 0x10, (byte) 0xef, 0, 0, 0, 0, 0}));
        manager.postTask(new Task((byte) 7, new byte[]{7, 1}));

        long end = System.currentTimeMillis() + 5000;
        while (connection.sent.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        manager.stopTaskManager();

        assertEquals(1, connection.sent.size());
        assertEquals(7, connection.sent.get(0)[0]);
    }
}
