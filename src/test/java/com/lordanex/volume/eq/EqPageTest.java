/*
 * Opens the parametric EQ page from the DC04U screen's preset dialog and checks each change on
 * three sides. Those sides are the page's views, the DAC's stored bands, and what
 * EqTests.restartManager's manager returns. Presets 8, 9 and 10 open slots 0, 1 and 2. Edits show
 * on the curve at once, but packets go out only after a 500 ms debounce, so each DAC check follows
 * settle. In a band packet, byte 4 is 7 + slot and byte 5 the band. From byte 28 come frequency, Q
 * and gain little-endian, then type and total gain.
 */
package com.lordanex.volume.eq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lordanex.music.widgets.tablayout.ViewPager;
import com.lordanex.volume.MainActivity2;
import com.lordanex.volume.MoreMenuActivity;
import com.lordanex.volume.R;
import com.lordanex.volume.stubs.FakeDac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The EQ page as the DC04U screen opens it, against the stand-in DAC. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class EqPageTest {
    private MainActivity2 activity;
    private FakeDac dac;
    private Fragment productScreen;
    private ParametricEqTypeSettingFragment page;

    /** MainActivity2 with a DC04U plugged in, its slots as the connect left them: the DAC's flat bands. */
    private void startWithDac() throws Exception {
        // Unlike SixtyFourScreen.connect, the activity is already up when the DAC is attached.
        activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        dac = FakeDac.attach(activity, "DC04U", 0x0661, true);
        dac.awaitIdle();
        // The product screen is the nav host's primary navigation fragment; the EQ page later sits
        // in its fragment_container.
        productScreen = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The EQ preset dialog of the DC04U screen, and a tap on one of its rows. */
    private void openPreset(int rowId) {
        productScreen.getView().findViewById(R.id.settings_eq_layout).performClick();
        // Idling after each click lets posted work run before the next lookup, such as the page's
        // fragment transaction.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(rowId).performClick();
        ShadowLooper.idleMainLooper();
        // Null when the row opens no page; any later onPage call then throws NullPointerException.
        page = (ParametricEqTypeSettingFragment) productScreen.getChildFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }

    private <T extends View> T onPage(int id) {
        return page.getView().findViewById(id);
    }

    /** The settings view of the band that the section pager shows. */
    private View shownBand() {
        // The pager's current item indexes the page's sectionViews list.
        int band = ((ViewPager) onPage(R.id.parametric_eq_section_view_pager)).getCurrentItem();
        return ReflectionHelpers.<List<View>>getField(page, "sectionViews").get(band);
    }

    private String bandText(int id) {
        return ((TextView) shownBand().findViewById(id)).getText().toString();
    }

    private void enter(int valueId, int editId, String text) {
        // The value goes in through the dialog's own confirm button, so the page's input checks
        // apply, as the refused Q of 12 shows.
        shownBand().findViewById(valueId).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(editId)).setText(text);
        dialog.findViewById(R.id.confirm_action_bt).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void pickRow(int row) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.filter_type_list);
        // The row's view comes from the adapter, and row is passed as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        ShadowLooper.idleMainLooper();
    }

    /** Lets the 500 ms debounce run out and the packets reach the DAC. */
    private void settle() throws Exception {
        // 500 ms is the debounce; awaitIdle then waits until the DAC has taken every packet.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        dac.awaitIdle();
    }

    /** A band as the DAC keeps it: frequency, Q, gain, type, total gain. */
    private double[] dacBand(int slot, int band) {
        // group() starts at packet byte 6, so g[22] is byte 28. Frequency is unsigned 16-bit and Q
        // unsigned 8.8 divided by 256. Gain is 8.8 cast to short for its sign: bytes 00 e8 give
        // -6144 / 256 = -24.0. Type and total gain are signed bytes.
        byte[] g = dac.group(0x09, 0x1F, 7 + slot, band);
        return new double[]{(g[22] & 0xff) | (g[23] & 0xff) << 8, ((g[24] & 0xff) | (g[25] & 0xff) << 8) / 256.0,
                (short) ((g[26] & 0xff) | (g[27] & 0xff) << 8) / 256.0, g[28], g[29]};
    }

    private int bandPacketsSent() {
        int n = 0;
        for (byte[] p : dac.sent()) {
            // Counts the 64-byte packets starting 4B 01 09 1F, the band writes dacBand reads,
            // across everything sent since the DAC was attached.
            n += p.length == 64 && p[0] == 0x4B && p[1] == 0x01 && p[2] == 0x09 && p[3] == 0x1F ? 1 : 0;
        }
        return n;
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private ParametricEqualizer slot(int slot) {
        return EqualizerManager.getInstance().getParametricEqualizerByIndex(slot);
    }

    private int iconRes() {
        ImageView icon = activity.findViewById(R.id.main_settings_iv);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void presetRowsOpenTheirSlotWithItsTenBandsOnCurveAndTabs() throws Exception {
        startWithDac();
        // Changing slot 2's band 0 before opening shows up on both tab and curve, so the page
        // reads the manager's slot when it opens.
        slot(2).getFilterSettings().get(0).setFrequency(45);
        openPreset(R.id.eq_10_rb);

        assertEquals(Arrays.asList("Band 1", "Band 2", "Band 3", "Band 4", "Band 5", "Band 6", "Band 7",
                "Band 8", "Band 9", "Band 10"), EqTests.texts(onPage(R.id.parametric_eq_section_tab)));
        List<Integer> curve = new ArrayList<>();
        for (ParamEqualizerView.EQPoint p : ((ParamEqualizerView) onPage(R.id.parametric_eq_surface_view)).getEQPoints()) {
            curve.add(p.getFrequency());
        }
        // The other nine bands keep their defaults, doubling from 50 Hz.
        assertEquals(Arrays.asList(45, 50, 100, 200, 400, 800, 1600, 3200, 6400, 12800), curve);
        assertEquals("45Hz", bandText(R.id.filter_frequency_value));
        assertEquals("Peak", bandText(R.id.filter_type_value));
        assertEquals(R.drawable.ic_menu, iconRes());
    }

    @Test
    public void bandDialogsRedrawTheCurveReachTheDacAndAreSaved() throws Exception {
        startWithDac();
        openPreset(R.id.eq_9_rb);
        ((ViewGroup) ((ViewGroup) onPage(R.id.parametric_eq_section_tab)).getChildAt(0)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("100Hz", bandText(R.id.filter_frequency_value));
        shownBand().findViewById(R.id.filter_type_value).performClick();
        ShadowLooper.idleMainLooper();
        // Row 2 of the type list is High shelf, later seen on the DAC as type 3.
        pickRow(2);
        enter(R.id.filter_frequency_value, R.id.filter_frequency_value_et, "1000");
        enter(R.id.filter_gain_value, R.id.filter_gain_value_et, "-3.5");
        enter(R.id.filter_factor_value, R.id.filter_factor_value_et, "2.5");
        // A Q of 12 is refused with a toast and leaves 2.5 in place.
        enter(R.id.filter_factor_value, R.id.filter_factor_value_et, "12");
        assertEquals("Invalid input", ShadowToast.getTextOfLatestToast());

        assertEquals(Arrays.asList("High shelf", "1000Hz", "-3.5dB", "2.5"), Arrays.asList(bandText(R.id.filter_type_value),
                bandText(R.id.filter_frequency_value), bandText(R.id.filter_gain_value), bandText(R.id.filter_factor_value)));
        // The curve point already has the new values before settle, so only the send waits.
        ParamEqualizerView.EQPoint point = ((ParamEqualizerView) onPage(R.id.parametric_eq_surface_view)).getEQPoints().get(2);
        assertEquals(1000, point.getFrequency());
        assertEquals(-3.5, point.getGain(), 0);
        int before = bandPacketsSent();
        settle();
        // Four edits in a row give ten band packets, one per band of slot 1, because the debounce
        // joins them into one send.
        assertEquals("one send of the ten bands after the last change", 10, bandPacketsSent() - before);
        assertEquals(Arrays.toString(new double[]{1000, 2.5, -3.5, 3, 0}), Arrays.toString(dacBand(1, 2)));
        // Band 1 is untouched and keeps 50 Hz, Q 1, 0 dB and type 2, so only band 2 changed.
        assertEquals(Arrays.toString(new double[]{50, 1, 0, 2, 0}), Arrays.toString(dacBand(1, 1)));
        FilterSetting saved = EqTests.restartManager().getParametricEqualizerByIndex(1).getFilterSettings().get(2);
        assertEquals("1000 2.5 -3.5 3", saved.getFrequency() + " " + saved.getFactor() + " " + saved.getGain() + " " + saved.getFilterType());
    }

    @Test
    public void draggingAPointSetsFrequencyAndGain() throws Exception {
        startWithDac();
        openPreset(R.id.eq_8_rb);
        ParamEqualizerView chart = onPage(R.id.parametric_eq_surface_view);
        ParamEqualizerView.EQPoint band6 = chart.getEQPoints().get(5);
        // The plot spans x 120..width-40 for 20..20000 Hz (log) and y 40..height-40 for 12..-24 dB.
        float left = 120, right = chart.getWidth() - 40, top = 40, bottom = chart.getHeight() - 40;
        // 2000 Hz lies log10(2000 / 20) / 3 = 2/3 of the way along, and 6 dB lies (12 - 6) / 36 =
        // 1/6 of the way down.
        float x = (float) (left + (right - left) * Math.log10(2000 / 20.0) / 3);
        float y = top + (bottom - top) * (12 - 6) / 36f;
        // The drag starts on band 6's drawn point, so that band, index 5, is the one grabbed.
        touch(chart, MotionEvent.ACTION_DOWN, band6.drawPoint.x, band6.drawPoint.y);
        touch(chart, MotionEvent.ACTION_MOVE, x, y);
        List<String> drawn = new ArrayList<>();
        Set<Float> points = new HashSet<>();
        // While the finger is still down, the canvas records every text drawn and the x of each
        // 15-pixel circle inside the plot; ten distinct x values mean ten band points.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                if (radius == 15f && cx >= left && cx <= right) {
                    points.add(cx);
                }
            }
        });
        touch(chart, MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper();
        assertEquals("ten points on the curve, one a band", 10, points.size());

        FilterSetting band = slot(0).getFilterSettings().get(5);
        // Pixel rounding allows 20 Hz and 0.05 dB of slack. The label must still use the band's
        // exact values, with gain rounded to two places.
        assertEquals(2000, band.getFrequency(), 20);
        assertEquals(6, band.getGain(), 0.05);
        assertEquals(5, ((ViewPager) onPage(R.id.parametric_eq_section_view_pager)).getCurrentItem());
        assertEquals(band.getFrequency() + "Hz", bandText(R.id.filter_frequency_value));
        assertTrue(drawn.toString(), drawn.contains(band.getFrequency() + ".0Hz, " + (Math.round(band.getGain() * 100) / 100.0)
                + "dB, Q=1.0"));
        settle();
        assertEquals(band.getFrequency(), dacBand(0, 5)[0], 0);
        // The DAC keeps gain in 1/256 dB steps, hence this tolerance.
        assertEquals(band.getGain(), dacBand(0, 5)[2], 1 / 256.0);
    }

    @Test
    public void totalGainBarSetsTheTotalGain() throws Exception {
        startWithDac();
        openPreset(R.id.eq_8_rb);
        // Child 1 of the total gain bar is its SeekBar; texts() reads the label as the bar's first
        // text.
        SeekBar bar = (SeekBar) ((ViewGroup) onPage(R.id.total_gain_bar)).getChildAt(1);
        // A tap a quarter along the bar: -24 + 36 / 4 = -15 dB.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 4f;
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
        ShadowLooper.idleMainLooper();

        assertEquals(-15, slot(0).getTotalGain());
        assertEquals(-15, ((ParamEqualizerView) onPage(R.id.parametric_eq_surface_view)).getTotalGain(), 0);
        assertEquals("Total gain: -15 dB", EqTests.texts(onPage(R.id.total_gain_bar)).get(0));
        settle();
        for (int band = 0; band < 10; band++) {
            // Total gain travels in every band packet, index 4 of dacBand, so all ten must carry
            // -15.
            assertEquals(-15, dacBand(0, band)[4], 0);
        }
        assertEquals(-15, EqTests.restartManager().getParametricEqualizerByIndex(0).getTotalGain());
    }

    @Test
    public void settingsIconOnThePageOpensThePresetMenuAndCopiesTheChoice() throws Exception {
        startWithDac();
        openPreset(R.id.eq_9_rb);
        // While the page is open, the settings icon is the menu icon and opens a list of presets.
        activity.findViewById(R.id.main_settings_iv).performClick();
        ShadowLooper.idleMainLooper();

        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.filter_type_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            rows.add((String) menu.getAdapter().getItem(i));
        }
        assertEquals(Arrays.asList("Default", "Bass boost", "Vocal", "Treble boost"), rows);
        // Bass boost is copied into slot 1 with 6 dB on band 0 and 5 dB on band 1. It shows on the
        // page, lands in the slot and on the DAC, and is saved under that name.
        pickRow(1);
        assertEquals("6.0dB", bandText(R.id.filter_gain_value));
        assertEquals(6, ((ParamEqualizerView) onPage(R.id.parametric_eq_surface_view)).getEQPoints().get(0).getGain(), 0);
        settle();
        assertEquals(6, dacBand(1, 0)[2], 0);
        assertEquals(5, dacBand(1, 1)[2], 0);
        assertEquals("Bass boost", EqTests.restartManager().getParametricEqualizerByIndex(1).getName());
        assertEquals(6, slot(1).getFilterSettings().get(0).getGain(), 0);
    }

    @Test
    public void backPopsThePageAndPutsTheSettingsIconBack() throws Exception {
        startWithDac();
        openPreset(R.id.eq_8_rb);
        activity.findViewById(R.id.nav_bar_back_iv).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(productScreen.getChildFragmentManager().findFragmentById(R.id.fragment_container));
        // After back, the icon is main_settings_iv again, and its click starts MoreMenuActivity.
        assertEquals(R.drawable.main_settings_iv, iconRes());
        activity.findViewById(R.id.main_settings_iv).performClick();
        assertEquals(MoreMenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetLinkRestoresTheDefaultSlotsAndErasesTheDacEq() throws Exception {
        startWithDac();
        // Slot 0 is changed only in memory, while slot 4 is also sent; the reset must put both
        // back to defaults.
        slot(0).getFilterSettings().get(0).setGain(9);
        slot(4).getFilterSettings().get(0).setGain(9);
        EqualizerManager.getInstance().updateParamEq(slot(4));
        settle();
        productScreen.getView().findViewById(R.id.settings_eq_layout).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.eq_reset_tv).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals(0, slot(0).getFilterSettings().get(0).getGain(), 0);
        byte[] last = dac.sent().get(dac.sent().size() - 1);
        // The reset ends with a packet that starts 4b 01 05 01 04.
        assertEquals("4b 01 05 01 04", String.format("%02x %02x %02x %02x %02x", last[0], last[1], last[2], last[3], last[4]));
        // The reset is saved, so the next start has the default slots too.
        assertEquals(0, EqTests.restartManager().getParametricEqualizerByIndex(4).getFilterSettings().get(0).getGain(), 0);
    }

    @Test
    public void longPressOnTheManufacturerReadsTheDacSlotsBackIntoThePage() throws Exception {
        startWithDac();
        // A copy of slot 1 is sent with band 3 at type 5, 12345 Hz, -7.25 dB, Q 0.75 and total
        // gain -3. -7.25 * 256 = -1856 and 0.75 * 256 = 192 are whole, so both read back exactly.
        ParametricEqualizer sent = new ParametricEqualizer(slot(1));
        sent.getFilterSettings().get(3).setFilterSetting(3, true, 5, 12345, -7.25, 0.75);
        sent.setTotalGain(-3);
        EqualizerManager.getInstance().updateParamEq(sent);
        settle();
        productScreen.getView().findViewById(R.id.manufacturerTv).performLongClick();
        // The read-back runs after the 2 s delayed dump, so 2000 ms are idled before awaitIdle.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        dac.awaitIdle();
        openPreset(R.id.eq_9_rb);
        ((ViewPager) onPage(R.id.parametric_eq_section_view_pager)).setCurrentItem(3, false);

        // Type 5 reads back as High pass.
        assertEquals(Arrays.asList("High pass", "12345Hz", "-7.25dB", "0.75"), Arrays.asList(bandText(R.id.filter_type_value),
                bandText(R.id.filter_frequency_value), bandText(R.id.filter_gain_value), bandText(R.id.filter_factor_value)));
        assertEquals("Total gain: -3 dB", EqTests.texts(onPage(R.id.total_gain_bar)).get(0));
    }

    private static String hex(byte[] packet, int from, int to) {
        StringBuilder out = new StringBuilder();
        for (int i = from; i < to; i++) {
            // %02x on a negative byte prints it as unsigned, so -24 shows as e8.
            out.append(String.format(i > from ? " %02x" : "%02x", packet[i]));
        }
        return out.toString();
    }

    @Test
    public void bandPacketsCarryTheRangeEndsAndReadBackAsSent() throws Exception {
        startWithDac();
        ParametricEqualizer eq = slot(2);
        // Band 0 takes the top frequency, lowest gain, highest Q and type 7, and band 9 the
        // opposite ends with type 1; total gain is -24.
        eq.getFilterSettings().get(0).setFilterSetting(0, true, FilterType.ALL_PASS, 20000, -24, 10);
        eq.getFilterSettings().get(9).setFilterSetting(9, true, FilterType.LOW_SHELF, 20, 12, 0.1);
        eq.setTotalGain(-24);
        int from = dac.sent().size();
        EqualizerManager.getInstance().updateParamEq(eq);
        settle();

        List<byte[]> sent = dac.sent().subList(from, dac.sent().size());
        // Ten band packets come first, then two more whose leading bytes are checked as they
        // stand.
        assertEquals(12, sent.size());
        // Set 7 + slot, band; frequency LE, Q 8.8 LE, gain signed 8.8 LE, type, total gain.
        assertEquals("4b 01 09 1f 09 00", hex(sent.get(0), 0, 6));
        // Band 0 bytes 28..35: 20000 = 0x4E20 as 20 4e, Q 10 * 256 = 0x0A00 as 00 0a, gain -24 *
        // 256 = -6144 = 0xE800 as 00 e8, type 07, total gain -24 as e8.
        assertEquals("20 4e 00 0a 00 e8 07 e8", hex(sent.get(0), 28, 36));
        assertEquals("4b 01 09 1f 09 09", hex(sent.get(9), 0, 6));
        // Band 9: 20 as 14 00, Q 0.1 * 256 = 25.6 sent as 0x1a = 26, gain 12 * 256 = 0x0C00 as 00
        // 0c, type 01, total gain e8.
        assertEquals("14 00 1a 00 00 0c 01 e8", hex(sent.get(9), 28, 36));
        assertEquals("4b 01 0a 04 09 00 01 01", hex(sent.get(10), 0, 8));
        assertEquals("4b 01 01 04 00 00 02 00", hex(sent.get(11), 0, 8));

        // Slot 2 is overwritten with its defaults before the flash dump, so the values checked
        // next can only come from the DAC. Q returning as 0.1, not 26 / 256 = 0.1015625, shows how
        // the read-back value is rounded.
        eq.copyNoId(EqualizerManager.getInstance().getDefaultParametricEqualizerByIndex(2));
        EqualizerManager.getInstance().dumpFlash();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        dac.awaitIdle();
        assertEquals("FilterSetting{filterIndex=0, filterType=7, frequency=20000, gain=-24.0, factor=10.0}",
                slot(2).getFilterSettings().get(0).toString());
        assertEquals("FilterSetting{filterIndex=9, filterType=1, frequency=20, gain=12.0, factor=0.1}",
                slot(2).getFilterSettings().get(9).toString());
        assertEquals(-24, slot(2).getTotalGain());
    }
}
