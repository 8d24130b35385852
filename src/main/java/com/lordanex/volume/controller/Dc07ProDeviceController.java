/*
 * Drives a third USB DAC model with 8-byte frames. Each frame starts with an ID byte, followed by
 * a byte and its complement. Three frames each carry several settings: the 0x20/0xdf frame holds
 * the digital and HP filters, the 0x30/0xcf frame holds SPDIF mode, balance and gain, and the
 * 0x40/0xbf frame holds screen rotation, key control and screen time. Each setter fills the other
 * fields of its frame from SpStorage, posts the frame, and then saves its own value. initDevice
 * queues version and status reads, initDeviceStatus caches the replies, and parseCallBackValue
 * turns the version reply into a sticky FpgaVersionEvent. Volume is a raw 0 to 100 value, not a
 * table index.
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

public class Dc07ProDeviceController extends UsbDeviceController {

    public Dc07ProDeviceController(Context context, UsbDevice usbDevice, UsbDeviceConnection deviceConnection) {
        super(context, usbDevice, deviceConnection);
        // Must be assigned before initDevice, which posts five read frames through it.
        mTaskManager = new TaskManager(usbDevice, deviceConnection);
        initDevice();
    }

    @Override
    public int getBalanceVolume() {
        return SpStorage.getInstance().getDc07ProBalance();
    }

    @Override
    public int getCodecExternal() {
        return SpStorage.getInstance().getDc07ProSpdifMode();
    }

    @Override
    public int getDigitalFilter() {
        return SpStorage.getInstance().getDc07ProDigitalFilter();
    }

    @Override
    public void getFpgaVersion() {
        mTaskManager.postTask(new Task(new byte[]{ID_GET_FPGA_VERSION, (byte) 0xf0, (byte) 0x0f, (byte) 0x00,
                (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00}));
    }

    @Override
    public int getHpFilter() {
        return SpStorage.getInstance().getDc07ProHpFilter();
    }

    @Override
    public int getKeyControlStatus() {
        return SpStorage.getInstance().getDc07ProKeyControlStatus();
    }

    @Override
    public int getMaxVolume() {
        // Volume is sent as its raw number, so the range is 0 to 100 with no step table.
        return 100;
    }

    @Override
    public int getVolume() {
        return SpStorage.getInstance().getDc07ProVolume();
    }

    @Override
    public void initDevice() {
        getFpgaVersion();
        getFpgaVersion();
        // The four status reads follow the version requests, and their replies reach
        // initDeviceStatus by type.
        mTaskManager.postTask(new Task(new byte[]{ID_GET_VOLUME_LEFT_1, (byte) 0x10, (byte) 0xef, (byte) 0x00,
                (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00}));
        mTaskManager.postTask(new Task(new byte[]{ID_GET_FILTER, (byte) 0x20, (byte) 0xdf, (byte) 0x00,
                (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00}));
        mTaskManager.postTask(new Task(new byte[]{ID_GET_SPDIF, (byte) 0x30, (byte) 0xcf, (byte) 0x00,
                (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00}));
        mTaskManager.postTask(new Task(new byte[]{ID_GET_VOLUME_KEY_CONTROL, (byte) 0x40, (byte) 0xbf, (byte) 0x00,
                (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00}));
    }

    @Override
    public void initDeviceStatus(NativeReportEvent reportEvent) {
        // Each reply's value fields follow the byte order of its frame, so later setters rebuild
        // frames in the same order.
        if (ID_GET_FILTER == reportEvent.type) {
            SpStorage.getInstance().setDc07ProDigitalFilter(reportEvent.value);
            SpStorage.getInstance().setDc07ProHpFilter(reportEvent.value1);
        } else if (ID_GET_SPDIF == reportEvent.type) {
            SpStorage.getInstance().setDc07ProSpdifMode(reportEvent.value);
            SpStorage.getInstance().setDc07ProBalance(reportEvent.value1);
            SpStorage.getInstance().setDc07ProGain(reportEvent.value2);
        } else if (ID_GET_VOLUME_KEY_CONTROL == reportEvent.type) {
            SpStorage.getInstance().setDc07ProScreenRotation(reportEvent.value);
            SpStorage.getInstance().setDc07ProKeyControlStatus(reportEvent.value1);
            SpStorage.getInstance().setDc07ProScreenTime(reportEvent.value2);
        }
    }

    @Override
    public boolean parseCallBackValue(ResponseEvent responseEvent) {
        // Bytes 4 to 6 form the version: byte 4 is decimal, byte 5 is two-digit decimal and byte 6
        // is hex. For example, 1, 5 and 0x1a give "1.05.1a". Returns true only for the version
        // reply, so the caller can handle any other reply.
        if (ID_GET_FPGA_VERSION == responseEvent.seqId) {
            EventBus.getDefault().postSticky(new FpgaVersionEvent((responseEvent.data[4] & 0xff) + "." +
                    String.format("%02d", (responseEvent.data[5] & 0xff)) + "." + Integer.toHexString(responseEvent.data[6] & 0xff)));
            return true;
        }
        return false;
    }

    @Override
    public int parseNativeAndSaveVolume(int value) {
        // Stores the reported value unchanged and returns it, since volume has no table here.
        SpStorage.getInstance().setDc07ProVolume(value);
        return value;
    }

    @Override
    public void parseNativeDigitalFilter(byte address, int value) {
        EventBus.getDefault().postSticky(new DigitalFilterEvent(value));
    }

    @Override
    public void setBalanceVolume(int balanceVolume) {
        // The balance fills byte 5. SPDIF mode and gain are read back from storage, and byte 7 is
        // always 0.
        byte codecExternal = (byte) SpStorage.getInstance().getDc07ProSpdifMode();
        byte gain = (byte) SpStorage.getInstance().getDc07ProGain();
        mTaskManager.postTask(new Task(new byte[]{(byte) 0x19, (byte) 0x30, (byte) 0xcf, (byte) 0x00,
                codecExternal, (byte) balanceVolume, gain, 0}));
        SpStorage.getInstance().setDc07ProBalance(balanceVolume);
    }

    @Override
    public void setCodecExternal(int mode) {
        byte balanceVolume = (byte) SpStorage.getInstance().getDc07ProBalance();
        byte gain = (byte) SpStorage.getInstance().getDc07ProGain();
        // The mode fills byte 4, and the stored balance and gain keep bytes 5 and 6.
        mTaskManager.postTask(new Task(new byte[]{(byte) 0x19, (byte) 0x30, (byte) 0xcf, (byte) 0x00,
                (byte) mode, balanceVolume, gain, 0}));
        SpStorage.getInstance().setDc07ProSpdifMode(mode);
    }

    @Override
    public void setDigitalFilter(int digitalFilter) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        byte hpFilterMode = (byte) SpStorage.getInstance().getDc07ProHpFilter();
        // The filter fills byte 4 and the stored HP filter fills byte 5, so one setting does not
        // reset the other.
        mTaskManager.postTask(new Task(new byte[]{ID_SET_DIGITAL_FILTER_1, (byte) 0x20, (byte) 0xdf, (byte) 0x00,
                (byte) digitalFilter, hpFilterMode, (byte) 0x00, (byte) 0x00}));
        SpStorage.getInstance().setDc07ProDigitalFilter(digitalFilter);
    }

    @Override
    public void setGain(int gain) {
        byte codecExternal = (byte) SpStorage.getInstance().getDc07ProSpdifMode();
        byte balanceVolume = (byte) SpStorage.getInstance().getDc07ProBalance();
        // The gain fills byte 6, between the stored SPDIF mode and balance.
        mTaskManager.postTask(new Task(new byte[]{(byte) 0x19, (byte) 0x30, (byte) 0xcf, (byte) 0x00,
                codecExternal, balanceVolume, (byte) gain, 0}));
        SpStorage.getInstance().setDc07ProGain(gain);
    }

    @Override
    public void setHpFilter(int hpFilterMode) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        byte digitalFilterIndex = (byte) SpStorage.getInstance().getDc07ProDigitalFilter();
        // The mirror of setDigitalFilter: the stored digital filter fills byte 4 and the new HP
        // mode fills byte 5.
        mTaskManager.postTask(new Task(new byte[]{ID_SET_DIGITAL_FILTER_1, (byte) 0x20, (byte) 0xdf, (byte) 0x00,
                digitalFilterIndex, (byte) hpFilterMode, (byte) 0x00, (byte) 0x00}));
        SpStorage.getInstance().setDc07ProHpFilter(hpFilterMode);
    }

    @Override
    public void setKeyControlStatus(int keyControlStatus) {
        byte screenRotation = (byte) SpStorage.getInstance().getDc07ProScreenRotation();
        byte screenTime = (byte) SpStorage.getInstance().getDc07ProScreenTime();
        // Key control sits in byte 5 of the 0x40/0xbf frame, after rotation and before screen
        // time.
        mTaskManager.postTask(new Task(new byte[]{(byte) 0x19, (byte) 0x40, (byte) 0xbf, (byte) 0x00,
                screenRotation, (byte) keyControlStatus, screenTime, (byte) 0x00}));
        SpStorage.getInstance().setDc07ProKeyControlStatus(keyControlStatus);
    }

    @Override
    public void setScreenRotation(int screenRotation) {
        byte keyControlStatus = (byte) SpStorage.getInstance().getDc07ProKeyControlStatus();
        byte screenTime = (byte) SpStorage.getInstance().getDc07ProScreenTime();
        // Rotation fills byte 4, and the stored key control and screen time keep bytes 5 and 6.
        mTaskManager.postTask(new Task(new byte[]{(byte) 0x19, (byte) 0x40, (byte) 0xbf, (byte) 0x00,
                (byte) screenRotation, keyControlStatus, screenTime, 0}));
        SpStorage.getInstance().setDc07ProScreenRotation(screenRotation);
    }

    @Override
    public void setScreenTime(int screenTime) {
        byte screenRotation = (byte) SpStorage.getInstance().getDc07ProScreenRotation();
        byte keyControlStatus = (byte) SpStorage.getInstance().getDc07ProKeyControlStatus();
        // Screen time fills byte 6, and the stored rotation and key control keep bytes 4 and 5.
        mTaskManager.postTask(new Task(new byte[]{(byte) 0x19, (byte) 0x40, (byte) 0xbf, (byte) 0x00,
                screenRotation, keyControlStatus, (byte) screenTime, 0}));
        SpStorage.getInstance().setDc07ProScreenTime(screenTime);
    }

    @Override
    public void setVolume(int volume) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        // The same value is written to bytes 3 and 4, setting both channels equally. This method
        // does not update SpStorage itself.
        mTaskManager.postTask(new Task(new byte[]{ID_SET_VOLUME_LEFT_1, (byte) 0x10, (byte) 0xef, (byte) volume,
                (byte) volume, (byte) 0x00, (byte) 0x00, (byte) 0x00}));
    }

}
