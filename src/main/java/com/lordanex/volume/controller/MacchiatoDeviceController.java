/*
 * Drives one USB audio device by building 64-byte command packets, queuing them on a TaskManager
 * and decoding the device's replies in parseCallBackValue. The int getters only read values cached
 * in SpStorage. That cache is filled from device replies, and most setters also write it right
 * after posting their packet. Settings travel in groups keyed by byte 5 (0x10, 0x20, 0x30, 0x40,
 * 0x50), so each group setter resends the whole group and takes the fields it does not change from
 * the cache. Half a second after construction, initDevice queries every group and the three stored
 * parametric EQ banks, and replies are published as sticky EventBus events.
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

public class MacchiatoDeviceController extends UsbDeviceController {
    /**
     * Filter type from the previous EQ band reply; -2 means none has arrived yet, so the very
     * first reply never counts as a change.
     */
    private int lastFilterType = -2;

    /**
     * Three EQ banks, where slot n corresponds to device bank n + 7 (see the fs offset in
     * setParametricEqualizer and the seqId -= 7 step in parseCallBackValue).
     */
    private ParametricEqualizer[] parametricEqualizers = new ParametricEqualizer[3];

    /**
     * Constructor of this class.
     */
    public MacchiatoDeviceController(Context context, UsbDevice device, UsbDeviceConnection connection) {
        super(context, device, connection);
        parametricEqualizers[0] = new ParametricEqualizer();
        parametricEqualizers[0].setSettingId(0);
        parametricEqualizers[1] = new ParametricEqualizer();
        parametricEqualizers[1].setSettingId(1);
        parametricEqualizers[2] = new ParametricEqualizer();
        parametricEqualizers[2].setSettingId(2);

        // Every command in this class goes through this queue; nothing writes to the connection
        // directly.
        mTaskManager = new TaskManager(device, connection);

        // mHandler and mRunnable are field initializers, which Java runs after super() and before
        // this body, so they are already set here even though they are declared below. The
        // no-argument Handler binds to the Looper of the constructing thread, so the controller
        // must be built on a thread that has one.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, 500);
    }

    private final Handler mHandler = new Handler();
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The device may have gone away during the 500 ms delay; in that case no queries are
            // sent.
            if (mUsbDevice == null) {
                return;
            }
            initDevice();
        }
    };

    /**
     * Queries the 0x10 group. parseCallBackValue matches the reply by byte 5, stores the volume
     * and posts a Dc06VolumeEvent. Byte 4 doubles as the task's bSeqID.
     */
    private void getNativeVolume() {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device,
                Toast.LENGTH_SHORT).show();
            return;
        }
        // Header shared by all group queries: 0x4B, 0x80, 0x3F, 0x08, then the request id and the
        // group code. The setters use 0x01 in byte 1 instead of 0x80.
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x80;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = ID_GET_VOLUME_LEFT_2;
        usbData[5] = (byte) 0x10;
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[4];
        mTaskManager.postTask(usbTask);
    }

    /**
     * Queries the 0x20 group; its reply fills the digital filter, EQ and DRE from bytes 6 to 8.
     */
    private void getNativeFilter() {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device,
                Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x80;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = ID_GET_FILTER;
        usbData[5] = 0x20;
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[4];
        mTaskManager.postTask(usbTask);
    }

    /**
     * Queries the 0x30 group; its reply fills the SPDIF mode, balance and gain from bytes 6 to 8.
     */
    private void getNativeSpdif() {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device,
                Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x80;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = ID_GET_SPDIF;
        usbData[5] = 0x30;
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[4];
        mTaskManager.postTask(usbTask);
    }

    /**
     * Queries the 0x40 group; its reply fills screen rotation, op voltage, screen time, language
     * and theme color from bytes 6 to 10.
     */
    private void getNativeScreenRotation() {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device,
                Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x80;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = ID_GET_VOLUME_KEY_CONTROL;
        usbData[5] = 0x40;
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[4];
        mTaskManager.postTask(usbTask);
    }

    /**
     * Queries the 0x50 group; its reply fills the UAC version, amp mode, mic mode and theme from
     * bytes 6 to 9.
     */
    private void getNativeUacVersion() {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device,
                Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x80;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = ID_GET_UAC;
        usbData[5] = 0x50;
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[4];
        mTaskManager.postTask(usbTask);
    }

    /**
     * Each getParametricEqualizer call queues ten band requests. The 100 ms pause between banks
     * blocks the calling thread for about 300 ms in total, and an interrupt during a pause is
     * swallowed.
     */
    @Override
    public void dumpFlash() {
        Log.d("UacManager", "seqId###getAllEQ############");
        // Because we store 3 seq of PEQ at seqId of 7/8/9.
        for (int i = 7; i < 10; i++) {
            getParametricEqualizer(i);
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void eraseFlash() {
        // Posted without the mUsbDevice check the setters make, and with retry off. bSeqID is
        // taken from byte 5, which is left zero here.
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x01;
        usbData[2] = (byte) 0x05;
        usbData[3] = (byte) 0x01;
        usbData[4] = (byte) 0x04;
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[5];
        usbTask.needRetry = false;
        mTaskManager.postTask(usbTask);
    }

    @Override
    public int getAmpMode() {
        // Cached from the last 0x50 reply or from setAmpMode, not read from the device.
        return SpStorage.getInstance().getMacchiatoAmpMode();
    }

    /**
     * Just return SpStorage.getInstance.getMacchiatoBalance.
     */
    @Override
    public int getBalanceVolume() {
        return SpStorage.getInstance().getMacchiatoBalance();
    }

    @Override
    public int getCodecExternal() {
        // Returns the cached SPDIF mode, which the 0x30 reply and setCodecExternal write.
        return SpStorage.getInstance().getMacchiatoSpdifMode();
    }

    @Override
    public int getDRE() {
        return SpStorage.getInstance().getMacchiatoDRE();
    }

    @Override
    public int getDigitalFilter() {
        return SpStorage.getInstance().getMacchiatoDigitalFilter();
    }

    @Override
    public int getEqualizer() {
        return SpStorage.getInstance().getMacchiatoEQ();
    }

    @Override
    public void getFpgaVersion() {
        // The reply is matched by seqId rather than by byte 5, because bSeqID is set to
        // ID_GET_FPGA_VERSION.
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x80;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = ID_GET_FPGA_VERSION;
        usbData[5] = (byte) 0xF0;
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[4];
        mTaskManager.postTask(usbTask);
    }

    @Override
    public int getLanguage() {
        return SpStorage.getInstance().getMacchiatoLanguage();
    }

    @Override
    public int getMaxVolume() {
        // Fixed bound of 100 that does not depend on any device reply.
        return 100;
    }

    @Override
    public int getMicMode() {
        return SpStorage.getInstance().getMacchiatoMicMode();
    }

    @Override
    public int getOpVoltage() {
        return SpStorage.getInstance().getMacchiatoOpVoltage();
    }

    /**
     * Queues one request per band, for indexes 0 to 9 in byte 5, with the bank number in byte 4.
     * bSeqID is the bank, so parseCallBackValue can tell from the reply's seqId which bank it
     * belongs to. Retry is on, and unlike the group queries there is no mUsbDevice check.
     */
    public void getParametricEqualizer(int settingId) {
        for (int i = 0; i < 10; i++) {
            byte[] usbData = new byte[64];
            usbData[0] = 0x4B;
            usbData[1] = (byte) 0x80;
            usbData[2] = (byte) 0x9;
            usbData[3] = (byte) 0x1F;
            usbData[4] = (byte) (settingId & 0xff);
            usbData[5] = (byte) (i & 0xff);
            Task usbTask = new Task(usbData);
            usbTask.bSeqID = usbData[4];
            usbTask.needRetry = true;
            mTaskManager.postTask(usbTask);
        }
    }

    @Override
    public int getUacVersion() {
        return SpStorage.getInstance().getMacchiatoUacVersion();
    }

    @Override
    public int getVolume() {
        return SpStorage.getInstance().getMacchiatoVolume();
    }

    @Override
    public void initDevice() {
        // Every call only queues tasks, so the order here is the order in which the requests go
        // out: FPGA version, then the five groups, then the three EQ banks.
        getFpgaVersion();
        getNativeVolume();
        getNativeFilter();
        getNativeSpdif();
        getNativeScreenRotation();
        getNativeUacVersion();
        dumpFlash();
    }

    @Override
    public void initDeviceStatus(NativeReportEvent event) {
    }

    @Override
    public boolean parseCallBackValue(ResponseEvent responseEvent) {
        // Every path in this method returns true.
        Log.d("UacManager", "###parseCallBackValue ID:" + IConstants.idToString((byte) responseEvent.seqId));
        StringBuilder sb = new StringBuilder();
        // Builds a comma-separated hex dump of the whole reply for the log.
        for (int i = 0; i < responseEvent.data.length; i++) {
            sb.append(String.format("%02x", responseEvent.data[(i)]) + ",");
        }
        Log.d("UacManager", "###data[] = {" + sb + "}");
        int seqId = responseEvent.seqId;
        final byte[] data = responseEvent.data;

        // EQ band replies are recognized by their four header bytes and a seqId below 11. This
        // branch reads up to byte 35, so the reply must be at least 36 bytes long.
        if (data[0] == 0x4B && data[1] == (byte) 0x80 && data[2] == 0x09 && data[3] == 0x1F && seqId < 11) {
            int index = data[5];

            // Unsigned little-endian 16-bit value: bytes 0xE8, 0x03 give 0x03E8 = 1000.
            int frequency = (data[29] & 0xff) << 8 | (0xff & data[28]);
            // Unsigned 16-bit value divided by 256 and rounded to two decimals: bytes 0x80, 0x01
            // give 384 / 256 = 1.5.
            double q = Math.round(((data[31] & 0xff) << 8 | (0xff & data[30])) / Math.pow(2, 8) * 100) / 100.0;
            // The short cast makes the value signed before scaling: bytes 0x00, 0xFD give 0xFD00 =
            // -768, and -768 / 256 = -3.0.
            double gain = Math.round((short) ((data[33] & 0xff) << 8 | (0xff & data[32])) / Math.pow(2, 8) * 100) / 100.0;
            int filterType = data[34] & (0xff);
            Log.d("UacManager", "seqId: " + seqId + " index: " + data[5] + " filterType:" + filterType + " freq: " + frequency + " gain:" + String.format("%.2f", gain) + " Q Factor:" + String.format("%.2f", q));
            // Posts a sticky NativeReportEvent(-1, 0) whenever the filter type differs from the
            // previous band reply. The -2 sentinel suppresses it for the first reply.
            if (lastFilterType != filterType && lastFilterType != -2) {
                NativeReportEvent event = new NativeReportEvent(-1, 0);
                EventBus.getDefault().postSticky(event);
            }
            lastFilterType = filterType;
            // Replies for banks below 7 still update lastFilterType but are not stored.
            if (seqId < 7) return true;
            // Maps device banks 7, 8 and 9 onto slots 0, 1 and 2.
            seqId -= 7;
            int totalGain = data[35] & 0xff;
            // Reads byte 35 as signed: 0xFA is 250, which becomes 250 - 256 = -6.
            if (totalGain > 127) totalGain = totalGain - 256;
            parametricEqualizers[seqId].setTotalGain(totalGain);
            // data[5] is a signed byte, so this check also rejects values of 0x80 and above, which
            // read as negative.
            if (index >= 0 && index < 10) {
                parametricEqualizers[seqId].getFilterSettings().get(index).setFilterSetting(index, true, filterType, frequency, gain, q);
                // The bands are requested in order 0 to 9, so index 9 is taken as the end of a
                // bank, and the whole bank is then pushed to the EqualizerManager cache.
                if (index == 9) {
                    Log.d("UacManager", "update PEQ: " + parametricEqualizers[seqId].toString());
                    EqualizerManager.getInstance().updateDeviceEqToCache(seqId, parametricEqualizers[seqId]);
                }
            }
            return true;
        }
        // ID_GET_FPGA_VERSION is the sequence id set by getFpgaVersion. The version prints as
        // major.minor with a two-digit minor: bytes 1 and 5 give "1.05".
        if (ID_GET_FPGA_VERSION == seqId) {
            EventBus.getDefault().postSticky(new FpgaVersionEvent(((data[6] & 0xff) + "." + String.format("%02d", (data[7] & 0xff)))));
            return true;
        }
        // For an unknown group code, what stays the incoming seqId. For a known one it is replaced
        // by the matching query id, whichever request produced the reply.
        int what = seqId;
        byte cmd = data[5];
        // The volume reply returns early, so it posts no NativeReportEvent.
        if (0x10 == cmd) {
            SpStorage.getInstance().setMacchiatoVolume(data[6]);
            EventBus.getDefault().postSticky(new Dc06VolumeEvent(data[6]));
            return true;
        }
        if (0x20 == cmd) {
            // The posted event keeps the id of the query that was answered.
            what = ID_GET_FILTER;
            SpStorage.getInstance().setMacchiatoDigitalFilter(data[6]);
            SpStorage.getInstance().setMacchiatoEQ(data[7]);
            SpStorage.getInstance().setMacchiatoDRE(data[8]);
        } else if (0x30 == cmd) {
            what = ID_GET_SPDIF;
            SpStorage.getInstance().setMacchiatoSpdifMode(data[6]);
            SpStorage.getInstance().setMacchiatoBalance(data[7]);
            SpStorage.getInstance().setMacchiatoGain(data[8]);
        } else if (0x40 == cmd) {
            what = ID_GET_VOLUME_KEY_CONTROL;
            SpStorage.getInstance().setMacchiatoScreenRotation(data[6]);
            SpStorage.getInstance().setMacchiatoOpVoltage(data[7]);
            SpStorage.getInstance().setMacchiatoScreenTime(data[8]);
            SpStorage.getInstance().setMacchiatoLanguage(data[9]);
            SpStorage.getInstance().setMacchiatoThemeColor(data[10]);
        } else if (0x50 == cmd) {
            what = ID_GET_UAC;
            SpStorage.getInstance().setMacchiatoUacVersion(data[6]);
            SpStorage.getInstance().setMacchiatoAmpMode(data[7]);
            SpStorage.getInstance().setMacchiatoMicMode(data[8]);
            SpStorage.getInstance().setMacchiatoTheme(data[9]);
        }
        // Carries bytes 6 to 9 unchanged, so this part needs at least 10 bytes of reply. For the
        // 0x40 group, byte 10 (theme color) is stored but not included in the event.
        NativeReportEvent event = new NativeReportEvent(what, data[6], data[7], data[8], data[9]);
        EventBus.getDefault().postSticky(event);
        return true;
    }

    @Override
    public int parseNativeAndSaveVolume(int volume) {
        SpStorage.getInstance().setMacchiatoVolume(volume);
        return volume;
    }

    @Override
    public void parseNativeDigitalFilter(byte seqId, int digitalFilter) {
        DigitalFilterEvent event = new DigitalFilterEvent(digitalFilter);
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Rewrites the whole 0x50 group, taking the UAC version, mic mode and theme from the cache. A
     * stale cache therefore sends stale values for those fields too.
     */
    @Override
    public void setAmpMode(int ampMode) {
        byte curDevUacVersion = (byte) SpStorage.getInstance().getMacchiatoUacVersion();
        byte curDevAmpMode = (byte) ampMode;
        byte curDevMicMode = (byte) SpStorage.getInstance().getMacchiatoMicMode();
        byte curDevTheme = (byte) SpStorage.getInstance().getMacchiatoTheme();
        // The cache is read before this check, but when no device is present nothing is sent and
        // the cache is left as it was.
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device,
                Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x01;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = ID_SET_UAC;
        usbData[5] = 0x50;
        usbData[6] = curDevUacVersion;
        usbData[7] = curDevAmpMode;
        usbData[8] = curDevMicMode;
        usbData[9] = curDevTheme;
        Task usbTask = new Task(usbData);
        // Setters tag the task with the group code in byte 5, while queries use the request id in
        // byte 4.
        usbTask.bSeqID = usbData[5];
        mTaskManager.postTask(usbTask);
        // The cache is updated as soon as the packet is queued, before any reply confirms it.
        SpStorage.getInstance().setMacchiatoAmpMode(ampMode);
    }

    /**
     * Set balance volume.
     */
    @Override
    public void setBalanceVolume(int balanceVolume) {
        // Rewrites the 0x30 group, keeping the cached SPDIF mode and gain.
        byte spdif = (byte) SpStorage.getInstance().getMacchiatoSpdifMode();
        byte balance = (byte) balanceVolume;
        byte gain = (byte) SpStorage.getInstance().getMacchiatoGain();
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device,
                Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x01;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = 0x19;
        usbData[5] = 0x30;
        usbData[6] = spdif;
        usbData[7] = balance;
        usbData[8] = gain;
        Log.d("UacManager", "setBalanceVolume: " + balance);
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[5];
        mTaskManager.postTask(usbTask);
        SpStorage.getInstance().setMacchiatoBalance(balanceVolume);
    }

    @Override
    public void setCodecExternal(int codecExternal) {
        // Rewrites the 0x30 group with a new SPDIF mode in byte 6, keeping the cached balance and
        // gain.
        byte spdif = (byte) codecExternal;
        byte balance = (byte) SpStorage.getInstance().getMacchiatoBalance();
        byte gain = (byte) SpStorage.getInstance().getMacchiatoGain();
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device,
                Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x01;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = 0x19;
        usbData[5] = 0x30;
        usbData[6] = spdif;
        usbData[7] = balance;
        usbData[8] = gain;
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[5];
        mTaskManager.postTask(usbTask);
        SpStorage.getInstance().setMacchiatoSpdifMode(codecExternal);
    }

    @Override
    public void setDRE(int dre) {
        // Rewrites the 0x20 group in the same layout as setDigitalFilter and setEqualizer; only
        // byte 8 comes from the argument.
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device,
                Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x01;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = ID_SET_DIGITAL_FILTER_1;
        usbData[5] = 0x20;
        usbData[6] = (byte) SpStorage.getInstance().getMacchiatoDigitalFilter();
        usbData[7] = (byte) SpStorage.getInstance().getMacchiatoEQ();
        usbData[8] = (byte) dre;
        Log.d("UacManager", "setDigitalFilter: " + dre);
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[5];
        mTaskManager.postTask(usbTask);
        SpStorage.getInstance().setMacchiatoDRE(dre);
    }

    /**
     * Set digital filter of device.
     */
    @Override
    public void setDigitalFilter(int digitalFilter) {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device,
                Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x01;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = ID_SET_DIGITAL_FILTER_1;
        usbData[5] = 0x20;
        usbData[6] = (byte) digitalFilter;
        // Bytes 7 and 8 come from the cache, so calling this before the 0x20 reply has arrived
        // sends whatever the cache already held.
        usbData[7] = (byte) SpStorage.getInstance().getMacchiatoEQ();
        usbData[8] = (byte) SpStorage.getInstance().getMacchiatoDRE();
        Log.d("UacManager", "setDigitalFilter: " + digitalFilter);
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[5];
        mTaskManager.postTask(usbTask);
        SpStorage.getInstance().setMacchiatoDigitalFilter(digitalFilter);
    }

    @Override
    public void setEqualizer(int equalizer) {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device,
                Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x01;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = ID_SET_DIGITAL_FILTER_1;
        usbData[5] = 0x20;
        usbData[6] = (byte) SpStorage.getInstance().getMacchiatoDigitalFilter();
        // Byte 7 carries the new EQ; the filter and DRE come from the cache.
        usbData[7] = (byte) equalizer;
        usbData[8] = (byte) SpStorage.getInstance().getMacchiatoDRE();
        Log.d("UacManager", "setDigitalFilter: " + equalizer);
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[5];
        mTaskManager.postTask(usbTask);
        SpStorage.getInstance().setMacchiatoEQ(equalizer);
    }

    @Override
    public void setGain(int gain) {
        // Rewrites the 0x30 group with a new gain in byte 8.
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device,
                Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x01;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = 0x19;
        usbData[5] = 0x30;
        byte spdif = (byte) SpStorage.getInstance().getMacchiatoSpdifMode();
        byte balance = (byte) SpStorage.getInstance().getMacchiatoBalance();
        usbData[6] = spdif;
        usbData[7] = balance;
        usbData[8] = (byte) gain;
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[5];
        mTaskManager.postTask(usbTask);
        SpStorage.getInstance().setMacchiatoGain(gain);
    }

    @Override
    public void setLanguage(int language) {
        // Rewrites the 0x40 group; only byte 9, the language, comes from the argument.
        byte curDevSreenRotation = (byte) SpStorage.getInstance().getMacchiatoScreenRotation();
        byte curDevOpVoltage = (byte) SpStorage.getInstance().getMacchiatoOpVoltage();
        byte curDevSreenTime = (byte) SpStorage.getInstance().getMacchiatoScreenTime();
        byte curDevLanguage = (byte) language;
        byte curDevThemeColor = (byte) SpStorage.getInstance().getMacchiatoThemeColor();
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x01;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = 0x19;
        usbData[5] = 0x40;
        usbData[6] = curDevSreenRotation;
        usbData[7] = curDevOpVoltage;
        usbData[8] = curDevSreenTime;
        usbData[9] = curDevLanguage;
        usbData[10] = curDevThemeColor;
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[5];
        mTaskManager.postTask(usbTask);
        SpStorage.getInstance().setMacchiatoLanguage(language);
    }

    @Override
    public void setMicMode(int micMode) {
        byte curDevUacVersion = (byte) SpStorage.getInstance().getMacchiatoUacVersion();
        byte curDevAmpMode = (byte) SpStorage.getInstance().getMacchiatoAmpMode();
        byte curDevMicMode = (byte) micMode;
        byte curDevTheme = (byte) SpStorage.getInstance().getMacchiatoTheme();
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device,
                Toast.LENGTH_SHORT).show();
            return;
        }
        // Shows a long notice only when the requested mic mode differs from the cached one; the
        // packet is sent either way.
        if (curDevMicMode != SpStorage.getInstance().getMacchiatoMicMode()) {
            Toast.makeText(mContext, R.string.usb_desc_config_update,
                Toast.LENGTH_LONG).show();
        }
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x01;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = ID_SET_UAC;
        usbData[5] = 0x50;
        usbData[6] = curDevUacVersion;
        usbData[7] = curDevAmpMode;
        usbData[8] = curDevMicMode;
        usbData[9] = curDevTheme;
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[5];
        mTaskManager.postTask(usbTask);
        SpStorage.getInstance().setMacchiatoMicMode(micMode);
    }

    @Override
    public void setOpVoltage(int opVoltage) {
        // Rewrites the 0x40 group; only byte 7, the op voltage, comes from the argument.
        byte curDevSreenRotation = (byte) SpStorage.getInstance().getMacchiatoScreenRotation();
        byte curDevOpVoltage = (byte) opVoltage;
        byte curDevSreenTime = (byte) SpStorage.getInstance().getMacchiatoScreenTime();
        byte curDevLanguage = (byte) SpStorage.getInstance().getMacchiatoLanguage();
        byte curDevThemeColor = (byte) SpStorage.getInstance().getMacchiatoThemeColor();
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device,
                Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x01;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = 0x19;
        usbData[5] = 0x40;
        usbData[6] = curDevSreenRotation;
        usbData[7] = curDevOpVoltage;
        usbData[8] = curDevSreenTime;
        usbData[9] = curDevLanguage;
        usbData[10] = curDevThemeColor;
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[5];
        mTaskManager.postTask(usbTask);
        SpStorage.getInstance().setMacchiatoOpVoltage(opVoltage);
    }

    @Override
    public void setParametricEqualizer(ParametricEqualizer parametricEqualizer) {
        // Slots 0, 1 and 2 map to device banks 7, 8 and 9, the same banks that dumpFlash reads
        // back.
        int fs = parametricEqualizer.getSettingId() + 7;
        for (int i = 0; i < parametricEqualizer.getFilterSettings().size(); i++) {
            // Fixed template for each band. Only byte 4 (bank), byte 5 (band index) and bytes 28
            // to 35 are overwritten below; bytes 6 to 27 are sent as they stand.
            byte[] usbData = {0x4B, 0x01, 0x09, 0x1F, (byte) fs, 0x00, 0x00, 0x00,
                (byte) 0x8F, 0x59, 0x0F, 0x40, (byte) 0x95, (byte) 0xAF, 0x4A, (byte) 0x80,
                (byte) 0xC4, 0x3B, (byte) 0xA6, 0x3F, 0x6B, 0x50, (byte) 0xB5, 0x7F,
                (byte) 0xAD, 0x6A, 0x4A, (byte) 0xC0, 0x1F, 0x00, (byte) 0xC0, 0x00,
                0x00, 0x03, 0x02, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
            usbData[5] = (byte) i;
            FilterSetting filterSetting = parametricEqualizer.getFilterSettings().get(i);
            // Little-endian, low byte first. Only the low 16 bits are kept, so a frequency above
            // 65535 wraps.
            usbData[28] = (byte) (filterSetting.getFrequency() & 0xff);
            usbData[29] = (byte) ((filterSetting.getFrequency() >> 8) & 0xff);
            // Encodes the reverse of the parse scaling. For example, Q 0.71 × 256 = 181.76 rounds
            // to 182, sent as 0xB6, 0x00. Values must fit in a short after scaling, which means
            // roughly -128 to 127.99.
            short Q = (short) Math.round(filterSetting.getFactor() * Math.pow(2, 8));
            usbData[30] = (byte) (Q & 0xff);
            usbData[31] = (byte) ((Q >> 8) & 0xff);
            // Signed fixed point with 8 fraction bits: -3.5 × 256 = -896 = 0xFC80, sent as 0x80,
            // 0xFC. The parse path divides by 256 again, so a round trip is exact to about 1/256.
            short gain = (short) Math.round(filterSetting.getGain() * Math.pow(2, 8));
            usbData[32] = (byte) (gain & 0xff);
            usbData[33] = (byte) ((gain >> 8) & 0xff);
            usbData[34] = (byte) (filterSetting.getFilterType());
            // Cast to a byte, so the total gain must be in the range -128 to 127 to read back
            // correctly as signed.
            usbData[35] = (byte) parametricEqualizer.getTotalGain();
            Task usbTask = new Task(usbData);
            usbTask.bSeqID = usbData[5];
            // Retry is off for every packet in this method, unlike the band reads in
            // getParametricEqualizer.
            usbTask.needRetry = false;
            mTaskManager.postTask(usbTask);
        }

        // Once all bands are queued, a second packet tagged with the same bank is posted. bSeqID
        // is taken from byte 5, which is zero here.
        byte[] usbData = {0x4B, 0x01, 0x0A, 0x04, (byte) fs, 0x00, 0x01, 0x01, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[5];
        usbTask.needRetry = false;
        mTaskManager.postTask(usbTask);

        // Blocks the calling thread for 100 ms before the last packet is queued; an interrupt is
        // swallowed. This method does not refresh parametricEqualizers, which are updated only
        // from replies to dumpFlash.
        try {
            Thread.sleep(100);
        } catch (Exception e) {
        }

        usbData = new byte[]{0x4B, 0x01, 0x01, 0x04, 0x00, 0x00, 0x02, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[5];
        usbTask.needRetry = false;
        mTaskManager.postTask(usbTask);
    }

    @Override
    public void setScreenRotation(int screenRotation) {
        // Rewrites the 0x40 group; only byte 6, the screen rotation, comes from the argument.
        byte curDevSreenRotation = (byte) screenRotation;
        byte curDevOpVoltage = (byte) SpStorage.getInstance().getMacchiatoOpVoltage();
        byte curDevSreenTime = (byte) SpStorage.getInstance().getMacchiatoScreenTime();
        byte curDevLanguage = (byte) SpStorage.getInstance().getMacchiatoLanguage();
        byte curDevThemeColor = (byte) SpStorage.getInstance().getMacchiatoThemeColor();
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device,
                Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x01;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = 0x19;
        usbData[5] = 0x40;
        usbData[6] = curDevSreenRotation;
        usbData[7] = curDevOpVoltage;
        usbData[8] = curDevSreenTime;
        usbData[9] = curDevLanguage;
        usbData[10] = curDevThemeColor;
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[5];
        mTaskManager.postTask(usbTask);
        SpStorage.getInstance().setMacchiatoScreenRotation(screenRotation);
    }

    @Override
    public void setScreenTime(int screenTime) {
        // Rewrites the 0x40 group; only byte 8, the screen time, comes from the argument.
        byte curDevSreenRotation = (byte) SpStorage.getInstance().getMacchiatoScreenRotation();
        byte curDevOpVoltage = (byte) SpStorage.getInstance().getMacchiatoOpVoltage();
        byte curDevSreenTime = (byte) screenTime;
        byte curDevLanguage = (byte) SpStorage.getInstance().getMacchiatoLanguage();
        byte curDevThemeColor = (byte) SpStorage.getInstance().getMacchiatoThemeColor();
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device,
                Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x01;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = 0x19;
        usbData[5] = 0x40;
        usbData[6] = curDevSreenRotation;
        usbData[7] = curDevOpVoltage;
        usbData[8] = curDevSreenTime;
        usbData[9] = curDevLanguage;
        usbData[10] = curDevThemeColor;
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[5];
        mTaskManager.postTask(usbTask);
        SpStorage.getInstance().setMacchiatoScreenTime(screenTime);
    }

    @Override
    public void setUacVersion(int uacVersion) {
        // Rewrites the 0x50 group; only byte 6, the UAC version, comes from the argument.
        byte curDevUacVersion = (byte) uacVersion;
        byte curDevAmpMode = (byte) SpStorage.getInstance().getMacchiatoAmpMode();
        byte curDevMicMode = (byte) SpStorage.getInstance().getMacchiatoMicMode();
        byte curDevTheme = (byte) SpStorage.getInstance().getMacchiatoTheme();
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device,
                Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x01;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = ID_SET_UAC;
        usbData[5] = 0x50;
        usbData[6] = curDevUacVersion;
        usbData[7] = curDevAmpMode;
        usbData[8] = curDevMicMode;
        usbData[9] = curDevTheme;
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[5];
        mTaskManager.postTask(usbTask);
        SpStorage.getInstance().setMacchiatoUacVersion(uacVersion);
    }

    @Override
    public void setVolume(int volume) {
        if (mUsbDevice == null) {
            Toast.makeText(mContext, R.string.no_device,
                Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] usbData = new byte[64];
        usbData[0] = 0x4B;
        usbData[1] = (byte) 0x01;
        usbData[2] = (byte) 0x3F;
        usbData[3] = (byte) 0x8;
        usbData[4] = ID_SET_VOLUME_LEFT_1;
        usbData[5] = 0x10;
        usbData[7] = usbData[6] = (byte) volume;

        Log.d("UacManager", "setVolume: " + volume);
        Task usbTask = new Task(usbData);
        usbTask.bSeqID = usbData[5];
        mTaskManager.postTask(usbTask);
    }
}
