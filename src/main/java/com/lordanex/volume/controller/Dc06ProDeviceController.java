/*
 * Drives one USB DAC model by keeping its volume, balance, digital filter and codec mode in
 * SpStorage and turning each setting into Task objects queued on its TaskManager. The constructor
 * creates the TaskManager before initDevice, which replays the stored settings onto the device.
 * Volume is an index into the inherited nVolumeStep2 table, and balance lowers one channel's raw
 * table value. Setting the digital filter takes two steps: setDigitalFilter saves the value and
 * asks for the register contents, and each reported register is then merged with the saved value
 * and written back.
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

public class Dc06ProDeviceController extends UsbDeviceController {

    public Dc06ProDeviceController(Context context, UsbDevice usbDevice, UsbDeviceConnection connection) {
        super(context, usbDevice, connection);
        // Must be assigned before initDevice, because initDevice and every setter it calls post
        // through mTaskManager.
        mTaskManager = new TaskManager(usbDevice, connection);
        initDevice();
    }

    @Override
    public int getBalanceVolume() {
        return SpStorage.getInstance().getDc06ProBalance();
    }

    @Override
    public int getCodecExternal() {
        return SpStorage.getInstance().getDc06ProCodecExternal();
    }

    @Override
    public int getDigitalFilter() {
        return SpStorage.getInstance().getDc06ProDigitalFilter();
    }

    @Override
    public void getFpgaVersion() {
        mTaskManager.postTask(new Task(ID_GET_FPGA_VERSION, (byte) -94, (byte) 0, (byte) 0xf0));
    }

    @Override
    public int getMaxVolume() {
        // Highest valid index into nVolumeStep2, so volume indexes run from 0 to the table length
        // minus one.
        return nVolumeStep2.length - 1;
    }

    @Override
    public int getVolume() {
        return SpStorage.getInstance().getDc06ProVolume();
    }

    @Override
    public void initDevice() {
        int volumeValue = SpStorage.getInstance().getDc06ProVolume();
        // A stored -1 means no volume was saved, so nothing is sent, but mVolume still takes the
        // -1.
        mVolume = volumeValue;
        if (volumeValue != -1) {
            setVolume(volumeValue);
        }
        int digitalFilterValue = SpStorage.getInstance().getDc06ProDigitalFilter();
        if (digitalFilterValue != -1) {
            setDigitalFilter((byte) digitalFilterValue);
        }

        int balanceVolume = SpStorage.getInstance().getDc06ProBalance();
        // Balance 0 means centred, and setVolume has already written equal channels, so nothing
        // more is sent.
        if (balanceVolume != 0) {
            setBalanceVolume(balanceVolume);
        }

        // The codec mode is sent on every init, whatever value is stored.
        setCodecExternal(SpStorage.getInstance().getDc06ProCodecExternal());
        getFpgaVersion();
    }

    @Override
    public int parseNativeAndSaveVolume(int value) {
        int volume = 0;
        // The loop stops one short of the last index so that index + 1 stays in range, and it
        // reads the table as falling with index. If entries 3 and 4 were 120 and 100, a raw 110
        // would give index 4. A raw value that matches nothing leaves volume at 0.
        for (int index = 0; index < getMaxVolume(); index++) {
            if (nVolumeStep2[index] == value) {
                volume = index;
                break;
            } else if (nVolumeStep2[index] > value && nVolumeStep2[index + 1] <= value) {
                volume = index + 1;
                break;
            }
        }
        SpStorage.getInstance().setDc06ProVolume(volume);
        return volume;
    }

    @Override
    public void parseNativeDigitalFilter(byte address, int value) {
        setDc06ProDigitalFilterInternal(address, value);
    }

    /**
     * 获取数字滤波器的寄存器值
     */
    public void sendGetDc06ProDigitalFilterRegisterRequest() {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        // Each reply comes back through parseNativeDigitalFilter, which merges it and writes it
        // back.
        mTaskManager.postTask(new Task(ID_GET_DIGITAL_FILTER_1, (byte) -112, (byte) 7));
        mTaskManager.postTask(new Task(ID_GET_DIGITAL_FILTER_2, (byte) -110, (byte) 7));
    }

    @Override
    public void setBalanceVolume(int balanceValue) {
        mVolume = getVolume();
        int leftVolume = nVolumeStep2[mVolume];
        this.mBalanceVolume = balanceValue;
        // A positive balance lowers the right channel and a negative one lowers the left. For a
        // left value of 100, balance 10 gives right 90 and balance -10 gives left 90. A raw value
        // of 255 is left unchanged, and Math.max stops the result below 0, so 5 with balance 10
        // gives 0.
        if (balanceValue >= 0) {
            setVolume(ID_SET_BALANCE_LEFT_1, ID_SET_BALANCE_LEFT_2,
                    ID_SET_BALANCE_RIGHT_1, ID_SET_BALANCE_RIGHT_2, leftVolume,
                    Math.max(leftVolume == 255 ? leftVolume : (leftVolume - balanceValue), 0));
        } else {
            setVolume(ID_SET_BALANCE_LEFT_1, ID_SET_BALANCE_LEFT_2,
                    ID_SET_BALANCE_RIGHT_1, ID_SET_BALANCE_RIGHT_2,
                    Math.max(leftVolume == 255 ? leftVolume : (leftVolume + balanceValue), 0),
                    leftVolume);
        }
        SpStorage.getInstance().setDc06ProBalance(balanceValue);
    }

    @Override
    public void setCodecExternal(int mode) {
        SpStorage.getInstance().setDc06ProCodecExternal(mode);
        // Both modes first post an empty ID_SET_CODEC_EXTERNAL task and differ only in the last
        // byte of the second task: 0x20 for mode 0, 0x00 otherwise.
        if (mode == 0) {
            mTaskManager.postTask(new Task(ID_SET_CODEC_EXTERNAL, new byte[]{}));
            mTaskManager.postTask(new Task(ID_SET_CODEC_EXTERNAL_ROOM, (byte) -94, (byte) 0, (byte) 0x12, 0x20));
        } else {
            mTaskManager.postTask(new Task(ID_SET_CODEC_EXTERNAL, new byte[]{}));
            mTaskManager.postTask(new Task(ID_SET_CODEC_EXTERNAL_ROOM, (byte) -94, (byte) 0, (byte) 0x12, 0x00));
        }
    }

    /**
     * 设置与接收数字滤波器返回结果
     * 保留寄存器低5位，并与保存的滤波器值合并后写回
     */
    public void setDc06ProDigitalFilterInternal(int cmdCode, int value) {
        if (null == mUsbDevice) {
            return;
        }
        int dc06ProDigitalFilter = SpStorage.getInstance().getDc06ProDigitalFilter();

        String cmdName = IConstants.idToString((byte) cmdCode);
        // Only the low 5 bits of the register are kept before the OR. A register value of 0x3A
        // with a stored filter of 0x40 gives 0x1A | 0x40 = 0x5A.
        int result = (value & 0x1f) | dc06ProDigitalFilter;
        Log.i("UacManager", cmdName + " " + value + " | " + dc06ProDigitalFilter + " -> " + result);
        // Any code other than ID_GET_DIGITAL_FILTER_1 writes the second register.
        if (ID_GET_DIGITAL_FILTER_1 == cmdCode) {
            mTaskManager.postTask(new Task(ID_SET_DIGITAL_FILTER_1, (byte) -112, (byte) 7, result));
        } else {
            mTaskManager.postTask(new Task(ID_SET_DIGITAL_FILTER_2, (byte) -110, (byte) 7, result));
        }
    }

    @Override
    public void setDigitalFilter(int digitalFilter) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        // The value must be stored before the read request, because the merge reads the stored
        // filter when the replies arrive.
        SpStorage.getInstance().setDc06ProDigitalFilter(digitalFilter);
        // The event is sticky, so subscribers that register later still get the latest filter.
        EventBus.getDefault().postSticky(new DigitalFilterEvent(digitalFilter));
        sendGetDc06ProDigitalFilterRegisterRequest();
    }

    @Override
    public void setVolume(int volume) {
        this.mVolume = volume;
        mBalanceVolume = getBalanceVolume();
        int leftVolume = nVolumeStep2[volume];
        // With no balance, both channels use the plain volume IDs. Otherwise the lowered channel
        // uses the balance IDs, and a read-back is posted for the channel not lowered. The volume
        // must lie within 0 to getMaxVolume(), or the table lookup throws.
        if (mBalanceVolume == 0) {
            setVolume(ID_SET_VOLUME_LEFT_1, ID_SET_VOLUME_LEFT_2,
                    ID_SET_VOLUME_RIGHT_1, ID_SET_VOLUME_RIGHT_2, leftVolume, leftVolume);
            getDc06ProRightVolume();
        } else if (mBalanceVolume >= 0) {
            setVolume(ID_SET_VOLUME_LEFT_1, ID_SET_VOLUME_LEFT_2,
                    ID_SET_BALANCE_RIGHT_1, ID_SET_BALANCE_RIGHT_2, leftVolume,
                    Math.max(leftVolume == 255 ? leftVolume : (leftVolume - mBalanceVolume), 0));
            getDc06ProLeftVolume();
        } else {
            setVolume(ID_SET_BALANCE_LEFT_1, ID_SET_BALANCE_LEFT_2,
                    ID_SET_VOLUME_RIGHT_1, ID_SET_VOLUME_RIGHT_2,
                    Math.max(leftVolume == 255 ? leftVolume : (leftVolume + mBalanceVolume), 0),
                    leftVolume);
            getDc06ProRightVolume();
        }
    }

    /**
     * 读取左声道音量寄存器
     */
    private void getDc06ProLeftVolume() {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        mTaskManager.postTask(new Task(ID_GET_VOLUME_LEFT_1, (byte) -112, (byte) 0x10));
        mTaskManager.postTask(new Task(ID_GET_VOLUME_LEFT_2, (byte) -112, (byte) 0x0f));
    }

    /**
     * 读取右声道音量寄存器
     */
    private void getDc06ProRightVolume() {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        mTaskManager.postTask(new Task(ID_GET_VOLUME_RIGHT_1, (byte) -110, (byte) 0x10));
        mTaskManager.postTask(new Task(ID_GET_VOLUME_RIGHT_2, (byte) -110, (byte) 0x0f));
    }

    /**
     * 分别写入左右声道音量
     */
    private void setVolume(byte left1, byte left2, byte right1, byte right2, int leftVolume, int rightVolume) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        Log.i("UacManager", "-----------setVolume "
                + "leftVolume: " + String.format("value 0x%02x", leftVolume)
                + " rightVolume: " + String.format("value 0x%02x", rightVolume));
        mTaskManager.postTask(new Task(left1, (byte) -112,
                (byte) 0x10, leftVolume));
        mTaskManager.postTask(new Task(left2, (byte) -112,
                (byte) 0x0f, leftVolume));
        mTaskManager.postTask(new Task(right1, (byte) -110,
                (byte) 0x10, rightVolume));
        mTaskManager.postTask(new Task(right2, (byte) -110,
                (byte) 0x0f, rightVolume));

        mTaskManager.postTask(new Task(ID_SET_VOLUME_LEFT_ROOM, (byte) -94,
                (byte) 0, (byte) 0x10, leftVolume));
        mTaskManager.postTask(new Task(ID_SET_VOLUME_RIGHT_ROOM, (byte) -94,
                (byte) 0, (byte) 0x11, rightVolume));
    }
}
