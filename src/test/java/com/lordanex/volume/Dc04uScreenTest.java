/*
 * Covers what only the DC04U screen does. Two further product names are driven by the same
 * fragment and controller and are shown under the one name DC04U. The theme colour dialog marks
 * the current colour, sends a newly chosen one in group 0x40 and repaints the colour tip.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.navigation.Navigation;

import com.lordanex.volume.controller.Dc04uDeviceController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The DC04U screen's own jobs: its three product names, and the theme colour dialog. */
@RunWith(RobolectricTestRunner.class)
public class Dc04uScreenTest extends SixtyFourScreen {
    /**
     * Indexed by colour number: RINGS[i] belongs to theme_color_i.
     */
    private static final int[] RINGS = {R.id.theme_color_0_ring, R.id.theme_color_1_ring,
            R.id.theme_color_2_ring, R.id.theme_color_3_ring, R.id.theme_color_4_ring,
            R.id.theme_color_5_ring, R.id.theme_color_6_ring};

    @Test
    public void hifiAnd71AreDrivenAsADc04u() throws Exception {
        for (String name : new String[]{"DC04U HiFi", "DC04U 7.1"}) {
            connect(name);
            assertEquals(R.id.Dc04uFragment, Navigation.findNavController(activity,
                    R.id.nav_host_fragment_content_main).getCurrentDestination().getId());
            // The controller is a private field of UacManager, so it is read by reflection.
            assertTrue(ReflectionHelpers.getField(UacManager.getUacManager(), "mUsbDeviceController")
                    instanceof Dc04uDeviceController);
            assertEquals("DC04U", text(R.id.productNameTv));
            assertEquals(app.getString(R.string.version) + "1.05.30", text(R.id.fpgaVersionTv));
            // Each pass ends with a detach so the next name connects to a fresh device.
            dac.detach();
        }
    }

    @Test
    public void themeColourDialogShowsTheChosenColourAndSendsANewOne() throws Exception {
        connect("DC04U");
        click(R.id.settings_theme_color_layout);
        for (int i = 0; i < RINGS.length; i++) {
            // On first opening, only the ring of colour 0 is shown.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, dialog().findViewById(RINGS[i]).getVisibility());
        }

        clickInDialog(R.id.theme_color_4);

        // Byte 4 of the group carries the chosen colour number, which is 4 here.
        assertEquals(4, group(0x40)[4]);
        GradientDrawable shown = (GradientDrawable) view(R.id.themeColorTipsView).getBackground();
        assertEquals(app.getColor(R.color.dc04u_theme_color_4), shown.getColor().getDefaultColor());
        click(R.id.settings_theme_color_layout);
        // Once reopened, the dialog marks colour 4 with its check and no longer marks colour 0.
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.theme_color_4_check).getVisibility());
        assertEquals(View.GONE, dialog().findViewById(R.id.theme_color_0_check).getVisibility());
    }
}
