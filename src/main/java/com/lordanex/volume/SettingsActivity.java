/*
 * Settings screen that hosts a preference fragment and lets the user choose between a built-in
 * background image and a custom one from the system photo picker. A picked image is copied into
 * the app cache, and its path is stored through SpStorage both as the custom background and as the
 * active one; the previous custom file is then deleted. updateBgStatus rebuilds the screen from
 * SpStorage and from the product name reported by UacManager, and it runs on create, on resume and
 * after every choice. The nested fragment binds a range-filtered max-volume text preference and
 * two switches.
 */
package com.lordanex.volume;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SettingsActivity extends AppCompatActivity {
    RadioButton defaultRb;
    RadioButton customRb;
    ImageView defaultImageView;
    ImageView customImageView;
    /**
     * Registered in a field initializer so the launcher exists before the activity is created, as
     * the activity result API requires; the callback gets a null uri when the picker is closed
     * without a choice.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                // Callback is invoked after the user selects a media item or closes the
                // photo picker.
                if (uri != null) {
                    Log.d("PhotoPicker", "Selected URI: " + uri);
                    File customBgFile;
                    try {
                        // A timestamped name gives every pick its own file, so deleting the old
                        // path below never removes the file just written.
                        customBgFile = saveUriToFile(uri, "bg_" + System.currentTimeMillis());
                        // The old path is read before it is overwritten so that file can be
                        // removed once the new one is in place.
                        String oldBgPath = SpStorage.getInstance().getCustomBg();
                        if (customBgFile != null) {
                            // Storing the new path as the active background selects the custom
                            // image right away, so the custom radio button shows as checked.
                            SpStorage.getInstance().setDefaultBg(customBgFile.getPath());

                            SpStorage.getInstance().setCustomBg(customBgFile.getPath());
                            updateBgStatus();
                            File oldBgFile = new File(oldBgPath);
                            if (oldBgFile.exists()) {
                                oldBgFile.delete();
                            }
                        }
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    Log.d("PhotoPicker", "No media selected");
                }
            });

    /**
     * Copies the picked content into a file called name in the cache directory, in 1024-byte
     * chunks, and returns that file; any IOException while opening, reading, writing or closing is
     * printed and turns the result into null.
     */
    private File saveUriToFile(Uri uri, String name) throws IOException {
        ContentResolver contentResolver = App.getContext().getContentResolver();
        File cacheDir = App.getContext().getCacheDir();
        File file = new File(cacheDir, name);
        try (InputStream inputStream = contentResolver.openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            // read returns -1 at end of stream, which ends the loop.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return file;
    }

    /**
     * Uses the image views and radio buttons assigned in onCreate, so it must not run before they
     * are set.
     */
    private void updateBgStatus() {
        // For these four product names the preference container, which holds SettingsFragment, is
        // hidden; for every other name it is shown.
        if ("lordaNex DC-Elite".equals(UacManager.getUacManager().getProductName())) {
            findViewById(R.id.settings).setVisibility(View.GONE);
        } else if ("lordaNex DC07 Pro".equals(UacManager.getUacManager().getProductName())) {
            findViewById(R.id.settings).setVisibility(View.GONE);
        } else if ("lordaNex DC07 Ultra".equals(UacManager.getUacManager().getProductName())) {
            findViewById(R.id.settings).setVisibility(View.GONE);
        } else if ("lordaNex DC-Nunchaku".equals(UacManager.getUacManager().getProductName())) {
            findViewById(R.id.settings).setVisibility(View.GONE);
        } else {
            findViewById(R.id.settings).setVisibility(View.VISIBLE);
        }
        // The preview of the built-in background depends on the product name, with ic_main_bg as
        // the fallback.
        if ("Macaron".equals(UacManager.getUacManager().getProductName())) {
            defaultImageView.setImageResource(R.drawable.dc08_bg);
        } else if ("Macchiato".equals(UacManager.getUacManager().getProductName())) {
            defaultImageView.setImageResource(R.drawable.ic_macchiato_bg);
        } else {
            defaultImageView.setImageResource(R.drawable.ic_main_bg);
        }
        // An empty active-background path means the built-in image is selected; any non-empty path
        // means the custom one is.
        if (SpStorage.getInstance().getDefaultBg().isEmpty()) {
            defaultRb.setChecked(true);
            customRb.setChecked(false);
        } else {
            defaultRb.setChecked(false);
            customRb.setChecked(true);
        }
        // The custom preview is loaded asynchronously by Glide; when no custom path is stored, the
        // view keeps whatever image it already has.
        String customBgPath = SpStorage.getInstance().getCustomBg();
        if (!customBgPath.isEmpty()) {
            Glide.with(this).asBitmap().load(customBgPath).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    customImageView.setImageBitmap(resource);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment goes into R.id.settings, the same container that updateBgStatus hides for
        // some products.
        setContentView(R.layout.settings_activity);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.settings, new SettingsFragment())
                .commit();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The add icon always opens the picker, even when a custom image already exists; a new
        // pick replaces it.
        findViewById(R.id.default_cover_custom_add_iv).setOnClickListener((v) -> {
            openPhotoPick();
        });
        defaultImageView = findViewById(R.id.default_cover_first_iv);
        findViewById(R.id.default_cover_first).setOnClickListener((v) -> {
            // Clearing only the active path selects the built-in image while keeping the custom
            // path, so the custom image can be chosen again without picking.
            SpStorage.getInstance().setDefaultBg("");
            updateBgStatus();
        });

        defaultRb = findViewById(R.id.default_cover_first_rb);
        customRb = findViewById(R.id.default_cover_custom_rb);
        customImageView = findViewById(R.id.default_cover_custom_iv);
        defaultRb.setOnClickListener((v) -> {
            SpStorage.getInstance().setDefaultBg("");
            updateBgStatus();
        });

        // Reuses the stored custom image when there is one; otherwise it opens the picker, and the
        // selection changes only if the picker returns an image.
        customRb.setOnClickListener((v) -> {
            String customBgPath = SpStorage.getInstance().getCustomBg();
            if (!customBgPath.isEmpty()) {
                SpStorage.getInstance().setDefaultBg(customBgPath);
                updateBgStatus();
            } else {
                openPhotoPick();
            }

        });
        customImageView.setOnClickListener((v) -> {
            String customBgPath = SpStorage.getInstance().getCustomBg();
            if (!customBgPath.isEmpty()) {
                SpStorage.getInstance().setDefaultBg(customBgPath);
                updateBgStatus();
            } else {
                openPhotoPick();
            }

        });
        // Initial sync of the radio buttons and previews with stored state.
        updateBgStatus();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The action bar up arrow closes the screen the same way back does.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Preference screen loaded from root_preferences; each preference's displayed state is taken
     * from SpStorage rather than from the preference's own stored value.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        EditTextPreference editTextPreference;
        SwitchPreference switchPreference;

        SwitchPreference switchVolume;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Load the preferences from an XML resource
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            editTextPreference = findPreference("key_max_voice_volume");
            editTextPreference.setSummary(SpStorage.getInstance().getMaxVoiceVolume() + "");
            switchPreference = findPreference("key_reset_last_value");
            switchPreference.setChecked(SpStorage.getInstance().getResetLastValue());

            switchVolume = findPreference("key_reverse_volume_button");
            switchVolume.setChecked(SpStorage.getInstance().getIsVolumeBtReverse());
            // Returning false stops the framework from applying the change itself; instead, the
            // switch is set by hand and the new value is written to SpStorage, and only when it
            // differs from the current state.
            switchVolume.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {

                    if (switchVolume.isChecked() != (Boolean) newValue) {
                        boolean b = (boolean) newValue;
                        switchVolume.setChecked(b);
                        SpStorage.getInstance().setIsVolumeBtReverse(b);
                    }
                    return false;
                }
            });
            editTextPreference.setOnBindEditTextListener(editText -> {
                // The signed flag lets the keyboard offer a minus sign, but the range filter below
                // rejects it, because "-" alone does not parse and values under 0 fall outside the
                // range.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                editText.setSingleLine();
                editText.setHint(R.string.hit_volume_value);
                editText.setFilters(new InputFilter[]{new InputFilterMinMax(0, UacManager.getUacManager().getMaxVolume())});
                // Only Enter key events are handled here; null events, as sent for IME actions,
                // fall through to default handling. On Enter release with an empty field, the text
                // becomes "30", and Enter is consumed.
                editText.setOnEditorActionListener((v, actionId, event) -> {
                    if (event == null || KeyEvent.KEYCODE_ENTER != event.getKeyCode()) {
                        return false;
                    }
                    if (event.getAction() == KeyEvent.ACTION_UP && TextUtils.isEmpty(v.getText())) {
                        v.setText("30");
                    }
                    return true;

                });
            });

            // The summary shows the new text, or "30" when it is empty; returning true lets the
            // preference store the new text.
            editTextPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                EditTextPreference editTextPreference = (EditTextPreference) preference;
                String s = newValue.toString();
                editTextPreference.setSummary(TextUtils.isEmpty(s) ? "30" : s);
                return true;
            });
        }

        /**
         * Accepts an edit only when the whole resulting text parses as an int between min and max
         * inclusive.
         */
        public static class InputFilterMinMax implements InputFilter {
            private int min, max;

            public InputFilterMinMax(int min, int max) {
                this.min = min;
                this.max = max;
            }

            public InputFilterMinMax(String min, String max) {
                this.min = Integer.parseInt(min);
                this.max = Integer.parseInt(max);
            }

            /**
             * Inclusive range check that works with the bounds in either order, e.g. (0, 100, 50)
             * and (100, 0, 50) are both true.
             */
            private boolean isInRange(int a, int b, int c) {
                return b > a ? c >= a && c <= b : c >= b && c <= a;
            }

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    // Builds the text as it would be after the edit: dest with dstart..dend
                    // replaced by the inserted part of source. For example, with dest "12", "5"
                    // appended and max 100, the result "125" is rejected, and returning "" drops
                    // the inserted text. Deletions always go through, because their replacement is
                    // already empty.
                    int input = Integer.parseInt(new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString());
                    if (isInRange(min, max, input))
                        return null;
                } catch (NumberFormatException nfe) {
                }
                return "";

            }

        }

    }

    /**
     * Launches the image-only picker; the result arrives in the pickMedia callback.
     */
    public void openPhotoPick() {
        pickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs with SpStorage whenever the screen returns to the foreground.
        updateBgStatus();
    }
}
