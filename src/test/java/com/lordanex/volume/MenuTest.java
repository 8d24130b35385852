/*
 * Walks the launcher's navigation in one pass: the settings icon on the launcher screen starts the
 * menu activity, and the test builds that activity from the captured intent and checks where each
 * row leads. Each click is followed by reading the next started intent from the shadow, so the
 * rows are checked one at a time in click order, ending with the back control closing the menu.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lordanex.volume.legal.LegalDocumentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void launcherSettingsIconOpensTheMenuWhoseRowsOpenTheirScreens() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Drains work posted to the main looper during setup before the icon is clicked.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.main_settings_iv).performClick();
        Intent menuIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreMenuActivity.class.getName(), menuIntent.getComponent().getClassName());

        // The menu is built from the intent the launcher actually started, so its extras reach the
        // menu as they would on a device.
        MoreMenuActivity menu = Robolectric.buildActivity(MoreMenuActivity.class, menuIntent).setup().get();
        menu.findViewById(R.id.row_privacy).performClick();
        Intent privacy = shadowOf(menu).getNextStartedActivity();
        assertEquals(LegalDocumentActivity.class.getName(), privacy.getComponent().getClassName());
        // Both legal rows open the same activity and differ only by the extra_type string:
        // "privacy" here and "terms" for the agreement row.
        assertEquals("privacy", privacy.getStringExtra("extra_type"));
        menu.findViewById(R.id.row_agreement).performClick();
        assertEquals("terms", shadowOf(menu).getNextStartedActivity().getStringExtra("extra_type"));
        menu.findViewById(R.id.row_settings).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.row_about).performClick();
        assertEquals(AboutActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.findViewById(R.id.menu_back).performClick();
        assertTrue(menu.isFinishing());
    }
}
