/*
 * Reads and writes a USB audio device's volume through class control transfers, turning a volume
 * index from 0 to 63 into a 16-bit value taken from the nVolumeStep table. setVolume and getVolume
 * follow the same order on every call: open a fresh connection, read the firmware version from the
 * raw descriptors, rewrite entry 0 of the shared static table, transfer, then close. setVolume
 * saves the index to SpStorage and posts a sticky NormalVolumeEvent, and initDevice uses that
 * saved index at start-up. The remaining feature methods are empty defaults for subclasses to
 * override.
 */
package com.lordanex.volume.controller;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.util.Log;
import android.widget.Toast;

import com.lordanex.volume.IConstants;
import com.lordanex.volume.NormalVolumeEvent;
import com.lordanex.volume.R;
import com.lordanex.volume.ResponseEvent;
import com.lordanex.volume.SpStorage;
import com.lordanex.volume.TaskManager;
import com.lordanex.volume.bean.NativeReportEvent;
import com.lordanex.volume.eq.ParametricEqualizer;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * UAC 音量查询与设置；其余设备功能在此为空实现，由子类覆盖。
 */
public class UsbDeviceController implements IConstants{
    public static final String TAG = "UacManager";
    protected UsbManager mUsbManager;
    protected UsbDevice mUsbDevice;
    protected int mVolume = 0;
    protected int mBalanceVolume =0;
    protected final int mBalanceStep = 1;
    protected  Context mContext;
    /**
     * This class never assigns it, so stopTaskManager only stops a manager that some other code
     * has set.
     */
    protected TaskManager mTaskManager = null;

    /**
     * The connection argument is not kept; setVolume and getVolume each open their own connection
     * through the UsbManager fetched here.
     */
    public UsbDeviceController(Context context, UsbDevice usbDevice,UsbDeviceConnection usbDeviceConnection) {
        mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        this.mContext = context;
        this.mUsbDevice = usbDevice;
    }
    /** The shared table's lowest step follows the firmware of the device in use. */
    private static int lowestVolumeStep(int version) {
        // Versions 3, 6 and above give 0x9000, while 0 to 2, 4 and 5 give 0xC100. That includes
        // the 0 that getFirmwareVersion returns when the device could not be opened.
        return (version == 3 || version >= 6) ? 0x9000 : 0xC100;
    }
    /*固件版本取自原始描述符第 12 字节*/
    private int getFirmwareVersion(UsbDeviceConnection connection){
        if(connection ==null) return 0;
        byte des[] = connection.getRawDescriptors();
        // The mask turns the signed byte into 0 to 255, so the version >= 6 test in
        // lowestVolumeStep still holds for bytes above 127.
        return des[12]&0xff;
    }
    /**
     * 获取最大音量索引
     */
    public int getMaxVolume(){
        // The table has 64 entries, so this is 63, and index 63 maps to 0x0000.
        return nVolumeStep.length-1 ;
    }

    protected final int[] nVolumeStep2= {
            0x00FF, 0x009B,//255,155

            0x0096, 0x0091, 0x008C, 0x0087, 0x0082, 0x007D,//150,145,140,135,130,125

            0x0078, 0x0073, 0x006E,
            0x006D,0x006C,0x006B,0x006A,0x0069,0x0068,
            0x0067,0x0066,0x0065,0x0064,0x0063,0x0062,
            0x0061,0x0060,0x005f,0x005e,0x005d,0x005c,
            0x005b,0x005a,

            0x0058, 0x0056, 0x0054, 0x0052, 0x0050, 0x004E, 0x004C, 0x004A,

            0x0048, 0x0046, 0x0044, 0x0042, 0x0040,0x003e,0x003c,0x003a,
            0x0038,0x0036,0x0034,0x0032,0x0031,0x0030 ,0x002f ,0x002e,
            0x002d,0x002C,0x002B,0x002a,0x0029,0x0028,0x0027,0x0026,
            0x0025,0x0024,0x0023,0x0022,0x0021,0x0020,0x001f,0x001e,
            0x001d,0x001C,0x001B,0x001a,0x0019,0x0018,0x0017,0x0016,
            0x0015,0x0014,0x0013,0x0012,0x0011,0x0010,0x000f,0x000e,
            0x000d,0x000C,0x000B,0x000A,0x0009,0x0008,0x0007,0x0006,
            0x0005,0x0004,0x0003,0x0002,0x0001,0x0    };

    /**
     * Index i is the volume index. Entries rise by 0x100 from 0xC100 at index 1 minus one step up
     * to 0xFF00, and the last entry is 0x0000. Entry 0 is public and static, and setVolume and
     * getVolume overwrite it on every call, so it follows the firmware of the device opened most
     * recently for every reader of the table.
     */
    public static final int[] nVolumeStep= {
            0xC100, 0xC200, 0xC300, 0xC400, 0xC500, 0xC600, 0xC700, 0xC800,
            0xC900, 0xCa00, 0xCb00, 0xCc00, 0xCd00, 0xCe00, 0xCf00, 0xd000,
            0xd100, 0xd200, 0xd300, 0xd400, 0xd500, 0xd600, 0xd700, 0xd800,
            0xd900, 0xda00, 0xdb00, 0xdc00, 0xdd00, 0xde00, 0xdf00, 0xe000,
            0xe100, 0xe200, 0xe300, 0xe400, 0xe500, 0xe600, 0xe700, 0xe800,
            0xe900, 0xea00, 0xeb00, 0xec00, 0xed00, 0xee00, 0xef00, 0xf000,
            0xf100, 0xf200, 0xf300, 0xf400, 0xf500, 0xf600, 0xf700, 0xf800,
            0xf900, 0xfa00, 0xfb00, 0xfc00, 0xfd00, 0xfe00, 0xff00, 0x0000 };
    /**
     * 設置音量
     */
    public void setVolume( int volume ){
        int index,dataL;
        byte bData[] = new byte[2];
        /*无设备直接结束*/
        if( mUsbDevice == null){
            Log.i(TAG, "[Set RVolume]Open Device Fail");
            return ;  
        }
        // Valid indexes run from 0 to getMaxVolume(). An out-of-range index only shows a toast:
        // nothing is sent, nothing is saved and no event is posted.
        if( volume > getMaxVolume() || volume < 0 ){   
            Toast.makeText(mContext, R.string.setting_invalid, Toast.LENGTH_SHORT).show();
        }else {
            // openDevice returns null when the device can't be opened. The firmware version is
            // then 0, so entry 0 falls back to 0xC100 before the null check below.
            UsbDeviceConnection usbDeviceConnection = mUsbManager.openDevice(mUsbDevice);
            int version = getFirmwareVersion(usbDeviceConnection);
            // This must run before the lookup below so that index 0 sends the step that matches
            // this device's firmware.
            nVolumeStep[0] = lowestVolumeStep(version);
            Log.i(TAG,"getFirmwareVersion:"+version +" volume:"+volume);
            if (usbDeviceConnection != null) {
                index = volume;
                //Fill volume array
                dataL = nVolumeStep[index];
                // For example, index 62 gives 0xFF00, so bData becomes {0x00, 0xFF} with the low
                // byte sent first.
                bData[0] = (byte) (dataL & 0xFF);//LSB
                bData[1] = (byte) ((dataL >> 8) & 0xFF);//MSB
                // The right channel (low byte 2 of the value) is written first. If it fails, the
                // method closes and returns without saving the index or posting the event.
                int nLength = usbDeviceConnection.controlTransfer(0x20, 0x01, 0x0202, 0x0A01, bData, 2, 200);
                if (nLength != 2) {
                    Toast.makeText(mContext, "Set Right Channel Fail", Toast.LENGTH_SHORT).show();
                    Log.i(TAG, "[Set RVolume] Set Right Channel Fail");
                    usbDeviceConnection.close();
                    return;
                }
                // The same two bytes go to the left channel, so both channels always receive the
                // same step.
                nLength = usbDeviceConnection.controlTransfer(0x20, 0x01, 0x0201, 0x0A01, bData, 2, 200);
                if (nLength != 2) {
                    Toast.makeText(mContext, "Set Left Channel Fail", Toast.LENGTH_SHORT).show();
                    Log.i(TAG, "Set Left Channel Fail");
                    usbDeviceConnection.close();
                    return;
                }
                // The index is saved only after both channels accept two bytes; initDevice later
                // restores this value.
                SpStorage.getInstance().setVolume(volume);
                // In these logs, volume minus 63 reads 0 at the top index and -63 at index 0.
                Log.i(TAG, String.format("Right Channel Volume(dB) = %d", volume - getMaxVolume()));
                Log.i(TAG, String.format("set Right Channel Volume OK,Volume(dB) = %d(0x%02X%02X)\t",
                        volume - getMaxVolume(), bData[1], bData[0]));
                usbDeviceConnection.close();
            }  else {
                Toast.makeText(mContext, R.string.volume_set_fail, Toast.LENGTH_SHORT).show();
            }
            // This is reached both after a successful write and when openDevice returned null, so
            // subscribers can receive an index that was never sent to the device.
            EventBus.getDefault().postSticky(new NormalVolumeEvent(volume));
        }
    }

    /**
     * get Volume from DAC
     *
     * @return 当前音量
     */
    public int getVolume() {
        int dataL, dataR;

        // With no device the method returns -1; the same happens after stopTaskManager has cleared
        // the field.
        if(mUsbDevice == null){
            Toast.makeText(mContext,R.string.no_device, Toast.LENGTH_SHORT).show();
            return -1;  
        }
        UsbDeviceConnection usbDeviceConnection = mUsbManager.openDevice(mUsbDevice);
        int version = getFirmwareVersion(usbDeviceConnection);
        nVolumeStep[0] = lowestVolumeStep(version);
        if (usbDeviceConnection != null) {
            int index;
            byte[] bLData = new byte[] {(byte) 0xFF, (byte) 0xFF };
            byte[] bRData= new byte[] {(byte) 0xFF, (byte) 0xFF };
            Arrays.fill(bLData, (byte) 0xFF);
            Arrays.fill(bRData, (byte) 0xFF);
            // The left channel is read first. A short or failed read returns -1 before the right
            // channel is tried.
            int nLength = usbDeviceConnection.controlTransfer(0xa0, 0x01, 0x0201, 0x0A01, bLData, 2, 200);
            if (nLength != 2) {
                Log.i(TAG, String.format("Get L Volume command error, error code = %d", nLength));
                usbDeviceConnection.close();
                return -1;
            }
            // For example, bytes {0x00, 0xFE} give 0xFE00, which the search below finds at index
            // 61.
            dataL = ((bLData[1] & 0xff) << 8) | (bLData[0] & 0xff); //低8位数据在前，高8位数据在后
            index = -1;
            // This is a linear search for an exact match. A value not in the table leaves the
            // index at -1, and a reading of 0xC100 finds nothing when entry 0 has been rewritten
            // to 0x9000.
            for (int j = 0; j < nVolumeStep.length; j++) {
                if (dataL == nVolumeStep[j]) {
                    index = j;
                    break;
                }
            }
            nLength = usbDeviceConnection.controlTransfer(0xa0, 0x01, 0x0202, 0x0A01, bRData, 2, 200);
            if (nLength != 2) {
                Log.i(TAG, String.format("Get R Volume command error, error code = %d", nLength));
                usbDeviceConnection.close();
                // If the right read fails, the left channel's index is returned, which may be -1.
                return index;
            }
            dataR = ((bRData[1] & 0xff) << 8) | (bRData[0] & 0xff); //低8位数据在前，高8位数据在后
            // 右声道未匹配时沿用左声道结果
            for (int j = 0; j < nVolumeStep.length; j++) {
                // When the right value matches, it replaces the left result, so the returned index
                // follows the right channel whenever it is in the table.
                if (dataR == nVolumeStep[j]) {
                    index = j;
                    break;
                }
            }
            // Both positions print the same final index, not separate left and right values.
            Log.i(TAG, String.format("(L, R) = (%ddB, %ddB)",index - getMaxVolume(),index - getMaxVolume()));
            Log.i(TAG, String.format("Get Current Volume (L,R):(%ddB, %ddB), Data(L, R):(0x%02X%02X, 0x%02X%02X)\t",
                    index - getMaxVolume(), index-getMaxVolume(), bLData[1], bLData[0], bRData[1], bRData[0]));
            usbDeviceConnection.close();
            return index;
        } else {
            Toast.makeText(mContext, "Open Device Fail", Toast.LENGTH_SHORT).show();
        }
        // This is also the result when openDevice returns null, after the toast above.
        return -1;
    }

    /**
     * If keeping the last value is enabled, the saved index is restored unless it is -1; otherwise
     * the volume starts at the maximum index, 63. Both paths go through setVolume, so its range
     * check and transfers apply.
     */
    public void initDevice() {
        if(SpStorage.getInstance().getResetLastValue()) {
            int nSaveVolume = SpStorage.getInstance().getVolume();
            if(nSaveVolume !=-1) {
                setVolume(nSaveVolume);
            }
        } else {
            setVolume(getMaxVolume());
       }
    }
    /**
     * These defaults do nothing: getters return 0, parseCallBackValue returns false and
     * parseNativeAndSaveVolume returns its argument unchanged. A subclass must override each
     * feature its device supports.
     */
    public int getAmpMode() {
        return 0;
    }
    public int getBalanceVolume() {
        return 0;
    }
    public void setBalanceVolume(int index){ }
    public void setGain(int index){ }
    public int getGain() { return 0;}
    public void setMicMode(int index){ }
    public int getMicMode() { return 0;}
    public void setAmpMode(int pos) {}
    public void setOutput(int pos) {}
    public int getKeyControlStatus() { return 0;}
    public void setKeyControlStatus(int pos) {}
    public int getDacGain() {return 0;}
    public void setDacGain(int pos){}
    public int getCodecExternal() {return 0;}
    public void setCodecExternal(int position) {}
    public int getPcmTrim() {return 0;}
    public void setPcmTrim(int position) {}
    public int getLanguage() {return 0;}
    public void setLanguage(int position) {}
    public int getUacVersion() {return 0;}
    public void setUacVersion(int position) {}
    public int getThemeColor() {return 0;}
    public void setThemeColor(int position) {}
    public int getDigitalFilter() {return 0;}
    public void setDigitalFilter(int position) {}
    public int getDsdFilter() {return 0;}
    public void setDsdFilter(int position) {}
    public int getHpFilter() {return 0;}
    public void setHpFilter(int position) {}
    public int getOpVoltage() {return 0;}
    public void setOpVoltage(int position) {}
    public int getDRE() {return 0;}
    public void setDRE(int position) {}
    public int getEqualizer() {return 0;}
    public void setEqualizer(int position) {}
    public void initDeviceStatus(NativeReportEvent nativeEvent){ }
    public boolean parseCallBackValue(ResponseEvent msgEvent){return false;}
    public int parseNativeAndSaveVolume(int volume) {return volume;}
    public void parseNativeDigitalFilter(byte status, int index) {}

    public void eraseFlash(){}
    public void dumpFlash(){}
    public void getFpgaVersion(){}
    public void setParametricEqualizer(ParametricEqualizer peEqualizer){}
    public void setScreenRotation(int position) {}
    public void setScreenTime(int pos) {}

    public void stopTaskManager() {
        // Clearing the device first makes any later setVolume or getVolume call return early.
        mUsbDevice =null;
        if (mTaskManager !=null) mTaskManager.stopTaskManager();
    }
}
