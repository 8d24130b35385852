/*
 * Drives a USB DAC by posting 8-byte command frames through a TaskManager, and keeps a copy of
 * each setting in SpStorage, which every getter reads instead of asking the device. Settings
 * travel in groups. One frame carries the digital filter, HP filter, amp mode and DRE. The 0x30
 * frame carries S/PDIF mode, balance and gain. The 0x40 frame carries screen rotation, key control
 * status and screen time. Each setter rebuilds its whole frame from the stored values of the other
 * fields, so storage must be current before a setter runs. The constructor's initDevice posts read
 * requests, and initDeviceStatus copies the reported groups into storage in the same field order.
 */
package com.lordanex.volume.controller;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.widget.Toast;

import com.lordanex.volume.DigitalFilterEvent;
import com.lordanex.volume.R;
import com.lordanex.volume.ResponseEvent;
import com.lordanex.volume.SpStorage;
import com.lordanex.volume.Task;
import com.lordanex.volume.TaskManager;
import com.lordanex.volume.bean.FpgaVersionEvent;
import com.lordanex.volume.bean.NativeReportEvent;

import org.greenrobot.eventbus.EventBus;

public class Dc07UltraDeviceController extends UsbDeviceController {

  public Dc07UltraDeviceController(Context context, UsbDevice usbDevice,
                                  UsbDeviceConnection usbDeviceConnection) {
    super(context, usbDevice, usbDeviceConnection);
    // The task manager has to exist before initDevice runs, because initDevice posts its read
    // requests through it.
    mTaskManager = new TaskManager(usbDevice, usbDeviceConnection);
    initDevice();
  }

  @Override
  public int getMaxVolume() {
    // Volume here is a plain 0 to 100 value that setVolume sends as a single byte, not an index
    // into a step table.
    return 100;
  }

  @Override
  public int getDigitalFilter() {
    return SpStorage.getInstance().getDc07UltraDigitalFilter();
  }

  @Override
  public int getHpFilter() {
    return SpStorage.getInstance().getDc07UltraHpFilter();
  }

  @Override
  public int getKeyControlStatus() {
    return SpStorage.getInstance().getDc07UltraKeyControlStatus();
  }

  @Override
  public int getAmpMode() {
    return SpStorage.getInstance().getDc07UltraMode();
  }

  @Override
  public int getDRE() {
    return SpStorage.getInstance().getDc07UltraDRE();
  }

  @Override
  public int getBalanceVolume() {
    return SpStorage.getInstance().getDc07UltraBalance();
  }

  @Override
  public int getCodecExternal() {
    return SpStorage.getInstance().getDc07UltraSpdifMode();
  }

  @Override
  public int getVolume() {
    return SpStorage.getInstance().getDc07UltraVolume();
  }

  @Override
  public void getFpgaVersion() {
    // parseCallBackValue decodes any response that carries ID_GET_FPGA_VERSION as its sequence id.
    mTaskManager.postTask(new Task(new byte[] { ID_GET_FPGA_VERSION, (byte) 0xf0, 0x0f, 0x00, 0x00, 0x00, 0x00, 0x00 }));
  }

  @Override
  public void setAmpMode(int ampMode) {
    if (mUsbDevice == null) {
      Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
      return;
    }
    // The frame always carries all four filter-group fields, so the other three are read from
    // storage and byte 6 takes the new mode.
    byte digitalFilter = (byte) SpStorage.getInstance().getDc07UltraDigitalFilter();
    byte hpFilter = (byte) SpStorage.getInstance().getDc07UltraHpFilter();
    byte dre = (byte) SpStorage.getInstance().getDc07UltraDRE();
    mTaskManager.postTask(new Task(new byte[] { ID_SET_DIGITAL_FILTER_1, 0x20, (byte) 0xdf, 0x00, digitalFilter, hpFilter, (byte) ampMode, dre }));
    // Storage is written after the post, so a later setter in this group sends the new mode along
    // with its own change.
    SpStorage.getInstance().setDc07UltraMode(ampMode);
  }

  @Override
  public void setDRE(int dre) {
    if (mUsbDevice == null) {
      Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
      return;
    }
    byte digitalFilter = (byte) SpStorage.getInstance().getDc07UltraDigitalFilter();
    byte hpFilter = (byte) SpStorage.getInstance().getDc07UltraHpFilter();
    byte mode = (byte) SpStorage.getInstance().getDc07UltraMode();
    // This is the same frame as setAmpMode with the new DRE in the last byte. For example, stored
    // filter 2, HP filter 1 and mode 0 with dre 3 give bytes 4 to 7 of 2, 1, 0, 3.
    mTaskManager.postTask(new Task(new byte[] { ID_SET_DIGITAL_FILTER_1, 0x20, (byte) 0xdf, 0x00, digitalFilter, hpFilter, mode, (byte) dre }));
    SpStorage.getInstance().setDc07UltraDRE(dre);
  }

  @Override
  public void setBalanceVolume(int balanceVolume) {
    // This setter has no device check, so it posts and stores even when mUsbDevice is null.
    byte sPdifMode = (byte) SpStorage.getInstance().getDc07UltraSpdifMode();
    byte gain = (byte) SpStorage.getInstance().getDc07UltraGain();
    // Bytes 4 to 6 are S/PDIF mode, balance and gain, in the same order that initDeviceStatus
    // reads value, value1 and value2 for ID_GET_SPDIF.
    mTaskManager.postTask(new Task(new byte[] { 0x19, 0x30, (byte) 0xcf, 0x00, sPdifMode, (byte) balanceVolume, gain, 0x00 }));
    SpStorage.getInstance().setDc07UltraBalance(balanceVolume);
  }

  @Override
  public void setCodecExternal(int codecExternal) {
    byte balanceVolume = (byte) SpStorage.getInstance().getDc07UltraBalance();
    byte gain = (byte) SpStorage.getInstance().getDc07UltraGain();
    // The new S/PDIF mode replaces byte 4, and balance and gain are sent again unchanged from
    // storage.
    mTaskManager.postTask(new Task(new byte[] { 0x19, 0x30, (byte) 0xcf, 0x00, (byte) codecExternal, balanceVolume, gain, 0x00 }));
    SpStorage.getInstance().setDc07UltraSpdifMode(codecExternal);
  }

  @Override
  public void setDigitalFilter(int digitalFilter) {
    if (mUsbDevice == null) {
      Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
      return;
    }
    byte hpFilter = (byte) SpStorage.getInstance().getDc07UltraHpFilter();
    byte mode = (byte) SpStorage.getInstance().getDc07UltraMode();
    byte dre = (byte) SpStorage.getInstance().getDc07UltraDRE();
    mTaskManager.postTask(new Task(new byte[] { ID_SET_DIGITAL_FILTER_1, 0x20, (byte) 0xdf, 0x00, (byte) digitalFilter, hpFilter, mode, dre }));
    SpStorage.getInstance().setDc07UltraDigitalFilter(digitalFilter);
  }

  @Override
  public void setGain(int gain) {
    byte sPdifMode = (byte) SpStorage.getInstance().getDc07UltraSpdifMode();
    byte balanceVolume = (byte) SpStorage.getInstance().getDc07UltraBalance();
    // Gain takes byte 6, and the neighbouring S/PDIF mode and balance come from storage.
    mTaskManager.postTask(new Task(new byte[] { 0x19, 0x30, (byte) 0xcf, 0x00, sPdifMode, balanceVolume, (byte) gain, 0x00 }));
    SpStorage.getInstance().setDc07UltraGain(gain);
  }

  @Override
  public void setHpFilter(int hpFilter) {
    if (mUsbDevice == null) {
      Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
      return;
    }
    byte digitalFilter = (byte) SpStorage.getInstance().getDc07UltraDigitalFilter();
    byte mode = (byte) SpStorage.getInstance().getDc07UltraMode();
    byte dre = (byte) SpStorage.getInstance().getDc07UltraDRE();
    mTaskManager.postTask(new Task(new byte[] { ID_SET_DIGITAL_FILTER_1, 0x20, (byte) 0xdf, 0x00, digitalFilter, (byte) hpFilter, mode, dre }));
    SpStorage.getInstance().setDc07UltraHpFilter(hpFilter);
  }

  @Override
  public void setKeyControlStatus(int statusSystem) {
    byte screenRotation = (byte) SpStorage.getInstance().getDc07UltraScreenRotation();
    byte screenTime = (byte) SpStorage.getInstance().getDc07UltraScreenTime();
    // Bytes 4 to 6 of this frame are screen rotation, key control status and screen time, matching
    // the ID_GET_VOLUME_KEY_CONTROL report fields value, value1 and value2.
    mTaskManager.postTask(new Task(new byte[] { 0x19, 0x40, (byte) 0xBF, 0x00, screenRotation, (byte) statusSystem, screenTime, 0x00 }));
    SpStorage.getInstance().setDc07UltraKeyControlStatus(statusSystem);
  }

  @Override
  public void setScreenRotation(int screenRotation) {
    byte statusSystem = (byte) SpStorage.getInstance().getDc07UltraKeyControlStatus();
    byte screenTime = (byte) SpStorage.getInstance().getDc07UltraScreenTime();
    // Only byte 4 changes, and the key control status and screen time are resent from storage.
    mTaskManager.postTask(new Task(new byte[] { 0x19, 0x40, (byte) 0xBF, 0x00, (byte) screenRotation, statusSystem, screenTime, 0x00 }));
    SpStorage.getInstance().setDc07UltraScreenRotation(screenRotation);
  }

  @Override
  public void setScreenTime(int screenTime) {
    byte screenRotation = (byte) SpStorage.getInstance().getDc07UltraScreenRotation();
    byte statusSystem = (byte) SpStorage.getInstance().getDc07UltraKeyControlStatus();
    mTaskManager.postTask(new Task(new byte[] { 0x19, 0x40, (byte) 0xBF, 0x00, screenRotation, statusSystem, (byte) screenTime, 0x00 }));
    SpStorage.getInstance().setDc07UltraScreenTime(screenTime);
  }

  @Override
  public void setVolume(int volume) {
    if (mUsbDevice == null) {
      Toast.makeText(mContext, R.string.no_device, Toast.LENGTH_SHORT).show();
      return;
    }
    // The same byte goes into positions 3 and 4, so both channels get one level. Volume is not
    // stored here; the stored volume changes only through parseNativeAndSaveVolume.
    mTaskManager.postTask(new Task(new byte[] { ID_SET_VOLUME_LEFT_1, 0x10, (byte) 0xef, (byte) volume, (byte) volume, 0x00, 0x00, 0x00 }));
  }

  @Override
  public int parseNativeAndSaveVolume(int volume) {
    // The value is stored and returned unchanged because setVolume sends this scale without
    // conversion, so no table lookup is needed.
    SpStorage.getInstance().setDc07UltraVolume(volume);
    return volume;
  }

  @Override
  public void parseNativeDigitalFilter(byte type, int value) {
    // The type byte is ignored. Posting sticky keeps the last filter value, so a subscriber that
    // registers later still receives it.
    EventBus.getDefault().postSticky(new DigitalFilterEvent(value));
  }

  @Override
  public boolean parseCallBackValue(ResponseEvent event) {
    if (ID_GET_FPGA_VERSION == event.seqId) {
      // Masking with 0xff reads each byte as 0 to 255. Bytes 4 to 6 form the version: 1, 3 and 26
      // give "1.03.1a", with the middle part padded to two decimal digits and the last written in
      // hexadecimal.
      int first = event.data[4] & 0xff;
      int second = event.data[5] & 0xff;
      int third = event.data[6] & 0xff;
      String version = first + "." + String.format("%02d", second) + "." + Integer.toHexString(third);
      EventBus.getDefault().postSticky(new FpgaVersionEvent(version));
      // Returns true only for the FPGA version reply; any other sequence id returns false with
      // nothing posted.
      return true;
    }
    return false;
  }


  @Override
  public void initDevice() {
    getFpgaVersion();
    getFpgaVersion();
    // Each read frame reuses its group's second and third bytes with a zero payload, and
    // initDeviceStatus stores the group reports.
    mTaskManager.postTask(new Task(new byte[] { ID_GET_VOLUME_LEFT_1, 0x10, (byte) 0xef, 0x00, 0x00, 0x00, 0x00, 0x00 }));
    mTaskManager.postTask(new Task(new byte[] { ID_GET_FILTER, 0x20, (byte) 0xdf, 0x00, 0x00, 0x00, 0x00, 0x00 }));
    mTaskManager.postTask(new Task(new byte[] { ID_GET_SPDIF, 0x30, (byte) 0xcf, 0x00, 0x00, 0x00, 0x00, 0x00 }));
    mTaskManager.postTask(new Task(new byte[] { ID_GET_VOLUME_KEY_CONTROL, 0x40, (byte) 0xbf, 0x00, 0x00, 0x00, 0x00, 0x00 }));
  }
  @Override
  public void initDeviceStatus(NativeReportEvent reportEvent) {

    // The report's type holds the request id, so each branch matches one read posted by
    // initDevice; any other type leaves storage untouched.
    int seqId = reportEvent.type;

    if (ID_GET_FILTER == seqId) {
      // value to value3 map to the same fields, in the same order, as bytes 4 to 7 of the filter
      // setter frames.
      SpStorage.getInstance().setDc07UltraDigitalFilter(reportEvent.value);
      SpStorage.getInstance().setDc07UltraHpFilter(reportEvent.value1);
      SpStorage.getInstance().setDc07UltraMode(reportEvent.value2);
      SpStorage.getInstance().setDc07UltraDRE(reportEvent.value3);
    } else if (ID_GET_SPDIF == seqId) {
      SpStorage.getInstance().setDc07UltraSpdifMode(reportEvent.value);
      SpStorage.getInstance().setDc07UltraBalance(reportEvent.value1);
      SpStorage.getInstance().setDc07UltraGain(reportEvent.value2);
    } else if (ID_GET_VOLUME_KEY_CONTROL == seqId) {
      SpStorage.getInstance().setDc07UltraScreenRotation(reportEvent.value);
      SpStorage.getInstance().setDc07UltraKeyControlStatus(reportEvent.value1);
      SpStorage.getInstance().setDc07UltraScreenTime(reportEvent.value2);
    }
  }
}
