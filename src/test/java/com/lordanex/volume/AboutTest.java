/*
 * Walks from the menu's About row to AboutActivity and checks its name and version text. It also
 * checks the intents that its website and contact rows start, and that back finishes it.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lordanex.volume.legal.LegalDocuments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsNameAndVersionAndOpensWebsiteAndMail() {
        MoreMenuActivity menu = Robolectric.buildActivity(MoreMenuActivity.class).setup().get();
        menu.findViewById(R.id.row_about).performClick();
        // Robolectric records started activities instead of launching them, so the test builds
        // AboutActivity from the intent that the menu recorded.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();

        assertEquals("lordaNex Volume", ((TextView) about.findViewById(R.id.about_app_name)).getText().toString());
        assertEquals("Version: 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());

        about.findViewById(R.id.row_website).performClick();
        // Each getNextStartedActivity call removes the intent it returns, so the contact click
        // below is read by itself.
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(LegalDocuments.WEBSITE_URL, web.getDataString());
        about.findViewById(R.id.row_contact).performClick();
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + LegalDocuments.SUPPORT_EMAIL, mail.getDataString());

        about.findViewById(R.id.about_back).performClick();
        // finish() marks the activity as finishing, and the test checks that flag.
        assertTrue(about.isFinishing());
    }
}
