/*
 * Drives a device whose only working control is volume. A valid setVolume call splits the step
 * into two little-endian bytes, posts them to a TaskManager built on the same USB device and
 * connection, and then posts a sticky NormalVolumeEvent. The constructor builds the TaskManager
 * before initDevice, which restores a saved step or falls back to the maximum. stopTaskManager
 * clears the device, after which setVolume only logs. The remaining overrides are stubs.
 */
package com.lordanex.volume.controller;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.util.Log;
import android.widget.Toast;

import com.lordanex.volume.NormalVolumeEvent;
import com.lordanex.volume.R;
import com.lordanex.volume.ResponseEvent;
import com.lordanex.volume.SpStorage;
import com.lordanex.volume.Task;
import com.lordanex.volume.TaskManager;
import com.lordanex.volume.bean.NativeReportEvent;
import com.lordanex.volume.eq.ParametricEqualizer;

import org.greenrobot.eventbus.EventBus;

public class CX31993DeviceController extends UsbDeviceController {
    /**
     * Assigned in the constructor before initDevice posts its first task, and stopped through
     * stopTaskManager.
     */
    protected TaskManager mTaskManager = null;

    public CX31993DeviceController(Context context, UsbDevice device, UsbDeviceConnection connection) {
        super(context,  device,  connection);
        mTaskManager = new TaskManager(device, connection);
        initDevice();
    }

    @Override
    public int getVolume() {
        // Returns -1 whether or not a device is present; the toast is the only difference, so the
        // volume can't be read back here.
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return -1;
        }
        return -1;
    }

    @Override
    public int getMaxVolume() {
        // Valid steps run from 0 to the last index of nVolumeStep, and setVolume rejects anything
        // outside that range.
        return nVolumeStep.length-1;
    }

    @Override
    public void setVolume(int volume) {
        if (mUsbDevice == null) {
            Log.i("UacManager", "[Set RVolume]Open Device Fail");
            return;
        }

        if(volume > getMaxVolume() || volume < 0) {
            Toast.makeText(mContext, R.string.setting_invalid, Toast.LENGTH_SHORT).show();
            return;
        }

        // 音量低字节在前，高字节在后
        byte [] taskValue = {(byte) (volume & 0xff), (byte) ((volume >> 8) & 0xff)};
        // Both bytes go out as one task; for example, step 300 becomes {0x2C, 0x01} and step 5
        // becomes {0x05, 0x00}.
        Task task = new Task(taskValue, 3);
        mTaskManager.postTask(task);

        // Posted only for an accepted step, after its task is queued; because it is sticky, a
        // subscriber that registers later still gets the last step.
        NormalVolumeEvent event = new NormalVolumeEvent(volume);
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public void initDevice() {
        // With the reset-last-value flag on, the stored step is replayed unless it is -1, in which
        // case nothing is sent; with the flag off, the device goes to the maximum step.
        if(SpStorage.getInstance().getResetLastValue()) {
            int value =  SpStorage.getInstance().getVolume();
            if(value != -1) {
                setVolume(value);
            }
        }else {
            setVolume(getMaxVolume());
        }
    }

    @Override
    public void stopTaskManager() {
        // Cleared first, so any later setVolume call logs and returns instead of posting a task.
        mUsbDevice = null;
        if (mTaskManager != null) {
            mTaskManager.stopTaskManager();
        }
    }

    /**
     * This override and every one after it either does nothing or returns a fixed value (0, true,
     * or the input unchanged).
     */
    @Override
    public void initDeviceStatus(NativeReportEvent event) {

    }

    @Override
    public int getGain() {
        return 0;
    }

    @Override
    public void setGain(int gain) {

    }

    @Override
    public int getEqualizer() {
        return 0;
    }

    @Override
    public void setEqualizer(int equalizer) {

    }

    @Override
    public int getDigitalFilter() {
        return 0;
    }

    @Override
    public int getDsdFilter() {
        return 0;
    }

    @Override
    public int getHpFilter() {
        return 0;
    }

    @Override
    public int getOpVoltage() {
        return 0;
    }

    @Override
    public int getMicMode() {
        return 0;
    }

    @Override
    public int getCodecExternal() {
        return 0;
    }


    @Override
    public int getUacVersion() {
        return 0;
    }

    @Override
    public int getAmpMode() {
        return 0;
    }

    @Override
    public int getBalanceVolume() {
        return 0;
    }

    @Override
    public int getKeyControlStatus() {
        return 0;
    }

    @Override
    public int getLanguage() {
        return 0;
    }

    @Override
    public int getPcmTrim() {
        return 0;
    }


    @Override
    public void setDigitalFilter(int digitalFilter) {

    }

    @Override
    public void setDsdFilter(int dsdFilter) {

    }

    @Override
    public void setHpFilter(int hpFilter) {

    }

    @Override
    public void setOpVoltage(int opVoltage) {

    }

    @Override
    public void setMicMode(int micMode) {

    }

    @Override
    public void setCodecExternal(int codecExternal) {

    }

    @Override
    public void getFpgaVersion() {

    }

    @Override
    public void dumpFlash() {

    }

    @Override
    public void eraseFlash() {

    }

    @Override
    public void setUacVersion(int uacVersion) {

    }

    @Override
    public void setAmpMode(int ampMode) {

    }

    @Override
    public void setKeyControlStatus(int keyControlStatus) {

    }

    @Override
    public void setLanguage(int language) {

    }

    @Override
    public void setPcmTrim(int pcmTrim) {
    }

    @Override
    public void setScreenRotation(int screenRotation) {

    }

    @Override
    public void setOutput(int output) {

    }

    @Override
    public void setScreenTime(int time) {

    }

    @Override
    public void setBalanceVolume(int balanceVolume) {

    }

    @Override
    public void setParametricEqualizer(ParametricEqualizer parametricEqualizer) {

    }

    @Override
    public boolean parseCallBackValue(ResponseEvent responseEvent) {
        // Treats every response as handled without looking at it.
        return true;
    }

    @Override
    public int parseNativeAndSaveVolume(int nativeValue) {
        // Passes the raw value through with no table lookup and nothing saved.
        return nativeValue;
    }

    @Override
    public void parseNativeDigitalFilter(byte seqId, int digitalFilter) {

    }
}
