/*
 * Stand-in for the USB DAC device (test class path only, not part of the app). It is not the
 * device rebuilt: it keeps what the app writes and answers reads from that or its power-on values.
 *
 * Use (Robolectric, on the main thread):
 *   FakeDac dac = FakeDac.attach(context, "lordaNex-DC06", 0x262A, true); // plugged in, granted
 *   FakeDac dac = FakeDac.attach(context, "DAC", 0x262A, false); // the app must ask;
 *   dac.grantPermission();                     // then the user allows the app's request
 *   dac.awaitIdle();                           // the app's USB traffic and main thread settled
 *   dac.volume(1), dac.volume(2)               // UAC volume, channels 1 and 2 (index 0x0A01)
 *   dac.register(0x90, 0x10)                   // HID register: device address, offset byte(s)
 *   dac.group(0x3F, 0x08, 0x10), dac.group8(0x30)  // 64-byte and 8-byte bulk groups
 *   dac.sent()                                 // every packet the app sent, in order
 *   dac.panel8(0x30, 1, 7), dac.firmware(1, 99, 0) // the DAC's own keys change an 8-byte group;
 *                                              // new firmware, read from group 0xF0
 *   dac.detach();                              // unplugged: the USB broadcast goes out
 * attach and detach send the broadcasts Android sends (ACTION_USB_DEVICE_ATTACHED / _DETACHED)
 * and run the main looper; the shadows are ShadowDacConnection, ShadowDacRequest and
 * ShadowDacUsbManager (robolectric.properties).
 *
 * What it answers (replies go to the HID IN endpoint, read through UsbRequest or bulkTransfer):
 *  - UAC control: SET (0x20/0x21, request 1) keeps 2 little-endian bytes under value and index,
 *    GET (0xA0/0xA1) returns them.
 *  - HID SET_REPORT (0x21, 9, 0x0200) register reads [id, 12, type, dev, offset..] and writes
 *    [id, 11, type, dev, offset.., value] with 1-byte (98/dc), 2-byte (a0/e4) or 4-byte (88/c8)
 *    offsets: reply 16 bytes, id at 6, length 1 at 7, register value at 8 (power-on 0; the FPGA
 *    version register, device A2 offset 00 F0, holds the firmware's minor version).
 *  - 64-byte bulk 4B 80 (read) / 4B 01 (write): a group is bytes 2, 3 and 5 (with 4, the set, for
 *    the 09 1F equaliser bands); the reply echoes bytes 0..5 and carries the group's bytes 6..63.
 *    The write 4B 01 05 01 erases the stored equaliser bands. At power-on the balance of group
 *    0x30 (byte 7) is 10, its centre, and each band (bytes 28..35) is flat: a Peak filter at
 *    25 Hz << band, Q 1, 0 dB, total gain 0; an erased band returns to that.
 *  - 8-byte bulk [id, group, ~group, values 3..7]: id 0x41 and up reads the group, another id
 *    writes it; the reply is [id, group, ~group, values]. A change made on the DAC itself is
 *    reported unsolicited as [0, group | 2, ~(group | 2), values]. Power-on: balance 10 (centre)
 *    in group 0x30 byte 5 of the products that keep their balance there (not DC-Elite's trim).
 * A reply that the app's reader took counts as in flight until that reader asks for the next one.
 */
package com.lordanex.volume.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.Parcelable;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class FakeDac {
    /** Power-on firmware version, answered for group 0xF0 (major, minor, patch). */
    private static final byte[] FIRMWARE = {1, 5, 0};
    private static final Map<String, FakeDac> ATTACHED = new HashMap<>();
    /** The 8-byte products whose group 0x30 byte 5 is the balance (DC-Elite keeps its trim there). */
    private static final Set<String> BALANCE_IN_30 = Set.of("lordaNex DC07 Pro", "lordaNex DC07 Ultra",
            "lordaNex DC-Nunchaku", "lordaNex DC-Tonfa");
    /** Reader threads that took a reply and have not asked for the next one yet. */
    private static final Set<Thread> READING = ConcurrentHashMap.newKeySet();
    private static final AtomicLong TRAFFIC = new AtomicLong();
    private static int nextAddress = 2;
    private static volatile long lastTraffic;

    private final Context context;
    private final UsbDevice device;
    private final Map<Integer, Integer> uac = new HashMap<>();
    private final Map<String, Integer> registers = new HashMap<>();
    private final Map<String, byte[]> groups = new HashMap<>();
    private final List<byte[]> sent = new ArrayList<>();
    final BlockingQueue<byte[]> in = new LinkedBlockingQueue<>();
    volatile boolean plugged = true;
    PendingIntent permissionRequest;

    private FakeDac(Context context, String productName, int vendorId) {
        this.context = context.getApplicationContext();
        UsbEndpoint inEp = ReflectionHelpers.callConstructor(UsbEndpoint.class,
                ClassParameter.from(int.class, 0x81), ClassParameter.from(int.class, UsbConstants.USB_ENDPOINT_XFER_INT),
                ClassParameter.from(int.class, 64), ClassParameter.from(int.class, 1));
        UsbEndpoint outEp = ReflectionHelpers.callConstructor(UsbEndpoint.class,
                ClassParameter.from(int.class, 0x01), ClassParameter.from(int.class, UsbConstants.USB_ENDPOINT_XFER_INT),
                ClassParameter.from(int.class, 64), ClassParameter.from(int.class, 1));
        UsbInterface audio = usbInterface(0, UsbConstants.USB_CLASS_AUDIO, 1);
        UsbInterface hid = usbInterface(3, UsbConstants.USB_CLASS_HID, 0);
        ReflectionHelpers.callInstanceMethod(hid, "setEndpoints",
                ClassParameter.from(Parcelable[].class, new Parcelable[]{inEp, outEp}));
        UsbConfiguration config = ReflectionHelpers.callConstructor(UsbConfiguration.class,
                ClassParameter.from(int.class, 1), ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, 0x80), ClassParameter.from(int.class, 50));
        ReflectionHelpers.callInstanceMethod(config, "setInterfaces",
                ClassParameter.from(Parcelable[].class, new Parcelable[]{audio, hid}));
        Object builder = ReflectionHelpers.callConstructor(
                ReflectionHelpers.loadClass(UsbDevice.class.getClassLoader(), "android.hardware.usb.UsbDevice$Builder"),
                ClassParameter.from(String.class, String.format("/dev/bus/usb/001/%03d", nextAddress++)),
                ClassParameter.from(int.class, vendorId), ClassParameter.from(int.class, 0x0001),
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                ClassParameter.from(String.class, "lordaNex"), ClassParameter.from(String.class, productName),
                ClassParameter.from(String.class, "1.00"),
                ClassParameter.from(UsbConfiguration[].class, new UsbConfiguration[]{config}),
                ClassParameter.from(String.class, "0001"),
                ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false));
        Class<?> serialReader = ReflectionHelpers.loadClass(UsbDevice.class.getClassLoader(),
                "android.hardware.usb.IUsbSerialReader");
        Object serial = Proxy.newProxyInstance(serialReader.getClassLoader(), new Class<?>[]{serialReader},
                (proxy, method, args) -> method.getName().equals("getSerial") ? "0001" : null);
        device = ReflectionHelpers.callInstanceMethod(builder, "build", ClassParameter.from(serialReader, serial));
    }

    private static UsbInterface usbInterface(int id, int usbClass, int subclass) {
        return ReflectionHelpers.callConstructor(UsbInterface.class,
                ClassParameter.from(int.class, id), ClassParameter.from(int.class, 0),
                ClassParameter.from(String.class, null), ClassParameter.from(int.class, usbClass),
                ClassParameter.from(int.class, subclass), ClassParameter.from(int.class, 0));
    }

    /**
     * Plugs in a DAC with this product name and vendor id, with the app's USB permission granted or
     * not, and sends ACTION_USB_DEVICE_ATTACHED as Android does. Call on the main thread.
     */
    public static FakeDac attach(Context context, String productName, int vendorId, boolean permission) {
        FakeDac dac = new FakeDac(context, productName, vendorId);
        synchronized (ATTACHED) {
            ATTACHED.put(dac.device.getDeviceName(), dac);
        }
        shadowOf(dac.usbManager()).addOrUpdateUsbDevice(dac.device, permission);
        dac.context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, dac.device));
        shadowOf(Looper.getMainLooper()).idle();
        return dac;
    }

    /** Unplugs the DAC: transfers fail from now on and ACTION_USB_DEVICE_DETACHED goes out. */
    public void detach() {
        plugged = false;
        shadowOf(usbManager()).removeUsbDevice(device);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user allows the permission request the app made: the app's PendingIntent is sent. */
    public void grantPermission() throws PendingIntent.CanceledException {
        if (permissionRequest == null) {
            throw new AssertionError("the app did not ask for permission to use " + device.getProductName());
        }
        shadowOf(usbManager()).addOrUpdateUsbDevice(device, true);
        permissionRequest.send(context, 0, new Intent()
                .putExtra(UsbManager.EXTRA_DEVICE, device)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper (600 ms of clock a round, for the app's delayed messages) until the
     * app's task queue is empty, its USB traffic has stopped for 100 ms (and 100 ms passed since the
     * looper ran, for the tasks it started), every reply was read (or left unread for 1 s) and its
     * reader has asked for the next one. Call on the main thread.
     */
    public void awaitIdle() throws InterruptedException {
        for (int round = 0; round < 100; round++) {
            long seen = TRAFFIC.get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            long quiet;
            long idled = System.currentTimeMillis();
            while ((quiet = System.currentTimeMillis() - Math.max(lastTraffic, idled)) < 100 || appBusy() || replyInFlight()
                    || (plugged && !in.isEmpty() && quiet < 1000)) {
                Thread.sleep(10);
            }
            if (TRAFFIC.get() == seen) {
                return;
            }
        }
        throw new AssertionError("the app does not stop talking to the DAC");
    }

    /** Whether the TaskManager of the app's controller still has tasks queued or in flight. */
    private static boolean appBusy() {
        Object manager = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(FakeDac.class.getClassLoader(), "com.lordanex.volume.UacManager"), "getUacManager");
        Object controller = manager == null ? null : ReflectionHelpers.getField(manager, "mUsbDeviceController");
        Object tasks = controller == null ? null : ReflectionHelpers.getField(controller, "mTaskManager");
        return tasks != null && ReflectionHelpers.<Boolean>getField(tasks, "startWork")
                && (!((Collection<?>) ReflectionHelpers.getField(tasks, "taskDeque")).isEmpty()
                || ReflectionHelpers.getField(tasks, "currentTask") != null
                // A task just taken is not current yet: only a worker parked in take() is idle.
                || ReflectionHelpers.<Thread>getField(tasks, "workThread").getState() != Thread.State.WAITING);
    }

    /** Whether a live reader still handles a reply it took; an ended reader's is handed on. */
    private static boolean replyInFlight() {
        if (READING.removeIf(reader -> !reader.isAlive())) {
            traffic();
        }
        return !READING.isEmpty();
    }

    /** UAC volume of channel 1 or 2 at index 0x0A01, as the 16-bit value last set. */
    public synchronized int volume(int channel) {
        return uac.getOrDefault((0x0A01 << 16) | 0x0200 | channel, 0);
    }

    /** HID register at device address dev and its 1, 2 or 4 offset bytes. */
    public synchronized int register(int dev, int... offset) {
        return register(key(dev, offset));
    }

    /** Power-on register values: 0, but the FPGA version register holds the firmware's minor version. */
    private int register(String reg) {
        return registers.getOrDefault(reg, reg.equals(key(0xA2, 0x00, 0xF0)) ? (int) FIRMWARE[1] : 0);
    }

    /** Bytes 6..63 of a 64-byte group, keyed by bytes 2, 3 and 5 (2, 3, 4, 5 for 09 1F bands). */
    public synchronized byte[] group(int... key) {
        return groups.getOrDefault(key(0x64, key), powerOn(58, key)).clone();
    }

    /** Bytes 3..7 of an 8-byte group. */
    public synchronized byte[] group8(int group) {
        return groups.getOrDefault(key(8, group), powerOn(5, group)).clone();
    }

    /** The DAC's own keys change values 4.. of an 8-byte group; the DAC reports the group. */
    public synchronized void panel8(int group, int... values) {
        byte[] g = group8(group);
        for (int i = 0; i < values.length; i++) {
            g[1 + i] = (byte) values[i];
        }
        groups.put(key(8, group), g);
        byte[] report = new byte[8];
        report[1] = (byte) (group | 2);
        report[2] = (byte) ~report[1];
        System.arraycopy(g, 0, report, 3, 5);
        in.add(report);
        traffic();
    }

    /** New firmware (major, minor, patch): what the 8-byte group 0xF0 answers from now on. */
    public synchronized void firmware(int major, int minor, int patch) {
        groups.put(key(8, 0xF0), new byte[]{0, (byte) major, (byte) minor, (byte) patch, 0});
    }

    public synchronized List<byte[]> sent() {
        return new ArrayList<>(sent);
    }

    static FakeDac of(UsbDevice device) {
        synchronized (ATTACHED) {
            return device == null ? null : ATTACHED.get(device.getDeviceName());
        }
    }

    static void reset() {
        synchronized (ATTACHED) {
            for (FakeDac dac : ATTACHED.values()) {
                dac.plugged = false;
            }
            ATTACHED.clear();
        }
        READING.clear();
        nextAddress = 2;
    }

    private UsbManager usbManager() {
        return (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    byte[] rawDescriptors() {
        int vid = device.getVendorId();
        int pid = device.getProductId();
        // Device descriptor: USB 2.00, 64-byte EP0, bcdDevice 0x0001 (byte 12 = 1), one config.
        return new byte[]{18, 1, 0x00, 0x02, 0, 0, 0, 64, (byte) vid, (byte) (vid >> 8),
                (byte) pid, (byte) (pid >> 8), 0x01, 0x00, 1, 2, 3, 1};
    }

    synchronized int control(int requestType, int request, int value, int index, byte[] buffer, int offset, int length) {
        if (!plugged) {
            return -1;
        }
        traffic();
        byte[] data = Arrays.copyOfRange(buffer == null ? new byte[0] : buffer, offset, offset + length);
        int key = (index << 16) | value;
        if ((requestType & 0x7f) == 0x20 || (requestType & 0x7f) == 0x21) {
            if (requestType == 0x21 && request == 0x09 && value == 0x0200) {
                sent.add(data);
                setReport(data);
                return length;
            }
            if (request == 0x01 && (requestType & UsbConstants.USB_DIR_IN) != 0 && length >= 2) {
                int v = uac.getOrDefault(key, 0);
                buffer[offset] = (byte) v;
                buffer[offset + 1] = (byte) (v >> 8);
                return 2;
            }
            if (request == 0x01 && length >= 2) {
                sent.add(data);
                uac.put(key, (data[0] & 0xff) | (data[1] & 0xff) << 8);
                return length;
            }
        }
        return -1;
    }

    synchronized int bulkOut(byte[] buffer, int offset, int length) {
        if (!plugged) {
            return -1;
        }
        traffic();
        byte[] data = Arrays.copyOfRange(buffer, offset, offset + length);
        sent.add(data);
        if (length == 64 && (data[0] & 0xff) == 0x4B) {
            int[] key = (data[2] == 0x09 && data[3] == 0x1F)
                    ? new int[]{data[2], data[3], data[4] & 0xff, data[5] & 0xff}
                    : new int[]{data[2], data[3], data[5] & 0xff};
            if ((data[1] & 0xff) == 0x01) {
                groups.put(key(0x64, key), Arrays.copyOfRange(data, 6, 64));
                if (data[2] == 0x05 && data[3] == 0x01) {
                    groups.keySet().removeIf(k -> k.startsWith(key(0x64, 0x09, 0x1F) + ":"));
                }
            }
            byte[] reply = Arrays.copyOf(data, 64);
            System.arraycopy(group(key), 0, reply, 6, 58);
            in.add(reply);
        } else if (length == 8 && data[2] == (byte) ~data[1]) {
            int group = data[1] & 0xff;
            if ((data[0] & 0xff) < 0x41) {
                groups.put(key(8, group), Arrays.copyOfRange(data, 3, 8));
            }
            byte[] reply = Arrays.copyOf(data, 8);
            System.arraycopy(group8(group), 0, reply, 3, 5);
            in.add(reply);
        }
        return length;
    }

    /** The HID register forms of TaskManager: byte 1 is 0x11 write / 0x12 read, byte 2 the form. */
    private void setReport(byte[] data) {
        if (data.length < 12 || (data[1] != 0x11 && data[1] != 0x12)) {
            return;
        }
        int dev = data[3] & 0xff;
        String reg;
        int value;
        switch (data[2] & 0xff) {
            case 0x98: case 0xdc:
                reg = key(dev, data[4] & 0xff);
                value = data[7];
                break;
            case 0xa0: case 0xe4:
                reg = key(dev, data[4] & 0xff, data[5] & 0xff);
                value = data[7];
                break;
            case 0x88: case 0xc8:
                reg = key(dev, data[7] & 0xff, data[8] & 0xff, data[9] & 0xff, data[10] & 0xff);
                value = data[11];
                break;
            default:
                return;
        }
        if (data[1] == 0x11) {
            registers.put(reg, value & 0xff);
        }
        byte[] reply = new byte[16];
        System.arraycopy(data, 0, reply, 0, 4);
        reply[6] = data[0];
        reply[7] = 1;
        reply[8] = (byte) register(reg);
        in.add(reply);
    }

    /** The next reply of the IN endpoint, or null if interrupted or none came in time. */
    byte[] nextReply(long timeoutMillis) {
        if (READING.remove(Thread.currentThread())) {
            traffic(); // the reader handed its last reply on, maybe to the main looper
        }
        try {
            byte[] reply = timeoutMillis < 0 ? in.take() : in.poll(timeoutMillis, TimeUnit.MILLISECONDS);
            if (reply != null) {
                READING.add(Thread.currentThread());
                traffic();
            }
            return reply;
        } catch (InterruptedException e) {
            return null;
        }
    }

    private static void traffic() {
        lastTraffic = System.currentTimeMillis();
        TRAFFIC.incrementAndGet();
    }

    private byte[] powerOn(int size, int... key) {
        int group = key[key.length - 1];
        byte[] values = new byte[size];
        if (key.length == 4) { // an 09 1F equaliser band: frequency LE, Q 8.8 LE 1.0, gain 0, Peak
            int frequency = 25 << group;
            values[22] = (byte) frequency;
            values[23] = (byte) (frequency >> 8);
            values[25] = 1;
            values[28] = 2;
            return values;
        }
        if (group == 0xF0) {
            System.arraycopy(FIRMWARE, 0, values, size == 5 ? 1 : 0, FIRMWARE.length);
        }
        if (size == 5 && group == 0x30 && BALANCE_IN_30.contains(device.getProductName())) {
            values[2] = 10;
        }
        if (size == 58 && group == 0x30) {
            values[1] = 10;
        }
        return values;
    }

    private static String key(int first, int... rest) {
        StringBuilder key = new StringBuilder(Integer.toHexString(first & 0xff));
        for (int b : rest) {
            key.append(':').append(Integer.toHexString(b & 0xff));
        }
        return key.toString();
    }
}
