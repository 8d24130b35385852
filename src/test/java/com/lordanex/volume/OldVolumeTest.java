package com.lordanex.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** MainActivity, the older volume screen, reached by an explicit intent only. */
@RunWith(RobolectricTestRunner.class)
public class OldVolumeTest {

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    @Test
    public void withoutADacItSaysSoAndBackLeavesTheScreenRunning() {
        MainActivity activity = open();

        assertEquals("No USB DAC connected",
                ((TextView) activity.findViewById(R.id.device_name_tv)).getText().toString());
        assertEquals(-1, (int) ReflectionHelpers.getField(activity.findViewById(R.id.volume_gradient_view),
                "mProgressValue"));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.main_settings_iv).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
