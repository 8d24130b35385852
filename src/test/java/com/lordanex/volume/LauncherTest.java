/*
 * Starts MainActivity2 with no DAC attached and checks that it lands on the volume screen, names
 * no device and shows the volume gradient and the settings and back icons.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheVolumeScreenWithNoDevice() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Runs queued main-thread work so navigation has settled on its first destination before
        // it is read.
        ShadowLooper.idleMainLooper();

        assertEquals(R.id.NormalDcFragment, Navigation.findNavController(activity,
                R.id.nav_host_fragment_content_main).getCurrentDestination().getId());
        TextView name = activity.findViewById(R.id.deviceNameTv);
        assertEquals(activity.getString(R.string.no_device), name.getText().toString());
        assertTrue(activity.findViewById(R.id.volumeGradientView).isShown());
        assertTrue(activity.findViewById(R.id.main_settings_iv).isShown());
        assertTrue(activity.findViewById(R.id.nav_bar_back_iv).isShown());
    }
}
