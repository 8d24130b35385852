/*
 * Drives one model of USB audio device by queuing fixed 8-byte command frames on a TaskManager and
 * keeping a copy of the device's settings in SpStorage. Construction creates the queue and at once
 * queues firmware-version and status queries. Replies come back through parseCallBackValue, which
 * publishes the version, and through initDeviceStatus, which copies the reported fields into
 * storage. Settings that share one frame are written together: each setter reads the other fields
 * of that frame from SpStorage, queues the whole frame, then stores its own new value. Getters
 * read only SpStorage and never query the device.
 */
package com.lordanex.volume.controller;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.widget.Toast;

import com.lordanex.volume.DigitalFilterEvent;
import com.lordanex.volume.R;
import com.lordanex.volume.ResponseEvent;
import com.lordanex.volume.SpStorage;
import com.lordanex.volume.Task;
import com.lordanex.volume.TaskManager;
import com.lordanex.volume.bean.FpgaVersionEvent;
import com.lordanex.volume.bean.NativeReportEvent;

import org.greenrobot.eventbus.EventBus;

public class Dc09DeviceController extends UsbDeviceController {

    public Dc09DeviceController(Context context, UsbDevice usbDevice,
                                UsbDeviceConnection usbDeviceConnection) {
        super(context, usbDevice, usbDeviceConnection);

        // initDevice posts every query through mTaskManager, so the manager is assigned before
        // initDevice is called.
        mTaskManager = new TaskManager(usbDevice, usbDeviceConnection);
        initDevice();
    }

    @Override
    public void initDevice() {
        getFpgaVersion();
        getFpgaVersion();
        // Each status query carries its ID and a byte pair, with zeros in bytes 3 to 7. The pairs
        // 0x10/0xEF, 0x20/0xDF, 0x30/0xCF and 0x40/0xBF reappear in the setters that write the
        // same group, so each query's report fills exactly the fields those setters resend.
        mTaskManager.postTask(new Task(new byte[]{ID_GET_VOLUME_LEFT_1, 0x10, (byte) 0xEF, 0x00, 0x00, 0x00, 0x00, 0x00}));
        mTaskManager.postTask(new Task(new byte[]{ID_GET_FILTER, 0x20, (byte) 0xDF, 0x00, 0x00, 0x00, 0x00, 0x00}));
        mTaskManager.postTask(new Task(new byte[]{ID_GET_SPDIF, 0x30, (byte) 0xCF, 0x00, 0x00, 0x00, 0x00, 0x00}));
        mTaskManager.postTask(new Task(new byte[]{ID_GET_VOLUME_KEY_CONTROL, 0x40, (byte) 0xBF, 0x00, 0x00, 0x00, 0x00, 0x00}));
    }

    @Override
    public void getFpgaVersion() {
        // The reply is matched in parseCallBackValue by the same ID_GET_FPGA_VERSION sequence id.
        mTaskManager.postTask(new Task(new byte[]{ID_GET_FPGA_VERSION, (byte) 0xF0, 0x0F, 0x00, 0x00, 0x00, 0x00, 0x00}));
    }

    @Override
    public void setVolume(int volume) {
        // With no device the user sees the no_device toast and nothing is queued.
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        // The same volume goes into bytes 3 and 4, and the cast keeps only the low 8 bits, so 100
        // is sent as 0x64 while 300 would wrap to 44. Nothing is stored here; storage changes only
        // when the device reports back through parseNativeAndSaveVolume.
        mTaskManager.postTask(new Task(new byte[]{
                ID_SET_VOLUME_LEFT_1, 0x10, (byte) 0xEF, (byte) volume, (byte) volume, 0x00, 0x00, 0x00}));
    }

    @Override
    public int getVolume() {
        // Returns the last volume saved by parseNativeAndSaveVolume, not the value most recently
        // passed to setVolume.
        return SpStorage.getInstance().getDc09Volume();
    }

    @Override
    public int getBalanceVolume() {
        return SpStorage.getInstance().getDc09Balance();
    }

    @Override
    public int getDigitalFilter() {
        return SpStorage.getInstance().getDc09DigitalFilter();
    }

    @Override
    public int getCodecExternal() {
        return SpStorage.getInstance().getDc09SpdifMode();
    }

    @Override
    public int getHpFilter() {
        return SpStorage.getInstance().getDc09HpFilter();
    }

    @Override
    public int getKeyControlStatus() {
        return SpStorage.getInstance().getDc09KeyControlStatus();
    }

    @Override
    public int getMaxVolume() {
        // Fixed upper bound for volume; 100 fits in the signed byte that setVolume sends without
        // wrapping.
        return 100;
    }

    /**
     * Balance volume
     *
     * @param volume volume
     */
    @Override
    public void setBalanceVolume(int volume) {
        // Balance, SPDIF mode and gain share one frame in bytes 5, 4 and 6. The two unchanged
        // values are read from storage and resent so that writing balance does not overwrite them.
        // setCodecExternal and setGain build this same frame.
        int spdifMode = SpStorage.getInstance().getDc09SpdifMode();
        int gain = SpStorage.getInstance().getDc09Gain();
        mTaskManager.postTask(new Task(new byte[]{0x19, 0x30, (byte) 0xCf, 0x00, (byte) spdifMode, (byte) volume, (byte) gain, 0x00}));
        // Storage is written after the frame is queued, so it holds the requested balance, not a
        // value confirmed by the device.
        SpStorage.getInstance().setDc09Balance(volume);
    }

    @Override
    public void setCodecExternal(int mode) {
        int balanceVolume = SpStorage.getInstance().getDc09Balance();
        int gain = SpStorage.getInstance().getDc09Gain();
        // Example: with stored balance 5 and gain 2, setCodecExternal(1) queues {0x19, 0x30, 0xCF,
        // 0, 1, 5, 2, 0}.
        mTaskManager.postTask(new Task(new byte[]{0x19, 0x30, (byte) 0xCf, 0x00, (byte) mode, (byte) balanceVolume, (byte) gain, 0x00}));
        SpStorage.getInstance().setDc09SpdifMode(mode);
    }

    @Override
    public boolean parseCallBackValue(ResponseEvent responseEvent) {
        // Only firmware-version replies are handled here; any other seqId returns false. Bytes 4,
        // 5 and 6 become a decimal major part, a two-digit minor part and a hex third part, so
        // bytes 1, 5 and 0x1A give "1.05.1a". postSticky keeps the event for subscribers that
        // register later.
        if (ID_GET_FPGA_VERSION == responseEvent.seqId) {
            //如果是获取固件版本
            EventBus.getDefault().postSticky(new FpgaVersionEvent((responseEvent.data[4] & 0xFF) + "." + String.format("%02d", responseEvent.data[5] & 0xFF) + "." + Integer.toHexString(responseEvent.data[6] & 0xFF)));
            return true;
        }
        return false;
    }

    @Override
    public void setOutput(int output) {
        // Screen rotation, key control, screen time and output share the 0x40 frame in bytes 4 to
        // 7. The three unchanged values come from storage, and setScreenRotation,
        // setKeyControlStatus and setScreenTime build the same frame.
        int screenRotation = SpStorage.getInstance().getDc09ScreenRotation();
        int keyControlStatus = SpStorage.getInstance().getDc09KeyControlStatus();
        int screenTime = SpStorage.getInstance().getDc09ScreenTime();
        mTaskManager.postTask(new Task(new byte[]{
                0x19, 0x40, (byte) 0xBf, 0x00, (byte) screenRotation, (byte) keyControlStatus, (byte) screenTime, (byte) output}));
        // The value is narrowed to a byte before it is stored, matching what was sent in byte 7.
        SpStorage.getInstance().setDc09Output((byte) output);
    }

    @Override
    public void setDigitalFilter(int digitalFilter) {
        // This method and setHpFilter do nothing without a device, so storage keeps its old filter
        // values.
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        // Digital filter and HP filter share the 0x20 frame in bytes 4 and 5. This method sends
        // the stored HP filter alongside the new filter, and setHpFilter sends the stored digital
        // filter.
        int hpFilter = SpStorage.getInstance().getDc09HpFilter();
        mTaskManager.postTask(new Task(new byte[]{
                ID_SET_DIGITAL_FILTER_1, 0x20, (byte) 0xDf, 0x00, (byte) digitalFilter, (byte) hpFilter, 0x00, 0x00}));
        SpStorage.getInstance().setDc09DigitalFilter(digitalFilter);
    }

    @Override
    public void setHpFilter(int hpFilter) {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        int digitalFilter = SpStorage.getInstance().getDc09DigitalFilter();
        mTaskManager.postTask(new Task(new byte[]{
                ID_SET_DIGITAL_FILTER_1, 0x20, (byte) 0xDf, 0x00, (byte) digitalFilter, (byte) hpFilter, 0x00, 0x00}));
        SpStorage.getInstance().setDc09HpFilter(hpFilter);
    }

    @Override
    public void setGain(int gain) {
        // Same shared frame as setBalanceVolume; only byte 6 takes the new value.
        int spdifMode = SpStorage.getInstance().getDc09SpdifMode();
        int balanceVolume = SpStorage.getInstance().getDc09Balance();
        mTaskManager.postTask(new Task(new byte[]{0x19, 0x30, (byte) 0xCf, 0x00, (byte) spdifMode, (byte) balanceVolume, (byte) gain, 0x00}));
        SpStorage.getInstance().setDc09Gain(gain);
    }

    @Override
    public void setScreenRotation(int screenRotation) {
        int keyControlStatus = SpStorage.getInstance().getDc09KeyControlStatus();
        int screenTime = SpStorage.getInstance().getDc09ScreenTime();
        int output = SpStorage.getInstance().getDc09Output();
        mTaskManager.postTask(new Task(new byte[]{
                0x19, 0x40, (byte) 0xBf, 0x00, (byte) screenRotation, (byte) keyControlStatus, (byte) screenTime, (byte) output}));
        SpStorage.getInstance().setDc09ScreenRotation(screenRotation);
    }

    @Override
    public void setKeyControlStatus(int keyControlStatus) {
        int screenRotation = SpStorage.getInstance().getDc09ScreenRotation();
        int screenTime = SpStorage.getInstance().getDc09ScreenTime();
        int output = SpStorage.getInstance().getDc09Output();
        mTaskManager.postTask(new Task(new byte[]{
                0x19, 0x40, (byte) 0xBf, 0x00, (byte) screenRotation, (byte) keyControlStatus, (byte) screenTime, (byte) output}));
        SpStorage.getInstance().setDc09KeyControlStatus(keyControlStatus);
    }

    @Override
    public void setScreenTime(int screenTime) {
        int screenRotation = SpStorage.getInstance().getDc09ScreenRotation();
        int keyControlStatus = SpStorage.getInstance().getDc09KeyControlStatus();
        int output = SpStorage.getInstance().getDc09Output();
        mTaskManager.postTask(new Task(new byte[]{
                0x19, 0x40, (byte) 0xBf, 0x00, (byte) screenRotation, (byte) keyControlStatus, (byte) screenTime, (byte) output}));
        SpStorage.getInstance().setDc09ScreenTime(screenTime);
    }

    @Override
    public int parseNativeAndSaveVolume(int volume) {
        // Persists the volume the device reported and returns it unchanged, so getVolume
        // afterwards returns this value.
        SpStorage.getInstance().setDc09Volume(volume);
        return volume;
    }

    @Override
    public void parseNativeDigitalFilter(byte digitalFilterStatus, int digitalFilter) {
        // Only the filter index is forwarded, as a sticky event. The status byte is not read and
        // storage is not written here.
        EventBus.getDefault().postSticky(new DigitalFilterEvent(digitalFilter));
    }

    @Override
    public void initDeviceStatus(NativeReportEvent nativeReportEvent) {
        int type = nativeReportEvent.type;
        // Report fields map in the same order as the bytes the setters send. For ID_GET_SPDIF,
        // value, value1 and value2 go to SPDIF, balance and gain, which are bytes 4, 5 and 6.
        // Report types other than these three are ignored.
        if (ID_GET_FILTER == type) {
            // digital filter report
            SpStorage.getInstance().setDc09DigitalFilter(nativeReportEvent.value);
            SpStorage.getInstance().setDc09HpFilter(nativeReportEvent.value1);
        } else if (ID_GET_SPDIF == type) {
            // balance, spdif, gain
            SpStorage.getInstance().setDc09SpdifMode(nativeReportEvent.value);
            SpStorage.getInstance().setDc09Balance(nativeReportEvent.value1);
            SpStorage.getInstance().setDc09Gain(nativeReportEvent.value2);
        } else if (ID_GET_VOLUME_KEY_CONTROL == type) {
            // screen rotation, key control, screen time, output
            SpStorage.getInstance().setDc09ScreenRotation(nativeReportEvent.value);
            SpStorage.getInstance().setDc09KeyControlStatus(nativeReportEvent.value1);
            SpStorage.getInstance().setDc09ScreenTime(nativeReportEvent.value2);
            SpStorage.getInstance().setDc09Output(nativeReportEvent.value3);
        }
    }
}
