package com.lordanex.volume;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lordanex.music.widgets.BalanceView;
import com.lordanex.volume.stubs.FakeDac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * The screens of the DACs driven by HID register reads and writes (DC06, DC06 Pro, DC03 Pro,
 * DC04 Pro, Macaron): MainActivity2 with a stand-in DAC of the product's name plugged in, the
 * user's gestures on the product's fragment, and the volume and balance jobs that every one of
 * these screens has. Each product's test class names its DAC and the registers of its channels.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HidScreen {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected FakeDac dac;
    protected ActivityController<MainActivity2> screen;

    /** The product name the DAC reports. */
    protected abstract String product();

    /** Device address and offset bytes of the register that holds the left channel's volume. */
    protected abstract int[] leftVolume();

    protected abstract int[] rightVolume();

    /** What the balance label shows for balance 3 and -2. */
    protected abstract String[] balanceLabels();

    /** The app is running when the DAC is plugged in, with its permission. */
    protected void connect() throws InterruptedException {
        screen = Robolectric.buildActivity(MainActivity2.class).setup();
        dac = FakeDac.attach(app, product(), 0x262A, true);
        dac.awaitIdle();
    }

    protected <T extends View> T view(int id) {
        return screen.get().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void click(int id) throws InterruptedException {
        view(id).performClick();
        dac.awaitIdle();
    }

    protected int register(int[] register) {
        return dac.register(register[0], Arrays.copyOfRange(register, 1, register.length));
    }

    /** The register value of a volume step: the table of the product's controller. */
    protected int step(int volume) {
        Object controller = ReflectionHelpers.getField(UacManager.getUacManager(), "mUsbDeviceController");
        return ReflectionHelpers.<int[]>getField(controller, "nVolumeStep2")[volume];
    }

    /** How many register writes (0x11) or reads (0x12) of this register the DAC received. */
    protected long sent(int kind, int dev, int... offset) {
        return dac.sent().stream().filter(p -> p.length == 16 && p[1] == kind && (p[3] & 0xff) == dev)
                .filter(p -> {
                    int form = p[2] & 0xff;
                    int at = form == 0x88 || form == 0xc8 ? 7 : 4;
                    int size = form == 0x88 || form == 0xc8 ? 4 : form == 0xa0 || form == 0xe4 ? 2 : 1;
                    int[] bytes = new int[size];
                    for (int i = 0; i < size; i++) {
                        bytes[i] = p[at + i] & 0xff;
                    }
                    return Arrays.equals(bytes, offset);
                }).count();
    }

    /** The FPGA version reads the DAC received: id 0x58, register 00 F0 of device 0xA2. */
    protected long fpgaReads() {
        return dac.sent().stream().filter(p -> p.length == 16 && p[0] == 0x58 && p[1] == 0x12
                && (p[2] & 0xff) == 0xe4 && (p[3] & 0xff) == 0xa2 && p[4] == 0 && (p[5] & 0xff) == 0xf0).count();
    }

    /** A finger put down at fromX and drawn to toX along the middle of the view. */
    protected void swipe(int id, float fromX, float toX) throws InterruptedException {
        View v = view(id);
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, y, 0));
        dac.awaitIdle();
    }

    /** Drags a seek bar to a fraction of its track. */
    protected void drag(int id, float fraction) throws InterruptedException {
        SeekBar bar = view(id);
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
        swipe(id, fraction < 0.5f ? bar.getWidth() - 1 : 0, x);
    }

    /** Drags the balance view to a balance of -10..10. */
    protected void dragBalance(int balance) throws InterruptedException {
        BalanceView view = view(R.id.balanceSeekBar);
        int pad = app.getResources().getDimensionPixelSize(R.dimen.simpleEditor_text_progress_padding_size);
        float center = view.getWidth() / 2, right = view.getWidth() - pad - view.getPaddingLeft();
        float x = balance >= 0 ? center + (balance + 0.5f) / view.getMax() * (right - center)
                : center + (balance - 0.5f) / view.getMax() * (center - pad);
        swipe(R.id.balanceSeekBar, balance >= 0 ? pad : right, x);
    }

    protected void assertVolume(int volume) {
        assertEquals(String.valueOf(volume), text(R.id.volumeValueTv));
        assertEquals(volume, ((SeekBar) view(R.id.volumeSeekBar)).getProgress());
        assertEquals(step(volume), register(leftVolume()));
        assertEquals(step(volume), register(rightVolume()));
    }

    protected void assertChecked(int group, int radio, int label, int labelView) {
        assertEquals(radio, ((RadioGroup) view(group)).getCheckedRadioButtonId());
        assertEquals(app.getString(label), text(labelView));
    }

    @Test
    public void volumeBarAndButtonsSetBothChannelsAndShowWhatTheDacReports() throws Exception {
        connect();
        assertVolume(30);

        drag(R.id.volumeSeekBar, 0.6f);
        assertVolume(60);
        click(R.id.volumeUpBt);
        assertVolume(61);
        click(R.id.volumeDownBt);
        click(R.id.volumeDownBt);
        assertVolume(59);

        SpStorage.getInstance().setIsVolumeBtReverse(true);
        screen.pause().resume();
        dac.awaitIdle();
        click(R.id.volumeUpBt);
        assertVolume(58);
        click(R.id.volumeDownBt);
        assertVolume(59);
    }

    @Test
    public void balanceLowersOneChannelAndShowsTheSide() throws Exception {
        connect();
        assertEquals("L=R", text(R.id.balanceValueTv));

        dragBalance(3);
        assertEquals(balanceLabels()[0], text(R.id.balanceValueTv));
        assertEquals(step(30), register(leftVolume()));
        assertEquals(step(30) - 3, register(rightVolume()));

        dragBalance(-2);
        assertEquals(balanceLabels()[1], text(R.id.balanceValueTv));
        assertEquals(step(30) - 2, register(leftVolume()));
        assertEquals(step(30), register(rightVolume()));
        screen.recreate();
        dac.awaitIdle();
        assertEquals("the screen opened again", balanceLabels()[1], text(R.id.balanceValueTv));
        assertEquals(step(30) - 2, register(leftVolume()));

        dragBalance(0);
        assertEquals("L=R", text(R.id.balanceValueTv));
        assertEquals(step(30), register(leftVolume()));
        assertEquals(step(30), register(rightVolume()));
    }
}
