/*
 * Drives one USB audio device by building 64-byte command reports, queuing them on a TaskManager,
 * and decoding the device's replies in parseCallBackValue. Shortly after construction, initDevice
 * queues query reports (byte 1 = 0x80). Their replies are cached in SpStorage and rebroadcast as
 * sticky EventBus events. Setters (byte 1 = 0x01) rebuild a whole settings group from the cached
 * values plus the one new value, so the other fields in a group are only right once the query
 * replies have filled the cache. Parametric EQ presets use wire ids 7 to 9 (local slots 0 to 2);
 * they are read filter by filter, and written filter by filter followed by two closing reports.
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

public class D18DeviceController extends UsbDeviceController {

    /**
     * One equalizer per preset slot, where the slot equals the wire id minus 7. parseCallBackValue
     * fills a slot from the filter replies and hands it to EqualizerManager once filter 9 arrives.
     */
    private ParametricEqualizer[] parametricEqualizers = new ParametricEqualizer[3];

    /**
     * A Handler built without a Looper argument binds to the Looper of the constructing thread, so
     * the constructor must run on a thread that has one, and mRunnable runs on that thread.
     */
    private final Handler mHandler = new Handler();

    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The device may have gone away during the delay; in that case no query is queued at
            // all.
            if (mUsbDevice == null) {
                return;
            }
            initDevice();
        }
    };

    /**
     * -2 means no filter reply has been seen yet, so the first reply only records the type and
     * does not post a change event.
     */
    private int lastFilterType = -2;

    public D18DeviceController(Context context, UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection) {
        super(context, usbDevice, usbDeviceConnection);
        // Setting ids 0, 1 and 2; setParametricEqualizer adds 7 to the setting id to form byte 4
        // of its reports.
        for (int type = 0; type < 3; type++) {
            parametricEqualizers[type] = new ParametricEqualizer();
            parametricEqualizers[type].setSettingId(type);
        }
        // The queue must exist before the delayed initDevice runs, because every query below posts
        // to it.
        mTaskManager = new TaskManager(usbDevice, usbDeviceConnection);
        mHandler.removeCallbacks(mRunnable);
        // initDevice runs once, 500 ms after construction, on the handler's thread, not inside the
        // constructor.
        mHandler.postDelayed(mRunnable, 500);
    }

    @Override
    public void initDeviceStatus(NativeReportEvent nativeReportEvent) {

    }

    @Override
    public void initDevice() {

        // Queues the FPGA query first, then the five settings groups, then the preset dump.
        // dumpFlash sleeps between presets, so this call blocks its thread for about 300 ms.
        getFpgaVersion();
        getNativeVolume();
        getNativeFilter();
        getNativeSpdif();
        getNativeScreenRotation();
        getNativeUacVersion();
        dumpFlash();
    }

    @Override
    public int getDigitalFilter() {
        // All of these getters return the SpStorage cache, not a fresh device read. The value
        // reflects the last matching reply or the last setter call, whichever came later.
        return SpStorage.getInstance().getD18DigitalFilter();
    }

    @Override
    public int getEqualizer() {
        return SpStorage.getInstance().getD18EQ();
    }

    @Override
    public int getLanguage() {
        return SpStorage.getInstance().getD18Language();
    }

    @Override
    public int getAmpMode() {
        return SpStorage.getInstance().getD18AmpMode();
    }

    @Override
    public int getBalanceVolume() {
        return SpStorage.getInstance().getD18Balance();
    }

    @Override
    public int getMicMode() {
        return SpStorage.getInstance().getD18MicMode();
    }

    @Override
    public int getUacVersion() {
        return SpStorage.getInstance().getD18UacVersion();
    }

    @Override
    public int getCodecExternal() {
        return SpStorage.getInstance().getD18SpdifMode();
    }

    @Override
    public int getMaxVolume() {
        // Fixed upper bound of the volume scale; it does not come from the device.
        return 100;
    }

    @Override
    public int getVolume() {
        return SpStorage.getInstance().getD18Volume();
    }

    private void getNativeVolume() {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        // Byte 5 tags the settings group. parseCallBackValue dispatches on byte 5 of the reply
        // using the same values: 0x10 here for volume.
        byte[]  data = new byte[64];
        data[0] = (byte) 0x4b;
        data[1] = (byte) 0x80;
        data[2] = 0x3f;
        data[3] = 0x08;
        data[4] = ID_GET_VOLUME_LEFT_2;
        data[5] = 0x10;

        Task task = new Task(data);
        // The reply to this read is matched by this ID, which is the same byte-4 id that
        // parseCallBackValue switches back to for each group.
        task.bSeqID = data[4];

        mTaskManager.postTask(task);
    }

    private void getNativeFilter() {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        byte[]  data = new byte[64];
        data[0] = (byte) 0x4b;
        data[1] = (byte) 0x80;
        data[2] = 0x3F;
        data[3] = 0x08;
        data[4] = ID_GET_FILTER;
        // Group 0x20 carries the digital filter in reply byte 6 and the EQ in byte 7.
        data[5] = 0x20;

        Task task = new Task(data);
        task.bSeqID = data[4];

        mTaskManager.postTask(task);
    }

    private void getNativeSpdif() {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        byte[]  data = new byte[64];
        data[0] = (byte) 0x4b;
        data[1] = (byte) 0x80;
        data[2] = 0x3F;
        data[3] = 0x08;
        data[4] = ID_GET_SPDIF;
        // Group 0x30 carries, in reply bytes 6 to 9, the S/PDIF mode, balance, DAC gain and gain.
        data[5] = 0x30;

        Task task = new Task(data);
        task.bSeqID = data[4];

        mTaskManager.postTask(task);
    }

    private void getNativeScreenRotation() {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        byte[]  data = new byte[64];
        data[0] = (byte) 0x4b;
        data[1] = (byte) 0x80;
        data[2] = 0x3F;
        data[3] = 0x08;
        data[4] = ID_GET_VOLUME_KEY_CONTROL;
        // Group 0x40 carries, in reply bytes 6 to 9, the screen rotation, input mode, screen time
        // and language.
        data[5] = 0x40;

        Task task = new Task(data);
        task.bSeqID = data[4];

        mTaskManager.postTask(task);
    }

    private void getNativeUacVersion() {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        byte[]  data = new byte[64];
        data[0] = (byte) 0x4b;
        data[1] = (byte) 0x80;
        data[2] = 0x3F;
        data[3] = 0x08;
        data[4] = ID_GET_UAC;
        // Group 0x50 carries, in reply bytes 6 to 9, the UAC version, amp mode, mic mode and
        // theme.
        data[5] = 0x50;

        Task task = new Task(data);
        task.bSeqID = data[4];

        mTaskManager.postTask(task);
    }

    @Override
    public void getFpgaVersion() {
        byte[] data = new byte[64];
        data[0] = 0x4b;
        data[1] = (byte)0x80;
        data[2] = 0x3f;
        data[3] = 0x08;
        data[4] = ID_GET_FPGA_VERSION;
        // The reply to this query is recognised by its seqId matching ID_GET_FPGA_VERSION, not by
        // this byte-5 tag.
        data[5] = (byte)0xf0;

        Task task = new Task(data);
        task.bSeqID = data[4];
        mTaskManager.postTask(task);
    }

    @Override
    public boolean parseCallBackValue(ResponseEvent response) {
        Log.d("UacManager", "###parseCallBackValue ID:" + IConstants.idToString((byte) response.seqId));
        StringBuilder stringBuilder = new StringBuilder();
        // Logs the whole reply as comma-separated hex pairs before any field is decoded.
        for (int i = 0; i < response.data.length; i++) {
            stringBuilder.append(String.format("%02x,", response.data[i]));
        }
        Log.d("UacManager", "###data[] = {" + stringBuilder + "}");
        int seqId = response.seqId;

        // A PEQ filter reply is matched by its four header bytes together with seqId below 11.
        // Other replies fall through to the FPGA check and then to the byte-5 group dispatch.
        if (response.data[0] == 0x4b && response.data[1] == (byte)0x80
                && response.data[2] == 0x09 && response.data[3] == 0x1f && seqId < 11) {
            int index = response.data[5];
            // Unsigned little-endian 16-bit value from bytes 28 and 29; for example 0xe8, 0x03
            // gives 1000.
            int frequency = (0xff & response.data[28]) | ((0xff & response.data[29]) << 8);
            // Unsigned 16-bit fixed point with 8 fractional bits, rounded to two decimals. For
            // example 0x66, 0x01 is 358; 358 / 256 = 1.398, which rounds to 1.40.
            double factor = Math.round(((0xff & response.data[30]) | ((0xff & response.data[31]) << 8)) / Math.pow(2, 8) * 100) / 100D;
            // The short cast makes the gain signed. For example 0x00, 0xfd gives 0xfd00, which is
            // -768; -768 / 256 gives -3.00.
            double gain = Math.round((short)((0xff & response.data[32]) | ((0xff & response.data[33]) << 8)) / Math.pow(2, 8) * 100) / 100D;
            int filterType = 0xff & response.data[34];
            Log.d("UacManager", "seqId: " + seqId + " index: " + response.data[5] + " filterType:" + filterType + " freq: " + frequency + " gain:" + String.format("%.2f", gain) + " Q Factor:" + String.format("%.2f", factor));

            // When the filter type differs from the previous reply's, listeners get
            // NativeReportEvent(-1, 0) so they can react to the change.
            if (lastFilterType != filterType && lastFilterType != -2) {
                // 发送通知 滤波器类型
                NativeReportEvent nativeReportEvent = new NativeReportEvent(-1, 0);
                EventBus.getDefault().postSticky(nativeReportEvent);
            }
            lastFilterType = filterType;

            // Replies with seqId below 7 only update lastFilterType; they never touch an equalizer
            // slot.
            if (seqId < 7) {
                return true;
            }

            // seqId 7, 8 and 9 map to slots 0, 1 and 2.
            int eqIndex = seqId - 7;

            int totalgain =  0xff & response.data[35];
            // Byte 35 is read as a signed value; for example 0xfe is 254, which becomes -2.
            if (totalgain > 127) totalgain -= 256;
            parametricEqualizers[eqIndex].setTotalGain(totalgain);

            // Filter indices outside 0 to 9 are ignored. Filter 9 is the last of the ten that
            // getParametricEqualizer requests, so the cache receives each preset once, on the
            // assumption that the replies arrive in request order.
            if (0 <= index && index < 10) {
                parametricEqualizers[eqIndex].getFilterSettings().get(index).setFilterSetting(index, true, filterType, frequency, gain, factor);
                if (index == 9) {
                    Log.d("UacManager", "update PEQ: " + parametricEqualizers[eqIndex].toString());
                    EqualizerManager.getInstance().updateDeviceEqToCache(eqIndex, parametricEqualizers[eqIndex]);
                }
            }

            return true;
        } else if (ID_GET_FPGA_VERSION == seqId) {
            // The version string is byte 6, a dot, byte 7 as two digits, then either ".30" when
            // byte 8 is zero or byte 8 in hex. For example 1, 5, 0 gives "1.05.30" and 1, 5, 0x1a
            // gives "1.05.1a".
            if ((0xff & response.data[8]) == 0x0) {
                FpgaVersionEvent event = new FpgaVersionEvent((0xff & response.data[6]) + "." + String.format("%02d", (0xff & response.data[7])) + ".30");
                EventBus.getDefault().postSticky(event);
            } else {
                FpgaVersionEvent event = new FpgaVersionEvent((0xff & response.data[6]) + "." + String.format("%02d", (0xff & response.data[7])) + "." + Integer.toHexString(0xff & response.data[8]));
                EventBus.getDefault().postSticky(event);
            }
            return true;
        }

        // Volume replies are stored and posted as a Dc06VolumeEvent, then return early, so no
        // NativeReportEvent is sent for group 0x10.
        if (0x10 == response.data[5]) {
            SpStorage.getInstance().setD18Volume(response.data[6]);
            Dc06VolumeEvent volumeEvent = new Dc06VolumeEvent(response.data[6]);
            EventBus.getDefault().postSticky(volumeEvent);
            return true;
        } else if (0x20 == response.data[5]) {
            SpStorage.getInstance().setD18DigitalFilter(response.data[6]);
            SpStorage.getInstance().setD18EQ(response.data[7]);
            // seqId is replaced by the byte-4 ID of the matching getNative* read. Listeners then
            // see one ID per group, whether the reply answered a read or a set.
            seqId = ID_GET_FILTER;
        } else if (0x30 == response.data[5]) {
            SpStorage.getInstance().setD18SpdifMode(response.data[6]);
            SpStorage.getInstance().setD18Balance(response.data[7]);
            SpStorage.getInstance().setD18DacGain(response.data[8]);
            SpStorage.getInstance().setD18Gain(response.data[9]);
            seqId = ID_GET_SPDIF;
        } else if (0x40 == response.data[5]) {
            SpStorage.getInstance().setD18ScreenRotation(response.data[6]);
            SpStorage.getInstance().setD18OInputMode(response.data[7]);
            SpStorage.getInstance().setD18ScreenTime(response.data[8]);
            SpStorage.getInstance().setD18Language(response.data[9]);
            seqId = ID_GET_VOLUME_KEY_CONTROL;
        } else if (0x50 == response.data[5]) {
            SpStorage.getInstance().setD18UacVersion(response.data[6]);
            SpStorage.getInstance().setD18AmpMode(response.data[7]);
            SpStorage.getInstance().setD18MicMode(response.data[8]);
            SpStorage.getInstance().setD18Theme(response.data[9]);
            seqId = ID_GET_UAC;
        }
        // Reached for groups 0x20 to 0x50 and for any reply whose byte 5 matches no group; in the
        // last case seqId stays the reply's own id. Bytes 6 to 9 are passed on raw, whatever the
        // group.
        NativeReportEvent nativeReportEvent = new NativeReportEvent(seqId, response.data[6], response.data[7], response.data[8], response.data[9]);
        EventBus.getDefault().postSticky(nativeReportEvent);
        return true;
    }

    @Override
    public void parseNativeDigitalFilter(byte seqId, int filterType) {
        // The seqId argument plays no part here; only the filter type is posted.
        DigitalFilterEvent filterEvent = new DigitalFilterEvent(filterType);
        EventBus.getDefault().postSticky(filterEvent);
    }

    @Override
    public int parseNativeAndSaveVolume(int volume) {
        // Only stores the value in the cache and returns it unchanged.
        SpStorage.getInstance().setD18Volume(volume);
        return volume;
    }

    // ================= 设置相关
    @Override
    public void setVolume(int volume) {

        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] data = new byte[64];
        data[0] = 0x4b;
        data[1] = 0x01;
        data[2] = 0x3f;
        data[3] = 0x08;
        // The same volume byte goes into both bytes 6 and 7. The cached volume is not changed
        // here; it changes only through a 0x10 reply or parseNativeAndSaveVolume.
        data[4] = ID_SET_VOLUME_LEFT_1;
        data[5] = 0x10;
        data[6] = (byte) volume;
        data[7] = (byte) volume;

        Log.d("UacManager", "setVolume: " + volume);

        Task task = new Task(data);
        // Set commands use the subcommand in byte 5 as their task ID, while reads use the byte-4 id.
        task.bSeqID = data[5];
        mTaskManager.postTask(task);
    }

    @Override
    public void setDigitalFilter(int index) {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        byte[] data = new byte[64];
        data[0] = 0x4b;
        data[1] = 0x01;
        data[2] = 0x3F;
        data[3] = 0x08;
        data[4] = ID_SET_DIGITAL_FILTER_1;
        data[5] = 0x20;
        data[6] = (byte) index;
        // Filter and EQ travel together in group 0x20, so the cached EQ is resent to leave it
        // unchanged on the device.
        data[7] = (byte) SpStorage.getInstance().getD18EQ();
        data[8] = 0x0;

        Log.d("UacManager", "setDigitalFilter: " + index);

        Task task = new Task(data);
        task.bSeqID = data[5];
        mTaskManager.postTask(task);
        // The cache is updated as soon as the report is queued, without waiting for the device to
        // confirm.
        SpStorage.getInstance().setD18DigitalFilter(index);
    }

    @Override
    public void setEqualizer(int equalizer) {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        byte[] data = new byte[64];
        data[0] = (byte) 0x4b;
        data[1] = 0x01;
        data[2] = 0x3f;
        data[3] = 0x08;
        data[4] = ID_SET_DIGITAL_FILTER_1;
        data[5] = 0x20;
        // Mirror of setDigitalFilter: the cached filter is resent so that only the EQ byte
        // changes.
        data[6] = (byte) SpStorage.getInstance().getD18DigitalFilter();
        data[7] = (byte) equalizer;
        data[8] = 0x0;

        Log.d("UacManager", "setEqualizer: " + equalizer);

        Task task = new Task(data);
        task.bSeqID = data[5];
        mTaskManager.postTask(task);
        SpStorage.getInstance().setD18EQ(equalizer);
    }

    @Override
    public void setAmpMode(int value) {
        // All four fields of group 0x50 are read from the cache, and the new value replaces only
        // its own slot. This happens before the null check, so nothing is written to the cache if
        // there is no device.
        byte uacVersion = (byte) SpStorage.getInstance().getD18UacVersion();
        byte ampMode = (byte) value;
        byte micMode = (byte) SpStorage.getInstance().getD18MicMode();
        byte theme = (byte) SpStorage.getInstance().getD18Theme();

        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        byte[] data = new byte[64];
        data[0] = 0x4b;
        data[1] = 0x01;
        data[2] = 0x3f;
        data[3] = 0x08;
        data[4] = ID_SET_UAC;
        data[5] = 0x50;
        data[6] = uacVersion;
        data[7] = ampMode;
        data[8] = micMode;
        data[9] = theme;

        Task task = new Task(data);
        task.bSeqID = data[5];
        mTaskManager.postTask(task);
        SpStorage.getInstance().setD18AmpMode(value);
    }

    @Override
    public void setUacVersion(int value) {
        byte uacVersion = (byte) value;
        byte ampMode = (byte) SpStorage.getInstance().getD18AmpMode();
        byte micMode = (byte) SpStorage.getInstance().getD18MicMode();
        byte theme = (byte) SpStorage.getInstance().getD18Theme();

        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        byte[] data = new byte[64];
        data[0] = 0x4b;
        data[1] = 0x01;
        data[2] = 0x3f;
        data[3] = 0x08;
        data[4] = ID_SET_UAC;
        data[5] = 0x50;
        data[6] = uacVersion;
        data[7] = ampMode;
        data[8] = micMode;
        data[9] = theme;

        Task task = new Task(data);
        task.bSeqID = data[5];
        mTaskManager.postTask(task);
        SpStorage.getInstance().setD18UacVersion(value);
    }

    @Override
    public void setMicMode(int value) {
        byte uacVersion = (byte) SpStorage.getInstance().getD18UacVersion();
        byte ampMode = (byte) SpStorage.getInstance().getD18AmpMode();
        byte micMode = (byte) value;
        byte theme = (byte) SpStorage.getInstance().getD18Theme();

        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        // The long toast shows only when the requested mic mode differs from the cached one. The
        // cache is then updated either way.
        if (micMode != SpStorage.getInstance().getD18MicMode()) {
            Toast.makeText(mContext, R.string.usb_desc_config_update_d18, Toast.LENGTH_LONG).show();
        }

        byte[] data = new byte[64];
        data[0] = 0x4b;
        data[1] = 0x01;
        data[2] = 0x3f;
        data[3] = 0x08;
        data[4] = ID_SET_UAC;
        data[5] = 0x50;
        data[6] = uacVersion;
        data[7] = ampMode;
        data[8] = micMode;
        data[9] = theme;

        Task task = new Task(data);
        task.bSeqID = data[5];
        mTaskManager.postTask(task);
        SpStorage.getInstance().setD18MicMode(value);
    }

    @Override
    public void setBalanceVolume(int balance) {
        byte balanceVolume = (byte) balance;
        byte dacGain = (byte) SpStorage.getInstance().getD18DacGain();
        byte gain = (byte) SpStorage.getInstance().getD18Gain();

        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        byte[] data = new byte[64];
        data[0] = 0x4b;
        data[1] = 0x01;
        data[2] = 0x3f;
        data[3] = 0x08;
        // Byte 4 is the literal 0x19 in the 0x30, 0x40 setters. Byte 6, which a 0x30 reply stores
        // as the S/PDIF mode, is always sent as 0 by the three 0x30 setters.
        data[4] = 0x19;
        data[5] = 0x30;
        data[6] = 0;
        data[7] = balanceVolume;
        data[8] = dacGain;
        data[9] = gain;

        Log.d("UacManager", "setBalanceVolume: " + balanceVolume);

        Task task = new Task(data);
        task.bSeqID = data[5];
        mTaskManager.postTask(task);
        SpStorage.getInstance().setD18Balance(balance);
    }

    @Override
    public void setDacGain(int dacGain) {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }

        byte[] data = new byte[64];
        data[0] = 0x4b;
        data[1] = 0x01;
        data[2] = 0x3f;
        data[3] = 0x08;
        data[4] = 0x19;
        data[5] = 0x30;
        // Balance and gain come from the cache, so only the DAC gain byte changes.
        byte balance = (byte) SpStorage.getInstance().getD18Balance();
        byte gain = (byte) SpStorage.getInstance().getD18Gain();
        data[6] = 0;
        data[7] = balance;
        data[8] = (byte) dacGain;
        data[9] = gain;

        Task task = new Task(data);
        task.bSeqID = data[5];
        mTaskManager.postTask(task);
        SpStorage.getInstance().setD18DacGain(dacGain);
    }

    @Override
    public void setGain(int gain) {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] data = new byte[64];
        data[0] = 0x4b;
        data[1] = 0x01;
        data[2] = 0x3f;
        data[3] = 0x08;
        data[4] = 0x19;
        data[5] = 0x30;
        // Balance and DAC gain come from the cache, so only byte 9 changes.
        byte balance = (byte) SpStorage.getInstance().getD18Balance();
        byte dacGain = (byte) SpStorage.getInstance().getD18DacGain();
        data[6] = 0;
        data[7] = balance;
        data[8] = dacGain;
        data[9] = (byte) gain;

        Task task = new Task(data);
        task.bSeqID = data[5];
        mTaskManager.postTask(task);
        SpStorage.getInstance().setD18Gain(gain);
    }

    @Override
    public void setScreenRotation(int value) {
        // Group 0x40 is rebuilt from the cached input mode, screen time and language, with the new
        // rotation in byte 6.
        byte screenRotation = (byte) value;
        byte oInputMode = (byte) SpStorage.getInstance().getD18OInputMode();
        byte screenTime = (byte) SpStorage.getInstance().getD18ScreenTime();
        byte language = (byte) SpStorage.getInstance().getD18Language();
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] data = new byte[64];
        data[0] = 0x4b;
        data[1] = 0x01;
        data[2] = 0x3f;
        data[3] = 0x08;
        data[4] = 0x19;
        data[5] = 0x40;
        data[6] = screenRotation;
        data[7] = oInputMode;
        data[8] = screenTime;
        data[9] = language;
        Task task = new Task(data);
        task.bSeqID = data[5];
        mTaskManager.postTask(task);
        SpStorage.getInstance().setD18ScreenRotation(value);
    }

    @Override
    public void setCodecExternal(int value) {
    }

    @Override
    public void setLanguage(int value) {
        // Same 0x40 group as setScreenRotation, with the new language in byte 9.
        byte screenRotation = (byte) SpStorage.getInstance().getD18ScreenRotation();
        byte oInputMode = (byte) SpStorage.getInstance().getD18OInputMode();
        byte screenTime = (byte) SpStorage.getInstance().getD18ScreenTime();
        byte language = (byte) value;
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] data = new byte[64];
        data[0] = 0x4b;
        data[1] = 0x01;
        data[2] = 0x3f;
        data[3] = 0x08;
        data[4] = 0x19;
        data[5] = 0x40;
        data[6] = screenRotation;
        data[7] = oInputMode;
        data[8] = screenTime;
        data[9] = language;
        Task task = new Task(data);
        task.bSeqID = data[5];
        mTaskManager.postTask(task);
        SpStorage.getInstance().setD18Language(value);
    }

    @Override
    public void setScreenTime(int value) {
        // Same 0x40 group, with the new screen time in byte 8.
        byte screenRotation = (byte) SpStorage.getInstance().getD18ScreenRotation();
        byte oInputMode = (byte) SpStorage.getInstance().getD18OInputMode();
        byte screenTime = (byte) value;
        byte language = (byte) SpStorage.getInstance().getD18Language();
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] data = new byte[64];
        data[0] = 0x4b;
        data[1] = 0x01;
        data[2] = 0x3f;
        data[3] = 0x08;
        data[4] = 0x19;
        data[5] = 0x40;
        data[6] = screenRotation;
        data[7] = oInputMode;
        data[8] = screenTime;
        data[9] = language;
        Task task = new Task(data);
        task.bSeqID = data[5];
        mTaskManager.postTask(task);
        SpStorage.getInstance().setD18ScreenTime(value);
    }

    @Override
    public void setParametricEqualizer(ParametricEqualizer parametricEqualizer) {
        byte maxValue  = 0;

        for (int index = 0; index < parametricEqualizer.getFilterSettings().size(); ++index) {
            byte nextValue = (byte) Math.round(parametricEqualizer.getFilterSettings().get(index).getGain());
            if (maxValue < nextValue) maxValue = nextValue;
        }

        for (int index = 0; index < parametricEqualizer.getFilterSettings().size(); ++index) {
            // Fixed 64-byte template. Per filter, only byte 4 (setting id + 7), byte 5 (filter
            // index) and bytes 28 to 35 are overwritten below.
            byte data[] = new byte[] {0x4b, 0x01, 0x09, 0x1f, (byte) (parametricEqualizer.getSettingId() + 7), 0x00, 0x00, 0x00, (byte)0x8f, 0x59, 0x0f, 0x40, (byte)0x95, (byte)0xaf, 0x4a, (byte)0x80, (byte)0xc4, 0x3B, (byte)0xa6, 0x3F, 0x6b, 0x50, (byte)0xb5, 0x7F, (byte)0xAd, 0x6A, 0x4A, (byte)0xc0, 0x1F, 0x00, (byte)0xc0, 0x00, 0x00, 0x03, 0x02, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
            data[5] = (byte)index;
            FilterSetting filterSetting = parametricEqualizer.getFilterSettings().get(data[5]);
            // Frequency is written low byte first, the inverse of the decode in
            // parseCallBackValue; for example 1000 gives 0xe8, 0x03.
            data[28] = (byte) (filterSetting.getFrequency() & 0xFF);
            data[29] = (byte) ((filterSetting.getFrequency() >> 8) & 0xFF);
            // Q factor is scaled by 256 and rounded. For example 1.40 gives 358.4, then 358, which
            // is written as 0x66, 0x01.
            short factor = (short) Math.round(filterSetting.getFactor() * Math.pow(2, 8));
            data[30] = (byte) (factor & 0xFF);
            data[31] = (byte) ((factor >> 8) & 0xFF);
            // Gain is scaled the same way but may be negative; for example -3.0 gives -768,
            // written as 0x00, 0xfd in two's complement.
            short gain = (short) Math.round(filterSetting.getGain() * Math.pow(2, 8));
            data[32] = (byte) (gain & 0xFF);
            data[33] = (byte) ((gain >> 8) & 0xFF);
            data[34] = (byte) filterSetting.getFilterType();
            // The total gain is truncated to one byte, so -2 is sent as 0xfe.
            data[35] = (byte) parametricEqualizer.getTotalGain();
            Task task = new Task(data);
            // The task id is the filter index, and each filter report is queued once with no
            // retry.
            task.bSeqID = data[5];
            task.needRetry = false;
            mTaskManager.postTask(task);
        }

        // After all filter reports, a closing report is queued with the same preset id in byte 4.
        byte data[] = new byte[]{0x4b, 0x01, 0x0a, 0x04, (byte) (parametricEqualizer.getSettingId() + 7), 0x00, 0x01, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        Task task = new Task(data);
        task.bSeqID = data[5];
        task.needRetry = false;
        mTaskManager.postTask(task);

        try {
            // Blocks the calling thread for 100 ms between the preset-closing report and the final
            // report. An interruption is swallowed, and the final report is still queued.
            Thread.sleep(100);
        } catch (Exception e) {
        }

        data = new byte[]{0x4b, 0x01, 0x01, 0x04, 0x00, 0x00, 0x02, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        // The final report carries no preset id and is also sent without retry.
        task = new Task(data);
        task.bSeqID = data[5];
        task.needRetry = false;
        mTaskManager.postTask(task);
    }

    @Override
    public void dumpFlash() {
        Log.d("UacManager", "seqId###getAllEQ############");
        // Wire ids 7, 8 and 9 match the slots that parseCallBackValue fills from seqId minus 7.
        for (int eqId = 7; eqId < 10; eqId++) {
            getParametricEqualizer(eqId);
            try {
                // Pauses 100 ms after each preset on the calling thread, which adds up to about
                // 300 ms for the three presets.
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }
    }

    public void getParametricEqualizer(int eqId) {
        // Queues ten query reports for one preset, with the filter index in byte 5. All ten share
        // the preset id as their task id and are retried, unlike the write reports.
        for (int filterId = 0; filterId < 10; ++filterId) {
            byte data[] = new byte[64];
            data[0] = 0x4b;
            data[1] = (byte)0x80;
            data[2] = 0x09;
            data[3] = 0x1f;
            data[4] = (byte)(eqId & 0xff);
            data[5] = (byte)(filterId & 0xff);
            Task task = new Task(data);
            task.bSeqID = data[4];
            task.needRetry = true;
            mTaskManager.postTask(task);
        }
    }

    @Override
    public void eraseFlash() {
        byte data[] = new byte[64];
        data[0] = 0x4b;
        data[1] = 0x01;
        data[2] = 0x05;
        data[3] = 0x01;
        data[4] = 0x04;
        Task task = new Task(data);
        // Byte 5 is never set in this report, so the task id is 0. The report is queued once with
        // no retry.
        task.bSeqID = data[5];
        task.needRetry = false;
        mTaskManager.postTask(task);
    }
}
