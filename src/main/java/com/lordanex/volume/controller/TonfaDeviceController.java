/*
 * Drives a second USB audio device model with the same command frames, queuing 8-byte tasks on a
 * TaskManager and keeping its settings in SpStorage under separate Tonfa entries. The constructor
 * creates the queue and queues version and status queries. Replies either publish the firmware
 * version or fill storage through initDeviceStatus. Setters that share a frame read the other
 * fields from storage, queue the full frame, then store their own value. No HP filter or output
 * setter is defined here, and the frame bytes that would carry them are sent as zero.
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

public class TonfaDeviceController extends UsbDeviceController {

    public TonfaDeviceController(Context context, UsbDevice usbDevice,
                                UsbDeviceConnection usbDeviceConnection) {
        super(context, usbDevice, usbDeviceConnection);

        // The queue must exist before initDevice posts its queries through it.
        mTaskManager = new TaskManager(usbDevice, usbDeviceConnection);
        initDevice();
    }

    @Override
    public void initDevice() {
        getFpgaVersion();
        getFpgaVersion();
        // These four queries match the frame groups the setters write, so their reports fill the
        // stored fields that later setters resend.
        mTaskManager.postTask(new Task(new byte[]{ID_GET_VOLUME_LEFT_1, 0x10, (byte) 0xEF, 0x00, 0x00, 0x00, 0x00, 0x00}));
        mTaskManager.postTask(new Task(new byte[]{ID_GET_FILTER, 0x20, (byte) 0xDF, 0x00, 0x00, 0x00, 0x00, 0x00}));
        mTaskManager.postTask(new Task(new byte[]{ID_GET_SPDIF, 0x30, (byte) 0xCF, 0x00, 0x00, 0x00, 0x00, 0x00}));
        mTaskManager.postTask(new Task(new byte[]{ID_GET_VOLUME_KEY_CONTROL, 0x40, (byte) 0xBF, 0x00, 0x00, 0x00, 0x00, 0x00}));
    }

    @Override
    public void getFpgaVersion() {
        mTaskManager.postTask(new Task(new byte[]{ID_GET_FPGA_VERSION, (byte) 0xF0, 0x0F, 0x00, 0x00, 0x00, 0x00, 0x00}));
    }

    @Override
    public void setVolume(int volume) {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        // Bytes 3 and 4 both carry the volume, truncated to 8 bits; 100 is sent as 0x64. Nothing
        // is stored until the device reports back through parseNativeAndSaveVolume.
        mTaskManager.postTask(new Task(new byte[]{
                ID_SET_VOLUME_LEFT_1, 0x10, (byte) 0xEF, (byte) volume, (byte) volume, 0x00, 0x00, 0x00}));
    }

    @Override
    public int getVolume() {
        // Reflects the last device-reported volume, not the last value sent.
        return SpStorage.getInstance().getTonfaVolume();
    }

    @Override
    public int getBalanceVolume() {
        return SpStorage.getInstance().getTonfaBalance();
    }

    @Override
    public int getDigitalFilter() {
        return SpStorage.getInstance().getTonfaDigitalFilter();
    }

    @Override
    public int getCodecExternal() {
        return SpStorage.getInstance().getTonfaSpdifMode();
    }

    @Override
    public int getKeyControlStatus() {
        return SpStorage.getInstance().getTonfaKeyControlStatus();
    }

    @Override
    public int getMaxVolume() {
        // Fixed upper bound; 100 fits in a signed byte, so setVolume sends it without wrapping.
        return 100;
    }

    /**
     * Balance volume
     *
     * @param volume volume
     */
    @Override
    public void setBalanceVolume(int volume) {
        // SPDIF mode, balance and gain travel together in bytes 4, 5 and 6. The two unchanged
        // values are resent from storage so this write does not clobber them.
        int spdifMode = SpStorage.getInstance().getTonfaSpdifMode();
        int gain = SpStorage.getInstance().getTonfaGain();
        mTaskManager.postTask(new Task(new byte[]{0x19, 0x30, (byte) 0xCf, 0x00, (byte) spdifMode, (byte) volume, (byte) gain, 0x00}));
        SpStorage.getInstance().setTonfaBalance(volume);
    }

    @Override
    public void setCodecExternal(int mode) {
        int balanceVolume = SpStorage.getInstance().getTonfaBalance();
        int gain = SpStorage.getInstance().getTonfaGain();
        // Example: with stored balance 5 and gain 2, setCodecExternal(1) queues {0x19, 0x30, 0xCF,
        // 0, 1, 5, 2, 0}.
        mTaskManager.postTask(new Task(new byte[]{0x19, 0x30, (byte) 0xCf, 0x00, (byte) mode, (byte) balanceVolume, (byte) gain, 0x00}));
        SpStorage.getInstance().setTonfaSpdifMode(mode);
    }

    @Override
    public boolean parseCallBackValue(ResponseEvent responseEvent) {
        // Only version replies return true. Bytes 4, 5 and 6 are formatted as decimal, zero-padded
        // two-digit and hex, so 1, 5 and 0x1A give "1.05.1a". The sticky post reaches subscribers
        // that register later.
        if (ID_GET_FPGA_VERSION == responseEvent.seqId) {
            //如果是获取固件版本
            EventBus.getDefault().postSticky(new FpgaVersionEvent((responseEvent.data[4] & 0xFF) + "." + String.format("%02d", responseEvent.data[5] & 0xFF) + "." + Integer.toHexString(responseEvent.data[6] & 0xFF)));
            return true;
        }
        return false;
    }

    @Override
    public void setDigitalFilter(int digitalFilter) {
        // Without a device a toast is shown and both the queue and storage are left unchanged.
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        // Byte 5 is always 0 here because this controller keeps no HP filter value; only the
        // filter index in byte 4 varies.
        mTaskManager.postTask(new Task(new byte[]{
                ID_SET_DIGITAL_FILTER_1, 0x20, (byte) 0xDf, 0x00, (byte) digitalFilter, 0x00, 0x00, 0x00}));
        SpStorage.getInstance().setTonfaDigitalFilter(digitalFilter);
    }

    @Override
    public void setGain(int gain) {
        int spdifMode = SpStorage.getInstance().getTonfaSpdifMode();
        int balanceVolume = SpStorage.getInstance().getTonfaBalance();
        mTaskManager.postTask(new Task(new byte[]{0x19, 0x30, (byte) 0xCf, 0x00, (byte) spdifMode, (byte) balanceVolume, (byte) gain, 0x00}));
        SpStorage.getInstance().setTonfaGain(gain);
    }

    @Override
    public void setScreenRotation(int screenRotation) {
        int keyControlStatus = SpStorage.getInstance().getTonfaKeyControlStatus();
        int screenTime = SpStorage.getInstance().getTonfaScreenTime();
        // Byte 7 is fixed at 0 in every 0x40 frame from this controller. Example: with stored key
        // control 1 and screen time 30, setScreenRotation(2) queues {0x19, 0x40, 0xBF, 0, 2, 1,
        // 30, 0}.
        mTaskManager.postTask(new Task(new byte[]{
                0x19, 0x40, (byte) 0xBf, 0x00, (byte) screenRotation, (byte) keyControlStatus, (byte) screenTime, 0x00}));
        SpStorage.getInstance().setTonfaScreenRotation(screenRotation);
    }

    @Override
    public void setKeyControlStatus(int keyControlStatus) {
        int screenRotation = SpStorage.getInstance().getTonfaScreenRotation();
        int screenTime = SpStorage.getInstance().getTonfaScreenTime();
        mTaskManager.postTask(new Task(new byte[]{
                0x19, 0x40, (byte) 0xBf, 0x00, (byte) screenRotation, (byte) keyControlStatus, (byte) screenTime, 0x00}));
        SpStorage.getInstance().setTonfaKeyControlStatus(keyControlStatus);
    }

    @Override
    public void setScreenTime(int screenTime) {
        int screenRotation = SpStorage.getInstance().getTonfaScreenRotation();
        int keyControlStatus = SpStorage.getInstance().getTonfaKeyControlStatus();
        mTaskManager.postTask(new Task(new byte[]{
                0x19, 0x40, (byte) 0xBf, 0x00, (byte) screenRotation, (byte) keyControlStatus, (byte) screenTime, 0x00}));
        SpStorage.getInstance().setTonfaScreenTime(screenTime);
    }

    @Override
    public int parseNativeAndSaveVolume(int volume) {
        // Persists the reported volume and returns it as given, which is what getVolume reads
        // afterwards.
        SpStorage.getInstance().setTonfaVolume(volume);
        return volume;
    }

    @Override
    public void parseNativeDigitalFilter(byte digitalFilterStatus, int digitalFilter) {
        // Forwards only the filter index as a sticky event; the status byte is ignored and nothing
        // is stored.
        EventBus.getDefault().postSticky(new DigitalFilterEvent(digitalFilter));
    }

    @Override
    public void initDeviceStatus(NativeReportEvent nativeReportEvent) {
        int type = nativeReportEvent.type;
        // Fields are stored in frame byte order. The filter report's value1 and the key-control
        // report's value3 are not kept, and any other report type is ignored.
        if (ID_GET_FILTER == type) {
            // digital filter report
            SpStorage.getInstance().setTonfaDigitalFilter(nativeReportEvent.value);

        } else if (ID_GET_SPDIF == type) {
            // balance, spdif, gain
            SpStorage.getInstance().setTonfaSpdifMode(nativeReportEvent.value);
            SpStorage.getInstance().setTonfaBalance(nativeReportEvent.value1);
            SpStorage.getInstance().setTonfaGain(nativeReportEvent.value2);
        } else if (ID_GET_VOLUME_KEY_CONTROL == type) {
            // screen rotation, key control, screen time
            SpStorage.getInstance().setTonfaScreenRotation(nativeReportEvent.value);
            SpStorage.getInstance().setTonfaKeyControlStatus(nativeReportEvent.value1);
            SpStorage.getInstance().setTonfaScreenTime(nativeReportEvent.value2);
        }
    }
}
