/*
 * Robolectric tests that start ParamEqActivity and drive its band dialogs the way a user would.
 * Each test clicks a value view, types into the dialog's EditText and presses confirm. It then
 * checks band 1 of equaliser 0 in the EqualizerManager singleton and the text the page shows. An
 * accepted entry closes the dialog, while a rejected one leaves it open and shows exactly one
 * toast. The save and preset tests read files in the app's external Downloads directory through
 * EqTests, then restart the manager to see what a fresh start loads.
 */
package com.lordanex.volume.eq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.lordanex.volume.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileWriter;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/** The rules the EQ page rests on: input ranges of the band dialogs, save and restore, presets. */
@RunWith(RobolectricTestRunner.class)
public class EqRulesTest {
    private ParamEqActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs the tasks it posted, so the value views hold their texts before any click.
        activity = Robolectric.buildActivity(ParamEqActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads through the singleton, so it sees whatever a confirmed dialog wrote. Before any edit,
     * the tests expect 31 Hz, 0 dB and Q 1.0 here.
     */
    private FilterSetting band1() {
        return EqualizerManager.getInstance().getParametricEqualizerByIndex(0).getFilterSettings().get(0);
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the dialog of the value view, types the text and confirms; true if it closed. */
    private boolean enter(int valueId, int editId, String text) {
        activity.findViewById(valueId).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog the click just opened; enter dismisses each one it opens, so this is never a
        // leftover from an earlier call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(editId)).setText(text);
        dialog.findViewById(R.id.confirm_action_bt).performClick();
        ShadowLooper.idleMainLooper();
        // Read before the dismiss below, because the dismiss would close a rejected dialog too and
        // hide the answer.
        boolean closed = !dialog.isShowing();
        dialog.dismiss();
        return closed;
    }

    private void assertRejected(int valueId, int editId, String... inputs) {
        for (String input : inputs) {
            // The toast count is taken per input, so each rejected text must add exactly one
            // toast, not just some toast over the whole list.
            int toasts = ShadowToast.shownToastCount();
            assertFalse(input, enter(valueId, editId, input));
            assertEquals(input, toasts + 1, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void frequencyTakesWholeHertzFrom20To20000() {
        // These cover an empty field, each range end missed by one (19, 20001) and a fraction;
        // none may change the stored 31 Hz.
        assertRejected(R.id.filter_frequency_value, R.id.filter_frequency_value_et, "", "19", "20001", "1000.5");
        assertEquals(31, band1().getFrequency());
        assertEquals("31Hz", shown(R.id.filter_frequency_value));

        assertTrue(enter(R.id.filter_frequency_value, R.id.filter_frequency_value_et, "20"));
        assertEquals(20, band1().getFrequency());
        assertTrue(enter(R.id.filter_frequency_value, R.id.filter_frequency_value_et, "20000"));
        assertEquals(20000, band1().getFrequency());
        assertEquals("20000Hz", shown(R.id.filter_frequency_value));
    }

    @Test
    public void gainTakesMinus24To12WithOneDecimal() {
        activity.findViewById(R.id.filter_gain_value).performClick();
        ShadowLooper.idleMainLooper();
        EditText edit = ShadowDialog.getLatestDialog().findViewById(R.id.filter_gain_value_et);
        // Each pair is typed text and the text the field then holds. -30 is clamped to -24.0 and
        // 13 to 12.0, and 3.456 is cut to 3.4, not rounded. A lone "-" stays so a negative can be
        // typed, and "1.2.3" becomes "0".
        String[][] typed = {{"-30", "-24.0"}, {"13", "12.0"}, {"3.456", "3.4"}, {"-", "-"}, {"1.2.3", "0"}};
        for (String[] t : typed) {
            edit.setText(t[0]);
            assertEquals(t[0], t[1], edit.getText().toString());
        }
        ShadowDialog.getLatestDialog().dismiss();

        // After that filtering, only an empty field and a lone "-" can reach confirm without a
        // number; both must be refused.
        assertRejected(R.id.filter_gain_value, R.id.filter_gain_value_et, "", "-");
        assertEquals(0.0, band1().getGain(), 0);
        assertTrue(enter(R.id.filter_gain_value, R.id.filter_gain_value_et, "-24"));
        assertEquals(-24.0, band1().getGain(), 0);
        // 11.75 is stored as 11.7, so the cut to one decimal also happens on confirm.
        assertTrue(enter(R.id.filter_gain_value, R.id.filter_gain_value_et, "11.75"));
        assertEquals(11.7, band1().getGain(), 0);
        assertEquals("11.7dB", shown(R.id.filter_gain_value));
    }

    @Test
    public void qTakes01To10() {
        // 0.09 and 10.01 sit just outside the range, and a lone "." has no digit; all must be
        // refused with Q left at 1.0.
        assertRejected(R.id.filter_factor_value, R.id.filter_factor_value_et, "", "0.09", "10.01", ".");
        assertEquals(1.0, band1().getFactor(), 0);

        assertTrue(enter(R.id.filter_factor_value, R.id.filter_factor_value_et, "0.1"));
        assertEquals(0.1, band1().getFactor(), 0);
        assertTrue(enter(R.id.filter_factor_value, R.id.filter_factor_value_et, "10"));
        assertEquals(10.0, band1().getFactor(), 0);
        assertEquals("10.0", shown(R.id.filter_factor_value));
    }

    @Test
    public void editsAreSavedAfterTheDebounceAndRestoredAtTheNextStart() throws Exception {
        assertFalse(EqTests.downloads("parametric_eq_v4.json").exists());
        enter(R.id.filter_frequency_value, R.id.filter_frequency_value_et, "440");
        enter(R.id.filter_gain_value, R.id.filter_gain_value_et, "-6.5");
        // Both edits land at the same clock time. At 400 ms no file exists yet, and by 500 ms it
        // does, so the save waits between 400 and 500 ms after the edits.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertFalse(EqTests.downloads("parametric_eq_v4.json").exists());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(EqTests.downloads("parametric_eq_v4.json").exists());

        // The restart drops the manager's static state, so these values can only come from the
        // saved file. Band 2 still at 62 Hz shows that only the edited band changed, and a default
        // of 31 Hz shows the defaults were not overwritten.
        EqualizerManager manager = EqTests.restartManager();
        FilterSetting restored = manager.getParametricEqualizerByIndex(0).getFilterSettings().get(0);
        assertEquals(440, restored.getFrequency());
        assertEquals(-6.5, restored.getGain(), 0);
        assertEquals(62, manager.getParametricEqualizerByIndex(0).getFilterSettings().get(1).getFrequency());
        assertEquals(31, manager.getDefaultParametricEqualizerByIndex(0).getFilterSettings().get(0).getFrequency());
    }

    @Test
    public void presetsAreCopiedToDownloadsOnceAndReadFromThere() throws Exception {
        List<String> names = new ArrayList<>();
        for (ParametricEqualizer eq : EqualizerManager.getInstance().getCustomDefaultParametricEqualizers()) {
            names.add(eq.getName());
        }
        // The first start must yield exactly these three presets in this order.
        assertEquals(List.of("Bass boost", "Vocal", "Treble boost"), names);
        String copy = new String(Files.readAllBytes(EqTests.downloads("parametric_eq_preset_v4.json").toPath()));
        // Renaming a preset only in the Downloads copy proves what the next start reads. If that
        // start reads "My bass" and still counts three presets, the copy was not replaced from the
        // app's own presets.
        try (FileWriter writer = new FileWriter(EqTests.downloads("parametric_eq_preset_v4.json"))) {
            writer.write(copy.replace("Bass boost", "My bass"));
        }

        EqualizerManager manager = EqTests.restartManager();
        assertEquals("My bass", manager.getCustomDefaultParametricEqualizers().get(0).getName());
        assertEquals(3, manager.getCustomDefaultParametricEqualizers().size());
    }
}
