/*
 * Drives a USB DAC whose volume and settings are written as register frames through a TaskManager,
 * with current values kept in SpStorage. Volume is an index into nVolumeStep2. setVolume and
 * setBalanceVolume turn it into a register value, offset one channel by the balance, and write
 * both channels through setDc03ProVolume, which also posts the room tasks carrying the new values.
 * Frames use 96 for the left path and 98 for the right, and filter, gain and output writes go to
 * both. The constructor's initDevice replays stored settings, and parseNativeAndSaveVolume maps a
 * reported register value back to a step index.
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

public class Dc08DeviceController extends UsbDeviceController {

  public Dc08DeviceController(Context context, UsbDevice usbDevice,
                              UsbDeviceConnection usbDeviceConnection) {
    super(context, usbDevice, usbDeviceConnection);
    // Created before initDevice, which posts every replayed setting through it.
    mTaskManager = new TaskManager(usbDevice, usbDeviceConnection);
    initDevice();
  }

  @Override
  public int getMaxVolume() {
    // This is the highest valid step index, so volumes run from 0 to the table length minus one.
    return nVolumeStep2.length - 1;
  }

  @Override
  public int getDigitalFilter() {
    return SpStorage.getInstance().getDc08DigitalFilter();
  }

  @Override
  public int getBalanceVolume() {
    return SpStorage.getInstance().getDc08Balance();
  }

  @Override
  public int getCodecExternal() {
    return SpStorage.getInstance().getDc08CodecExternal();
  }

  @Override
  public int getVolume() {
    return SpStorage.getInstance().getDc08Volume();
  }

  @Override
  public void getFpgaVersion() {
    mTaskManager.postTask(new Task(ID_GET_FPGA_VERSION, (byte) 0xa2, (byte) 0, (byte) 0xf0));
  }

  @Override
  public void setVolume(int volume) {
    // mVolume must be a valid nVolumeStep2 index, or the array lookup below throws.
    mVolume = volume;
    mBalanceVolume = getBalanceVolume();
    int deviceVolume = nVolumeStep2[mVolume];
    Log.i("UacManager", "" + String.format("deviceVolume %02x", deviceVolume));
    // Zero balance writes the same value to both channels through the plain volume registers, then
    // requests the right volume.
    if (mBalanceVolume == 0) {
      setDc03ProVolume(ID_SET_VOLUME_LEFT_1,
          ID_SET_VOLUME_LEFT_2,
          ID_SET_DSD_VOLUME_LEFT_1,
          ID_SET_DSD_VOLUME_LEFT_2,
          ID_SET_VOLUME_RIGHT_1,
          ID_SET_VOLUME_RIGHT_2,
          ID_SET_DSD_VOLUME_RIGHT_1,
          ID_SET_DSD_VOLUME_RIGHT_2,
          deviceVolume, deviceVolume);
      getDC03ProRightVolume();
      return;
    }
    // Positive balance keeps the left at the step value and lowers the right through its balance
    // registers, clamped at 0, while 255 passes unchanged. deviceVolume 80 with balance 12 gives
    // left 80 and right 68.
    if (mBalanceVolume >= 0) {
      setDc03ProVolume(ID_SET_VOLUME_LEFT_1,
          ID_SET_VOLUME_LEFT_2,
          ID_SET_DSD_VOLUME_LEFT_1,
          ID_SET_DSD_VOLUME_LEFT_2,
          ID_SET_BALANCE_RIGHT_1,
          ID_SET_BALANCE_RIGHT_2,
          ID_SET_DSD_BALANCE_RIGHT_1,
          ID_SET_DSD_BALANCE_RIGHT_2,
          deviceVolume, Math.max(0, deviceVolume == 255 ? deviceVolume
          : deviceVolume - mBalanceVolume));
      getDC03ProLeftVolume();
      return;
    }
    // Negative balance lowers the left instead: deviceVolume 80 with balance -12 gives left 68 and
    // right 80, then the right volume is requested.
    setDc03ProVolume(ID_SET_BALANCE_LEFT_1,
        ID_SET_BALANCE_LEFT_2,
        ID_SET_DSD_BALANCE_LEFT_1,
        ID_SET_DSD_BALANCE_LEFT_2,
        ID_SET_VOLUME_RIGHT_1,
        ID_SET_VOLUME_RIGHT_2,
        ID_SET_DSD_VOLUME_RIGHT_1,
        ID_SET_DSD_VOLUME_RIGHT_2,
        Math.max(0, deviceVolume == 255 ? deviceVolume
            : mBalanceVolume + deviceVolume), deviceVolume);
    getDC03ProRightVolume();
  }

  @Override
  public int parseNativeAndSaveVolume(int cVolume) {
    int volume = 0;
    // Scans up to the second-to-last index. An exact match returns its index; otherwise the first
    // entry above cVolume whose next entry is at or below cVolume returns the next index. If
    // entries 5 and 6 were 120 and 110, a report of 115 would give 6, and no match leaves 0.
    for (int index = 0; index < getMaxVolume(); index++) {
      if (nVolumeStep2[index] == cVolume) {
        volume = index;
        break;
      } else if (nVolumeStep2[index] > cVolume) {
        if (nVolumeStep2[index + 1] <= cVolume) {
          volume = index + 1;
          break;
        }
      }
    }
    // The derived index is stored as the volume, not the raw register value.
    SpStorage.getInstance().setDc08Volume(volume);
    return volume;
  }

  @Override
  public void setBalanceVolume(int balanceVolume) {
    mVolume = getVolume();
    int volume = nVolumeStep2[mVolume];
    mBalanceVolume = balanceVolume;
    // Both branches use the balance registers for both channels. Zero takes the first branch and
    // gives equal values on both sides.
    if (balanceVolume >= 0) {
      setDc03ProVolume(ID_SET_BALANCE_LEFT_1,
          ID_SET_BALANCE_LEFT_2,
          ID_SET_DSD_BALANCE_LEFT_1,
          ID_SET_DSD_BALANCE_LEFT_2,
          ID_SET_BALANCE_RIGHT_1,
          ID_SET_BALANCE_RIGHT_2,
          ID_SET_DSD_BALANCE_RIGHT_1,
          ID_SET_DSD_BALANCE_RIGHT_2,
          volume, Math.max(0, volume == 255 ? volume : volume - balanceVolume));
    } else {
      setDc03ProVolume(ID_SET_BALANCE_LEFT_1,
          ID_SET_BALANCE_LEFT_2,
          ID_SET_DSD_BALANCE_LEFT_1,
          ID_SET_DSD_BALANCE_LEFT_2,
          ID_SET_BALANCE_RIGHT_1,
          ID_SET_BALANCE_RIGHT_2,
          ID_SET_DSD_BALANCE_RIGHT_1,
          ID_SET_DSD_BALANCE_RIGHT_2,
          Math.max(0, volume == 255 ? volume : balanceVolume + volume),
          volume);
    }
    // Balance is stored after the writes, and setVolume reads it back from storage to offset a
    // channel.
    SpStorage.getInstance().setDc08Balance(balanceVolume);
  }

  @Override
  public void setCodecExternal(int codecExternal) {
    // Stored before posting. Any value other than 1 sends 0 as the final argument instead of 32.
    SpStorage.getInstance().setDc08CodecExternal(codecExternal);
    if (codecExternal == 1) {
      mTaskManager.postTask(new Task(ID_SET_CODEC_EXTERNAL, new byte[] {}));
      mTaskManager.postTask(new Task(ID_SET_CODEC_EXTERNAL_ROOM, (byte) 0xa2, (byte) 0x00, (byte) 18, 32));
    } else {
      mTaskManager.postTask(new Task(ID_SET_CODEC_EXTERNAL, new byte[] {}));
      mTaskManager.postTask(new Task(ID_SET_CODEC_EXTERNAL_ROOM, (byte) 0xa2, (byte) 0x00, (byte) 18, 0));
    }
  }

  @Override
  public void setDigitalFilter(int digitalFilter) {
    if (mUsbDevice == null) {
      Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
      return;
    }
    // The value is stored and announced as a sticky event before the device writes are queued.
    SpStorage.getInstance().setDc08DigitalFilter(digitalFilter);
    EventBus.getDefault().postSticky(new DigitalFilterEvent(digitalFilter));
    // The same value goes to offset 9 at both 96 and 98, the left and right addresses that the
    // volume writers use.
    mTaskManager.postTask(new Task(ID_DC03PRO, ID_SET_DIGITAL_FILTER_1, (byte) 96, (byte) 9,
        (byte) 0, (byte) 0, (byte) 0, (byte) digitalFilter));
    mTaskManager.postTask(new Task(ID_DC03PRO, ID_SET_DIGITAL_FILTER_2, (byte) 98, (byte) 9,
        (byte) 0, (byte) 0, (byte) 0, (byte) digitalFilter));
  }

  @Override
  public void setGain(int gain) {
    if (mUsbDevice == null) {
      Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
      return;
    }
    // Storage keeps the caller's setting; only the frame uses the mapped byte.
    SpStorage.getInstance().setDc08Gain(gain);
    byte data;
    // 2 maps to 0x31 and 0 maps to 0; every other value, 1 included, maps to 0x20.
    if (gain == 2) {
      data = (byte) 0x31;
    } else if (gain == 0) {
      data = 0;
    } else {
      data = (byte) 0x20;
    }
    mTaskManager.postTask(new Task(ID_DC03PRO, ID_SET_GAIN_1, (byte) 96, (byte) 8,
        (byte) 0, (byte) 0, (byte) 0, data));
    mTaskManager.postTask(new Task(ID_DC03PRO, ID_SET_GAIN_2, (byte) 98, (byte) 8,
        (byte) 0, (byte) 0, (byte) 0, data));
  }

  @Override
  public void setOutput(int output) {
    if (mUsbDevice == null) {
      Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
      return;
    }
    SpStorage.getInstance().setDc08Output(output);
    byte data;
    // 1 selects 0x1e, and any other value sends 0x1c.
    if (output == 1) {
      data = 0x1e;
    } else {
      data = 0x1c;
    }
    mTaskManager.postTask(new Task(ID_DC03PRO, ID_SET_OUTPUT_1, (byte) 96, (byte) 11,
        (byte) 0, (byte) 0, (byte) 0, data));
    mTaskManager.postTask(new Task(ID_DC03PRO, ID_SET_OUTPUT_2, (byte) 98, (byte) 11,
        (byte) 0, (byte) 0, (byte) 0, data));
  }

  @Override
  public void initDevice() {
    // Replays stored settings. Volume and filter are skipped when stored as -1, gain and output
    // are always sent, and balance is sent only when non-zero; setVolume has already applied the
    // stored balance.
    mVolume = getVolume();
    if (mVolume != -1) {
      setVolume(mVolume);
    }
    int digitalFilter = getDigitalFilter();
    if (digitalFilter != -1) {
      setDigitalFilter(digitalFilter);
    }
    int gain = SpStorage.getInstance().getDc08Gain();
    setGain(gain);
    int output = SpStorage.getInstance().getDc08Output();
    setOutput(output);
    int balanceVolume = getBalanceVolume();
    if (balanceVolume != 0) {
      setBalanceVolume(balanceVolume);
    }
    // The FPGA version request is queued after all setting writes.
    getFpgaVersion();
  }

  public void sendGetDc03ProDigitalFilterRegisterRequest() {
    if (mUsbDevice == null) {
      Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
    }
    // Reads offset 9 at both 96 and 98, the registers that setDigitalFilter writes.
    mTaskManager.postTask(new Task(ID_DC03PRO, ID_GET_DC03PRO_DIGITAL_FILTER_1, (byte) 96, (byte) 9, (byte) 0, (byte) 0, (byte) 0));
    mTaskManager.postTask(new Task(ID_DC03PRO, ID_GET_DC03PRO_DIGITAL_FILTER_2, (byte) 98, (byte) 9, (byte) 0, (byte) 0, (byte) 0));
  }

  /** Requests the current left channel volume from the device. */
  private void getDC03ProLeftVolume() {
    if (mUsbDevice == null) {
      Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
    }
    // 16 is 0x10, the same value the left room task uses in the volume writers.
    mTaskManager.postTask(new Task(ID_GET_VOLUME_LEFT_1, (byte) 0xa2, (byte) 0, (byte) 16));
  }

  /** Requests the current right channel volume from the device. */
  private void getDC03ProRightVolume() {
    if (mUsbDevice == null) {
      Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
    }
    // Same frame shape as the left request, targeting 17 (0x11), the value the right room task
    // uses.
    mTaskManager.postTask(new Task((byte) 65, (byte) 0xa2, (byte) 0, (byte) 17));
  }

  private void setDc03ProLeftVolume(int registerValue) {
    // Passes the plain volume and DSD volume ids, the same left-side set that setVolume uses when
    // balance is zero.
    setDc03ProLeftVolume(ID_SET_VOLUME_LEFT_1, ID_SET_VOLUME_LEFT_2, ID_SET_DSD_VOLUME_LEFT_1, ID_SET_DSD_VOLUME_LEFT_2, registerValue);
  }

  private void setDc03ProRightVolume(int registerValue) {
    // Passes the plain right-side volume and DSD volume ids.
    setDc03ProRightVolume(ID_SET_VOLUME_RIGHT_1, ID_SET_VOLUME_RIGHT_2, ID_SET_DSD_VOLUME_RIGHT_1, ID_SET_DSD_VOLUME_RIGHT_2, registerValue);
  }

  /** Writes the left channel volume registers and reports the new left volume. */
  private void setDc03ProLeftVolume(byte register1, byte register2, byte filterRegister1,
                                    byte filterRegister2, int registerValue) {
    if (mUsbDevice == null) {
      Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
    }
    // The cast keeps only the low eight bits, so 0x1a5 reaches the register frames as 0xa5, while
    // the room task gets the full int.
    byte lowerLeft = (byte) registerValue;
    // At 96, offset 9 is written with sub-values 1 and 2, then offset 7 with 0 and 1.
    mTaskManager.postTask(new Task(ID_DC03PRO, register1, (byte) 96, (byte) 9, (byte) 0, (byte) 1, (byte) 0, lowerLeft));
    mTaskManager.postTask(new Task(ID_DC03PRO, register2, (byte) 96, (byte) 9, (byte) 0, (byte) 2, (byte) 0, lowerLeft));
    mTaskManager.postTask(new Task(ID_DC03PRO, filterRegister1, (byte) 96, (byte) 7, (byte) 0, (byte) 0, (byte) 0, lowerLeft));
    mTaskManager.postTask(new Task(ID_DC03PRO, filterRegister2, (byte) 96, (byte) 7, (byte) 0, (byte) 1, (byte) 0, lowerLeft));
    mTaskManager.postTask(new Task(ID_SET_VOLUME_LEFT_ROOM, (byte) 0xa2, (byte) 0, (byte) 0x10, registerValue));
  }

  /** Writes the right channel volume registers and reports the new right volume. */
  private void setDc03ProRightVolume(byte register1, byte register2, byte filterRegister1,
                                     byte filterRegister2, int registerValue) {
    if (mUsbDevice == null) {
      Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
    }
    // Mirrors the left writer at 98 instead of 96, with the room task at 0x11.
    byte lowerRight = (byte) registerValue;
    mTaskManager.postTask(new Task(ID_DC03PRO, register1, (byte) 98, (byte) 9, (byte) 0, (byte) 1, (byte) 0, lowerRight));
    mTaskManager.postTask(new Task(ID_DC03PRO, register2, (byte) 98, (byte) 9, (byte) 0, (byte) 2, (byte) 0, lowerRight));
    mTaskManager.postTask(new Task(ID_DC03PRO, filterRegister1, (byte) 98, (byte) 7, (byte) 0, (byte) 0, (byte) 0, lowerRight));
    mTaskManager.postTask(new Task(ID_DC03PRO, filterRegister2, (byte) 98, (byte) 7, (byte) 0, (byte) 1, (byte) 0, lowerRight));
    mTaskManager.postTask(new Task(ID_SET_VOLUME_RIGHT_ROOM, (byte) 0xa2, (byte) 0, (byte) 0x11, registerValue));
  }

  /** Writes the volume registers of both channels and reports both new volumes. */
  private void setDc03ProVolume(
    byte leftRegister1,
    byte leftRegister2,
    byte leftFilterRegister1,
    byte leftFilterRegister2,
    byte rightRegisterMsb1,
    byte rightRegisterMsb2,
    byte rightRegisterLsb1,
    byte rightRegisterLsb2,
    int leftRegisterValue,
    int rightRegisterValue
  ) {
    if (mUsbDevice == null) {
      Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
    }
    // The order is: left offset-9 pair, right offset-9 pair, left offset-7 pair, left room task,
    // right offset-7 pair, right room task. rightRegisterMsb ids go to offset 9 and
    // rightRegisterLsb ids to offset 7, the places the left register and filter ids take.
    mTaskManager.postTask(new Task(ID_DC03PRO, leftRegister1, (byte) 96, (byte) 9, (byte) 0, (byte) 1, (byte) 0, (byte) leftRegisterValue));
    mTaskManager.postTask(new Task(ID_DC03PRO, leftRegister2, (byte) 96, (byte) 9, (byte) 0, (byte) 2, (byte) 0, (byte) leftRegisterValue));
    mTaskManager.postTask(new Task(ID_DC03PRO, rightRegisterMsb1, (byte) 98, (byte) 9, (byte) 0, (byte) 1, (byte) 0, (byte) rightRegisterValue));
    mTaskManager.postTask(new Task(ID_DC03PRO, rightRegisterMsb2, (byte) 98, (byte) 9, (byte) 0, (byte) 2, (byte) 0, (byte) rightRegisterValue));
    mTaskManager.postTask(new Task(ID_DC03PRO, leftFilterRegister1, (byte) 96, (byte) 7, (byte) 0, (byte) 0, (byte) 0, (byte) leftRegisterValue));
    mTaskManager.postTask(new Task(ID_DC03PRO, leftFilterRegister2, (byte) 96, (byte) 7, (byte) 0, (byte) 1, (byte) 0, (byte) leftRegisterValue));
    // Each room task carries the full int, while the register frames send only its low byte.
    mTaskManager.postTask(new Task(ID_SET_VOLUME_LEFT_ROOM, (byte) 0xa2, (byte) 0, (byte) 0x10, leftRegisterValue));
    mTaskManager.postTask(new Task(ID_DC03PRO, rightRegisterLsb1, (byte) 98, (byte) 7, (byte) 0, (byte) 0, (byte) 0, (byte) rightRegisterValue));
    mTaskManager.postTask(new Task(ID_DC03PRO, rightRegisterLsb2, (byte) 98, (byte) 7, (byte) 0, (byte) 1, (byte) 0, (byte) rightRegisterValue));
    mTaskManager.postTask(new Task(ID_SET_VOLUME_RIGHT_ROOM, (byte) 0xa2, (byte) 0, (byte) 0x11, rightRegisterValue));
  }
}
