package com.lordanex.volume;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lordanex.volume.stubs.FakeDac;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * An 8-byte product screen in MainActivity2 with the stand-in DAC attached, and the user's hands on
 * it (the tests EightScreensTest and EightPacketsTest use it).
 */
class EightScreen {
    final Application app = RuntimeEnvironment.getApplication();
    final FakeDac dac;
    Activity screen;

    /** Attaches the DAC under this product name and starts the app; the product screen opens. */
    EightScreen(String product) throws Exception {
        dac = FakeDac.attach(app, product, 0x262A, true);
        screen = Robolectric.buildActivity(MainActivity2.class).setup().get();
        dac.awaitIdle();
    }

    /** The app is started anew (a new process: no events kept) against the same DAC. */
    void restartApp() throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
        screen.finish();
        screen = Robolectric.buildActivity(MainActivity2.class).setup().get();
        dac.awaitIdle();
    }

    String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    boolean checked(int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    void click(int id) throws Exception {
        screen.findViewById(id).performClick();
        dac.awaitIdle();
    }

    /** A finger put down at fromX and slid to toX (fractions of the view's width). */
    void drag(int id, float fromX, float toX) throws Exception {
        View view = screen.findViewById(id);
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() * fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, view.getWidth() * toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, view.getWidth() * toX, y, 0));
        dac.awaitIdle();
    }

    /** Bytes 3..7 of the DAC's 8-byte group. */
    byte[] group(int group) {
        return dac.group8(group);
    }

    String string(int id) {
        return app.getString(id);
    }

    static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

}
