/*
 * Drives one USB audio device through 64-byte vendor reports queued on a TaskManager, and turns
 * the device's replies into stored settings and sticky EventBus events. Shortly after construction
 * it queues reads for the FPGA version, five setting groups and three parametric-equalizer slots.
 * parseCallBackValue then decodes each reply, writes the values to SpStorage or the equalizer
 * slots, and posts events for listeners. Most group setters rebuild a whole group report and fill
 * the fields they do not change from SpStorage, so stored values should mirror the device before a
 * setter runs. Read reports carry 0x80 in byte 1 and write reports carry 0x01.
 */
package com.lordanex.volume.controller;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.lordanex.volume.Dc06VolumeEvent;
import com.lordanex.volume.DigitalFilterEvent;
import com.lordanex.volume.IConstants;
import com.lordanex.volume.R;
import com.lordanex.volume.ResponseEvent;
import com.lordanex.volume.SpStorage;
import com.lordanex.volume.Task;
import com.lordanex.volume.TaskManager;
import com.lordanex.volume.bean.FpgaVersionEvent;
import com.lordanex.volume.bean.NativeReportEvent;
import com.lordanex.volume.eq.EqualizerManager;
import com.lordanex.volume.eq.FilterSetting;
import com.lordanex.volume.eq.ParametricEqualizer;

import org.greenrobot.eventbus.EventBus;

public class Dc04uDeviceController extends UsbDeviceController {
    private static final String TAG = "UacManager";
    /**
     * Three equalizer slots whose setting ids 0..2 correspond to reply seqIds 7..9 in
     * parseCallBackValue (settingId = seqId - 7); replies fill them band by band.
     */
    private ParametricEqualizer[] parametricEqualizers = new ParametricEqualizer[3];
    /**
     * A Handler built with no Looper argument binds to the constructing thread's Looper, so the
     * controller must be created on a thread that has one; mRunnable runs on that same thread.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the delayed init if the inherited device field is null when the 500 ms delay
            // ends.
            if (mUsbDevice == null) {
                return;
            }
            initDevice();
        }
    };
    /**
     * Filter type of the last decoded equalizer band; -2 marks that no band has been decoded yet,
     * so the first band never triggers the change notification.
     */
    private int lastFilterType = -2;

    public Dc04uDeviceController(Context context, UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection) {
        super(context, usbDevice, usbDeviceConnection);
        //默认最多支持3组，如果支持更多，请进行扩展
        parametricEqualizers[0] = new ParametricEqualizer();
        parametricEqualizers[0].setSettingId(0);
        parametricEqualizers[1] = new ParametricEqualizer();
        parametricEqualizers[1].setSettingId(1);
        parametricEqualizers[2] = new ParametricEqualizer();
        parametricEqualizers[2].setSettingId(2);

        // Every command in this class goes through this queue; none is written to the connection
        // directly here.
        mTaskManager = new TaskManager(usbDevice, usbDeviceConnection);
        // Removing before posting keeps at most one init run pending; because it is posted to this
        // thread's Looper, initDevice runs only after the constructor has returned.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, 500);
    }

    /**
     * 获取FPGA的版本号
     */
    @Override
    public void getFpgaVersion() {
        // Read reports share one header: 0x4B, 0x80, 0x3F, 0x08, then a request id in byte 4 and a
        // selector in byte 5, and the id in byte 4 doubles as the task's bSeqID. The FPGA reply is
        // recognised in parseCallBackValue by seqId equal to ID_GET_FPGA_VERSION.
        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = (byte) 0x80;
        cmd[2] = 0x3f;
        cmd[3] = 0x08;
        cmd[4] = ID_GET_FPGA_VERSION;//id
        cmd[5] = (byte) 0xf0;
        Task task = new Task(cmd);
        task.bSeqID = cmd[4];
        mTaskManager.postTask(task);
    }

    /**
     * 获取音量
     */
    private void getNativeVolume() {
        // Shows a short toast and queues nothing when no device is attached; the same guard opens
        // most of the senders below.
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        //写入命令
        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = (byte) 0x80;
        //后续数据长度
        cmd[2] = 0x3f;
        cmd[3] = 0x08;
        cmd[4] = ID_GET_VOLUME_LEFT_2;//id
        // Selector 0x10 picks the volume group; the reply is handled by the data[5] == 0x10 branch
        // of parseCallBackValue.
        cmd[5] = 0x10;

        Task task = new Task(cmd);
        task.bSeqID = cmd[4];
        mTaskManager.postTask(task);

    }

    /**
     * 获取数字滤波器、DRE、均衡
     */
    private void getNativeFilter() {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        //写入命令
        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = (byte) 0x80;
        //后续数据长度
        cmd[2] = 0x3f;
        cmd[3] = 0x08;
        cmd[4] = ID_GET_FILTER;
        // Selector 0x20: the reply carries digital filter, EQ and DRE in bytes 6..8.
        cmd[5] = 0x20;

        Task task = new Task(cmd);
        task.bSeqID = cmd[4];
        mTaskManager.postTask(task);
    }

    /**
     * 获取SPDIF、耳机输出通道、声道平衡、音量增益
     */
    private void getNativeSpdif() {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        //写入命令
        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = (byte) 0x80;
        //后续数据长度
        cmd[2] = 0x3f;
        cmd[3] = 0x08;
        cmd[4] = ID_GET_SPDIF;
        // Selector 0x30: the reply carries SPDIF mode, balance and gain in bytes 6..8.
        cmd[5] = 0x30;

        Task task = new Task(cmd);
        task.bSeqID = cmd[4];
        mTaskManager.postTask(task);
    }

    /**
     * 获取屏幕旋转、运放电压、锁屏时间、语言、主题色
     */
    private void getNativeScreenRotation() {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        //写入命令
        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = (byte) 0x80;
        //后续数据长度
        cmd[2] = 0x3f;
        cmd[3] = 0x08;
        cmd[4] = ID_GET_VOLUME_KEY_CONTROL;
        // Selector 0x40: the reply's bytes 6..10 are stored as screen rotation, op voltage, screen
        // time, language and theme colour, and the reply branch reports it under
        // ID_GET_VOLUME_KEY_CONTROL.
        cmd[5] = 0x40;

        Task task = new Task(cmd);
        task.bSeqID = cmd[4];
        mTaskManager.postTask(task);
    }

    /**
     * 获取UAC版本号、功放模式、麦克风选择、主题色、背光亮度
     */
    private void getNativeUacVersion() {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        //写入命令
        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = (byte) 0x80;
        //后续数据长度
        cmd[2] = 0x3f;
        cmd[3] = 0x08;
        cmd[4] = ID_GET_UAC;
        // Selector 0x50: the reply's bytes 6..10 are stored as UAC version, amp mode, mic mode,
        // theme and brightness.
        cmd[5] = 0x50;

        Task task = new Task(cmd);
        task.bSeqID = cmd[4];
        mTaskManager.postTask(task);
    }


    /**
     * Queues ten reads, one per band 0..9, for the slot in byte 4 (only the low 8 bits of seqId
     * are kept), with the band in byte 5. The 0x09, 0x1F pair in bytes 2 and 3 is what
     * parseCallBackValue matches to route these replies to its equalizer branch. Bands are queued
     * in order 0..9, and the decoder pushes a slot to the cache when band 9 arrives. These are the
     * only reads here that set needRetry.
     */
    public void getParametricEqualizer(int seqId) {
        for (int i = 0; i < 10; i++) {
            byte[] cmd = new byte[64];
            cmd[0] = 0x4B;
            cmd[1] = (byte) 0x80;
            cmd[2] = 0x09;
            cmd[3] = 0x1F;
            cmd[4] = (byte) (seqId & 0xff);
            cmd[5] = (byte) (i & 0xff);

            Task task = new Task(cmd);
            task.bSeqID = cmd[4];
            task.needRetry = true;
            mTaskManager.postTask(task);
        }
    }

    /**
     * Reads slots 7, 8 and 9, which fill equalizer settings 0..2. The 100 ms sleep after each slot
     * blocks the calling thread, about 300 ms in all, and an interruption is swallowed so the loop
     * continues.
     */
    @Override
    public void dumpFlash() {
        Log.d(TAG, "seqId###getAllEQ############");

        for (int i = 7; i < 10; i++) {
            getParametricEqualizer(i);
            try {
                Thread.sleep(100);
            } catch (Exception e) {

            }
        }
    }

    /**
     * A write-type report (byte 1 = 1) with bytes 2..4 set to 0x05, 0x01, 0x04. bSeqID is taken
     * from byte 5, which this buffer leaves at zero, and needRetry is off.
     */
    @Override
    public void eraseFlash() {
        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = 1;
        cmd[2] = 0x05;
        cmd[3] = 0x01;
        cmd[4] = 4;

        Task task = new Task(cmd);
        task.bSeqID = cmd[5];
        task.needRetry = false;
        mTaskManager.postTask(task);
    }

    /**
     * Only queues requests; nothing is decoded here. It queues six single reads and then thirty
     * equalizer band reads (three slots of ten bands). The values reach SpStorage and the
     * equalizer slots only when parseCallBackValue handles the replies.
     */
    @Override
    public void initDevice() {
        //获取固件状态信息
        //获取FPGA版本号
        getFpgaVersion();
        //获取音量
        getNativeVolume();
        //获取数字滤波器、DRE、均衡
        getNativeFilter();
        //获取SPDIF、耳机输出通道、声道平衡、音量增益
        getNativeSpdif();
        //获取屏幕旋转、运放电压、锁屏、语言
        getNativeScreenRotation();
        //获取UAC版本号、功放模式、麦克风选择、主题色、背光亮度
        getNativeUacVersion();
        //获取参数均衡
        dumpFlash();
    }

    /**
     * seqId is ignored; the filter type is only broadcast as a sticky event and not stored, unlike
     * the 0x20 reply branch, which writes SpStorage.
     */
    @Override
    public void parseNativeDigitalFilter(byte seqId, int digitalFilterType) {
        EventBus.getDefault().postSticky(new DigitalFilterEvent(digitalFilterType));
    }

    /**
     * Stores the volume as given and returns it unchanged, with no range check or scaling.
     */
    @Override
    public int parseNativeAndSaveVolume(int volume) {
        //修改音量值
        SpStorage.getInstance().setDc04uVolume(volume);
        return volume;
    }

    /**
     * Decodes one reply and returns true on every path. Equalizer band replies are handled first,
     * then the FPGA version, then the group replies selected by data[5].
     */
    @Override
    public boolean parseCallBackValue(ResponseEvent event) {
        Log.d(TAG, "###parseCallBackValue ID:" + IConstants.idToString((byte) event.seqId));
        // Builds a comma-separated hex dump of the whole reply for the debug log; %02x on a byte
        // prints its unsigned value, so -1 appears as ff.
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < event.data.length; i++) {
            data.append(String.format("%02x,", event.data[i]));
        }

        Log.d(TAG, "###data[] = {" + data + "}");
        int seqId = event.seqId;

        // Equalizer band replies are recognised by the 4B 80 09 1F header that
        // getParametricEqualizer sends, together with seqId below 11; everything else falls
        // through to the FPGA and group branches.
        if (event.data[0] == 0x4B && event.data[1] == (byte) 0x80
                && event.data[2] == 0x09 && event.data[3] == 0x1F && seqId < 11) {
            //seqId <= 10 为均衡
            byte index = event.data[5];

            // Frequency is little-endian in bytes 28..29, so 0xE8, 0x03 gives 0x03E8 = 1000.
            int freq = ((event.data[29] & 0xFF) << 8) | (event.data[28] & 0xFF);

            // Q is unsigned 8.8 fixed point rounded to two decimals, so 0xB5, 0x00 gives 181 / 256
            // = 0.707..., kept as 0.71.
            double Q = ((event.data[31] & 0xFF) << 8) | (event.data[30] & 0xFF);
            Q = Q / Math.pow(2, 8);
            Q = Math.round(Q * 100) / 100.00;

            int filterType = event.data[34] & 0xFF;

            // Gain is signed 8.8 fixed point, and the short cast restores the sign before scaling:
            // 0x00, 0xFD gives 0xFD00 = -768, and -768 / 256 = -3.00.
            double gain = (short) (((event.data[33] & 0xFF) << 8) | (event.data[32] & 0xFF));
            gain = gain / Math.pow(2, 8);
            gain = Math.round(gain * 100) / 100.00;

            Log.d(TAG, "seqId: " + seqId + " index: " + event.data[5] +
                    " filterType:" + filterType + " freq: " + freq +
                    " gain:" + String.format("%.2f", gain) +
                    " Q Factor:" + String.format("%.2f", Q));

            // Posts a sticky NativeReportEvent(-1, 0) whenever this band's filter type differs
            // from the previously decoded band's, even across slots and separate replies; the -2
            // sentinel suppresses it for the very first band.
            if (lastFilterType != filterType && lastFilterType != -2) {
                //通知FragmentEqPeqCustom更新
                NativeReportEvent reportEvent = new NativeReportEvent(-1, 0);
                EventBus.getDefault().postSticky(reportEvent);
            }
            lastFilterType = filterType;

            // Slots below 7 are decoded and logged, and can trigger the change notification, but
            // are not stored anywhere.
            if (seqId < 7) {
                return true;
            }

            // Maps reply slots 7, 8 and 9 to array positions 0, 1 and 2.
            int settingId = seqId - 7;

            // 总增益为有符号字节
            int gainTotal = event.data[35] & 0xFF;
            // A byte of 0xFE masks to 254, which is above 127, so it becomes 254 - 256 = -2. Total
            // gain is set again on every band reply of the slot.
            if (gainTotal > 127) {
                gainTotal = gainTotal - 256;
            }
            parametricEqualizers[settingId].setTotalGain(gainTotal);

            // index is a signed byte, so bytes 0x80..0xFF read as negative and are rejected here
            // along with 10..127. Each stored band gets true as the second argument.
            if (index >= 0 && index < 10) {
                parametricEqualizers[settingId].getFilterSettings().get(index).setFilterSetting(index, true,
                        filterType, freq, gain, Q);
                // The slot is pushed to EqualizerManager only when band 9 arrives, which matches
                // band 9 being the last of the ten reads queued by getParametricEqualizer.
                if (index == 9) {
                    Log.d(TAG, "update PEQ: " + parametricEqualizers[settingId].toString());
                    EqualizerManager.getInstance().updateDeviceEqToCache(settingId, parametricEqualizers[settingId]);
                }
            }
            return true;
        }

        // Bytes 6 and 7 give the major and two-digit minor numbers. A zero byte 8 is shown as the
        // fixed suffix 30 and any other value as lowercase hex: 1, 5, 0 gives "1.05.30" and 1, 5,
        // 0x1A gives "1.05.1a".
        if (ID_GET_FPGA_VERSION == seqId) {
            //FPGA
            if ((event.data[8] & 0xFF) == 0) {
                String version = (event.data[6] & 0xFF) + "." + String.format("%02d", event.data[7] & 0xFF) + ".30";
                FpgaVersionEvent versionEvent = new FpgaVersionEvent(version);
                EventBus.getDefault().postSticky(versionEvent);
            } else {
                String version = (event.data[6] & 0xFF) + "." + String.format("%02d", event.data[7] & 0xFF)
                        + "." + Integer.toHexString(event.data[8] & 0xFF);
                FpgaVersionEvent versionEvent = new FpgaVersionEvent(version);
                EventBus.getDefault().postSticky(versionEvent);
            }
            return true;
        }

        // DC04U
        if (event.data[5] == 0x10) {
            //音量
            SpStorage.getInstance().setDc04uVolume(event.data[6]);
            // Volume replies store data[6] widened with its sign and post only a Dc06VolumeEvent,
            // returning before the NativeReportEvent below.
            Dc06VolumeEvent volumeEvent = new Dc06VolumeEvent(event.data[6]);
            EventBus.getDefault().postSticky(volumeEvent);
            return true;
        } else if (0x20 == event.data[5]) {
            //数字滤波器、DRE、均衡
            SpStorage.getInstance().setDc04uDigitalFilter(event.data[6]);
            // Group branches store each byte widened with its sign, so a device value of 0x80 or
            // above is saved as a negative int.
            SpStorage.getInstance().setDc04uEQ(event.data[7]);
            SpStorage.getInstance().setDc04uDRE(event.data[8]);
            // The report carries the id of the read request that fetched this group rather than
            // the id found in the response.
            seqId = ID_GET_FILTER;
        } else if (0x30 == event.data[5]) {
            //SPDIF、耳机输出通道、声道平衡、音量增益
            SpStorage.getInstance().setDc04uSpdifMode(event.data[6]);
            SpStorage.getInstance().setDc04uBalance(event.data[7]);
            SpStorage.getInstance().setDc04uGain(event.data[8]);
            seqId = ID_GET_SPDIF;
        } else if (0x40 == event.data[5]) {
            //屏幕旋转、运放电压、锁屏、语言
            SpStorage.getInstance().setDc04uScreenRotation(event.data[6]);
            SpStorage.getInstance().setDc04uOpVoltage(event.data[7]);
            SpStorage.getInstance().setDc04uScreenTime(event.data[8]);
            SpStorage.getInstance().setDc04uLanguage(event.data[9]);
            SpStorage.getInstance().setDc04uThemeColor(event.data[10]);
            seqId = ID_GET_VOLUME_KEY_CONTROL;
        } else if (0x50 == event.data[5]) {
            //UAC版本号、功放模式、麦克风选择、主题色、背光亮度
            SpStorage.getInstance().setDc04uUacVersion(event.data[6]);
            SpStorage.getInstance().setDc04uAmpMode(event.data[7]);
            SpStorage.getInstance().setDc04uMicMode(event.data[8]);
            SpStorage.getInstance().setDc04uTheme(event.data[9]);
            SpStorage.getInstance().setDc04uBrightness(event.data[10]);
            seqId = ID_GET_UAC;
        }
        //通知FragmentDc04u更新
        NativeReportEvent reportEvent = new NativeReportEvent(seqId, event.data[6], event.data[7], event.data[8], event.data[9]);
        // Posted for the 0x20..0x50 groups and also for any reply that matches no branch, in which
        // case seqId keeps the reply's own id. Bytes 6..9 are passed whatever the group, so byte
        // 10 of the 0x40 and 0x50 groups reaches listeners only through SpStorage.
        EventBus.getDefault().postSticky(reportEvent);
        return true;
    }

    /**
     * Write reports reuse the read layout with 0x01 in byte 1 and the group selector in byte 5,
     * which also becomes bSeqID. The 0x20 group is always written whole, so EQ and DRE are re-sent
     * from SpStorage, and whatever those hold goes to the device. SpStorage is updated after
     * queueing, without waiting for a reply.
     */
    @Override
    public void setDigitalFilter(int digitalFilterType) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        //写入命令
        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = 0x01;
        //后续数据长度
        cmd[2] = 0x3F;
        cmd[3] = 0x08;
        cmd[4] = ID_SET_DIGITAL_FILTER_1;
        cmd[5] = 0x20;
        //写入参数
        //数字滤波器
        cmd[6] = (byte) digitalFilterType;
        //均衡，无变化
        cmd[7] = (byte) SpStorage.getInstance().getDc04uEQ();
        //DRE,无变化
        cmd[8] = (byte) SpStorage.getInstance().getDc04uDRE();

        Log.d(TAG, "setDigitalFilter: " + digitalFilterType);

        Task task = new Task(cmd);
        task.bSeqID = cmd[5];
        mTaskManager.postTask(task);

        //保存参数
        SpStorage.getInstance().setDc04uDigitalFilter(digitalFilterType);
    }

    /**
     * Same 0x20 report as setDigitalFilter, with only byte 8 taken from the argument.
     */
    @Override
    public void setDRE(int DRE) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        //写入命令
        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = 0x01;
        //后续数据长度
        cmd[2] = 0x3F;
        cmd[3] = 0x08;
        cmd[4] = ID_SET_DIGITAL_FILTER_1;
        cmd[5] = 0x20;
        //写入参数
        //数字滤波器,无变化
        cmd[6] = (byte) SpStorage.getInstance().getDc04uDigitalFilter();
        //均衡，无变化
        cmd[7] = (byte) SpStorage.getInstance().getDc04uEQ();
        //DRE
        cmd[8] = (byte) DRE;

        Log.d(TAG, "setDigitalFilter: " + DRE);

        Task task = new Task(cmd);
        task.bSeqID = cmd[5];
        mTaskManager.postTask(task);
        //保存参数
        SpStorage.getInstance().setDc04uDRE(DRE);
    }

    /**
     * Same 0x20 report with only byte 7 taken from the argument. The byte cast keeps the low 8
     * bits, so 300 is sent as 44 while 300 is saved.
     */
    @Override
    public void setEqualizer(int equalizer) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        //写入命令
        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = 0x01;
        //后续数据长度
        cmd[2] = 0x3F;
        cmd[3] = 0x08;
        cmd[4] = ID_SET_DIGITAL_FILTER_1;
        cmd[5] = 0x20;
        //写入参数
        //数字滤波器,无变化
        cmd[6] = (byte) SpStorage.getInstance().getDc04uDigitalFilter();
        //均衡
        cmd[7] = (byte) equalizer;
        //DRE,无变化
        cmd[8] = (byte) SpStorage.getInstance().getDc04uDRE();

        Log.d(TAG, "setDigitalFilter: " + equalizer);

        Task task = new Task(cmd);
        task.bSeqID = cmd[5];
        mTaskManager.postTask(task);
        //保存参数
        SpStorage.getInstance().setDc04uEQ(equalizer);
    }

    /**
     * Writes one slot: one band report per filter setting, then two fixed trailing reports. Byte 4
     * carries settingId + 7, the same slot numbering the read side uses, so setting 0 goes to slot
     * 7.
     */
    @Override
    public void setParametricEqualizer(ParametricEqualizer parametricEqualizer) {
        byte MaxGain = 0;
        for (int i = 0; i < parametricEqualizer.getFilterSettings().size(); i++) {
            byte g = (byte) Math.round(parametricEqualizer.getFilterSettings().get(i).getGain());
            if (MaxGain < g) {
                MaxGain = g;
            }
        }

        for (int i = 0; i < parametricEqualizer.getFilterSettings().size(); i++) {
            //写入命令
            //用00占位
            byte[] cmd = new byte[]{0x4B, 0x01, 0x09, 0x1F, (byte) (parametricEqualizer.getSettingId() + 7),
                    0x00, 0x00, 0x00, (byte) 0x8F, 0x59, 0x0F, 0x40, (byte) 0x95, (byte) 0xAF,
                    0x4A, (byte) 0x80, (byte) 0xC4, 0x3B, (byte) 0xA6,
                    0x3F, 0x6B, 0x50, (byte) 0xB5, 0x7F, (byte) 0xAD, 0x6A, 0x4A, (byte) 0xC0, 0x1F,
                    0x00, (byte) 0xC0, 0x00, 0x00, 0x03, 0x02,
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
            };

            // The band index goes in byte 5, which is also the task's bSeqID. Fields 28..35 use
            // the same layout that parseCallBackValue decodes.
            cmd[5] = (byte) i;
            // Frequency is written low byte first and only 16 bits are kept, so 1000 becomes 0xE8,
            // 0x03.
            FilterSetting filterSetting = parametricEqualizer.getFilterSettings().get(i);
            // 频率
            cmd[28] = (byte) (filterSetting.getFrequency() & 0xFF);
            cmd[29] = (byte) ((filterSetting.getFrequency() >> 8) & 0xFF);
            // Q值
            short qt = (short) Math.round(filterSetting.getFactor() * Math.pow(2, 8));
            // Q is encoded as round(Q × 256): 0.71 gives 181.76, rounded to 182 = 0xB6, 0x00,
            // which decodes back to 0.71.
            cmd[30] = (byte) (qt & 0xFF);
            cmd[31] = (byte) ((qt >> 8) & 0xFF);
            // 增益
            short gn = (short) Math.round(filterSetting.getGain() * Math.pow(2, 8));
            // Gain uses the same signed 8.8 encoding: -3.0 gives -768 = 0xFD00, sent as 0x00,
            // 0xFD. Gains outside about -128..127.99 do not fit the short cast.
            cmd[32] = (byte) (gn & 0xFF);
            cmd[33] = (byte) ((gn >> 8) & 0xFF);
            // 滤波器类型
            cmd[34] = (byte) filterSetting.getFilterType();
            // Total gain is repeated as one byte in every band report, and the read side restores
            // its sign.
            cmd[35] = (byte) parametricEqualizer.getTotalGain();

            Task task = new Task(cmd);
            task.bSeqID = cmd[5];
            task.needRetry = false;
            mTaskManager.postTask(task);
        }


        //4B 01 0A 04 xx 00 01 01 00 00 00,
        byte[] cmd = new byte[]{0x4B, 0x01, 0x0A, 0x04, (byte) (parametricEqualizer.getSettingId() + 7),
                0x00, 0x01, 0x01,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        // Queued after every band report; byte 4 repeats the slot id, bytes 6..7 are 0x01, 0x01,
        // and bSeqID comes from byte 5, which is zero.
        Task task = new Task(cmd);
        task.bSeqID = cmd[5];
        task.needRetry = false;
        mTaskManager.postTask(task);

        // Blocks the calling thread for 100 ms between the two trailing reports; an interruption
        // is swallowed and the last report is still queued.
        try {
            Thread.sleep(100);
        } catch (Exception e) {

        }

        //4B 01 01 04 00 00 02 00 ...
        cmd = new byte[]{0x4B, 0x01, 0x01, 0x04, 0x00,
                0x00, 0x02, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        // The final report has no slot id, so it is identical for every slot; its bSeqID is byte
        // 5, which is zero.
        task = new Task(cmd);
        task.bSeqID = cmd[5];
        task.needRetry = false;
        mTaskManager.postTask(task);
    }

    /**
     * Writes the whole 0x30 group with the literal 0x19 in byte 4, as the other 0x30 and 0x40
     * writes do; only byte 6 comes from the argument.
     */
    @Override
    public void setCodecExternal(int codecExternal) {
        //写入命令
        //使用前获取一次值
        //SPDIF、声道平衡、音量增益
        byte codec = (byte) codecExternal;
        // The stored balance and the stored gain fill cmd[7] and cmd[8] in that order,
        // matching the 0x30 reply layout.
        byte balance = (byte) SpStorage.getInstance().getDc04uBalance();
        byte gain = (byte) SpStorage.getInstance().getDc04uGain();

        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = 0x01;
        //后续数据长度
        cmd[2] = 0x3F;
        cmd[3] = 0x08;
        cmd[4] = 0x19;
        cmd[5] = 0x30;
        cmd[6] = codec;
        cmd[7] = balance;
        cmd[8] = gain;

        Task task = new Task(cmd);
        task.bSeqID = cmd[5];
        mTaskManager.postTask(task);

        //保存参数
        SpStorage.getInstance().setDc04uSpdifMode(codecExternal);
    }

    /**
     * Returns the stored value, last set here or by a 0x30 reply, without querying the device.
     */
    @Override
    public int getCodecExternal() {
        return SpStorage.getInstance().getDc04uSpdifMode();
    }

    /**
     * Same 0x30 report with only byte 7 taken from the argument; SPDIF mode and gain are re-sent
     * from SpStorage.
     */
    @Override
    public void setBalanceVolume(int balanceVolume) {
        //写入命令
        //使用前获取一次值
        //SPDIF、声道平衡、音量增益
        byte codec = (byte) SpStorage.getInstance().getDc04uSpdifMode();
        byte balance = (byte) balanceVolume;
        byte gain = (byte) SpStorage.getInstance().getDc04uGain();

        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = 0x01;
        //后续数据长度
        cmd[2] = 0x3F;
        cmd[3] = 0x08;
        cmd[4] = 0x19;
        cmd[5] = 0x30;
        cmd[6] = codec;
        cmd[7] = balance;
        cmd[8] = gain;

        Log.d(TAG, "setBalanceVolume: " + balance);

        Task task = new Task(cmd);
        task.bSeqID = cmd[5];
        mTaskManager.postTask(task);
        //保存参数
        SpStorage.getInstance().setDc04uBalance(balanceVolume);
    }

    @Override
    public int getBalanceVolume() {
        return SpStorage.getInstance().getDc04uBalance();
    }

    /**
     * Same 0x30 report with only byte 8 taken from the argument.
     */
    @Override
    public void setGain(int gain) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = 0x01;
        //后续数据长度
        cmd[2] = 0x3F;
        cmd[3] = 0x08;
        cmd[4] = 0x19;
        cmd[5] = 0x30;
        //SPDIF、声道平衡、音量增益
        byte codec = (byte) SpStorage.getInstance().getDc04uSpdifMode();
        byte balance = (byte) SpStorage.getInstance().getDc04uBalance();
        cmd[6] = codec;
        cmd[7] = balance;
        cmd[8] = (byte) gain;

        Task task = new Task(cmd);
        task.bSeqID = cmd[5];
        mTaskManager.postTask(task);
        //保存参数
        SpStorage.getInstance().setDc04uGain(gain);
    }

    /**
     * The 0x10 group takes the same value in bytes 6 and 7. SpStorage is not updated here, so
     * getVolume keeps the old value until a 0x10 reply or parseNativeAndSaveVolume stores a new
     * one.
     */
    @Override
    public void setVolume(int volume) {
        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = 0x01;
        //后续数据长度
        cmd[2] = 0x3F;
        cmd[3] = 0x08;
        cmd[4] = ID_SET_VOLUME_LEFT_1;
        cmd[5] = 0x10;
        //音量
        cmd[6] = (byte) volume;
        cmd[7] = (byte) volume;
        Log.d(TAG, "setVolume: " + volume);
        Task task = new Task(cmd);
        task.bSeqID = cmd[5];
        mTaskManager.postTask(task);
    }

    @Override
    public int getVolume() {
        return SpStorage.getInstance().getDc04uVolume();
    }

    /**
     * A fixed bound of 100 for this device; setVolume does not check against it.
     */
    @Override
    public int getMaxVolume() {
        return 100;
    }

    /**
     * Writes the whole 0x50 group with ID_SET_UAC in byte 4; only byte 7 comes from the argument
     * and the other four fields come from SpStorage.
     */
    @Override
    public void setAmpMode(int ampMode) {
        //写入命令
        //使用前获取一次值
        //UAC版本号、功放模式、麦克风选择、主题、背光亮度
        byte uacVersion = (byte) SpStorage.getInstance().getDc04uUacVersion();
        byte amp = (byte) ampMode;
        byte micMode = (byte) SpStorage.getInstance().getDc04uMicMode();
        byte theme = (byte) SpStorage.getInstance().getDc04uTheme();
        byte brightness = (byte) SpStorage.getInstance().getDc04uBrightness();

        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = 0x01;
        //后续数据长度
        cmd[2] = 0x3F;
        cmd[3] = 0x08;
        cmd[4] = ID_SET_UAC;
        cmd[5] = 0x50;
        cmd[6] = uacVersion;
        cmd[7] = amp;
        cmd[8] = micMode;
        cmd[9] = theme;
        cmd[10] = brightness;

        Task task = new Task(cmd);
        task.bSeqID = cmd[5];
        mTaskManager.postTask(task);
        //保存参数
        SpStorage.getInstance().setDc04uAmpMode(ampMode);
    }

    @Override
    public int getAmpMode() {
        return SpStorage.getInstance().getDc04uAmpMode();
    }

    /**
     * Same 0x50 report with only byte 8 taken from the argument.
     */
    @Override
    public void setMicMode(int micMode) {
        //写入命令
        //使用前获取一次值
        //UAC版本号、功放模式、麦克风选择、主题、背光亮度
        byte uacVersion = (byte) SpStorage.getInstance().getDc04uUacVersion();
        byte amp = (byte) SpStorage.getInstance().getDc04uAmpMode();
        byte mic = (byte) micMode;
        byte theme = (byte) SpStorage.getInstance().getDc04uTheme();
        byte brightness = (byte) SpStorage.getInstance().getDc04uBrightness();

        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        // The long toast appears only when the requested mode differs from the stored one; the
        // report is queued either way.
        if (mic != SpStorage.getInstance().getDc04uMicMode()) {
            Toast.makeText(mContext, R.string.usb_desc_config_update, Toast.LENGTH_LONG).show();
        }

        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = 0x01;
        //后续数据长度
        cmd[2] = 0x3F;
        cmd[3] = 0x08;
        cmd[4] = ID_SET_UAC;
        cmd[5] = 0x50;
        cmd[6] = uacVersion;
        cmd[7] = amp;
        cmd[8] = mic;
        cmd[9] = theme;
        cmd[10] = brightness;

        Task task = new Task(cmd);
        task.bSeqID = cmd[5];
        mTaskManager.postTask(task);
        //保存参数
        SpStorage.getInstance().setDc04uMicMode(micMode);
    }

    @Override
    public int getMicMode() {
        return SpStorage.getInstance().getDc04uMicMode();
    }


    /**
     * Writes the whole 0x40 group; only byte 7 comes from the argument and the rest is re-sent
     * from SpStorage.
     */
    @Override
    public void setOpVoltage(int opVoltage) {
        //写入命令
        //使用前获取一次值
        //屏幕旋转、运放电压、锁屏、语言、主题色
        byte screenRotation = (byte) SpStorage.getInstance().getDc04uScreenRotation();
        byte voltage = (byte) opVoltage;
        byte lockTime = (byte) SpStorage.getInstance().getDc04uScreenTime();
        byte lang = (byte) SpStorage.getInstance().getDc04uLanguage();
        byte theme = (byte) SpStorage.getInstance().getDc04uThemeColor();

        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = 0x01;
        //后续数据长度
        cmd[2] = 0x3F;
        cmd[3] = 0x08;
        cmd[4] = 0x19;
        cmd[5] = 0x40;
        cmd[6] = screenRotation;
        cmd[7] = voltage;
        cmd[8] = lockTime;
        cmd[9] = lang;
        cmd[10] = theme;

        Task task = new Task(cmd);
        task.bSeqID = cmd[5];
        mTaskManager.postTask(task);
        //保存参数
        SpStorage.getInstance().setDc04uOpVoltage(opVoltage);
    }

    @Override
    public int getOpVoltage() {
        return SpStorage.getInstance().getDc04uOpVoltage();
    }


    /**
     * Same 0x40 report with only byte 6 taken from the argument.
     */
    @Override
    public void setScreenRotation(int screenRotation) {
        //写入命令
        //使用前获取一次值
        //屏幕旋转、运放电压、锁屏、语言、主题色
        byte rotation = (byte) screenRotation;
        byte voltage = (byte) SpStorage.getInstance().getDc04uOpVoltage();
        byte sleep = (byte) SpStorage.getInstance().getDc04uScreenTime();
        byte lang = (byte) SpStorage.getInstance().getDc04uLanguage();
        byte theme = (byte) SpStorage.getInstance().getDc04uThemeColor();

        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = 0x01;
        //后续数据长度
        cmd[2] = 0x3F;
        cmd[3] = 0x08;
        cmd[4] = 0x19;
        cmd[5] = 0x40;
        cmd[6] = rotation;
        cmd[7] = voltage;
        cmd[8] = sleep;
        cmd[9] = lang;
        cmd[10] = theme;

        Task task = new Task(cmd);
        task.bSeqID = cmd[5];
        mTaskManager.postTask(task);
        //保存参数
        SpStorage.getInstance().setDc04uScreenRotation(screenRotation);
    }

    /**
     * Same 0x40 report with only byte 8 taken from the argument.
     */
    @Override
    public void setScreenTime(int screenTime) {
        //写入命令
        //使用前获取一次值
        //屏幕旋转、运放电压、锁屏、语言、主题色
        byte screenRotation = (byte) SpStorage.getInstance().getDc04uScreenRotation();
        byte voltage = (byte) SpStorage.getInstance().getDc04uOpVoltage();
        byte sleepTime = (byte) screenTime;
        byte lang = (byte) SpStorage.getInstance().getDc04uLanguage();
        byte theme = (byte) SpStorage.getInstance().getDc04uThemeColor();

        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = 0x01;
        //后续数据长度
        cmd[2] = 0x3F;
        cmd[3] = 0x08;
        cmd[4] = 0x19;
        cmd[5] = 0x40;
        cmd[6] = screenRotation;
        cmd[7] = voltage;
        cmd[8] = sleepTime;
        cmd[9] = lang;
        cmd[10] = theme;

        Task task = new Task(cmd);
        task.bSeqID = cmd[5];
        mTaskManager.postTask(task);
        //保存参数
        SpStorage.getInstance().setDc04uScreenTime(screenTime);
    }


    /**
     * Same 0x40 report with only byte 9 taken from the argument.
     */
    @Override
    public void setLanguage(int language) {
        //写入命令
        //使用前获取一次值
        //屏幕旋转、运放电压、锁屏、语言、主题色
        byte screenRotation = (byte) SpStorage.getInstance().getDc04uScreenRotation();
        byte voltage = (byte) SpStorage.getInstance().getDc04uOpVoltage();
        byte sleepTime = (byte) SpStorage.getInstance().getDc04uScreenTime();
        byte lang = (byte) language;
        byte theme = (byte) SpStorage.getInstance().getDc04uThemeColor();

        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = 0x01;
        //后续数据长度
        cmd[2] = 0x3F;
        cmd[3] = 0x08;
        cmd[4] = 0x19;
        cmd[5] = 0x40;
        cmd[6] = screenRotation;
        cmd[7] = voltage;
        cmd[8] = sleepTime;
        cmd[9] = lang;
        cmd[10] = theme;

        Task task = new Task(cmd);
        task.bSeqID = cmd[5];
        mTaskManager.postTask(task);
        //保存参数
        SpStorage.getInstance().setDc04uLanguage(language);
    }

    @Override
    public int getLanguage() {
        return SpStorage.getInstance().getDc04uLanguage();
    }

    @Override
    public int getUacVersion() {
        return SpStorage.getInstance().getDc04uUacVersion();
    }

    /**
     * Same 0x50 report with only byte 6 taken from the argument.
     */
    @Override
    public void setUacVersion(int uacVersion) {
        //写入命令
        //使用前获取一次值
        //UAC版本号、功放模式、麦克风选择、主题、背光亮度
        byte version = (byte) uacVersion;
        byte amp = (byte) SpStorage.getInstance().getDc04uAmpMode();
        byte micMode = (byte) SpStorage.getInstance().getDc04uMicMode();
        byte theme = (byte) SpStorage.getInstance().getDc04uTheme();
        byte brightness = (byte) SpStorage.getInstance().getDc04uBrightness();

        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = 0x01;
        //后续数据长度
        cmd[2] = 0x3F;
        cmd[3] = 0x08;
        cmd[4] = ID_SET_UAC;
        cmd[5] = 0x50;
        cmd[6] = version;
        cmd[7] = amp;
        cmd[8] = micMode;
        cmd[9] = theme;
        cmd[10] = brightness;

        Task task = new Task(cmd);
        task.bSeqID = cmd[5];
        mTaskManager.postTask(task);
        //保存参数
        SpStorage.getInstance().setDc04uUacVersion(uacVersion);
    }

    /**
     * These getters return cached SpStorage values and send nothing to the device.
     */
    @Override
    public int getDigitalFilter() {
        return SpStorage.getInstance().getDc04uDigitalFilter();
    }

    @Override
    public int getEqualizer() {
        return SpStorage.getInstance().getDc04uEQ();
    }

    @Override
    public int getDRE() {
        return SpStorage.getInstance().getDc04uDRE();
    }

    @Override
    public int getThemeColor() {
        return SpStorage.getInstance().getDc04uThemeColor();
    }

    /**
     * Same 0x40 report with only byte 10 taken from the argument. This theme colour is stored
     * apart from the theme in byte 9 of the 0x50 group.
     */
    @Override
    public void setThemeColor(int themeColor) {
        //写入命令
        //使用前获取一次值
        //屏幕旋转、运放电压、锁屏、语言、主题色
        byte screenRotation = (byte) SpStorage.getInstance().getDc04uScreenRotation();
        byte voltage = (byte) SpStorage.getInstance().getDc04uOpVoltage();
        byte sleepTime = (byte) SpStorage.getInstance().getDc04uScreenTime();
        byte lang = (byte) SpStorage.getInstance().getDc04uLanguage();
        byte theme = (byte) themeColor;

        if (null == mUsbDevice) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        byte[] cmd = new byte[64];
        cmd[0] = 0x4B;
        cmd[1] = 0x01;
        //后续数据长度
        cmd[2] = 0x3F;
        cmd[3] = 0x08;
        cmd[4] = 0x19;
        cmd[5] = 0x40;
        cmd[6] = screenRotation;
        cmd[7] = voltage;
        cmd[8] = sleepTime;
        cmd[9] = lang;
        cmd[10] = theme;

        Task task = new Task(cmd);
        task.bSeqID = cmd[5];
        mTaskManager.postTask(task);
        //保存参数
        SpStorage.getInstance().setDc04uThemeColor(themeColor);
    }

    /**
     * Does nothing for this device; NativeReportEvents passed in are ignored.
     */
    @Override
    public void initDeviceStatus(NativeReportEvent event) {

    }
}
