package com.lordanex.volume;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.lordanex.volume.controller.UsbDeviceController;
import com.lordanex.volume.stubs.FakeDac;

import org.robolectric.util.ReflectionHelpers;

/** A screen with a VolumeGradientView driving the generic controller, and the stand-in DAC behind it. */
class VolumeViewScreen {
    private final Activity activity;
    private final FakeDac dac;
    private final int volumeViewId;

    VolumeViewScreen(Activity activity, FakeDac dac, int volumeViewId) {
        this.activity = activity;
        this.dac = dac;
        this.volumeViewId = volumeViewId;
    }

    /** The volume the screen shows, checked against what both channels of the DAC hold. */
    int shownVolume() {
        int shown = ReflectionHelpers.getField(activity.findViewById(volumeViewId), "mProgressValue");
        assertEquals(UsbDeviceController.nVolumeStep[shown], dac.volume(1));
        assertEquals(UsbDeviceController.nVolumeStep[shown], dac.volume(2));
        return shown;
    }

    void click(int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        dac.awaitIdle();
    }

    void key(int keyCode) throws InterruptedException {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        dac.awaitIdle();
    }

    /**
     * Drags up over the volume view from y by the given number of the view's cells, cellsPerMove
     * cells a move (the first move is at y), the DAC settling after each move.
     */
    void dragUp(int y, int cells, int cellsPerMove) throws InterruptedException {
        View view = activity.findViewById(volumeViewId);
        int cell = ReflectionHelpers.getField(view, "mUnitCellValue");
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int moved = 0; moved <= cells; moved += cellsPerMove) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y - moved * cell, 0));
            dac.awaitIdle();
        }
    }
}
