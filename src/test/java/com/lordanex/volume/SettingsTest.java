/*
 * Covers the settings screen: choosing a picked picture or the built-in one as the launcher
 * background, the preference rows the volume screens read from storage, and how the screen changes
 * with the connected DAC. Picture choice runs through the system photo picker, answered by a
 * helper that serves PNG bytes under a content URI and returns them for comparison with the copy
 * the app keeps. The launcher is paused while settings change and its background is checked after
 * it resumes; a picked picture arrives through Glide and is polled for. Preference rows are found
 * by title in the fragment's list and clicked, with the main looper drained after each step.
 * Native graphics mode gives bitmaps real pixels that can be compressed and read back.
 */
package com.lordanex.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lordanex.volume.stubs.FakeDac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    /** Answers the photo picker the activity started with a solid picture of the given colour. */
    private static byte[] pick(SettingsActivity settings, String name, int color) {
        // The picker must have been started for a result with ACTION_PICK_IMAGES; any other launch
        // fails here before an answer is sent.
        ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, asked.intent.getAction());
        // A 40 by 30 solid bitmap: the 40 width is what backgroundColor waits for to know the
        // picked picture has arrived.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/picker/0/" + name);
        // The content resolver's shadow serves these PNG bytes for the URI, so the activity reads
        // the picture as if it came from the picker.
        shadowOf(settings.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Delivers RESULT_OK with the URI as data to the activity, then idles the looper to run
        // the work it posts.
        shadowOf(settings).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
        ShadowLooper.idleMainLooper();
        return png.toByteArray();
    }

    /** The colour in the middle of the launcher's background, once Glide has delivered it. */
    private static int backgroundColor(MainActivity2 main) throws InterruptedException {
        View root = main.findViewById(R.id.main_activity_root_container);
        // Polls up to 300 times with 10 ms sleeps, about three seconds, until the root background
        // is a bitmap 40 pixels wide; Glide loads off the main thread, so sleeping and idling the
        // looper lets its result be posted and applied.
        for (int i = 0; i < 300 && !(root.getBackground() instanceof BitmapDrawable
                && ((BitmapDrawable) root.getBackground()).getBitmap().getWidth() == 40); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Drawable bg = root.getBackground();
        Bitmap bitmap = ((BitmapDrawable) bg).getBitmap();
        // Reads the centre pixel; a solid picture has its colour there.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void customPictureBecomesTheLauncherBackgroundAndDefaultPutsTheBuiltInBack() throws Exception {
        ActivityController<MainActivity2> launcher = Robolectric.buildActivity(MainActivity2.class).setup();
        MainActivity2 main = launcher.get();
        main.findViewById(R.id.main_settings_iv).performClick();
        MoreMenuActivity menu = Robolectric.buildActivity(MoreMenuActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        menu.findViewById(R.id.row_settings).performClick();
        // The launcher is paused while settings are open, and resumed later to show what it picked
        // up.
        launcher.pause();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        SettingsActivity settings = controller.get();
        RadioButton defaultRb = settings.findViewById(R.id.default_cover_first_rb);
        RadioButton customRb = settings.findViewById(R.id.default_cover_custom_rb);
        // With no stored picture the built-in choice starts selected.
        assertTrue(defaultRb.isChecked());

        // No custom picture yet: the custom choice opens the picker.
        customRb.performClick();
        byte[] red = pick(settings, "1", Color.RED);
        String first = SpStorage.getInstance().getCustomBg();
        // The picked picture is copied into the app's cache directory, and the same path becomes
        // both the custom and the current background.
        assertEquals(settings.getCacheDir(), new File(first).getParentFile());
        assertEquals(first, SpStorage.getInstance().getDefaultBg());
        assertTrue(java.util.Arrays.equals(red, Files.readAllBytes(new File(first).toPath())));
        assertTrue(customRb.isChecked());
        assertFalse(defaultRb.isChecked());

        // A new picture replaces the old copy.
        settings.findViewById(R.id.default_cover_custom_add_iv).performClick();
        pick(settings, "2", Color.BLUE);
        String second = SpStorage.getInstance().getDefaultBg();
        // Choosing again deletes the first copy, so only one picked file stays in the cache
        // directory.
        assertFalse(new File(first).exists());
        assertTrue(new File(second).exists());

        settings.findViewById(R.id.default_cover_custom_add_iv).performClick();
        // Cancelling the picker, with no data, leaves the stored background as it was.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertEquals(second, SpStorage.getInstance().getDefaultBg());

        launcher.resume();
        // Blue, the second picture, not red, the first.
        assertEquals(Color.BLUE, backgroundColor(main));

        launcher.pause();
        settings.findViewById(R.id.default_cover_first).performClick();
        // The built-in choice stores an empty path, and after resume the launcher shows the
        // drawable resource, compared by the pixel at (5, 5).
        assertEquals("", SpStorage.getInstance().getDefaultBg());
        assertTrue(defaultRb.isChecked());
        launcher.resume();
        Drawable builtIn = main.getDrawable(R.drawable.ic_main_bg);
        assertEquals(((BitmapDrawable) builtIn).getBitmap().getPixel(5, 5),
                ((BitmapDrawable) main.findViewById(R.id.main_activity_root_container).getBackground())
                        .getBitmap().getPixel(5, 5));

        // The stored picture is chosen again without the picker.
        while (shadowOf(settings).getNextStartedActivityForResult() != null) { }
        customRb.performClick();
        // With a stored picture, the custom choice reuses it and starts no picker.
        assertNull(shadowOf(settings).getNextStartedActivityForResult());
        assertEquals(second, SpStorage.getInstance().getDefaultBg());

        // The toolbar's home item finishes the screen.
        settings.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertTrue(settings.isFinishing());
    }

    /** Clicks the row of the preference list that shows the given title. */
    private static void clickRow(SettingsActivity settings, String title) {
        // The preference fragment is found by its container id, R.id.settings.
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        RecyclerView list = fragment.getListView();
        // Only rows the RecyclerView has laid out as children are searched, so a title off the
        // list is not found and raises AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(android.R.id.title);
            // contentEquals compares against the title's CharSequence directly, styled or not.
            if (text != null && title.contentEquals(text.getText())) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static DialogFragment dialog(SettingsActivity settings) {
        // The preference library adds its dialog fragment under this tag, so this finds the open
        // edit dialog.
        return (DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
    }

    private static EditText openMaxVolume(SettingsActivity settings) {
        clickRow(settings, "Maximum voice volume");
        // Returns the EditText in the open dialog; callers edit its Editable in place so each
        // change is checked as it is made.
        return dialog(settings).getDialog().findViewById(android.R.id.edit);
    }

    @Test
    public void preferencesStoreWhatTheVolumeScreensRead() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(settings.findViewById(R.id.settings).isShown());

        // Reversing starts off and resetting to the last value starts on; each row click flips its
        // stored value.
        assertFalse(SpStorage.getInstance().getIsVolumeBtReverse());
        clickRow(settings, "Reverse the volume buttons");
        assertTrue(SpStorage.getInstance().getIsVolumeBtReverse());
        assertTrue(SpStorage.getInstance().getResetLastValue());
        clickRow(settings, "Reset to the last volume on connect");
        assertFalse(SpStorage.getInstance().getResetLastValue());

        EditText edit = openMaxVolume(settings);
        assertEquals("30", edit.getText().toString());
        // No device: the limit is the top of the default volume table, 63.
        edit.getText().append("0");
        assertEquals("30", edit.getText().toString());
        edit.getText().replace(0, 2, "6");
        edit.getText().append("3");
        edit.getText().append("0");
        edit.getText().insert(0, "-");
        assertEquals("63", edit.getText().toString());
        ((AlertDialog) dialog(settings).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Saving goes through the dialog's positive button; the stored maximum then reads 63.
        assertEquals(63, SpStorage.getInstance().getMaxVoiceVolume());
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void screenFollowsTheConnectedDac() throws Exception {
        FakeDac dac = FakeDac.attach(RuntimeEnvironment.getApplication(), "lordaNex-DC06", 0x262A, true);
        dac.awaitIdle();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        EditText edit = openMaxVolume(settings);
        // With this device attached the limit is 100: "10", then "101" is refused, "100" is kept
        // and "1000" is refused, leaving "100".
        edit.getText().replace(0, edit.length(), "10");
        edit.getText().append("1");
        edit.getText().append("0");
        edit.getText().append("0");
        assertEquals("100", edit.getText().toString());
        dac.detach();

        // These products keep no preference list; Macaron has its own built-in background. The
        // name is known before the user allows USB access, so no controller talks to them here.
        for (String product : new String[]{"lordaNex DC-Elite", "lordaNex DC07 Pro", "lordaNex DC07 Ultra",
                "lordaNex DC-Nunchaku", "Macaron"}) {
            dac = FakeDac.attach(RuntimeEnvironment.getApplication(), product, 0x2FC6, false);
            dac.awaitIdle();
            settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            // The list is shown only for the one product named in the check; the product name is
            // the assertion message, so a failing case names itself.
            assertEquals(product, product.equals("Macaron"), settings.findViewById(R.id.settings).isShown());
            dac.detach();
        }
        ImageView builtIn = settings.findViewById(R.id.default_cover_first_iv);
        // After the loop, the built-in background choice on the last screen opened shows its own
        // drawable resource.
        assertEquals(R.drawable.dc08_bg, shadowOf(builtIn.getDrawable()).getCreatedFromResId());
    }
}
