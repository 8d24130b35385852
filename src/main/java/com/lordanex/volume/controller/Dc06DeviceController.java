/*
 * Drives the DC06 over USB with the same pattern of saved settings replayed at connect, but volume
 * goes out as two-byte-addressed tasks: left-named helpers use 0x90 and right-named ones 0x92,
 * each writing sub-addresses 0x10 and 0x0f. The digital filter is a read-modify-write.
 * setDigitalFilter saves the value and reads register 0x07 from both banks. Each reply passed to
 * parseNativeDigitalFilter reaches setDc06DigitalFilterInternal, which merges it with the saved
 * value and writes it back to the bank that answered. Gain and output are not handled here.
 */
package com.lordanex.volume.controller;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.util.Log;
import android.widget.Toast;

import com.lordanex.volume.DigitalFilterEvent;
import com.lordanex.volume.IConstants;
import com.lordanex.volume.R;
import com.lordanex.volume.SpStorage;
import com.lordanex.volume.Task;
import com.lordanex.volume.TaskManager;

import org.greenrobot.eventbus.EventBus;

// DC06
public class Dc06DeviceController extends UsbDeviceController {

    public Dc06DeviceController(Context context, UsbDevice usbDevice,
                                UsbDeviceConnection usbDeviceConnection) {
        super(context, usbDevice, usbDeviceConnection);
        // mTaskManager must exist before initDevice posts anything.
        mTaskManager = new TaskManager(usbDevice, usbDeviceConnection);
        initDevice();
    }

    @Override
    public void initDevice() {
        mVolume = SpStorage.getInstance().getDc06Volume();
        if (mVolume != -1) {
            setVolume(mVolume);
        }
        int digitalFilterValue = SpStorage.getInstance().getDc06DigitalFilter();
        if (digitalFilterValue != -1) {
            // The byte cast turns saved values above 127 negative before they are widened back, so
            // 200 arrives as -56.
            setDigitalFilter((byte)digitalFilterValue);
        }

        int balanceValue = SpStorage.getInstance().getDc06Balance();
        if (balanceValue != 0) {
            setBalanceVolume(balanceValue);
        }
    }

    @Override
    public int getMaxVolume() {
        return nVolumeStep2.length - 1;
    }


    @Override
    public int parseNativeAndSaveVolume(int volume) {
        int outVolume = 0;
        for (int i = 0; i < getMaxVolume(); i++) {
            if (nVolumeStep2[i] == volume) {
                outVolume = i;
                break;
            } else {
                if (nVolumeStep2[i] > volume) {
                    if (nVolumeStep2[i + 1] <= volume) {
                        outVolume = i + 1;
                        break;
                    }
                }
            }
        }
        SpStorage.getInstance().setDc06Volume(outVolume);
        return outVolume;
    }

    private void getDc06LeftVolume() {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        // Reads both left sub-addresses, 0x10 and 0x0f, each with its own request ID.
        mTaskManager.postTask(new Task(ID_GET_VOLUME_LEFT_1,
                (byte) 0x90,
                (byte) 0x10));
        mTaskManager.postTask(new Task(ID_GET_VOLUME_LEFT_2,
                (byte) 0x90,
                (byte) 0x0f));
    }

    private void getDc06RightVolume() {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        mTaskManager.postTask(new Task(ID_GET_VOLUME_RIGHT_1,
                (byte) 0x92,
                (byte) 0x10));
        mTaskManager.postTask(new Task(ID_GET_VOLUME_RIGHT_2,
                (byte) 0x92,
                (byte) 0x0f));
    }

    private void setDc06LeftVolume(int volume) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        // Uses the plain left request IDs.
        setDc06LeftVolume(ID_SET_VOLUME_LEFT_1, ID_SET_VOLUME_LEFT_2, volume);
    }

    private void setDc06RightVolume(int volume) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        setDc06RightVolume(ID_SET_VOLUME_RIGHT_1, ID_SET_VOLUME_RIGHT_2, volume);
    }

    /**
     * Returns the same stored index as getVolume.
     */
    public int getDc06Volume() {
        return SpStorage.getInstance().getDc06Volume();
    }

    @Override
    public int getVolume() {
        return SpStorage.getInstance().getDc06Volume();
    }

    @Override
    public void setVolume(int volume) {
        mVolume = volume;
        mBalanceVolume = getBalanceVolume();
        int deviceVolume = nVolumeStep2[volume];
        if (mBalanceVolume == 0) {
            setDc06LeftVolume(deviceVolume);
            setDc06RightVolume(deviceVolume);
            getDc06RightVolume();
        } else {
            if (mBalanceVolume >= 0) {
                int rightVolume = Math.max(0,
                        (deviceVolume == 0xff ? deviceVolume : (deviceVolume - mBalanceVolume)));
                setDc06RightVolume(ID_SET_BALANCE_RIGHT_1, ID_SET_BALANCE_RIGHT_2, rightVolume);
                setDc06LeftVolume(deviceVolume);
                getDc06LeftVolume();
            } else {
                final int leftVolume = Math.max(0, deviceVolume == 0xff ? deviceVolume : (deviceVolume + mBalanceVolume));
                setDc06LeftVolume(ID_SET_BALANCE_LEFT_1, ID_SET_BALANCE_LEFT_2, leftVolume);
                setDc06RightVolume(deviceVolume);
                getDc06RightVolume();
            }
        }
    }

    private void setDc06LeftVolume(byte register1, byte register2, int volume) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        // The same volume goes to both sub-addresses, 0x10 and 0x0f, passed as an int without a
        // byte cast.
        mTaskManager.postTask(new Task(register1,
                (byte) 0x90,
                (byte) 0x10,
                volume));
        mTaskManager.postTask(new Task(register2,
                (byte) 0x90,
                (byte) 0x0f,
                volume));
    }

    private void setDc06RightVolume(byte register1, byte register2, int volume) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        mTaskManager.postTask(new Task(register1,
                (byte) 0x92,
                (byte) 0x10,
                volume));
        mTaskManager.postTask(new Task(register2,
                (byte) 0x92,
                (byte) 0x0f,
                volume));
    }

    @Override
    public int getBalanceVolume() {
        return SpStorage.getInstance().getDc06Balance();
    }

    @Override
    public void setBalanceVolume(int balance) {
        // Both channels go through the balance request IDs here, even the channel left at the
        // plain value.
        mVolume = getDc06Volume();
        int deviceVolume = nVolumeStep2[mVolume];
        this.mBalanceVolume = balance;
        if (balance >= 0) {
            // 右耳朵按 balance 调整
            setDc06RightVolume(ID_SET_BALANCE_RIGHT_1,
                    ID_SET_BALANCE_RIGHT_2,
                    Math.max(0, deviceVolume == 0xff ? deviceVolume : (deviceVolume - balance)));
            // 左耳朵 deviceVolume
            setDc06LeftVolume(ID_SET_BALANCE_LEFT_1, ID_SET_BALANCE_LEFT_2, deviceVolume);
        } else {
            // 左耳朵按 balance 调整
            setDc06LeftVolume(ID_SET_BALANCE_LEFT_1, ID_SET_BALANCE_LEFT_2,
                    Math.max(0, deviceVolume == 0xff ? deviceVolume : (deviceVolume + balance)));
            // 右耳朵 deviceVolume
            setDc06RightVolume(ID_SET_BALANCE_RIGHT_1, ID_SET_BALANCE_RIGHT_2, deviceVolume);
        }
        // Saved after the writes are queued, which is the balance that setVolume will apply next
        // time.
        SpStorage.getInstance().setDc06Balance(balance);
    }

    @Override
    public int getDigitalFilter() {
        return SpStorage.getInstance().getDc06DigitalFilter();
    }

    public void sendGetDc06DigitalFilterRegisterRequest() {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        // Each bank's reply carries its own ID, and setDc06DigitalFilterInternal uses that ID to
        // choose where to write.
        mTaskManager.postTask(new Task(ID_GET_DIGITAL_FILTER_1,
                (byte) 0x90,
                (byte) 0x07));
        mTaskManager.postTask(new Task(ID_GET_DIGITAL_FILTER_2,
                (byte) 0x92,
                (byte) 0x07));
    }

    @Override
    public void setDigitalFilter(int digitalFilter) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        // The value must be saved before the read, because the merge step takes it from storage
        // rather than from this argument.
        SpStorage.getInstance().setDc06DigitalFilter(digitalFilter);
        EventBus.getDefault().postSticky(new DigitalFilterEvent(digitalFilter));

        // 读回寄存器，由 setDc06DigitalFilterInternal 写入新的滤波值
        sendGetDc06DigitalFilterRegisterRequest();
    }

    // 设置滤波：寄存器低5位与保存的滤波值合并后写回
    public void setDc06DigitalFilterInternal(int request, int digitalFilter) {
        if (null == mUsbDevice) {
            return;
        }
        int oldDigitalFilter = SpStorage.getInstance().getDc06DigitalFilter();
        String reqId = IConstants.idToString((byte) request);
        // The register's upper three bits are dropped, and the OR can only add bits. A reply of
        // 0x25 with a saved 0x40 gives 0x05 | 0x40 = 0x45.
        int newDigitalFilter = (oldDigitalFilter | (digitalFilter & 0x1f));
        Log.i("UacManager", reqId + " " +  digitalFilter  + " | " + oldDigitalFilter + " -> "+ newDigitalFilter);
        // A reply tagged ID_GET_DIGITAL_FILTER_1 is written back to 0x90. Any other ID goes to
        // 0x92.
        if (ID_GET_DIGITAL_FILTER_1 == request) {
            mTaskManager.postTask(new Task(ID_SET_DIGITAL_FILTER_1,
                    (byte) 0x90,
                    (byte) 0x07,
                    newDigitalFilter));
        } else {
            mTaskManager.postTask(new Task(ID_SET_DIGITAL_FILTER_2,
                    (byte) 0x92,
                    (byte) 0x07,
                    newDigitalFilter));
        }
    }

    @Override
    public void parseNativeDigitalFilter(byte requestId, int digitalFilter) {
        // The reply's request ID is passed through so the write goes back to the bank that
        // answered.
        setDc06DigitalFilterInternal(requestId, digitalFilter);
    }
}
