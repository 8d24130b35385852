/*
 * Drives a second USB DAC model using fixed 8-byte command frames. Each frame starts with an ID
 * byte, followed by a byte and its bitwise complement (0x20/0xdf, 0x30/0xcf, 0xf0/0x0f). The
 * 0x30/0xcf frame carries four settings at once: SPDIF mode, PCM trim, DSD volume compensation and
 * key control. Each setter therefore rebuilds the whole frame from SpStorage, replaces its own
 * byte, posts it, and then stores the new value. initDevice queues read frames, and
 * initDeviceStatus caches the reported values so that later frames carry current settings. Volume,
 * balance and gain do nothing on this model.
 */
package com.lordanex.volume.controller;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.widget.Toast;

import com.lordanex.volume.DigitalFilterEvent;
import com.lordanex.volume.R;
import com.lordanex.volume.SpStorage;
import com.lordanex.volume.Task;
import com.lordanex.volume.TaskManager;
import com.lordanex.volume.bean.NativeReportEvent;

import org.greenrobot.eventbus.EventBus;

public class Dc07DeviceController extends UsbDeviceController {

    public Dc07DeviceController(Context context, UsbDevice usbDevice, UsbDeviceConnection deviceConnection) {
        super(context, usbDevice, deviceConnection);
        // Must exist before initDevice, which posts the read frames through it.
        mTaskManager = new TaskManager(usbDevice, deviceConnection);
        initDevice();
    }

    @Override
    public int getBalanceVolume() {
        return SpStorage.getInstance().getDc03ProBalance();
    }

    @Override
    public int getCodecExternal() {
        return SpStorage.getInstance().getDc07SpdifMode();
    }

    @Override
    public int getDigitalFilter() {
        return SpStorage.getInstance().getDc07DigitalFilter();
    }

    @Override
    public int getDsdFilter() {
        return SpStorage.getInstance().getDc07DsdFilter();
    }

    @Override
    public void getFpgaVersion() {
        // A read frame carries only the ID and the complement pair, and the last five bytes are
        // zero.
        mTaskManager.postTask(new Task(new byte[]{ID_GET_FPGA_VERSION, (byte) 0xf0, (byte) 0x0f, (byte) 0x00,
                (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00}));
    }

    @Override
    public int getKeyControlStatus() {
        return SpStorage.getInstance().getDc07KeyControlStatus();
    }

    @Override
    public int getMaxVolume() {
        return nVolumeStep2.length - 1;
    }

    @Override
    public int getPcmTrim() {
        return SpStorage.getInstance().getDc07PcmTrim();
    }

    @Override
    public int getVolume() {
        return SpStorage.getInstance().getDc03ProVolume();
    }

    @Override
    public void initDevice() {
        // The filter and SPDIF reads are answered through initDeviceStatus, which fills the cache
        // the setters rely on.
        mTaskManager.postTask(new Task(new byte[]{ID_GET_FILTER, (byte) 0x20, (byte) 0xdf, (byte) 0x00,
                (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00}));
        mTaskManager.postTask(new Task(new byte[]{ID_GET_SPDIF, (byte) 0x30, (byte) 0xcf, (byte) 0x00,
                (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00}));
        getFpgaVersion();
    }

    @Override
    public void initDeviceStatus(NativeReportEvent reportEvent) {
        // In the filter reply, value is the digital filter and value1 is the DSD filter. In the
        // SPDIF reply the four values follow the frame order: mode, PCM trim, DSD compensation,
        // key control.
        if (ID_GET_FILTER == reportEvent.type) {
            SpStorage.getInstance().setDc07DigitalFilter(reportEvent.value);
            SpStorage.getInstance().setDc07DsdFilter(reportEvent.value1);
        } else if (ID_GET_SPDIF == reportEvent.type) {
            SpStorage.getInstance().setDc07SpdifMode(reportEvent.value);
            SpStorage.getInstance().setDc07PcmTrim(reportEvent.value1);
            SpStorage.getInstance().setDc07DsdVolumeCompensation(reportEvent.value2);
            SpStorage.getInstance().setDc07KeyControlStatus(reportEvent.value3);
        }
    }

    @Override
    public int parseNativeAndSaveVolume(int value) {
        // this device not implement
        return 0;
    }

    @Override
    public void parseNativeDigitalFilter(byte address, int value) {
        // Only republishes the reported value as a sticky event, with no merge or write-back.
        EventBus.getDefault().postSticky(new DigitalFilterEvent(value));
    }

    /**
     * 获取数字滤波器的寄存器值
     */
    public void sendGetDc07DigitalFilterRegisterRequest() {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        // Same frame as the filter read in initDevice, but refused with a toast when there is no
        // device.
        mTaskManager.postTask(new Task(new byte[]{ID_GET_FILTER, (byte) 0x20, (byte) 0xdf, (byte) 0x00,
                (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00}));
    }

    @Override
    public void setBalanceVolume(int balanceVolume) {
        // this device not implement
    }

    @Override
    public void setCodecExternal(int mode) {
        // The other three fields come from SpStorage, so before initDeviceStatus has run they hold
        // whatever was stored earlier.
        byte dsdVolumeCompensation = (byte) SpStorage.getInstance().getDc07DsdVolumeCompensation();
        byte pcmTrim = (byte) SpStorage.getInstance().getDc07PcmTrim();
        byte keyControlStatus = (byte) SpStorage.getInstance().getDc07KeyControlStatus();
        // Byte layout: 0x19, 0x30, 0xcf, 0x00, then mode, PCM trim, DSD compensation and key
        // control in bytes 4 to 7. Each int is cast to a byte, so only its low 8 bits are sent.
        mTaskManager.postTask(new Task(new byte[]{(byte) 0x19, (byte) 0x30, (byte) 0xcf, (byte) 0x00, (byte) mode,
                pcmTrim, dsdVolumeCompensation, keyControlStatus}));
        SpStorage.getInstance().setDc07SpdifMode(mode);
    }

    @Override
    public void setDigitalFilter(int digitalFilter) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        int dc07DsdFilter = SpStorage.getInstance().getDc07DsdFilter();
        // The digital filter goes in byte 4 and the stored DSD filter in byte 5, so changing one
        // keeps the other.
        mTaskManager.postTask(new Task(new byte[]{ID_SET_DIGITAL_FILTER_1, (byte) 0x20, (byte) 0xDF, (byte) 0x00,
                (byte) digitalFilter, (byte) dc07DsdFilter, (byte) 0x00, (byte) 0x00}));
        SpStorage.getInstance().setDc07DigitalFilter(digitalFilter);
    }

    @Override
    public void setDsdFilter(int dsdFilter) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        int digitalFilter = SpStorage.getInstance().getDc07DigitalFilter();
        // Same frame as setDigitalFilter, with the new DSD filter in byte 5 and the stored digital
        // filter in byte 4.
        mTaskManager.postTask(new Task(new byte[]{ID_SET_DIGITAL_FILTER_1, (byte) 0x20, (byte) 0xDF, (byte) 0x00,
                (byte) digitalFilter, (byte) dsdFilter, (byte) 0x00, (byte) 0x00}));
        SpStorage.getInstance().setDc07DsdFilter(dsdFilter);
    }

    @Override
    public void setGain(int gain) {
        // this device not implement
    }

    @Override
    public void setKeyControlStatus(int mode) {
        byte codecExternal = (byte) SpStorage.getInstance().getDc07SpdifMode();
        byte pcmTrim = (byte) SpStorage.getInstance().getDc07PcmTrim();
        byte dsdVolumeCompensation = (byte) SpStorage.getInstance().getDc07DsdVolumeCompensation();
        // The new key control value fills byte 7, and the other three bytes come from SpStorage.
        mTaskManager.postTask(new Task(new byte[]{(byte) 0x19, (byte) 0x30, (byte) 0xcf, (byte) 0x00,
                codecExternal, pcmTrim, dsdVolumeCompensation, (byte) mode}));
        SpStorage.getInstance().setDc07KeyControlStatus(mode);
    }

    @Override
    public void setOutput(int mode) {
        byte codecExternal = (byte) SpStorage.getInstance().getDc07SpdifMode();
        byte pcmTrim = (byte) SpStorage.getInstance().getDc07PcmTrim();
        byte keyControlStatus = (byte) SpStorage.getInstance().getDc07KeyControlStatus();
        // The mode fills byte 6, the DSD volume compensation slot, and is stored under that key.
        mTaskManager.postTask(new Task(new byte[]{(byte) 0x19, (byte) 0x30, (byte) 0xcf, (byte) 0x00,
                codecExternal, pcmTrim, (byte) mode, keyControlStatus}));
        SpStorage.getInstance().setDc07DsdVolumeCompensation(mode);
    }

    @Override
    public void setPcmTrim(int trim) {
        byte dsdVolumeCompensation = (byte) SpStorage.getInstance().getDc07DsdVolumeCompensation();
        byte codecExternal = (byte) SpStorage.getInstance().getDc07SpdifMode();
        byte keyControlStatus = (byte) SpStorage.getInstance().getDc07KeyControlStatus();
        // The trim fills byte 5, and the remaining bytes are rebuilt from storage as in
        // setCodecExternal.
        mTaskManager.postTask(new Task(new byte[]{(byte) 0x19, (byte) 0x30, (byte) 0xcf, (byte) 0x00,
                codecExternal, (byte) trim, dsdVolumeCompensation, keyControlStatus}));
        SpStorage.getInstance().setDc07PcmTrim(trim);
    }

    @Override
    public void setVolume(int volume) {
        // this device not implement
    }

}
