/*
 * Drives the DC04 Pro over USB by turning volume, balance, digital filter, gain, output and codec
 * settings into queued Task requests on a TaskManager, and saves each setting in SpStorage so that
 * initDevice can replay it on the next connection. Volume is handled as an index into the
 * inherited nVolumeStep2 table, and the table entry is the raw value sent to the device. A nonzero
 * balance lowers one channel's raw value and leaves the other as it is. Most settings are written
 * twice, once with 0x60 and once with 0x62, which is the same split the left-named and right-named
 * volume helpers use. Getters read SpStorage, not the device.
 */
package com.lordanex.volume.controller;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.util.Log;
import android.widget.Toast;

import com.lordanex.volume.DigitalFilterEvent;
import com.lordanex.volume.R;
import com.lordanex.volume.SpStorage;
import com.lordanex.volume.Task;
import com.lordanex.volume.TaskManager;

import org.greenrobot.eventbus.EventBus;

// DC04 Pro
public class Dc04ProDeviceController extends UsbDeviceController {

    /**
     * mTaskManager has to be assigned before initDevice runs, because every setting that
     * initDevice replays is posted through it.
     */
    public Dc04ProDeviceController(Context context, UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection) {
        super(context, usbDevice, usbDeviceConnection);
        mTaskManager = new TaskManager(usbDevice, usbDeviceConnection);
        initDevice();
    }

    @Override
    public void initDevice() {
        // -1 is treated as no saved value, so nothing is sent. Otherwise the saved index goes
        // through setVolume, which also reads the saved balance.
        mVolume = SpStorage.getInstance().getDc04ProVolume();
        if (mVolume != -1) {
            setVolume(mVolume);
        }

        int digitalFilterValue = SpStorage.getInstance().getDc04ProDigitalFilter();
        if (digitalFilterValue != -1) {
            setDigitalFilter(digitalFilterValue);
        }

        // Gain and output have no skip value and are always resent, defaults included.
        int gain = SpStorage.getInstance().getDc04ProGain();
        setGain(gain);

        int output = SpStorage.getInstance().getDc04ProOutput();
        setOutput(output);

        int balanceValue = SpStorage.getInstance().getDc04ProBalance();
        // Only a nonzero balance is replayed. It resends both channels through the balance request
        // IDs after setVolume above has already applied the same offset.
        if (balanceValue != 0) {
            setBalanceVolume(balanceValue);
        }

        int codecExternal = SpStorage.getInstance().getDc04ProCodecExternal();
        setCodecExternal(codecExternal);

        // The FPGA version read is queued after every setting write.
        getFpgaVersion();
    }

    @Override
    public int getMaxVolume() {
        // Volume indexes run from 0 to the last index of nVolumeStep2, so a table of N entries
        // gives a maximum of N-1.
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
        SpStorage.getInstance().setDc04ProVolume(outVolume);
        return outVolume;
    }

    private void getDC03ProLeftVolume() {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        // Reads 0xa2/0x00/0x10, the same address that setDc03ProVolume writes the left value to.
        mTaskManager.postTask(new Task(ID_GET_VOLUME_LEFT_1,
                (byte) 0xa2,
                (byte) 0x00,
                (byte) 0x10));
    }

    private void getDC03ProRightVolume() {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        // Right-side counterpart of the left read, using 0x11, the address that the right value is
        // written to.
        mTaskManager.postTask(new Task((byte) 0x41,
                (byte) 0xa2,
                (byte) 0x00,
                (byte) 0x11));
    }

    @Override
    public int getVolume() {
        return SpStorage.getInstance().getDc04ProVolume();
    }

    @Override
    public void setVolume(int volume) {
        mVolume = volume;
        mBalanceVolume = getBalanceVolume();
        int deviceVolume =  nVolumeStep2[volume];
        Log.i("UacManager", "deviceVolume " + String.format("%02x", deviceVolume));
        if (mBalanceVolume == 0) {
            setDc03ProVolume(ID_SET_VOLUME_LEFT_1, ID_SET_VOLUME_LEFT_2,
                    ID_SET_DSD_VOLUME_LEFT_1, ID_SET_DSD_VOLUME_LEFT_2,
                    ID_SET_VOLUME_RIGHT_1, ID_SET_VOLUME_RIGHT_2,
                    ID_SET_DSD_VOLUME_RIGHT_1, ID_SET_DSD_VOLUME_RIGHT_2,
                    deviceVolume, deviceVolume);
            getDC03ProRightVolume();
        } else {
            if (mBalanceVolume >= 0) {
                // 0xff is passed through unchanged rather than offset. Any other value is reduced
                // by the balance and floored at 0, so raw 64 with balance 10 gives 54, and with
                // balance 80 it gives 0.
                int rightVolume = Math.max(0, deviceVolume == 0xff ? deviceVolume : (deviceVolume - mBalanceVolume));
                setDc03ProVolume(ID_SET_VOLUME_LEFT_1, ID_SET_VOLUME_LEFT_2,
                        ID_SET_DSD_VOLUME_LEFT_1, ID_SET_DSD_VOLUME_LEFT_2,
                        ID_SET_BALANCE_RIGHT_1, ID_SET_BALANCE_RIGHT_2,
                        ID_SET_DSD_BALANCE_RIGHT_1, ID_SET_DSD_BALANCE_RIGHT_2,
                        deviceVolume, rightVolume);
                getDC03ProLeftVolume();
            } else {
                // The balance is negative here, so adding it lowers the left value. Raw 64 with
                // balance -10 gives 54.
                int leftVolume = Math.max(0, deviceVolume == 0xff ? deviceVolume : (deviceVolume + mBalanceVolume));
                setDc03ProVolume(ID_SET_BALANCE_LEFT_1, ID_SET_BALANCE_LEFT_2,
                        ID_SET_DSD_BALANCE_LEFT_1, ID_SET_DSD_BALANCE_LEFT_2,
                        ID_SET_VOLUME_RIGHT_1, ID_SET_VOLUME_RIGHT_2,
                        ID_SET_DSD_VOLUME_RIGHT_1, ID_SET_DSD_VOLUME_RIGHT_2,
                        leftVolume, deviceVolume);
                getDC03ProRightVolume();
            }
        }
    }

    /**
     * master vol
     */
    private void setDc03ProVolume(byte register1, byte register2,
                                  byte register3, byte register4,
                                  byte register5, byte register6,
                                  byte register7, byte register8,
                                  int volume1, int volume2) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        // Queues ten tasks in a fixed order. First come volume1 to 0x60/0x09 at 0x01 and 0x02
        // (register1, register2), then volume2 to 0x62/0x09 (register5, register6). Next are
        // volume1 to 0x60/0x07 at 0x00 and 0x01 (register3, register4) and the 0xa2 0x10 write,
        // then volume2 to 0x62/0x07 (register7, register8) and the 0xa2 0x11 write. The register
        // arguments only choose the request ID attached to each task, so the same routine serves
        // both plain and balance writes.
        mTaskManager.postTask(new Task(ID_DC03PRO,
                register1,
                (byte) 0x60,
                (byte) 0x09,
                (byte) 0x00,
                (byte) 0x01,
                (byte) 0x00,
                (byte) volume1));
        mTaskManager.postTask(new Task(ID_DC03PRO,
                register2,
                (byte) 0x60,
                (byte) 0x09,
                (byte) 0x00,
                (byte) 0x02,
                (byte) 0x00,
                (byte) volume1));

        mTaskManager.postTask(new Task(ID_DC03PRO,
                register5,
                (byte) 0x62,
                (byte) 0x09,
                (byte) 0x00,
                (byte) 0x01,
                (byte) 0x00,
                (byte) volume2));
        mTaskManager.postTask(new Task(ID_DC03PRO,
                register6,
                (byte) 0x62,
                (byte) 0x09,
                (byte) 0x00,
                (byte) 0x02,
                (byte) 0x00,
                (byte) volume2));

        mTaskManager.postTask(new Task(ID_DC03PRO, register3, (byte) 0x60, (byte) 0x07, (byte) 0, (byte) 0x00, (byte) 0x00, (byte) volume1));
        mTaskManager.postTask(new Task(ID_DC03PRO, register4, (byte) 0x60, (byte) 0x07, (byte) 0, (byte) 0x01, (byte) 0x00, (byte) volume1));
        // The 0xa2 writes get the volume as an int, not cast to a byte like the other writes.
        mTaskManager.postTask(new Task(ID_SET_VOLUME_LEFT_ROOM, (byte) 0xa2, (byte) 0x00, (byte) 0x10, volume1));

        mTaskManager.postTask(new Task(ID_DC03PRO, register7, (byte) 0x62, (byte) 0x07, (byte) 0, (byte) 0x00, (byte) 0x00, (byte) volume2));
        mTaskManager.postTask(new Task(ID_DC03PRO, register8, (byte) 0x62, (byte) 0x07, (byte) 0, (byte) 0x01, (byte) 0x00, (byte) volume2));
        mTaskManager.postTask(new Task(ID_SET_VOLUME_RIGHT_ROOM, (byte) 0xa2, (byte) 0x00, (byte) 0x11, volume2));
    }

    /**
     * Sends the five left-side tasks of setDc03ProVolume as one group (0x60/0x09 twice, 0x60/0x07
     * twice, then 0xa2 0x10), all with the same volume.
     */
    private void setDc03ProLeftVolume(byte register1, byte register2, byte register3, byte register4, int volume) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        mTaskManager.postTask(new Task(ID_DC03PRO,
                register1,
                (byte) 0x60,
                (byte) 0x09,
                (byte) 0x00,
                (byte) 0x01,
                (byte) 0x00,
                (byte) volume));
        mTaskManager.postTask(new Task(ID_DC03PRO,
                register2,
                (byte) 0x60,
                (byte) 0x09,
                (byte) 0x00,
                (byte) 0x02,
                (byte) 0x00,
                (byte) volume));
        mTaskManager.postTask(new Task(ID_DC03PRO,
                register3,
                (byte) 0x60,
                (byte) 0x07,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) volume));
        mTaskManager.postTask(new Task(ID_DC03PRO,
                register4,
                (byte) 0x60,
                (byte) 0x07,
                (byte) 0x00,
                (byte) 0x01,
                (byte) 0x00,
                (byte) volume));
        mTaskManager.postTask(new Task(ID_SET_VOLUME_LEFT_ROOM,
                (byte) 0xa2,
                (byte) 0x00,
                (byte) 0x10,
                volume));
    }

    /**
     * Mirror of the left helper, using 0x62 for the bank writes and 0x11 for the 0xa2 write.
     */
    private void setDc03ProRightVolume(byte register1, byte register2, byte register3, byte register4, int volume) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        mTaskManager.postTask(new Task(ID_DC03PRO,
                register1,
                (byte) 0x62,
                (byte) 0x09,
                (byte) 0x00,
                (byte) 0x01,
                (byte) 0x00,
                (byte) volume));
        mTaskManager.postTask(new Task(ID_DC03PRO,
                register2,
                (byte) 0x62,
                (byte) 0x09,
                (byte) 0x00,
                (byte) 0x02,
                (byte) 0x00,
                (byte) volume));
        mTaskManager.postTask(new Task(ID_DC03PRO,
                register3,
                (byte) 0x62,
                (byte) 0x07,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) volume));
        mTaskManager.postTask(new Task(ID_DC03PRO,
                register4,
                (byte) 0x62,
                (byte) 0x07,
                (byte) 0x00,
                (byte) 0x01,
                (byte) 0x00,
                (byte) volume));
        mTaskManager.postTask(new Task(ID_SET_VOLUME_RIGHT_ROOM,
                (byte) 0xa2,
                (byte) 0x00,
                (byte) 0x11,
                volume));
    }

    private void setDc03ProLeftVolume(int volume) {
        // Uses the plain volume request IDs, not the balance ones.
        setDc03ProLeftVolume(ID_SET_VOLUME_LEFT_1, ID_SET_VOLUME_LEFT_2, ID_SET_DSD_VOLUME_LEFT_1, ID_SET_DSD_VOLUME_LEFT_2, volume);
    }

    private void setDc03ProRightVolume(int volume) {
        setDc03ProRightVolume(ID_SET_VOLUME_RIGHT_1, ID_SET_VOLUME_RIGHT_2, ID_SET_DSD_VOLUME_RIGHT_1, ID_SET_DSD_VOLUME_RIGHT_2, volume);
    }

    @Override
    public int getBalanceVolume() {
        // The sign selects the side: a positive value lowers the right channel and a negative one
        // lowers the left.
        return SpStorage.getInstance().getDc04ProBalance();
    }

    @Override
    public void setBalanceVolume(int balance) {
        // The volume index comes from storage, not from the argument. Unlike setVolume, both
        // channels are sent with the balance request IDs, and no read-back is queued.
        mVolume = getVolume();
        int deviceVolume = nVolumeStep2[mVolume];
        this.mBalanceVolume = balance;

        if (balance >= 0) {
            setDc03ProVolume(ID_SET_BALANCE_LEFT_1, ID_SET_BALANCE_LEFT_2,
                    ID_SET_DSD_BALANCE_LEFT_1, ID_SET_DSD_BALANCE_LEFT_2,
                    ID_SET_BALANCE_RIGHT_1, ID_SET_BALANCE_RIGHT_2,
                    ID_SET_DSD_BALANCE_RIGHT_1, ID_SET_DSD_BALANCE_RIGHT_2, deviceVolume, Math.max(0, deviceVolume == 0xff ? deviceVolume : (deviceVolume - balance)));
        } else {
            setDc03ProVolume(ID_SET_BALANCE_LEFT_1, ID_SET_BALANCE_LEFT_2,
                    ID_SET_DSD_BALANCE_LEFT_1, ID_SET_DSD_BALANCE_LEFT_2,
                    ID_SET_BALANCE_RIGHT_1, ID_SET_BALANCE_RIGHT_2,
                    ID_SET_DSD_BALANCE_RIGHT_1, ID_SET_DSD_BALANCE_RIGHT_2, Math.max(0, deviceVolume == 0xff ? deviceVolume : (deviceVolume + balance)), deviceVolume);
        }
        // The balance is saved only after the tasks are queued.
        SpStorage.getInstance().setDc04ProBalance(balance);
    }

    // 获取数字滤波
    @Override
    public int getDigitalFilter() {
        return SpStorage.getInstance().getDc04ProDigitalFilter();
    }

    @Override
    public int getCodecExternal() {
        return SpStorage.getInstance().getDc04ProCodecExternal();
    }

    public void sendGetDc03ProDigitalFilterRegisterRequest() {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        // Filter mode
        mTaskManager.postTask(new Task(ID_DC03PRO,
                ID_GET_DC03PRO_DIGITAL_FILTER_1,
                (byte) 0x60,
                (byte) 0x09,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00));
        mTaskManager.postTask(new Task(ID_DC03PRO,
                ID_GET_DC03PRO_DIGITAL_FILTER_2,
                (byte) 0x62,
                (byte) 0x09,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00));
    }

    @Override
    public void setDigitalFilter(int digitalFilter) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            // This returns early when there is no device, so the value is neither saved nor
            // announced.
            return;
        }
        SpStorage.getInstance().setDc04ProDigitalFilter(digitalFilter);
        // A sticky post means subscribers that register later still get this last filter value.
        EventBus.getDefault().postSticky(new DigitalFilterEvent(digitalFilter));
        // The same filter byte goes to register 0x09 in both banks.
        mTaskManager.postTask(new Task(ID_DC03PRO,
                ID_SET_DIGITAL_FILTER_1,
                // 寄存器
                (byte) 0x60,
                (byte) 0x09,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) digitalFilter));
        mTaskManager.postTask(new Task(ID_DC03PRO,
                ID_SET_DIGITAL_FILTER_2,
                // 寄存器
                (byte) 0x62,
                (byte) 0x09,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) digitalFilter));
    }

    @Override
    public void setGain(int gain) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        SpStorage.getInstance().setDc04ProGain(gain);
        int value = 0;
        // 2 maps to 0x31 and 0 maps to 0. Any other value, such as 1 or 5, maps to 0x20.
        if (gain == 2) {
            value = 0x31;
        } else if (gain != 0) {
            value = 0x20;
        }
        // The mapped value is written to register 0x08 in both banks.
        mTaskManager.postTask(new Task(ID_DC03PRO,
                ID_SET_GAIN_1,
                // 寄存器
                (byte) 0x60,
                (byte) 0x08,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) value));
        mTaskManager.postTask(new Task(ID_DC03PRO,
                ID_SET_GAIN_2,
                // 寄存器
                (byte) 0x62,
                (byte) 0x08,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) value));
    }

    // Bulk Line-Out输出设置
    @Override
    public void setOutput(int value) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        SpStorage.getInstance().setDc04ProOutput(value);
        // 1 sends 0x1e and any other value sends 0x1c, to register 0x0b in both banks.
        int v = 0x1e;
        if (value != 1) {
            v = 0x1c;
        }
        mTaskManager.postTask(new Task(ID_DC03PRO,
                ID_SET_OUTPUT_1,
                // 寄存器
                (byte) 0x60,
                (byte) 0x0b,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) v));
        mTaskManager.postTask(new Task(ID_DC03PRO,
                ID_SET_OUTPUT_2,
                // 寄存器
                (byte) 0x62,
                (byte) 0x0b,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) v));
    }

    @Override
    public void setCodecExternal(int codecExternal) {
        // There is no device check here. The value is saved first, then an empty-payload task and
        // a 0xa2 0x12 write are queued. 1 writes 0x20 and every other value writes 0x00.
        SpStorage.getInstance().setDc04ProCodecExternal(codecExternal);
        if (codecExternal == 1) {
            mTaskManager.postTask(new Task(ID_SET_CODEC_EXTERNAL, new byte[]{}));
            mTaskManager.postTask(new Task(ID_SET_CODEC_EXTERNAL_ROOM, (byte) 0xa2, (byte) 0x00, (byte) 0x12, 0x20));
        } else {
            mTaskManager.postTask(new Task(ID_SET_CODEC_EXTERNAL, new byte[]{}));
            mTaskManager.postTask(new Task(ID_SET_CODEC_EXTERNAL_ROOM, (byte) 0xa2, (byte) 0x00, (byte) 0x12, 0x00));
        }
    }

    @Override
    public void getFpgaVersion() {
        // Only queues a read of 0xa2/0x00/0xf0 tagged ID_GET_FPGA_VERSION; the method returns
        // nothing.
        mTaskManager.postTask(new Task(ID_GET_FPGA_VERSION, (byte) 0xa2, (byte) 0x00, (byte) 0xf0));
    }
}
