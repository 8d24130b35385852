/*
 * Checks when the launcher asks for the phone state and notification permissions, which it does
 * when a fake DAC is plugged in. Each ask is a rationale dialog; accepting requests the
 * permissions, while refusing or a denied result shows a guide that opens the app's system
 * settings page. A refusal is stored as a timestamp under a per-permission key, and the tests
 * backdate that timestamp to cross the 48-hour line where asking resumes. Dialogs are counted
 * through Robolectric's list of shown dialogs, so each connect measures only the dialogs it
 * caused.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lordanex.volume.permission.PermissionAskGate;

import com.lordanex.volume.stubs.FakeDac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private static final String NOTIFY = Manifest.permission.POST_NOTIFICATIONS;
    /**
     * One hour in milliseconds, 3,600,000.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    /**
     * Built anew for each test, since JUnit makes a new instance per test method, and before any
     * DAC is attached.
     */
    private final MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
    private FakeDac dac;

    /** A DAC is plugged in (the one before unplugged); returns how many dialogs were shown. */
    private int connect() throws InterruptedException {
        // Counting from the current size lets one test connect several times and still see only
        // the new dialogs; 0 means nothing was asked.
        int before = ShadowDialog.getShownDialogs().size();
        if (dac != null) {
            dac.detach();
        }
        dac = FakeDac.attach(RuntimeEnvironment.getApplication(), "Acme USB DAC", 0x262A, true);
        dac.awaitIdle();
        return ShadowDialog.getShownDialogs().size() - before;
    }

    private static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Runs work the button click posted to the main looper before the test reads the result.
        ShadowLooper.idleMainLooper();
    }

    private static void deniedAgo(String permission, long ms) {
        // Backdates the refusal: the stored time is now minus ms, so 47 * HOUR puts it 47 hours in
        // the past.
        SpStorage.getInstance().set("perm_denied_at_" + permission, System.currentTimeMillis() - ms);
    }

    @Test
    public void connectAsksWithRationaleAndARefusalOpensTheSettingsGuide() throws Exception {
        assertEquals(1, connect());
        // When neither permission was refused before, one dialog carries both rationales, joined
        // by a blank line.
        assertEquals(main.getString(R.string.phone_state_rationale) + "\n\n"
                + main.getString(R.string.notification_permission_rationale), message(latest()));
        click(latest(), DialogInterface.BUTTON_POSITIVE);

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{PHONE, NOTIFY}, asked.requestedPermissions);
        // Phone granted and notifications denied: only the denied permission falls under the wait,
        // as the canAsk checks show.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertTrue(PermissionAskGate.INSTANCE.canAsk(PHONE));
        assertFalse(PermissionAskGate.INSTANCE.canAsk(NOTIFY));

        assertEquals(main.getString(R.string.permission_denied_go_settings_phone), message(latest()));
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app's own package through a package: URI.
        assertEquals("package:com.lordanex.volume", settings.getDataString());
    }

    @Test
    public void nothingIsAskedWithin48HoursOfARefusal() throws Exception {
        // "Not now" counts as a refusal and shows the guide.
        assertEquals(1, connect());
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(main.getString(R.string.permission_denied_go_settings_phone), message(latest()));
        assertEquals(0, connect());

        // At 47 hours both permissions are still inside the wait, so connecting shows nothing.
        deniedAgo(PHONE, 47 * HOUR);
        deniedAgo(NOTIFY, 47 * HOUR);
        assertEquals(0, connect());

        // Once 48 hours have passed, only that permission is asked again.
        deniedAgo(PHONE, 48 * HOUR + 60_000);
        // With only the phone refusal past 48 hours (48 hours plus one minute), the dialog and the
        // request name the phone permission alone.
        assertEquals(1, connect());
        assertEquals(main.getString(R.string.phone_state_rationale), message(latest()));
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new String[]{PHONE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        // Granted permissions are never asked, refused or not.
        deniedAgo(NOTIFY, 49 * HOUR);
        // Once both are granted, no dialog appears even though the notification refusal is 49
        // hours old.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE, NOTIFY);
        assertEquals(0, connect());
    }
}
