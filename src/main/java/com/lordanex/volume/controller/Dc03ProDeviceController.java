/*
 * Controls the Dc03Pro by posting register tasks for its left and right sides through a
 * TaskManager, and its getters report what was last saved rather than querying the device.
 * setVolume maps a step through nVolumeStep2, derives each side's value from the stored balance,
 * and hands both values to setDc03ProVolume, which posts a fixed sequence of tasks. It then queues
 * a read of one side. The constructor creates the TaskManager before initDevice replays the stored
 * volume, filter, gain, output and balance. parseNativeAndSaveVolume turns a raw reading back into
 * a step and saves it.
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

/*
Dc03Pro uac 不同之处：
1.控制电位器参数，是通过寄存器操作的
2.使用单独的音量表 nVolumeStep2
3.没有直接获取音量的方法，当前调节的音量直接存到 SpStorage
* */
public class Dc03ProDeviceController extends UsbDeviceController {

    public Dc03ProDeviceController(Context context, UsbDevice device, UsbDeviceConnection connection) {
        super(context,  device,  connection);
        // Must be assigned before initDevice, which posts tasks through it straight away.
        mTaskManager = new TaskManager(device, connection);
        initDevice();
    }

    @Override
    public int getVolume() {
        // initDevice treats a -1 from this stored step as nothing to restore.
        return  SpStorage.getInstance().getDc03ProVolume();
    }

    @Override
    public int getBalanceVolume() {
        // A balance of 0 means setVolume sends the same value to both sides; a positive balance
        // lowers the right side and a negative one lowers the left.
        return SpStorage.getInstance().getDc03ProBalance();
    }

    @Override
    public int getDigitalFilter() {
        return SpStorage.getInstance().getDc03ProDigitalFilter();
    }

    @Override
    public int getMaxVolume() {
        // Steps run from 0 to the last index of nVolumeStep2.
        return nVolumeStep2.length-1;
    }

    @Override
    public void initDevice() {
        //初始化电位器值
        int volume =  SpStorage.getInstance().getDc03ProVolume();
        // mVolume takes the stored step even when it is -1, though setVolume is then skipped.
        mVolume = volume;
        if(volume != -1) {
            setVolume(volume);
        }

        //初始化数字滤波器
        int digitalFilter = SpStorage.getInstance().getDc03ProDigitalFilter();
        if(digitalFilter != -1) {
            setDigitalFilter(digitalFilter);
        }

        //初始化增益
        setGain(SpStorage.getInstance().getDc03ProGain());

        //初始化输出方式
        setOutput(SpStorage.getInstance().getDc03ProOutput());

        //初始化声道平衡
        int value = SpStorage.getInstance().getDc03ProBalance();
        // setVolume above already applied the stored balance; a nonzero balance is sent once more
        // through setBalanceVolume, which uses the balance ids on both sides. The gain and output
        // above are sent whatever value is stored.
        if(value != 0) {
            setBalanceVolume(value);
        }
    }

    @Override
    public int parseNativeAndSaveVolume(int nativeValue) {
        // Stays 0 when the raw value matches no entry and falls in no gap, as with a value above
        // the first entry of a descending table.
        int nFinalVolume = 0 ;
        // The loop stops one short of the last index because each pass may read i + 1, so the last
        // step is reached only through the gap test.
        for (int i = 0; i < getMaxVolume(); i++) {
            if (nVolumeStep2[i] == nativeValue) {
                nFinalVolume = i;
                break;
            }else if(nVolumeStep2[i] > nativeValue && nVolumeStep2[i + 1] <= nativeValue) {
                nFinalVolume = i + 1;
                break;
            }
        }
        // The derived step is saved, so getVolume returns it from now on.
        SpStorage.getInstance().setDc03ProVolume(nFinalVolume);
        return nFinalVolume;
    }

    /**
     * 读取左声道音量
     */
    private void getDC03ProLeftVolume() {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        // Only queues a request; nothing is returned and the method doesn't wait for a reply. The
        // trailing 16 matches the left per-side task posted by setDc03ProVolume.
        Task task = new Task(ID_GET_VOLUME_LEFT_1, (byte) -94, (byte) 0, (byte) 16);
        mTaskManager.postTask(task);
    }

    /**
     * 读取右声道音量
     */
    private void getDC03ProRightVolume() {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        // Mirrors the left read, with the literal 65 in place of ID_GET_VOLUME_LEFT_1 and 17 in
        // place of 16.
        Task task = new Task((byte) 65, (byte) -94, (byte) 0, (byte) 17);
        mTaskManager.postTask(task);
    }

    /**
     * 左声道
     */
    private void setDc03ProLeftVolume(final int value) {
        // Gathers the four left-side ids and forwards them with the value to the five-argument
        // overload.
        final byte volume[] = {
                ID_SET_VOLUME_LEFT_1,
                ID_SET_VOLUME_LEFT_2,
                ID_SET_DSD_VOLUME_LEFT_1,
                ID_SET_DSD_VOLUME_LEFT_2,
        };
        setDc03ProLeftVolume(volume[0] , volume[1], volume[2],volume[3],value);
    }

    /**
     * 右声道
     */
    private void setDc03ProRightVolume(final int  value) {
        // Same as the left wrapper, using the right-side ids.
        final byte volume[] = {
                ID_SET_VOLUME_RIGHT_1,
                ID_SET_VOLUME_RIGHT_2,
                ID_SET_DSD_VOLUME_RIGHT_1,
                ID_SET_DSD_VOLUME_RIGHT_2,};
        setDc03ProRightVolume(volume[0] , volume[1],volume[2], volume[3],value);
    }


    /**
     * Posts ten tasks in this order: two volume writes for the left side (96, 9), two for the
     * right (98, 9), then the left side's pair with 7 and 0/1 followed by the left per-side task,
     * then the same three for the right. Register writes get only the low byte, so value1 = 0x1A5
     * sends 0xA5, while each per-side task receives the full int.
     */
    private void setDc03ProVolume(final byte register1_1, final byte register1_2,final byte filter_1,final byte filter_2,
                                  final byte register2_1,final byte register2_2,final byte filter_3,final byte filter_4,
                                  final int value1 , final int value2) {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        //value1 = 左通道值
        //value2 = 右通道值

        Task volume1 = new Task(ID_DC03PRO, register1_1, (byte) 96, (byte) 9, (byte) 0, (byte) 1, (byte) 0, (byte) (value1 & 0xff));
        mTaskManager.postTask(volume1);

        Task volume2 = new Task(ID_DC03PRO, register1_2, (byte) 96, (byte) 9, (byte) 0, (byte) 2, (byte) 0, (byte) (value1 & 0xff));
        mTaskManager.postTask(volume2);

        Task volume3 = new Task(ID_DC03PRO, register2_1, (byte) 98, (byte) 9, (byte) 0, (byte) 1, (byte) 0, (byte) (value2 & 0xff));
        mTaskManager.postTask(volume3);

        Task volume4 = new Task(ID_DC03PRO, register2_2, (byte) 98, (byte) 9, (byte) 0, (byte) 2, (byte) 0, (byte) (value2 & 0xff));
        mTaskManager.postTask(volume4);


        Task filter1 = new Task(ID_DC03PRO, filter_1, (byte) 96, (byte) 7, (byte) 0, (byte) 0, (byte) 0, (byte) (value1 & 0xff));
        mTaskManager.postTask(filter1);
        Task filter2 = new Task(ID_DC03PRO, filter_2, (byte) 96, (byte) 7, (byte) 0, (byte) 1, (byte) 0, (byte) (value1 & 0xff));
        mTaskManager.postTask(filter2);
        mTaskManager.postTask(new Task(ID_SET_VOLUME_LEFT_ROOM, (byte) -94, (byte) 0, (byte) 16, value1));

        Task filter3 = new Task(ID_DC03PRO, filter_3, (byte) 98, (byte) 7, (byte) 0, (byte) 0, (byte) 0, (byte) (value2 & 0xff));
        mTaskManager.postTask(filter3);
        Task filter4 = new Task(ID_DC03PRO, filter_4, (byte) 98, (byte) 7, (byte) 0, (byte) 1, (byte) 0, (byte) (value2 & 0xff));
        mTaskManager.postTask(filter4);
        mTaskManager.postTask(new Task(ID_SET_VOLUME_RIGHT_ROOM, (byte) -94, (byte) 0, (byte) 17, value2));
    }


    /**
     * Posts only the left half of setDc03ProVolume's sequence: two writes with 96/9, two with
     * 96/7, then the left per-side task.
     */
    private void setDc03ProLeftVolume(final byte volume1, final byte volume2,final byte filter_1,final byte filter_2, final int value) {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        //value -  左通道值
        Task volume3 = new Task(ID_DC03PRO, volume1, (byte) 96, (byte) 9, (byte) 0, (byte) 1, (byte) 0, (byte) (value & 0xff));
        mTaskManager.postTask(volume3);
        Task volume4 = new Task(ID_DC03PRO, volume2, (byte) 96, (byte) 9, (byte) 0, (byte) 2, (byte) 0, (byte) (value & 0xff));
        mTaskManager.postTask(volume4);

        Task filter1 = new Task(ID_DC03PRO, filter_1, (byte) 96, (byte) 7, (byte) 0, (byte) 0, (byte) 0, (byte) (value & 0xff));
        mTaskManager.postTask(filter1);
        Task filter2 = new Task(ID_DC03PRO, filter_2, (byte) 96, (byte) 7, (byte) 0, (byte) 1, (byte) 0, (byte) (value & 0xff));
        mTaskManager.postTask(filter2);

        mTaskManager.postTask(new Task(ID_SET_VOLUME_LEFT_ROOM, (byte) -94, (byte) 0, (byte) 16, value));
    }

    /**
     * Right-side counterpart of the method above, using 98 and the per-side task tagged 17.
     */
    private void setDc03ProRightVolume(final byte volume1, final byte volume2,final byte filter_1,final byte filter_2,  final int value) {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }
        //value -  右通道值
        Task volume3 = new Task(ID_DC03PRO, volume1, (byte) 98, (byte) 9, (byte) 0, (byte) 1, (byte) 0, (byte) (value & 0xff));
        mTaskManager.postTask(volume3);
        Task volume4 = new Task(ID_DC03PRO, volume2, (byte) 98, (byte) 9, (byte) 0, (byte) 2, (byte) 0, (byte) (value & 0xff));
        mTaskManager.postTask(volume4);

        Task filter1 = new Task(ID_DC03PRO, filter_1, (byte) 98, (byte) 7, (byte) 0, (byte) 0, (byte) 0, (byte) (value & 0xff));
        mTaskManager.postTask(filter1);
        Task filter2 = new Task(ID_DC03PRO, filter_2, (byte) 98, (byte) 7, (byte) 0, (byte) 1, (byte) 0, (byte) (value & 0xff));
        mTaskManager.postTask(filter2);

        mTaskManager.postTask(new Task(ID_SET_VOLUME_RIGHT_ROOM, (byte) -94, (byte) 0, (byte) 17, value));
    }

    @Override
    public void setVolume(int volume) {
        //就一件寄存器的音量  需要左右通道分别调节
        mVolume = volume;
        // Balance is read from storage on every call, so a balance set earlier still shapes every
        // later volume change.
        int balance  = getBalanceVolume();
        mBalanceVolume = balance;

        // The step is turned into the device value by table lookup, and both sides start from this
        // value.
        int deviceVolume = nVolumeStep2[volume];

        Log.i("UacManager", "-----------------------------------setVolumeForDc03Pro " + String.format("deviceVolume %02x",deviceVolume));

        // With zero balance, both sides get the same value through the plain volume ids, and then
        // the right side is read.
        if(mBalanceVolume == 0) {
            setDc03ProVolume(ID_SET_VOLUME_LEFT_1, ID_SET_VOLUME_LEFT_2,
                    ID_SET_DSD_VOLUME_LEFT_1, ID_SET_DSD_VOLUME_LEFT_2,
                    ID_SET_VOLUME_RIGHT_1, ID_SET_VOLUME_RIGHT_2,
                    ID_SET_DSD_VOLUME_RIGHT_1, ID_SET_DSD_VOLUME_RIGHT_2, deviceVolume, deviceVolume);
            getDC03ProRightVolume();
        }else if(mBalanceVolume >=0) { //锁左通道，调整右通道  缩小右通道的音量
            int temp = deviceVolume;
            // A positive balance lowers the right side by that amount, floored at 0, through the
            // right balance ids. For example, device value 0x80 with balance 10 gives 0x76, and
            // balance 200 gives 0. A device value of 0xff is sent unchanged to both sides.
            if(temp != 0xff) {
                temp = Math.max(0,temp - mBalanceVolume);
            }
            setDc03ProVolume(ID_SET_VOLUME_LEFT_1, ID_SET_VOLUME_LEFT_2,
                    ID_SET_DSD_VOLUME_LEFT_1, ID_SET_DSD_VOLUME_LEFT_2,
                    ID_SET_BALANCE_RIGHT_1, ID_SET_BALANCE_RIGHT_2,
                    ID_SET_DSD_BALANCE_RIGHT_1, ID_SET_DSD_BALANCE_RIGHT_2, deviceVolume, temp);
            // This branch reads back the left side, while the other two branches read the right
            // side.
            getDC03ProLeftVolume();
        }else {  //锁右通道，调整左通道  缩小左通道的音量

            int temp = deviceVolume;
            // A negative balance is added to the value, so -10 turns 0x80 into 0x76 on the left,
            // while the right keeps 0x80; the left side uses the balance ids here.
            if(temp != 0xff) {
                temp = Math.max(0,temp + mBalanceVolume);
            }

            setDc03ProVolume(ID_SET_BALANCE_LEFT_1, ID_SET_BALANCE_LEFT_2,
                    ID_SET_DSD_BALANCE_LEFT_1, ID_SET_DSD_BALANCE_LEFT_2,
                    ID_SET_VOLUME_RIGHT_1, ID_SET_VOLUME_RIGHT_2,
                    ID_SET_DSD_VOLUME_RIGHT_1, ID_SET_DSD_VOLUME_RIGHT_2, temp, deviceVolume);
            getDC03ProRightVolume();
        }

    }


    /**
     * Uses the stored volume rather than mVolume. Both branches send with the balance ids of both
     * channels; balance 0 takes the first branch and sends equal values to both channels. No
     * read-back is queued.
     */
    @Override
    public void setBalanceVolume(int balance) {
        int currVolume = getVolume();
        mVolume = currVolume;
        int deviceVolume = nVolumeStep2[currVolume];
        this.mBalanceVolume = balance;
        if(balance >=0) { //锁左通道，调整右通道  缩小右通道的音量

            // For example, a stored step that maps to 0x40 with balance 100 sends 0x40 to the left
            // and 0 to the right, because the difference is floored at 0.
            int temp = deviceVolume;
            if(temp != 0xff) {
                temp = Math.max(0,temp - balance);
            }

            setDc03ProVolume(ID_SET_BALANCE_LEFT_1, ID_SET_BALANCE_LEFT_2,
                    ID_SET_DSD_BALANCE_LEFT_1, ID_SET_DSD_BALANCE_LEFT_2,
                    ID_SET_BALANCE_RIGHT_1, ID_SET_BALANCE_RIGHT_2,
                    ID_SET_DSD_BALANCE_RIGHT_1, ID_SET_DSD_BALANCE_RIGHT_2, deviceVolume, temp);
        }else {  //锁右通道，调整左通道  缩小左通道的音量
            int temp = deviceVolume;
            if(temp != 0xff) {
                // For example, with balance -5 and device value 0x40, the left side gets 0x3B and
                // the right keeps 0x40.
                temp = Math.max(0,temp + balance);
            }

            setDc03ProVolume(ID_SET_BALANCE_LEFT_1, ID_SET_BALANCE_LEFT_2,
                    ID_SET_DSD_BALANCE_LEFT_1, ID_SET_DSD_BALANCE_LEFT_2,
                    ID_SET_BALANCE_RIGHT_1, ID_SET_BALANCE_RIGHT_2,
                    ID_SET_DSD_BALANCE_RIGHT_1, ID_SET_DSD_BALANCE_RIGHT_2, temp, deviceVolume);
        }

        // Saved after the tasks are queued; setVolume and getBalanceVolume read this value later.
        SpStorage.getInstance().setDc03ProBalance(balance);
    }


    @Override
    public void setDigitalFilter(int digitalFilter) {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            // Returns before saving, so with no device both the stored filter and the sticky event
            // stay unchanged.
            return;
        }

        // Saved and announced before the tasks are queued; because the event is sticky, a later
        // subscriber still sees the current choice.
        SpStorage.getInstance().setDc03ProDigitalFilter(digitalFilter);
        DigitalFilterEvent digitalFilterEvent = new DigitalFilterEvent(digitalFilter);
        EventBus.getDefault().postSticky(digitalFilterEvent);

        // The same low byte is written to both sides, 96 and 98.
        Task filter1 = new Task(ID_DC03PRO, ID_SET_DIGITAL_FILTER_1, (byte) 96, (byte) 9, (byte) 0, (byte) 0, (byte) 0, (byte) (digitalFilter & 0xff));
        Task filter2 = new Task(ID_DC03PRO, ID_SET_DIGITAL_FILTER_2, (byte) 98, (byte) 9, (byte) 0, (byte) 0, (byte) 0, (byte) (digitalFilter & 0xff));
        mTaskManager.postTask(filter1);
        mTaskManager.postTask(filter2);
    }

    /**
     * 请求读取左右两侧的数字滤波器寄存器
     */
    public void sendGetDc03ProDigitalFilterRegisterRequest() {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
        }

        // Read requests for both sides; they match the writes in setDigitalFilter but carry no
        // value byte.
        Task task = new Task(ID_DC03PRO, ID_GET_DC03PRO_DIGITAL_FILTER_1, (byte) 96, (byte) 9, (byte) 0, (byte) 0, (byte) 0);
        mTaskManager.postTask(task);

        Task task2 = new Task(ID_DC03PRO, ID_GET_DC03PRO_DIGITAL_FILTER_2, (byte) 98, (byte) 9, (byte) 0, (byte) 0, (byte) 0);
        mTaskManager.postTask(task2);
    }

    @Override
    public void setGain(int gain) {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        // The raw gain is stored, not the register byte, so initDevice replays it through this
        // same mapping.
        SpStorage.getInstance().setDc03ProGain(gain);

        byte newValue = 0x00;
        // Gain 2 gives 0x31, 0 gives 0x00, and any other value, such as 1 or -1, gives 0x20.
        if(gain == 2) {
            newValue = 0x31;
        }else if(gain == 0) {
            newValue = 0x00;
        }else {
            newValue = 0x20;
        }

        // Both sides get the same byte.
        Task filter1 = new Task(ID_DC03PRO, ID_SET_GAIN_1, (byte) 96, (byte) 8, (byte) 0, (byte) 0, (byte) 0, newValue);
        Task filter2 = new Task(ID_DC03PRO, ID_SET_GAIN_2, (byte) 98, (byte) 8, (byte) 0, (byte) 0, (byte) 0, newValue);
        mTaskManager.postTask(filter1);
        mTaskManager.postTask(filter2);
    }

    @Override
    public void setOutput(int output) {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        // The raw output choice is stored, so initDevice replays it through this same mapping.
        SpStorage.getInstance().setDc03ProOutput(output);
        byte newValue = 0x1c;
        // Output 1 selects 0x1e, and every other value, including 0, selects 0x1c.
        if(output == 1) {
            newValue = 0x1e;
        }else {
            newValue = 0x1c;
        }

        // The same byte is written to both sides, with 11 as the third byte.
        Task filter1 = new Task(ID_DC03PRO, ID_SET_OUTPUT_1, (byte) 96, (byte) 11, (byte) 0, (byte) 0, (byte) 0, newValue);
        Task filter2 = new Task(ID_DC03PRO, ID_SET_OUTPUT_2, (byte) 98, (byte) 11, (byte) 0, (byte) 0, (byte) 0, newValue);
        mTaskManager.postTask(filter1);
        mTaskManager.postTask(filter2);
    }
}
