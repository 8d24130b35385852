/*
 * Finds a supported USB DAC, gets USB permission, opens it and picks a per-product controller,
 * then forwards the app's getters and setters to that controller. init builds the single instance,
 * which registers a receiver for attach, detach and permission broadcasts and subscribes to
 * EventBus. enumerationUsb chooses a device by vendor id and requests permission if needed; once
 * permission is held, onDcDevicePermissionRequired starts UacServices, opens the connection and
 * builds the controller that matches the product name. Device replies come back as ResponseEvent
 * posts, which parseCallBackValue turns into sticky events for the UI. mUsbDevice,
 * mUsbDeviceController and the wake lock are shared by all of these paths; disconnectDevice clears
 * the device and publishes reset events, and volume and balance changes are debounced through
 * mHandler.
 */
package com.lordanex.volume;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lordanex.volume.bean.FpgaVersionEvent;
import com.lordanex.volume.bean.NativeReportEvent;
import com.lordanex.volume.controller.CX31993DeviceController;
import com.lordanex.volume.controller.D18DeviceController;
import com.lordanex.volume.controller.Dc03ProDeviceController;
import com.lordanex.volume.controller.Dc04ProDeviceController;
import com.lordanex.volume.controller.Dc04uDeviceController;
import com.lordanex.volume.controller.Dc06DeviceController;
import com.lordanex.volume.controller.Dc06ProDeviceController;
import com.lordanex.volume.controller.Dc07DeviceController;
import com.lordanex.volume.controller.Dc07ProDeviceController;
import com.lordanex.volume.controller.Dc07UltraDeviceController;
import com.lordanex.volume.controller.Dc08DeviceController;
import com.lordanex.volume.controller.Dc09DeviceController;
import com.lordanex.volume.controller.MacchiatoDeviceController;
import com.lordanex.volume.controller.TonfaDeviceController;
import com.lordanex.volume.controller.UsbDeviceController;
import com.lordanex.volume.eq.ParametricEqualizer;

import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * lordaNex UAC 管理器，管理所有UAC相关的控制
 */
public class UacManager implements IConstants {
    public static final String TAG = "UacManager";
    /**
     * Single instance created by init; getUacManager returns null until init has run.
     */
    private static UacManager mUacManager;
    /**
     * Product strings compared with getProductName's trimmed USB product string in
     * onDcDevicePermissionRequired to pick a controller; every one except DC08 is matched ignoring
     * case.
     */
    public static final String DC04U = "DC04U";
    public static final String DC04U_71 = "DC04U 7.1";
    public static final String DC04U_HIFI = "DC04U HiFi";
    public static final String DC08 = "Macaron";
    public static final String D18 = "D18";
    public static final String Macchiato = "Macchiato";
    public static final String TONFA = "lordaNex DC-Tonfa";
    public static final String DC07 = "lordaNex DC-Elite";
    public static final String DC07PRO = "lordaNex DC07 Pro";
    public static final String DC07ULTRA = "lordaNex DC07 Ultra";
    public static final String DC09 = "lordaNex DC-Nunchaku";
    public static final String DC03PRO = "lordaNex-DC03-Pro";
    public static final String DC04PRO = "lordaNex-DC04-Pro";
    public static final String DC06 = "lordaNex-DC06";
    public static final String DC06PRO = "lordaNex-DC06-Pro";
    public static final int MAX_DC06_VOLUME = 100;
    private static final int CX31993_VID = 13058;
    /**
     * enumerationUsb accepts a device whose vendor id equals DC07_VID, VID or DC04U_VID, and takes
     * the first such device it meets.
     */
    private static final int DC07_VID = 12230;
    private static final int VID = 9770; // 0x262A
    private static final int DC04U_VID = 1633;
    /**
     * Private action for the USB permission result; the same string is used in the PendingIntent
     * and in the receiver's filter, so both must change together.
     */
    private static final String ACTION_USB_PERMISSION = "com.lordanex.USB_PERMISSION";
    /**
     * Chosen device. enumerationUsb sets it before permission is granted, so isConnected is
     * already true while the permission request is open; disconnectDevice clears it, and mHandler
     * checks it before every delayed send.
     */
    private UsbDevice mUsbDevice;
    private UsbManager mUsbManager;
    private UsbDeviceConnection mUsbConn;
    /**
     * Controller for the current product, replaced on each permission grant. disconnectDevice
     * stops its task manager but keeps the reference, so the delegating methods below still reach
     * the last controller after a detach.
     */
    private UsbDeviceController mUsbDeviceController;
    private Context mContext;
    private PendingIntent mPermissionIntent;
    /**
     * Held from controller selection for named products until disconnectDevice; null means no lock
     * is held.
     */
    private PowerManager.WakeLock mWakeLock;
    private PowerManager mPowerManager;

    /**
     * Message codes for mHandler. removeMessages is keyed by them, so the volume and balance
     * debounces run independently of each other.
     */
    private int MSG_SET_VOLUME = 0;
    private int MSG_SET_BALANCE = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A delayed message that fires after a detach is dropped here, because
            // disconnectDevice has already nulled mUsbDevice.
            if (mUsbDevice == null) {
                return;
            }
            if (msg.what == MSG_SET_VOLUME) {
                if (mUsbDeviceController != null) {
                    mUsbDeviceController.setVolume(msg.arg1);
                }
            } else if (msg.what == MSG_SET_BALANCE) {
                if (mUsbDeviceController != null) {
                    mUsbDeviceController.setBalanceVolume(msg.arg1);
                }
            }
        }
    };
    private IntentFilter mFilterAttachedAndDetached;

    private UacManager(Context context) {
        // Keeps the context passed to init for the life of the singleton; it is used for the
        // receiver, the service start, toasts and every controller built later.
        mContext = context;
        mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // A broadcast to mUsbReceiver. From Android S on, a PendingIntent must declare mutability:
        // it is mutable so that the system can add the device and the grant, and names the
        // package, as a mutable one must.
        mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName()), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        mFilterAttachedAndDetached = new IntentFilter();
        mFilterAttachedAndDetached.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        mFilterAttachedAndDetached.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        mFilterAttachedAndDetached.addAction(ACTION_USB_PERMISSION);
        // The permission result arrives through the PendingIntent created above, which is sent
        // under this app's identity, so a non-exported registration still receives it along with
        // the system attach and detach broadcasts.
        ContextCompat.registerReceiver(mContext, mUsbReceiver, mFilterAttachedAndDetached, ContextCompat.RECEIVER_NOT_EXPORTED);
        mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // This registration is what lets parseCallBackValue receive ResponseEvent posts; it
        // happens once, together with the singleton.
        EventBus.getDefault().register(this);
    }

    /**
     * Does nothing while a lock is held, so reconnecting without a detach doesn't stack locks. The
     * partial lock keeps the CPU running, with no timeout, until releaseWakeLock.
     */
    private void acquireWakeLock() {
        if (null == mWakeLock) {
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MangoPlayer:scanning");
            mWakeLock.acquire();
        }
    }

    /**
     * Resets connection state and tells subscribers: a sticky NormalVolumeEvent(-1) and an empty
     * product name, which is the same value getProductName returns when there is no device.
     */
    private void disconnectDevice() {
        mUsbDevice = null;
        mUsbConn = null;
        if (mUsbDeviceController != null) {
            mUsbDeviceController.stopTaskManager();
        }
        releaseWakeLock();
        EventBus.getDefault().postSticky(new NormalVolumeEvent(-1));
        EventBus.getDefault().postSticky(new ProductChangedEvent(""));
    }

    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                // Another USB device leaving does not disconnect the DAC.
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // A null extra is not filtered out and also leads to a disconnect.
                if (device != null && !device.equals(mUsbDevice)) {
                    return;
                }
                disconnectDevice();
                Log.i(TAG, "(ACTION_USB_DEVICE_DETACHED)");
                Toast.makeText(context, R.string.device_disconnect, Toast.LENGTH_SHORT).show();
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // Without the granted flag (default false) the device list is rescanned, and the
                // rescan requests permission itself. With the flag set, the device is opened
                // directly; onDcDevicePermissionRequired opens mUsbDevice, and the extra's device
                // only has to be non-null.
                boolean hasPermission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                if (!hasPermission) {
                    enumerationUsb();
                } else {
                    if (device != null) {
                        onDcDevicePermissionRequired();
                    }
                }
            } else if (ACTION_USB_PERMISSION.equals(action)) {
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                boolean hasPermission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                // A denied request does nothing here; mUsbDevice stays set, so isConnected stays
                // true with no new controller.
                if (hasPermission) {
                    if (device != null) {
                        onDcDevicePermissionRequired();
                    }
                }
            }
        }
    };

    public static UacManager getUacManager() {
        return mUacManager;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; later calls are ignored
     * and the first context is kept.
     */
    public static synchronized void init(Context context) {
        if (null == mUacManager) {
            mUacManager = new UacManager(context);
        }
    }

    /**
     * Runs only once permission is held. Order matters: the old controller's task manager is
     * stopped first, then the service is started, the connection opened and the product name
     * posted, and only then is the new controller built from the same device and connection.
     */
    private void onDcDevicePermissionRequired() {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.stopTaskManager();
        }
        // From O on, a service started while the app may be in the background has to be a
        // foreground service, so startForegroundService is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(mContext, new Intent(mContext, UacServices.class));
        } else {
            mContext.startService(new Intent(mContext, UacServices.class));
        }
        // openDevice returns null when the device cannot be opened, and that result is handed to
        // the controller unchanged.
        mUsbConn = mUsbManager.openDevice(mUsbDevice);
        EventBus.getDefault().postSticky(new ProductChangedEvent(getProductName()));

        String productName = getProductName();
        Log.i(TAG, "productName:" + productName);

        // Example: a device reporting " dc04u hifi " is trimmed by getProductName, matches
        // DC04U_HIFI ignoring case and gets a Dc04uDeviceController plus the wake lock. Every
        // named branch except DC06 takes the wake lock; DC08 alone needs an exact-case match.
        if (DC06.equalsIgnoreCase(productName)) {
            mUsbDeviceController = new Dc06DeviceController(mContext, mUsbDevice, mUsbConn);
        } else if (DC06PRO.equalsIgnoreCase(productName)) {
            acquireWakeLock();
            mUsbDeviceController = new Dc06ProDeviceController(mContext, mUsbDevice, mUsbConn);
        } else if (DC03PRO.equalsIgnoreCase(productName)) {
            acquireWakeLock();
            mUsbDeviceController = new Dc03ProDeviceController(mContext, mUsbDevice, mUsbConn);
        } else if (DC04PRO.equalsIgnoreCase(productName)) {
            acquireWakeLock();
            mUsbDeviceController = new Dc04ProDeviceController(mContext, mUsbDevice, mUsbConn);
        } else if (DC08.equals(productName)) {
            acquireWakeLock();
            mUsbDeviceController = new Dc08DeviceController(mContext, mUsbDevice, mUsbConn);
        } else if (DC07.equalsIgnoreCase(productName)) {
            acquireWakeLock();
            mUsbDeviceController = new Dc07DeviceController(mContext, mUsbDevice, mUsbConn);
        } else if (TONFA.equalsIgnoreCase(productName)) {
            acquireWakeLock();
            mUsbDeviceController = new TonfaDeviceController(mContext, mUsbDevice, mUsbConn);
        } else if (DC07PRO.equalsIgnoreCase(productName)) {
            acquireWakeLock();
            mUsbDeviceController = new Dc07ProDeviceController(mContext, mUsbDevice, mUsbConn);
        } else if (DC07ULTRA.equalsIgnoreCase(productName)) {
            acquireWakeLock();
            mUsbDeviceController = new Dc07UltraDeviceController(mContext, mUsbDevice, mUsbConn);
        } else if (DC09.equalsIgnoreCase(productName)) {
            acquireWakeLock();
            mUsbDeviceController = new Dc09DeviceController(mContext, mUsbDevice, mUsbConn);
        } else if (DC04U.equalsIgnoreCase(productName) || DC04U_HIFI.equalsIgnoreCase(productName) || DC04U_71.equalsIgnoreCase(productName)) {
            acquireWakeLock();
            mUsbDeviceController = new Dc04uDeviceController(mContext, mUsbDevice, mUsbConn);
        } else if (D18.equalsIgnoreCase(productName)) {
            acquireWakeLock();
            mUsbDeviceController = new D18DeviceController(mContext, mUsbDevice, mUsbConn);
        } else if (Macchiato.equalsIgnoreCase(productName)) {
            acquireWakeLock();
            mUsbDeviceController = new MacchiatoDeviceController(mContext, mUsbDevice, mUsbConn);
        } else if ("CX31993 384Khz HIFI AUDIO".equalsIgnoreCase(productName)) {
            acquireWakeLock();
            mUsbDeviceController = new CX31993DeviceController(mContext, mUsbDevice, mUsbConn);
        } else {
            // Any other product name at an accepted vendor id falls back to the generic
            // controller. Only this branch calls initDevice and posts the current volume here; the
            // named controllers are left as constructed.
            mUsbDeviceController = new UsbDeviceController(mContext, mUsbDevice, mUsbConn);
            mUsbDeviceController.initDevice();
            EventBus.getDefault().postSticky(new NormalVolumeEvent(mUsbDeviceController.getVolume()));
        }
    }

    /**
     * 解析原生滤波器控制码
     *
     * @param digitalFilterType
     * @param parm
     */
    private void parseNativeDigitalFilter(final byte digitalFilterType, final int parm) {
        // Called from parseCallBackValue with the reply's id narrowed to a byte and its decoded
        // value.
        mUsbDeviceController.parseNativeDigitalFilter(digitalFilterType, parm);
    }

    /**
     * 音量解析，和Dc06相同
     *
     * @param value
     */
    private void parseVolume(final int value) {
        // Ignored after a detach. The controller converts the device's native value to a UI level
        // and stores it, and the result is posted as a sticky Dc06VolumeEvent for every product,
        // not only DC06.
        if (mUsbDevice == null) {
            return;
        }
        int volume = mUsbDeviceController.parseNativeAndSaveVolume(value);
        EventBus.getDefault().postSticky(new Dc06VolumeEvent(volume));
    }

    /**
     * Nulling the field after release lets acquireWakeLock create a fresh lock on the next
     * connection; calling this with no lock held does nothing.
     */
    private void releaseWakeLock() {
        if (null != mWakeLock) {
            mWakeLock.release();
        }
        mWakeLock = null;
    }

    public void dumpFlash() {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.dumpFlash();
        }
    }

    /**
     * 枚举usb设备，判定是不是我们的设备
     */
    public void enumerationUsb() {
        if (null != mUsbManager) {
            // getDeviceList returns a HashMap, so when several accepted devices are attached,
            // which one is picked depends on map order, not on attach order.
            HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
            if (deviceList.isEmpty()) {
                // With nothing attached the state is reset; mUsbDevice is already null after
                // disconnectDevice.
                disconnectDevice();
                mUsbDevice = null;
                return;
            }
            boolean find = false;
            Iterator<UsbDevice> iterator = deviceList.values().iterator();
            // The loop stops at the first accepted vendor id. A rejected device clears mUsbDevice,
            // so an earlier choice does not survive a scan that finds nothing.
            while (iterator.hasNext() && !find) {
                UsbDevice device = iterator.next();
                int vid = device.getVendorId();
                Log.i(TAG, "mUsbDevice:==" + Integer.toHexString(device.getVendorId())
                        + ":" + Integer.toHexString(device.getProductId()) + ":" + device.getDeviceName() + ":" + device.getProductName());
                if (vid == VID || vid == DC07_VID || vid == DC04U_VID) {
                    mUsbDevice = device;
                    if (!mUsbManager.hasPermission(mUsbDevice)) {
                        // The result comes back to mUsbReceiver as ACTION_USB_PERMISSION, which
                        // continues with onDcDevicePermissionRequired only if permission was
                        // granted.
                        mUsbManager.requestPermission(mUsbDevice, mPermissionIntent);
                    } else {
                        onDcDevicePermissionRequired();
                    }
                    find = true;
                } else {
                    mUsbDevice = null;
                }
            }
            // No accepted vendor id among the attached devices counts as a disconnect.
            if (!find) {
                disconnectDevice();
            }
        }
    }

    public void eraseFlash() {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.eraseFlash();
        }
    }

    /**
     * Each getter returns the controller's value, or 0 while no controller exists yet.
     */
    public int getAmpMode() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getAmpMode();
        }
        return 0;
    }

    public int getBalanceVolume() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getBalanceVolume();
        }
        return 0;
    }

    public int getCodecExternal() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getCodecExternal();
        }
        return 0;
    }

    public int getDRE() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getDRE();
        }
        return 0;
    }

    public int getDacGain() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getDacGain();
        }
        return 0;
    }

    public int getDigitalFilter() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getDigitalFilter();
        }
        return 0;
    }

    public int getDsdFilter() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getDsdFilter();
        }
        return 0;
    }

    public int getEqualizer() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getEqualizer();
        }
        return 0;
    }

    public int getGain() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getGain();
        }
        return 0;
    }

    public int getHpFilter() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getHpFilter();
        }
        return 0;
    }

    public int getKeyControlStatus() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getKeyControlStatus();
        }
        return 0;
    }

    public int getLanguage() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getLanguage();
        }
        return 0;
    }

    public int getMaxVolume() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getMaxVolume();
        }
        // Falls back to the last index of the generic controller's volume table; a table of N
        // steps gives N - 1.
        return UsbDeviceController.nVolumeStep.length -1;
    }

    public int getMicMode() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getMicMode();
        }
        return 0;
    }

    public int getOpVoltage() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getOpVoltage();
        }
        return 0;
    }

    public int getPcmTrim() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getPcmTrim();
        }
        return 0;
    }

    public String getProductName() {
        // Trimmed because the product constants are compared against this string; empty when there
        // is no device or the device reports no name.
        if (mUsbDevice != null && mUsbDevice.getProductName() != null) {
            return mUsbDevice.getProductName().trim();
        } else {
            return "";
        }
    }

    public int getThemeColor() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getThemeColor();
        }
        return 0;
    }

    public int getUacVersion() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getUacVersion();
        }
        return 0;
    }

    public int getVolume() {
        if (mUsbDeviceController != null) {
            return mUsbDeviceController.getVolume();
        }
        return 0;
    }

    public void initDeviceStatus(NativeReportEvent data) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.initDeviceStatus(data);
        }
    }

    public boolean isConnected() {
        // Depends only on the chosen device: true from enumerationUsb's pick onward, even before
        // permission is granted or a controller exists.
        return mUsbDevice != null;
    }

    /**
     * 处理设备的响应事件
     *
     * @param responseEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void parseCallBackValue(final ResponseEvent responseEvent) {
        // Runs on the main thread. The controller gets the first look at any reply that carries
        // data; if it reports the reply as handled, nothing below runs.
        if (responseEvent.data != null && mUsbDeviceController.parseCallBackValue(responseEvent)) {
            return;
        }
        // An 8-byte report is fully handled in this block and then the method returns. Its four
        // status bytes are data[4] to data[7].
        if (responseEvent.size == 8 && responseEvent.data != null) {
            final byte[] data = responseEvent.data;
            final int seqId = responseEvent.seqId;
            if (ID_GET_INIT == seqId) {
                // The ID_GET_INIT reply is stored and posted with report type 0, not its own id.
                final NativeReportEvent nativeReportEvent = new NativeReportEvent(0,
                        data[4],
                        data[5],
                        data[6],
                        data[7]);
                mUsbDeviceController.initDeviceStatus(nativeReportEvent);
                EventBus.getDefault().postSticky(nativeReportEvent);
            } else if (ID_GET_FILTER == seqId
                    || (seqId == ID_PCM_NATIVE_REPORT && data[1] == ID_LORDANEX_NATIVE_REPORT_FILTER)) {
                // This branch and the next two also accept ID_PCM_NATIVE_REPORT replies whose
                // data[1] names the matching report type. Either way the event is tagged with the
                // ID_GET_ id, so subscribers see requested and reported status the same way.
                final NativeReportEvent nativeReportEvent = new NativeReportEvent(ID_GET_FILTER,
                        data[4],
                        data[5],
                        data[6],
                        data[7]);
                mUsbDeviceController.initDeviceStatus(nativeReportEvent);
                EventBus.getDefault().postSticky(nativeReportEvent);
            } else if (ID_GET_SPDIF == seqId
                    || (seqId == ID_PCM_NATIVE_REPORT && data[1] == ID_LORDANEX_NATIVE_REPORT_SPDIF)) {
                final NativeReportEvent nativeReportEvent = new NativeReportEvent(ID_GET_SPDIF,
                        data[4],
                        data[5],
                        data[6],
                        data[7]);
                mUsbDeviceController.initDeviceStatus(nativeReportEvent);
                EventBus.getDefault().postSticky(nativeReportEvent);
            } else if (ID_GET_VOLUME_KEY_CONTROL == seqId
                    || (seqId == ID_PCM_NATIVE_REPORT && data[1] == ID_LORDANEX_NATIVE_REPORT_KEY_CONTROL)) {
                final NativeReportEvent nativeReportEvent = new NativeReportEvent(ID_GET_VOLUME_KEY_CONTROL,
                        data[4],
                        data[5],
                        data[6],
                        data[7]);
                mUsbDeviceController.initDeviceStatus(nativeReportEvent);
                EventBus.getDefault().postSticky(nativeReportEvent);
            } else if (ID_GET_FPGA_VERSION == seqId) {
                Log.i(TAG, "FPGA Version: 0x" + Integer.toHexString(responseEvent.value));
                // The high nibble of data[4] selects the format. Example: data[4]=0x21,
                // data[5]=0x03, data[6]=0x1A gives "2.3.1a"; data[4]=0x05, data[5]=7, data[6]=0x10
                // gives "1.7.10", with data[5] printed in decimal.
                if (((data[4] & 0xff) >> 4) == 0) {
                    EventBus.getDefault().postSticky(new FpgaVersionEvent("1." + data[5] + "."
                            + Integer.toHexString(data[6] & 0xff)));
                } else {
                    EventBus.getDefault().postSticky(new FpgaVersionEvent(Integer.toHexString((data[4] & 0xff) >> 4)
                            + "." + Integer.toHexString(data[5] & 0xff)
                            + "." + Integer.toHexString(data[6] & 0xff)));
                }
            } else if (ID_GET_VOLUME_LEFT_1 == seqId || ID_GET_VOLUME_LEFT_2 == seqId
                    || ID_GET_VOLUME_RIGHT_1 == seqId || ID_GET_VOLUME_RIGHT_2 == seqId
                    || ID_SET_VOLUME_RIGHT_1 == seqId || ID_SET_VOLUME_RIGHT_2 == seqId
                    || ID_SET_VOLUME_LEFT_1 == seqId || ID_SET_VOLUME_LEFT_2 == seqId
                    || (seqId == ID_PCM_NATIVE_REPORT && data[1] == ID_LORDANEX_NATIVE_REPORT_VOLUME)) {
                // data[4] is widened as a signed byte, so raw values 0x80 to 0xFF reach
                // parseVolume as -128 to -1.
                parseVolume(data[4]);
            }
            return;
        }
        // Replies of any other size are read from their decoded fields, not from raw bytes.
        if (ID_GET_DIGITAL_FILTER_1 == responseEvent.seqId || ID_GET_DIGITAL_FILTER_2 == responseEvent.seqId) {
            parseNativeDigitalFilter((byte) responseEvent.seqId, responseEvent.value);
        } else if (ID_GET_VOLUME_RIGHT_1 == responseEvent.seqId
                || ID_GET_VOLUME_RIGHT_2 == responseEvent.seqId
                || ID_GET_VOLUME_LEFT_1 == responseEvent.seqId
                || ID_GET_VOLUME_LEFT_2 == responseEvent.seqId) {
            parseVolume(responseEvent.value);
        } else if (ID_GET_DIGITAL_FILTER_INTERNAL_1 == responseEvent.seqId
                || ID_GET_DIGITAL_FILTER_INTERNAL_2 == responseEvent.seqId) {
            EventBus.getDefault().postSticky(new TestObject("" + responseEvent.value));
        } else if (ID_NATIVE_REPORT_VOLUME == responseEvent.seqId) {
            // A negative balance makes the right-channel volume the reported level; zero or a
            // positive balance uses value.
            if (mUsbDeviceController.getBalanceVolume() >= 0) {
                parseVolume(responseEvent.value);
            } else {
                parseVolume(responseEvent.rightVolume);
            }
        } else if (ID_GET_FPGA_VERSION == responseEvent.seqId) {
            Log.i(TAG, "FPGA Version: 0x" + Integer.toHexString(responseEvent.value));
            // Only the low byte is shown: value 0x12 gives "1.12", and 0x1FF is masked to 0xFF,
            // giving "1.ff".
            EventBus.getDefault().postSticky(new FpgaVersionEvent("1." + Integer.toHexString(responseEvent.value & 0xff)));
        }
    }

    /**
     * Setters pass straight through to the controller and are ignored without one; only balance
     * and volume go through the handler's delay.
     */
    public void setAmpMode(int mode) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setAmpMode(mode);
        }
    }

    /**
     * 设置左右声道
     *
     * @param value
     */
    public void setBalanceVolume(int value) {
        // With no controller the call is dropped, so a change made while permission is pending is
        // lost rather than queued.
        if (mUsbDeviceController != null) {
            // 防抖，延迟 100ms 发送，期间只保留最后一次设置
            mHandler.removeMessages(MSG_SET_BALANCE);
            Message message = Message.obtain();
            message.what = MSG_SET_BALANCE;
            message.arg1 = value;
            mHandler.sendMessageDelayed(message, 100);
        }
    }

    public void setCodecExternal(int mode) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setCodecExternal(mode);
        }
    }

    public void setDRE(int mode) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setDRE(mode);
        }
    }

    public void setDacGain(int mode) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setDacGain(mode);
        }
    }

    public void setDigitalFilter(int mode) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setDigitalFilter(mode);
        }
    }

    public void setDsdFilter(int mode) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setDsdFilter(mode);
        }
    }

    public void setEqualizer(int enabled) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setEqualizer(enabled);
        }
    }

    public void setGain(int mode) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setGain(mode);
        }
    }

    public void setHpFilter(int mode) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setHpFilter(mode);
        }
    }

    public void setKeyControlStatus(int mode) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setKeyControlStatus(mode);
        }
    }

    public void setLanguage(int mode) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setLanguage(mode);
        }
    }

    public void setMicMode(int mode) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setMicMode(mode);
        }
    }

    public void setOpVoltage(int voltage) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setOpVoltage(voltage);
        }
    }

    public void setOutput(int output) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setOutput(output);
        }
    }

    public void setParametricEqualizer(ParametricEqualizer pe) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setParametricEqualizer(pe);
        }
    }

    public void setPcmTrim(int mode) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setPcmTrim(mode);
        }
    }

    public void setScreenRotation(int screenRot) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setScreenRotation(screenRot);
        }
    }

    public void setScreenTime(int screenTimes) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setScreenTime(screenTimes);
        }
    }

    public void setThemeColor(int mode) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setThemeColor(mode);
        }
    }

    public void setUacVersion(int mode) {
        if (mUsbDeviceController != null) {
            mUsbDeviceController.setUacVersion(mode);
        }
    }

    /**
     * Steps the stored level by one, clamped to 0..getMaxVolume(): at the maximum, up gives max +
     * 1, which clamps back to max; at 0, down gives -1, which clamps to 0. The result then takes
     * the direct or debounced path of setVolume(int).
     */
    public void setVolume(boolean up) {
        if (mUsbDevice == null) {
            return;
        }
        int currVolume = getVolume();
        if (up) {
            currVolume++;
            setVolume(currVolume > getMaxVolume() ? getMaxVolume() : currVolume);
        } else {
            currVolume--;
            setVolume(currVolume < 0 ? 0 : currVolume);
        }
    }

    /**
     * 最大音量为 63 的设备直接设置，其它设备延迟 100ms 防抖后设置
     * @param value
     */
    public void setVolume(int value) {
        // Controllers whose maximum is the UAC volume table's last step, 63, get the level sent
        // at once. All others go through the 100 ms handler delay, where each new call replaces
        // the pending one. Without a controller, e.g. while USB permission is pending, nothing is set.
        if (mUsbDeviceController == null) {
            return;
        }
        if (mUsbDeviceController.getMaxVolume() == UsbDeviceController.nVolumeStep.length - 1) {
            mUsbDeviceController.setVolume(value);
            return;
        }
        mHandler.removeMessages(MSG_SET_VOLUME);
        Message message = Message.obtain();
        message.what = MSG_SET_VOLUME;
        message.arg1 = value;
        mHandler.sendMessageDelayed(message, 100);
    }
}
