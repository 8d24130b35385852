package com.lordanex.volume;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lordanex.volume.stubs.FakeDac;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * What the tests of the 64-byte packet screens (DC04U, Macchiato, D18) share: a stand-in DAC of a
 * product plugged in with MainActivity2 on its screen, touches on the screen's views, and the
 * DAC's groups (bytes 6.. of the 4B 01 / 4B 80 packets, keyed by group byte 5).
 */
abstract class SixtyFourScreen {
    final Application app = RuntimeEnvironment.getApplication();
    FakeDac dac;
    MainActivity2 activity;

    /** Plugs in a DAC of this product (permission given) and opens the app. */
    void connect(String product) throws InterruptedException {
        dac = FakeDac.attach(app, product, product.startsWith("DC04U") ? 0x0661 : 0x262A, true);
        activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        dac.awaitIdle();
    }

    /** Bytes 6.. of the DAC's 64-byte group (0x10 volume, 0x20, 0x30, 0x40, 0x50, 0xF0). */
    byte[] group(int group) {
        return dac.group(0x3F, 0x08, group);
    }

    <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    void click(int id) throws InterruptedException {
        view(id).performClick();
        dac.awaitIdle();
    }

    /** The dialog on top, and a click on one of its views. */
    Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    void clickInDialog(int id) throws InterruptedException {
        dialog().findViewById(id).performClick();
        dac.awaitIdle();
    }

    /** Lets the app's delayed work run (e.g. EqualizerManager's 2 s dump), then its traffic settle. */
    void idleFor(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        dac.awaitIdle();
    }

    /** A finger down and up at this fraction of a bar's track (SeekBar, ThirdSwitchBar). */
    void tap(int id, float fraction) throws InterruptedException {
        View bar = view(id);
        touch(bar, bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()));
    }

    void touch(View view, float x) throws InterruptedException {
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        dac.awaitIdle();
    }

    static void assertBytes(byte[] group, int... expected) {
        for (int i = 0; i < expected.length; i++) {
            assertEquals("byte " + (6 + i), expected[i], group[i]);
        }
    }
}
