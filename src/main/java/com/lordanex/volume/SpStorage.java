/*
 * Stores app-wide settings and per-device audio settings as key/value pairs in one private
 * SharedPreferences file named by SP_NAME. init creates a single shared instance, which
 * getInstance hands out. The constructor opens the file once and keeps one Editor that every write
 * in the class reuses. Each typed getter returns a fixed default while its key is absent, and each
 * matching setter writes through a private set overload that commits synchronously. The generic
 * put, clear and remove instead finish through SharedPreferencesCompat.apply, which writes in the
 * background when Editor.apply can be found and commits otherwise.
 */
package com.lordanex.volume;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Each instance holds one SharedPreferences handle and one Editor. The key strings below are what
 * actually gets persisted. Renaming a constant is harmless, but changing its string value leaves
 * previously saved data under the old name, and the getter then falls back to its default.
 */
public class SpStorage {
    /**
     * Name of the preferences file every instance reads and writes. It has the package name plus
     * "_preferences" form that PreferenceManager uses for default preferences, so if the app's
     * package name is com.lordanex.volume, both share one file.
     */
    public static final String SP_NAME = "com.lordanex.volume_preferences";

    // Calls Editor.apply() through reflection when available, otherwise falls back to commit().
    public static class SharedPreferencesCompat {
        /**
         * Looked up once, when the nested class is first used. A null value means apply could not
         * be found, and every apply call then goes straight to commit.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * getMethod treats a null parameter-type array as no parameters, so this looks up the
         * no-argument apply. The local is never assigned, so the catch branch always returns null.
         */
        private static Method findApplyMethod() {
            Method method = null;
            try {
                return SharedPreferences.Editor.class.getMethod("apply", null);
            } catch (NoSuchMethodException e) {
                return method;
            }
        }

        /**
         * Writes whatever the editor has staged. When apply was found and the reflective call
         * succeeds, the method returns without calling commit. In that case the in-memory
         * preferences update at once and the disk write happens in the background. If the method
         * is null, or the call throws one of the caught exceptions, control falls through to
         * commit. An exception thrown inside apply itself arrives wrapped in
         * InvocationTargetException, so that case also ends in commit.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                Method method = sApplyMethod;
                if (method != null) {
                    // Invoke treats a null argument array as an empty argument list, which matches
                    // the no-argument apply.
                    method.invoke(editor, null);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            }
            // Reached only when apply was not invoked successfully. Commit blocks until the write
            // finishes, and its boolean result is dropped.
            editor.commit();
        }

        /**
         * Private, so the class is used only through its static apply.
         */
        private SharedPreferencesCompat() {
        }
    }

    /**
     * Keys for app-wide settings. Each getter below pairs one of these with its own default. For
     * example, key_volume defaults to 40, and key_language defaults to "zh".
     */
    private static final String SP_KEY_VOLUME = "key_volume";
    private static final String SP_KEY_SCREEN_SIZE = "key_screen_size";
    private static final String SP_KEY_LANGUAGE = "key_language";
    private static final String SP_KEY_REVERSE_VOLUME = "key_reverse_volume";
    private static final String SP_KEY_NOTIFICATION = "key_notification";
    private static final String SP_KEY_MAX_VOICE_VOLUME = "key_max_voice_volume";
    private static final String SP_KEY_RESET_LAST_VALUE = "key_reset_last_value";
    private static final String SP_KEY_LAST_OPEN_TIME = "key_last_open_time";

    /**
     * Keys for the D18 group. Every one of them is read and written as an int through the private
     * get and set overloads.
     */
    private static final String SP_KEY_D18_VOLUME = "key_d18_volume";
    private static final String SP_KEY_D18_EQ = "key_d18_eq";
    private static final String SP_KEY_D18_DRE = "key_d18_dre";
    private static final String SP_KEY_D18_SPDIF_MODE = "key_d18_spdif_mode";
    private static final String SP_KEY_D18_BALANCE = "key_d18_balance";
    private static final String SP_KEY_D18_DIGITAL_FILTER = "key_d18_digital_filter";
    private static final String SP_KEY_D18_UAC_VERSION = "key_d18_uac_version";
    private static final String SP_KEY_D18_GAIN = "key_d18_gain";
    private static final String SP_KEY_D18_SCREEN_ROTATION = "key_d18_screen_rotation";
    private static final String SP_KEY_D18_SCREEN_TIME = "key_d18_screen_time";
    private static final String SP_KEY_D18_THEME = "key_d18_theme";
    private static final String SP_KEY_D18_AMP_MODE = "key_d18_amp_mode";
    private static final String SP_KEY_D18_MIC_MODE = "key_d18_mic_mode";
    private static final String SP_KEY_D18_LANGUAGE = "key_d18_language";
    private static final String SP_KEY_D18_DAC_GAIN = "key_d18_dac_gain";
    private static final String SP_KEY_D18_INPUT_MODE = "key_d18_input_mode";

    private static final String SP_KEY_MACCHIATO_VOLUME = "key_macchiato_volume";
    private static final String SP_KEY_MACCHIATO_EQ = "key_macchiato_eq";
    private static final String SP_KEY_MACCHIATO_DRE = "key_macchiato_dre";
    private static final String SP_KEY_MACCHIATO_SPDIF_MODE = "key_macchiato_spdif_mode";
    private static final String SP_KEY_MACCHIATO_BALANCE = "key_macchiato_balance";
    private static final String SP_KEY_MACCHIATO_DIGITAL_FILTER = "key_macchiato_digital_filter";
    private static final String SP_KEY_MACCHIATO_UAC_VERSION = "key_macchiato_uac_version";
    private static final String SP_KEY_MACCHIATO_GAIN = "key_macchiato_gain";
    private static final String SP_KEY_MACCHIATO_SCREEN_ROTATION = "key_macchiato_screen_rotation";
    private static final String SP_KEY_MACCHIATO_SCREEN_TIME = "key_macchiato_screen_time";
    private static final String SP_KEY_MACCHIATO_THEME = "key_macchiato_theme";
    private static final String SP_KEY_MACCHIATO_AMP_MODE = "key_macchiato_amp_mode";
    private static final String SP_KEY_MACCHIATO_MIC_MODE = "key_macchiato_mic_mode";
    private static final String SP_KEY_MACCHIATO_LANGUAGE = "key_macchiato_language";
    private static final String SP_KEY_MACCHIATO_THEME_COLOR = "key_macchiato_theme_color";
    private static final String SP_KEY_MACCHIATO_OUTPUT = "key_macchiato_output";
    private static final String SP_KEY_MACCHIATO_OP_VOLTAGE = "key_macchiato_op_voltage";
    private static final String SP_KEY_MACCHIATO_KEY_CONTROL_STATUS = "key_macchiato_key_control_status";


    /**
     * The DC03_RPO constants store under key_dc03pro_ strings, the same prefix as the DC03PRO
     * constants. All five values of this group therefore share one stored prefix, whatever the
     * constant names say.
     */
    private static final String SP_KEY_DC03PRO_VOLUME = "key_dc03pro_volume";
    private static final String SP_KEY_DC03PRO_BALANCE = "key_dc03pro_balance";
    private static final String SP_KEY_DC03PRO_DIGITAL_FILTER = "key_dc03pro_digital_filter";
    private static final String SP_KEY_DC03_RPO_GAIN = "key_dc03pro_gain";
    private static final String SP_KEY_DC03_RPO_OUTPUT = "key_dc03pro_output";


    /**
     * DC04 pro keys all store under the key_dc04pro_ prefix, including the three constants spelled
     * DC04_RPO.
     */
    private static final String SP_KEY_DC04PRO_VOLUME = "key_dc04pro_volume";
    private static final String SP_KEY_DC04PRO_BALANCE = "key_dc04pro_balance";
    private static final String SP_KEY_DC04PRO_DIGITAL_FILTER = "key_dc04pro_digital_filter";
    private static final String SP_KEY_DC04_RPO_GAIN = "key_dc04pro_gain";
    private static final String SP_KEY_DC04_RPO_OUTPUT = "key_dc04pro_output";
    private static final String SP_KEY_DC04_RPO_CODEC_EXTERNAL = "key_dc04pro_codec_external";

    /**
     * SP_KEY_DCO4U_DRE and SP_KEY_DCO4U_BRIGHTNESS store under key_dc04u_ strings like the rest of
     * this group. The spelling of those two constant names has no effect on what is saved.
     */
    private static final String SP_KEY_DC04U_VOLUME = "key_dc04u_volume";
    private static final String SP_KEY_DC04U_BALANCE = "key_dc04u_balance";
    private static final String SP_KEY_DC04U_DIGITAL_FILTER = "key_dc04u_digital_filter";
    private static final String SP_KEY_DC04U_UAC_VERSION = "key_dc04u_uac_version";
    private static final String SP_KEY_DC04U_GAIN = "key_dc04u_gain";
    private static final String SP_KEY_DC04U_SCREEN_ROTATION = "key_dc04u_screen_rotation";
    private static final String SP_KEY_DC04U_SCREEN_TIME = "key_dc04u_screen_time";
    private static final String SP_KEY_DC04U_THEME = "key_dc04u_theme";
    private static final String SP_KEY_DC04U_AMP_MODE = "key_dc04u_amp_mode";
    private static final String SP_KEY_DC04U_MIC_MODE = "key_dc04u_mic_mode";
    private static final String SP_KEY_DC04U_LANGUAGE = "key_dc04u_language";
    private static final String SP_KEY_DC04U_THEME_COLOR = "key_dc04u_theme_color";
    private static final String SP_KEY_DC04U_OUTPUT = "key_dc04u_output";
    private static final String SP_KEY_DC04U_OP_VOLTAGE = "key_dc04u_op_voltage";
    private static final String SP_KEY_DC04U_SPDIF_MODE = "key_dc04u_spdif_mode";
    private static final String SP_KEY_DC04U_EQ = "key_dc04u_eq";
    private static final String SP_KEY_DCO4U_DRE = "key_dc04u_dre";
    private static final String SP_KEY_DCO4U_BRIGHTNESS = "key_dc04u_brightness";
    private static final String SP_KEY_DC04U_KEY_CONTROL_STATUS = "key_dc04u_key_control_status";


    /**
     * Plain DC06 and DC06 pro use separate stored prefixes, key_dc06_ and key_dc06pro_, so the two
     * keep independent values. SP_KEY_DC06_RPO_CODEC_EXTERNAL stores under
     * key_dc06pro_codec_external.
     */
    private static final String SP_KEY_DC06_VOLUME = "key_dc06_volume";
    private static final String SP_KEY_DC06_BALANCE = "key_dc06_balance";
    private static final String SP_KEY_DC06_DIGITAL_FILTER = "key_dc06_digital_filter";
    private static final String SP_KEY_DC06_PRO_VOLUME = "key_dc06pro_volume";
    private static final String SP_KEY_DC06_PRO_BALANCE = "key_dc06pro_balance";
    private static final String SP_KEY_DC06_PRO_DIGITAL_FILTER = "key_dc06pro_digital_filter";
    private static final String SP_KEY_DC06_RPO_CODEC_EXTERNAL = "key_dc06pro_codec_external";

    /**
     * Most DC07 ultra keys use the key_dc07_ultra_ prefix. The gain and key-control keys use
     * key_dc07ultra_, without the middle underscore. The stored strings, not the constant names,
     * decide which saved data is found.
     */
    private static final String SP_KEY_DC07_ULTRA_VOLUME = "key_dc07_ultra_volume";
    private static final String SP_KEY_DC07_ULTRA_BALANCE = "key_dc07_ultra_balance";
    private static final String SP_KEY_DC07_ULTRA_DIGITAL_FILTER = "key_dc07_ultra_digital_filter";
    private static final String SP_KEY_DC07_ULTRA_DRE = "key_dc07_ultra_dre";
    private static final String SP_KEY_DC07_ULTRA_SCREEN_ROTATION = "key_dc07_ultra_screen_rotation";
    private static final String SP_KEY_DC07_ULTRA_SPDIF_MODE = "key_dc07_ultra_spdif_mode";
    private static final String SP_KEY_DC07_ULTRA_HP_FILTER = "key_dc07_ultra_hp_filter";
    private static final String SP_KEY_DC07_ULTRA_GAIN = "key_dc07ultra_gain";
    private static final String SP_KEY_DC07_ULTRA_SCREEN_TIME = "key_dc07_ultra_screen_time";
    private static final String SP_KEY_DC07_ULTRA_MODE = "key_dc07_ultra_mode";
    private static final String SP_KEY_DC07_ULTRA_KEY_CONTROL_STATUS = "key_dc07ultra_key_control_status";
    private static final String SP_KEY_DC07_PRO_KEY_CONTROL_STATUS = "key_dc07pro_key_control_status";

    /**
     * DC07 pro keys use three stored prefixes. key_dc07_pro_ holds volume, digital filter, SPDIF
     * mode and screen time. key_dc07_rpo_ holds balance and screen rotation. key_dc07pro_ holds
     * gain and the key-control status declared above. The HP filter uses key_dc07_hp_filter, which
     * is distinct from the ultra key_dc07_ultra_hp_filter.
     */
    private static final String SP_KEY_DC07_PRO_VOLUME = "key_dc07_pro_volume";
    private static final String SP_KEY_DC07_RPO_BALANCE = "key_dc07_rpo_balance";
    private static final String SP_KEY_DC07_PRO_DIGITAL_FILTER = "key_dc07_pro_digital_filter";
    private static final String SP_KEY_DC07_RPO_GAIN = "key_dc07pro_gain";
    private static final String SP_KEY_DC07_PRO_SPDIF_MODE = "key_dc07_pro_spdif_mode";
    private static final String SP_KEY_DC07_RPO_SCREEN_ROTATION = "key_dc07_rpo_screen_rotation";
    private static final String SP_KEY_DC07_HP_Filter = "key_dc07_hp_filter";
    private static final String SP_KEY_DC07_RPO_SCREEN_TIME = "key_dc07_pro_screen_time";

    /**
     * Keys with the plain key_dc07_ prefix are separate from both the pro and ultra groups. A DC07
     * digital filter value, for example, never reads or overwrites the pro or ultra one.
     */
    private static final String SP_KEY_DC07_DIGITAL_FILTER = "key_dc07_digital_filter";
    private static final String SP_KEY_DC07_KEY_CONTROL_STATUS = "key_dc07_key_control_status";
    private static final String SP_KEY_DC07_DSD_Filter = "key_dc07_dsd_filter";
    private static final String SP_KEY_DC07_SPDIF_MODE = "key_dc07_spdif_mode";
    private static final String SP_KEY_DC07_DSD_VOLUME_COMPENSATION = "key_dc07_dsd_volume_compensation";
    private static final String SP_KEY_DC07_PCM_TRIM = "key_dc07_pcm_trim";
    /**
     * The DC08 volume key sits with the DC08 keys that follow. Its getter defaults to 30 like the
     * other device volumes.
     */
    private static final String SP_KEY_DC08_VOLUME = "key_dc08_volume";

    private static final String SP_KEY_DC08_BALANCE = "key_dc08_balance";
    private static final String SP_KEY_DC08_DIGITAL_FILTER = "key_dc08_digital_filter";
    private static final String SP_KEY_DC08_GAIN = "key_dc08_gain";
    private static final String SP_KEY_DC08_OUTPUT = "key_dc08_output";
    private static final String SP_KEY_DC08_CODEC_EXTERNAL = "key_dc08_codec_external";

    /**
     * DC09 keys all use the key_dc09_ prefix. That includes key_dc09_hp_filter, which has its own
     * getter and setter pair.
     */
    private static final String SP_KEY_DC09_VOLUME = "key_dc09_volume";
    private static final String SP_KEY_DC09_BALANCE = "key_dc09_balance";

    private static final String SP_KEY_DC09_DIGITAL_FILTER = "key_dc09_digital_filter";
    private static final String SP_KEY_DC09_KEY_CONTROL_STATUS = "key_dc09_key_control_status";
    private static final String SP_KEY_DC09_GAIN = "key_dc09_gain";
    private static final String SP_KEY_DC09_OUTPUT = "key_dc09_output";
    private static final String SP_KEY_DC09_SCREEN_ROTATION = "key_dc09_screen_rotation";
    private static final String SP_KEY_DC09_SCREEN_TIME = "key_dc09_screen_time";
    private static final String SP_KEY_DC09_HP_Filter = "key_dc09_hp_filter";
    private static final String SP_KEY_DC09_SPDIF_MODE = "key_dc09_spdif_mode";

    /**
     * Tonfa keys all use the key_tonfa_ prefix. Each is read as an int with the defaults given by
     * the Tonfa getters.
     */
    private static final String SP_KEY_TONFA_VOLUME = "key_tonfa_volume";
    private static final String SP_KEY_TONFA_BALANCE = "key_tonfa_balance";
    private static final String SP_KEY_TONFA_KEY_CONTROL_STATUS = "key_tonfa_key_control_status";
    private static final String SP_KEY_TONFA_DIGITAL_FILTER = "key_tonfa_digital_filter";
    private static final String SP_KEY_TONFA_SPDIF_MODE = "key_tonfa_spdif_mode";
    private static final String SP_KEY_TONFA_GAIN = "key_tonfa_gain";
    private static final String SP_KEY_TONFA_SCREEN_ROTATION = "key_tonfa_screen_rotation";
    private static final String SP_KEY_TONFA_SCREEN_TIME = "key_tonfa_screen_time";
    private static final String SP_KEY_TONFA_HP_Filter = "key_tonfa_hp_filter";

    private static final String TAG = "SpStorage";

    /**
     * Opened once in the constructor. Every getter reads through this handle.
     */
    private SharedPreferences mSp;
    /**
     * Single editor reused for every write by this instance. Each write method stages exactly one
     * change and then commits or applies it immediately, so no staged edits are left waiting
     * between calls.
     */
    private SharedPreferences.Editor mEditor;
    private Context mContext;

    /**
     * Process-wide instance created by init. It stays null until init has run.
     */
    private static SpStorage mSpStorage;

    /**
     * Returns null until init has been called, so a caller that runs earlier gets null. Any method
     * call on that null result throws NullPointerException.
     */
    public static SpStorage getInstance(){
        return mSpStorage;
    }

    /**
     * Synchronized, so two threads calling init at the same moment cannot both see null and build
     * two instances. Later calls keep the first instance and ignore the context they pass.
     */
    public static synchronized void init(Context context) {
        if (mSpStorage == null) {
            mSpStorage = new SpStorage(context);
        }

    }


    /**
     * Public, so instances beyond the singleton can be built. All of them open the same SP_NAME
     * file with MODE_PRIVATE. Android returns one SharedPreferences object per file name within a
     * process, so such instances see each other's writes.
     */
    public SpStorage(Context context) {
        this.mContext = context;
        mSp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        mEditor = mSp.edit();
    }

    /**
     * Chooses the editor method from the runtime type of value, checked in the order String,
     * Integer, Boolean, Float, Long. Any other type is stored as its toString() text. For example,
     * a Double 1.5 is saved as the String "1.5" and must later be read with a String default. A
     * null value matches none of the instanceof checks and reaches toString(), which throws
     * NullPointerException.
     */
    public void put(String key, Object value) {
        if (value instanceof String) {
            mEditor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            mEditor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            mEditor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            mEditor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            mEditor.putLong(key, (Long) value);
        } else {
            mEditor.putString(key, value.toString());
        }
        // Finishes through the asynchronous path, unlike the set overloads, which commit. A get
        // right after put still sees the new value, because apply updates memory before it writes
        // to disk.
        SharedPreferencesCompat.apply(mEditor);
    }

    /**
     * The type of defaultObject picks the SharedPreferences getter; the stored value's type does
     * not. get(k, 0) calls getInt, and get(k, "") calls getString. If the stored value has a
     * different type, SharedPreferences throws ClassCastException. A null default, or a type
     * outside the five handled ones such as Double, returns null without reading the key.
     */
    public Object get(String key, Object defaultObject) {
        if (defaultObject instanceof String) {
            return mSp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return mSp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return mSp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return mSp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return mSp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    /**
     * Commits synchronously on the calling thread, so the value is on disk when this returns. All
     * int setters below end here. For example, setVolume(50) stores 50 under key_volume.
     */
    public void set(String key, int value) {
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    /**
     * Private, so callers outside the class store Strings through put. setDefaultBg, setCustomBg,
     * setScreenSize and setLanguage use this commit path. A String argument selects this overload
     * over the int, boolean and long ones.
     */
    private void set(String key, String value) {
        mEditor.putString(key, value);
        mEditor.commit();
    }

    /**
     * Used by the boolean setters for reverse volume, notification display and reset last value.
     * It commits synchronously like the int overload.
     */
    public void set(String key, boolean value) {
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    /**
     * Used by setLastOpenTime. A long argument selects this overload rather than the int one, so
     * the value must later be read with getLong.
     */
    public void set(String key, long value) {
        mEditor.putLong(key, value);
        mEditor.commit();
    }

    /**
     * Private typed read. With an int literal default such as 40, Java picks this overload over
     * get(String, Object) because it matches without boxing. It returns a primitive that needs no
     * cast.
     */
    private int get(String key, int default_v) {
        return mSp.getInt(key, default_v);
    }

    /**
     * Chosen for String literal defaults, because String is more specific than Object. It returns
     * the stored text, or the default when the key is absent.
     */
    private String get(String key, String default_v) {
        return mSp.getString(key, default_v);
    }

    /**
     * Chosen for boolean literal defaults. It reads with getBoolean, so the key must hold a
     * Boolean.
     */
    private boolean get(String key, boolean default_v) {
        return mSp.getBoolean(key, default_v);
    }

    /**
     * Returns 40 when key_volume has never been written. The device volume getters below default
     * to 30 instead.
     */
    public int getVolume() {
        return get(SP_KEY_VOLUME, 40);
    }

    /**
     * Commits the int under key_volume with no range check, so any int is stored as given.
     */
    public void setVolume(int value) {
        set(SP_KEY_VOLUME, value);
    }

    /**
     * Uses the literal key key_default_bg rather than a constant. The setter writes the same
     * literal, so the two strings must change together. Returns an empty String when nothing has
     * been saved.
     */
    public String getDefaultBg() {
        return get("key_default_bg", "");
    }

    /**
     * Commits through the private String set, under the same literal key that getDefaultBg reads.
     */
    public void setDefaultBg(String bg) {
        set("key_default_bg", bg);
    }

    /**
     * Same pattern as the default background, under the literal key key_custom_bg with an
     * empty-String default.
     */
    public String getCustomBg() {
        return get("key_custom_bg", "");
    }

    public void setCustomBg(String bg) {
        set("key_custom_bg", bg);
    }

    /**
     * Reads mSp directly, with the same effect as the private String get. Returns "1080x1920"
     * until a value is saved.
     */
    public String getScreenSize() {
        return mSp.getString(SP_KEY_SCREEN_SIZE, "1080x1920");
    }

    public void setScreenSize(@NotNull String resolution) {
        set(SP_KEY_SCREEN_SIZE, resolution);
    }

    /**
     * Returns "zh" until a language is saved. The setter stores whatever text it is given, without
     * checking its form.
     */
    public String getLanguage() {
        return mSp.getString(SP_KEY_LANGUAGE, "zh");
    }

    public void setLanguage(@NotNull String language) {
        set(SP_KEY_LANGUAGE, language);
    }

    /**
     * Defaults to false while the key is absent. The value is read with getBoolean, so it must
     * have been stored as a Boolean, as the boolean setter does.
     */
    public boolean getIsVolumeBtReverse() {
        return get(SP_KEY_REVERSE_VOLUME, false);
    }

    public void setIsVolumeBtReverse(boolean value) {
        set(SP_KEY_REVERSE_VOLUME, value);
    }

    /**
     * Defaults to true, so the flag reads as on until the setter stores false.
     */
    public boolean getDisplayNotification() {
        return get(SP_KEY_NOTIFICATION, true);
    }

    public void setDisplayNotification(boolean value) {
        set(SP_KEY_NOTIFICATION, value);
    }

    /**
     * Defaults to true until the setter stores false.
     */
    public boolean getResetLastValue() {
        return get(SP_KEY_RESET_LAST_VALUE, true);
    }

    public void setResetLastValue(boolean value) {
        set(SP_KEY_RESET_LAST_VALUE, value);
    }

    /**
     * The value is stored as a String and parsed here. A stored "45" gives 45, while "" or "abc"
     * throws NumberFormatException and falls back to 30. Only that exception is caught. If the key
     * held a non-String value, getString would throw ClassCastException out of this method.
     */
    public int getMaxVoiceVolume() {
        try {
            int parseInt = Integer.parseInt(get(SP_KEY_MAX_VOICE_VOLUME, "30"));
            return parseInt;
        } catch (NumberFormatException e) {
            return 30;
        }
    }

    /**
     * Returns 0 while no time has been saved. It reads with getLong, matching the long set
     * overload the setter uses.
     */
    public long getLastOpenTime() {
        return mSp.getLong(SP_KEY_LAST_OPEN_TIME, 0L);
    }

    public void setLastOpenTime(long value) {
        set(SP_KEY_LAST_OPEN_TIME, value);
    }

    /**
     * Each D18 getter reads its own key with a fixed default. Volume defaults to 30; screen
     * rotation and screen time to 2; theme, mic mode and input mode to 1; every other D18 value to
     * 0.
     */
    public int getD18Volume() {
        return get(SP_KEY_D18_VOLUME, 30);
    }

    /**
     * Each D18 setter passes its int unchanged to set(String, int). No range check is made, and
     * each call commits synchronously on the caller's thread.
     */
    public void setD18Volume(int volume) {
        set(SP_KEY_D18_VOLUME, volume);
    }

    public int getD18EQ() {
        return get(SP_KEY_D18_EQ, 0);
    }

    public void setD18EQ(int EQ) {
        set(SP_KEY_D18_EQ, EQ);
    }

    public int getD18DRE() {
        return get(SP_KEY_D18_DRE, 0);
    }

    public void setD18DRE(int DRE) {
        set(SP_KEY_D18_DRE, DRE);
    }

    public int getD18SpdifMode() {
        return get(SP_KEY_D18_SPDIF_MODE, 0);
    }

    public void setD18SpdifMode(int spdif_mode) {
        set(SP_KEY_D18_SPDIF_MODE, spdif_mode);
    }

    public int getD18Balance() {
        return get(SP_KEY_D18_BALANCE, 0);
    }

    public void setD18Balance(int balance) {
        set(SP_KEY_D18_BALANCE, balance);
    }

    public int getD18DigitalFilter() {
        return get(SP_KEY_D18_DIGITAL_FILTER, 0);
    }

    public void setD18DigitalFilter(int digital_filter) {
        set(SP_KEY_D18_DIGITAL_FILTER, digital_filter);
    }

    public int getD18UacVersion() {
        return get(SP_KEY_D18_UAC_VERSION, 0);
    }

    public void setD18UacVersion(int uac_version) {
        set(SP_KEY_D18_UAC_VERSION, uac_version);
    }

    public int getD18Gain() {
        return get(SP_KEY_D18_GAIN, 0);
    }

    public void setD18Gain(int gain) {
        set(SP_KEY_D18_GAIN, gain);
    }

    /**
     * Defaults to 2. Screen time, and the screen rotation and screen time of the other device
     * groups, use the same default.
     */
    public int getD18ScreenRotation() {
        return get(SP_KEY_D18_SCREEN_ROTATION, 2);
    }

    public void setD18ScreenRotation(int screen_rotation) {
        set(SP_KEY_D18_SCREEN_ROTATION, screen_rotation);
    }

    public int getD18ScreenTime() {
        return get(SP_KEY_D18_SCREEN_TIME, 2);
    }

    public void setD18ScreenTime(int screen_time) {
        set(SP_KEY_D18_SCREEN_TIME, screen_time);
    }

    /**
     * Defaults to 1 rather than 0, as does the Macchiato and DC04U theme.
     */
    public int getD18Theme() {
        return get(SP_KEY_D18_THEME, 1);
    }

    public void setD18Theme(int theme) {
        set(SP_KEY_D18_THEME, theme);
    }

    public int getD18AmpMode() {
        return get(SP_KEY_D18_AMP_MODE, 0);
    }

    public void setD18AmpMode(int amp_mode) {
        set(SP_KEY_D18_AMP_MODE, amp_mode);
    }

    public int getD18MicMode() {
        return get(SP_KEY_D18_MIC_MODE, 1);
    }

    public void setD18MicMode(int mic_mode) {
        set(SP_KEY_D18_MIC_MODE, mic_mode);
    }

    public int getD18Language() {
        return get(SP_KEY_D18_LANGUAGE, 0);
    }

    public void setD18Language(int language) {
        set(SP_KEY_D18_LANGUAGE, language);
    }

    public int getD18DacGain() {
        return get(SP_KEY_D18_DAC_GAIN, 0);
    }

    public void setD18DacGain(int dac_gain) {
        set(SP_KEY_D18_DAC_GAIN, dac_gain);
    }

    /**
     * Reads key_d18_input_mode, with 1 as the default.
     */
    public int getD18OInputMode() {
        return get(SP_KEY_D18_INPUT_MODE, 1);
    }

    public void setD18OInputMode(int input_mode) {
        set(SP_KEY_D18_INPUT_MODE, input_mode);
    }


    /**
     * Macchiato getters share the D18 defaults for their common settings. They add theme color 0,
     * and output, op voltage and key-control status 1.
     */
    public int getMacchiatoVolume() {
        return get(SP_KEY_MACCHIATO_VOLUME, 30);
    }

    /**
     * Stores under key_macchiato_volume, which is independent of every other device's volume key.
     */
    public void setMacchiatoVolume(int volume) {
        set(SP_KEY_MACCHIATO_VOLUME, volume);
    }

    public int getMacchiatoEQ() {
        return get(SP_KEY_MACCHIATO_EQ, 0);
    }

    public void setMacchiatoEQ(int EQ) {
        set(SP_KEY_MACCHIATO_EQ, EQ);
    }

    public int getMacchiatoDRE() {
        return get(SP_KEY_MACCHIATO_DRE, 0);
    }

    public void setMacchiatoDRE(int DRE) {
        set(SP_KEY_MACCHIATO_DRE, DRE);
    }

    public int getMacchiatoSpdifMode() {
        return get(SP_KEY_MACCHIATO_SPDIF_MODE, 0);
    }

    public void setMacchiatoSpdifMode(int spdif_mode) {
        set(SP_KEY_MACCHIATO_SPDIF_MODE, spdif_mode);
    }

    public int getMacchiatoBalance() {
        return get(SP_KEY_MACCHIATO_BALANCE, 0);
    }

    public void setMacchiatoBalance(int balance) {
        set(SP_KEY_MACCHIATO_BALANCE, balance);
    }

    public int getMacchiatoDigitalFilter() {
        return get(SP_KEY_MACCHIATO_DIGITAL_FILTER, 0);
    }

    public void setMacchiatoDigitalFilter(int digital_filter) {
        set(SP_KEY_MACCHIATO_DIGITAL_FILTER, digital_filter);
    }

    public int getMacchiatoUacVersion() {
        return get(SP_KEY_MACCHIATO_UAC_VERSION, 0);
    }

    public void setMacchiatoUacVersion(int uac_version) {
        set(SP_KEY_MACCHIATO_UAC_VERSION, uac_version);
    }

    public int getMacchiatoGain() {
        return get(SP_KEY_MACCHIATO_GAIN, 0);
    }

    public void setMacchiatoGain(int gain) {
        set(SP_KEY_MACCHIATO_GAIN, gain);
    }

    public int getMacchiatoScreenRotation() {
        return get(SP_KEY_MACCHIATO_SCREEN_ROTATION, 2);
    }

    public void setMacchiatoScreenRotation(int screen_rotation) {
        set(SP_KEY_MACCHIATO_SCREEN_ROTATION, screen_rotation);
    }

    public int getMacchiatoScreenTime() {
        return get(SP_KEY_MACCHIATO_SCREEN_TIME, 2);
    }

    public void setMacchiatoScreenTime(int screen_time) {
        set(SP_KEY_MACCHIATO_SCREEN_TIME, screen_time);
    }

    public int getMacchiatoTheme() {
        return get(SP_KEY_MACCHIATO_THEME, 1);
    }

    public void setMacchiatoTheme(int theme) {
        set(SP_KEY_MACCHIATO_THEME, theme);
    }

    public int getMacchiatoAmpMode() {
        return get(SP_KEY_MACCHIATO_AMP_MODE, 0);
    }

    public void setMacchiatoAmpMode(int amp_mode) {
        set(SP_KEY_MACCHIATO_AMP_MODE, amp_mode);
    }

    public int getMacchiatoMicMode() {
        return get(SP_KEY_MACCHIATO_MIC_MODE, 1);
    }

    public void setMacchiatoMicMode(int mic_mode) {
        set(SP_KEY_MACCHIATO_MIC_MODE, mic_mode);
    }

    public int getMacchiatoLanguage() {
        return get(SP_KEY_MACCHIATO_LANGUAGE, 0);
    }

    public void setMacchiatoLanguage(int language) {
        set(SP_KEY_MACCHIATO_LANGUAGE, language);
    }

    public int getMacchiatoThemeColor() {
        return get(SP_KEY_MACCHIATO_THEME_COLOR, 0);
    }

    public void setMacchiatoThemeColor(int theme_color) {
        set(SP_KEY_MACCHIATO_THEME_COLOR, theme_color);
    }

    /**
     * Defaults to 1. DC03 pro, DC04 pro, DC04U, DC08 and DC09 output use the same default.
     */
    public int getMacchiatoOutput() {
        return get(SP_KEY_MACCHIATO_OUTPUT, 1);
    }

    public void setMacchiatoOutput(int output) {
        set(SP_KEY_MACCHIATO_OUTPUT, output);
    }

    public int getMacchiatoOpVoltage() {
        return get(SP_KEY_MACCHIATO_OP_VOLTAGE, 1);
    }

    public void setMacchiatoOpVoltage(int op_voltage) {
        set(SP_KEY_MACCHIATO_OP_VOLTAGE, op_voltage);
    }



    /**
     * Defaults to 1. Every key-control status getter in the class uses the same default.
     */
    public int getMacchiatoKeyControlStatus() {
        return get(SP_KEY_MACCHIATO_KEY_CONTROL_STATUS, 1);
    }

    public void setMacchiatoKeyControlStatus(int keyControlStatus) {
        set(SP_KEY_MACCHIATO_KEY_CONTROL_STATUS, keyControlStatus);
    }




    /**
     * DC03 pro volume defaults to 30. Its digital filter default of 66 and gain default of 2
     * differ from most other groups, whose filter and gain default to 0. DC04 pro and DC08 use the
     * same 66 and 2.
     */
    public int getDc03ProVolume() {
        return get(SP_KEY_DC03PRO_VOLUME, 30);
    }

    public void setDc03ProVolume(int volume) {
        set(SP_KEY_DC03PRO_VOLUME, volume);
    }

    public int getDc03ProBalance() {
        return get(SP_KEY_DC03PRO_BALANCE, 0);
    }

    public void setDc03ProBalance(int balance) {
        set(SP_KEY_DC03PRO_BALANCE, balance);
    }

    /**
     * Returns 66 when no digital filter value has been saved for DC03 pro.
     */
    public int getDc03ProDigitalFilter() {
        return get(SP_KEY_DC03PRO_DIGITAL_FILTER, 66);
    }

    public void setDc03ProDigitalFilter(int digitalfilter) {
        set(SP_KEY_DC03PRO_DIGITAL_FILTER, digitalfilter);
    }

    /**
     * Reads key_dc03pro_gain through SP_KEY_DC03_RPO_GAIN, and returns 2 while it is absent.
     */
    public int getDc03ProGain() {
        return get(SP_KEY_DC03_RPO_GAIN, 2);
    }

    public void setDc03ProGain(int gain) {
        set(SP_KEY_DC03_RPO_GAIN, gain);
    }

    /**
     * Reads key_dc03pro_output, with a default of 1.
     */
    public int getDc03ProOutput() {
        return get(SP_KEY_DC03_RPO_OUTPUT, 1);
    }

    public void setDc03ProOutput(int output) {
        set(SP_KEY_DC03_RPO_OUTPUT, output);
    }





    /**
     * DC04 pro accessors are split around the DC04U block. Volume, balance and digital filter come
     * here; gain, output and codec external come after it. All of them use key_dc04pro_ strings.
     */
    public int getDc04ProVolume() {
        return get(SP_KEY_DC04PRO_VOLUME, 30);
    }

    public void setDc04ProVolume(int volume) {
        set(SP_KEY_DC04PRO_VOLUME, volume);
    }

    public int getDc04ProBalance() {
        return get(SP_KEY_DC04PRO_BALANCE, 0);
    }

    public void setDc04ProBalance(int balance) {
        set(SP_KEY_DC04PRO_BALANCE, balance);
    }

    /**
     * Returns 66 when no digital filter value has been saved for DC04 pro.
     */
    public int getDc04ProDigitalFilter() {
        return get(SP_KEY_DC04PRO_DIGITAL_FILTER, 66);
    }

    public void setDc04ProDigitalFilter(int digitalfilter) {
        set(SP_KEY_DC04PRO_DIGITAL_FILTER, digitalfilter);
    }

    /**
     * DC04U getters share the Macchiato defaults for their common settings. They add SPDIF mode,
     * EQ, DRE and brightness, each defaulting to 0.
     */
    public int getDc04uVolume() {
        return get(SP_KEY_DC04U_VOLUME, 30);
    }

    public void setDc04uVolume(int volume) {
        set(SP_KEY_DC04U_VOLUME, volume);
    }

    public int getDc04uBalance() {
        return get(SP_KEY_DC04U_BALANCE, 0);
    }

    public void setDc04uBalance(int balance) {
        set(SP_KEY_DC04U_BALANCE, balance);
    }

    public int getDc04uDigitalFilter() {
        return get(SP_KEY_DC04U_DIGITAL_FILTER, 0);
    }

    public void setDc04uDigitalFilter(int digitalfilter) {
        set(SP_KEY_DC04U_DIGITAL_FILTER, digitalfilter);
    }

    public int getDc04uUacVersion() {
        return get(SP_KEY_DC04U_UAC_VERSION, 0);
    }

    public void setDc04uUacVersion(int uac_version) {
        set(SP_KEY_DC04U_UAC_VERSION, uac_version);
    }

    public int getDc04uGain() {
        return get(SP_KEY_DC04U_GAIN, 0);
    }

    public void setDc04uGain(int gain) {
        set(SP_KEY_DC04U_GAIN, gain);
    }

    public int getDc04uScreenRotation() {
        return get(SP_KEY_DC04U_SCREEN_ROTATION, 2);
    }

    public void setDc04uScreenRotation(int screen_rotation) {
        set(SP_KEY_DC04U_SCREEN_ROTATION, screen_rotation);
    }

    public int getDc04uScreenTime() {
        return get(SP_KEY_DC04U_SCREEN_TIME, 2);
    }

    public void setDc04uScreenTime(int screen_time) {
        set(SP_KEY_DC04U_SCREEN_TIME, screen_time);
    }

    public int getDc04uTheme() {
        return get(SP_KEY_DC04U_THEME, 1);
    }

    public void setDc04uTheme(int theme) {
        set(SP_KEY_DC04U_THEME, theme);
    }

    public int getDc04uAmpMode() {
        return get(SP_KEY_DC04U_AMP_MODE, 0);
    }

    public void setDc04uAmpMode(int amp_mode) {
        set(SP_KEY_DC04U_AMP_MODE, amp_mode);
    }

    public int getDc04uMicMode() {
        return get(SP_KEY_DC04U_MIC_MODE, 1);
    }

    public void setDc04uMicMode(int mic_mode) {
        set(SP_KEY_DC04U_MIC_MODE, mic_mode);
    }

    public int getDc04uLanguage() {
        return get(SP_KEY_DC04U_LANGUAGE, 0);
    }

    public void setDc04uLanguage(int language) {
        set(SP_KEY_DC04U_LANGUAGE, language);
    }

    public int getDc04uThemeColor() {
        return get(SP_KEY_DC04U_THEME_COLOR, 0);
    }

    public void setDc04uThemeColor(int theme_color) {
        set(SP_KEY_DC04U_THEME_COLOR, theme_color);
    }

    public int getDc04uOutput() {
        return get(SP_KEY_DC04U_OUTPUT, 1);
    }

    public void setDc04uOutput(int output) {
        set(SP_KEY_DC04U_OUTPUT, output);
    }

    public int getDc04uSpdifMode() {
        return get(SP_KEY_DC04U_SPDIF_MODE, 0);
    }

    public void setDc04uSpdifMode(int spdif_mode) {
        set(SP_KEY_DC04U_SPDIF_MODE, spdif_mode);
    }

    public int getDc04uEQ() {
        return get(SP_KEY_DC04U_EQ, 0);
    }

    public void setDc04uEQ(int EQ) {
        set(SP_KEY_DC04U_EQ, EQ);
    }

    /**
     * Reads key_dc04u_dre through SP_KEY_DCO4U_DRE.
     */
    public int getDc04uDRE() {
        return get(SP_KEY_DCO4U_DRE, 0);
    }

    public void setDc04uDRE(int DRE) {
        set(SP_KEY_DCO4U_DRE, DRE);
    }

    public int getDc04uOpVoltage() {
        return get(SP_KEY_DC04U_OP_VOLTAGE, 1);
    }

    public void setDc04uOpVoltage(int op_voltage) {
        set(SP_KEY_DC04U_OP_VOLTAGE, op_voltage);
    }

    /**
     * Reads key_dc04u_brightness through SP_KEY_DCO4U_BRIGHTNESS, and returns 0 until a value is
     * saved.
     */
    public int getDc04uBrightness() {
        return get(SP_KEY_DCO4U_BRIGHTNESS, 0);
    }

    public void setDc04uBrightness(int brightness) {
        set(SP_KEY_DCO4U_BRIGHTNESS, brightness);
    }


    public int getDc04uKeyControlStatus() {
        return get(SP_KEY_DC04U_KEY_CONTROL_STATUS, 1);
    }

    public void setDc04uKeyControlStatus(int keyControlStatus) {
        set(SP_KEY_DC04U_KEY_CONTROL_STATUS, keyControlStatus);
    }

    /**
     * Reads key_dc04pro_gain, with a default of 2 as for DC03 pro.
     */
    public int getDc04ProGain() {
        return get(SP_KEY_DC04_RPO_GAIN, 2);
    }

    public void setDc04ProGain(int gain) {
        set(SP_KEY_DC04_RPO_GAIN, gain);
    }

    public int getDc04ProOutput() {
        return get(SP_KEY_DC04_RPO_OUTPUT, 1);
    }

    public void setDc04ProOutput(int output) {
        set(SP_KEY_DC04_RPO_OUTPUT, output);
    }

    /**
     * Returns 0 until a codec-external value is saved. DC06 pro and DC08 use the same default.
     */
    public int getDc04ProCodecExternal() {
        return get(SP_KEY_DC04_RPO_CODEC_EXTERNAL, 0);
    }

    public void setDc04ProCodecExternal(int codec_external) {
        set(SP_KEY_DC04_RPO_CODEC_EXTERNAL, codec_external);
    }



    /**
     * Plain DC06 and DC06 pro keep separate values under separate prefixes. Both default volume to
     * 30 and balance and digital filter to 0.
     */
    public int getDc06Volume() {
        return get(SP_KEY_DC06_VOLUME, 30);
    }

    public void setDc06Volume(int volume) {
        set(SP_KEY_DC06_VOLUME, volume);
    }

    public int getDc06Balance() {
        return get(SP_KEY_DC06_BALANCE, 0);
    }

    public void setDc06Balance(int balance) {
        set(SP_KEY_DC06_BALANCE, balance);
    }

    public int getDc06DigitalFilter() {
        return get(SP_KEY_DC06_DIGITAL_FILTER, 0);
    }

    public void setDc06DigitalFilter(int digital_filter) {
        set(SP_KEY_DC06_DIGITAL_FILTER, digital_filter);
    }


    /**
     * Reads key_dc06pro_volume, independent of the plain DC06 volume.
     */
    public int getDc06ProVolume() {
        return get(SP_KEY_DC06_PRO_VOLUME, 30);
    }

    public void setDc06ProVolume(int volume) {
        set(SP_KEY_DC06_PRO_VOLUME, volume);
    }

    public int getDc06ProBalance() {
        return get(SP_KEY_DC06_PRO_BALANCE, 0);
    }

    public void setDc06ProBalance(int balance) {
        set(SP_KEY_DC06_PRO_BALANCE, balance);
    }

    public int getDc06ProDigitalFilter() {
        return get(SP_KEY_DC06_PRO_DIGITAL_FILTER, 0);
    }

    public void setDc06ProDigitalFilter(int digital_filter) {
        set(SP_KEY_DC06_PRO_DIGITAL_FILTER, digital_filter);
    }

    /**
     * Reads key_dc06pro_codec_external through SP_KEY_DC06_RPO_CODEC_EXTERNAL.
     */
    public int getDc06ProCodecExternal() {
        return get(SP_KEY_DC06_RPO_CODEC_EXTERNAL, 0);
    }

    public void setDc06ProCodecExternal(int codec_external) {
        set(SP_KEY_DC06_RPO_CODEC_EXTERNAL, codec_external);
    }


    /**
     * DC07 ultra getters default volume to 30, screen rotation and screen time to 2, and
     * key-control status to 1. Everything else defaults to 0.
     */
    public int getDc07UltraVolume() {
        return get(SP_KEY_DC07_ULTRA_VOLUME, 30);
    }

    public void setDc07UltraVolume(int volume) {
        set(SP_KEY_DC07_ULTRA_VOLUME, volume);
    }

    public int getDc07UltraBalance() {
        return get(SP_KEY_DC07_ULTRA_BALANCE, 0);
    }

    public void setDc07UltraBalance(int balance) {
        set(SP_KEY_DC07_ULTRA_BALANCE, balance);
    }

    public int getDc07UltraDigitalFilter() {
        return get(SP_KEY_DC07_ULTRA_DIGITAL_FILTER, 0);
    }

    public void setDc07UltraDigitalFilter(int digital_filter) {
        set(SP_KEY_DC07_ULTRA_DIGITAL_FILTER, digital_filter);
    }

    public int getDc07UltraDRE() {
        return get(SP_KEY_DC07_ULTRA_DRE, 0);
    }

    public void setDc07UltraDRE(int dre) {
        set(SP_KEY_DC07_ULTRA_DRE, dre);
    }

    public int getDc07UltraScreenRotation() {
        return get(SP_KEY_DC07_ULTRA_SCREEN_ROTATION, 2);
    }

    public void setDc07UltraScreenRotation(int screen_rotation) {
        set(SP_KEY_DC07_ULTRA_SCREEN_ROTATION, screen_rotation);
    }

    public int getDc07UltraSpdifMode() {
        return get(SP_KEY_DC07_ULTRA_SPDIF_MODE, 0);
    }

    public void setDc07UltraSpdifMode(int spdif_mode) {
        set(SP_KEY_DC07_ULTRA_SPDIF_MODE, spdif_mode);
    }

    /**
     * Reads key_dc07_ultra_hp_filter, which is distinct from the HP filter key the DC07 pro
     * accessors use.
     */
    public int getDc07UltraHpFilter() {
        return get(SP_KEY_DC07_ULTRA_HP_FILTER, 0);
    }

    public void setDc07UltraHpFilter(int hp_filter) {
        set(SP_KEY_DC07_ULTRA_HP_FILTER, hp_filter);
    }

    public int getDc07UltraKeyControlStatus() {
        return get(SP_KEY_DC07_ULTRA_KEY_CONTROL_STATUS, 1);
    }

    public void setDc07UltraKeyControlStatus(int keyControlStatus) {
        set(SP_KEY_DC07_ULTRA_KEY_CONTROL_STATUS, keyControlStatus);
    }


    /**
     * Reads key_dc07ultra_gain, without the middle underscore, and defaults to 0.
     */
    public int getDc07UltraGain() {
        return get(SP_KEY_DC07_ULTRA_GAIN, 0);
    }

    public void setDc07UltraGain(int gain) {
        set(SP_KEY_DC07_ULTRA_GAIN, gain);
    }

    public int getDc07UltraScreenTime() {
        return get(SP_KEY_DC07_ULTRA_SCREEN_TIME, 2);
    }

    public void setDc07UltraScreenTime(int screen_time) {
        set(SP_KEY_DC07_ULTRA_SCREEN_TIME, screen_time);
    }

    /**
     * Returns 0 until a mode value is saved.
     */
    public int getDc07UltraMode() {
        return get(SP_KEY_DC07_ULTRA_MODE, 0);
    }

    public void setDc07UltraMode(int mode) {
        set(SP_KEY_DC07_ULTRA_MODE, mode);
    }


    /**
     * DC07 pro getters default volume to 30, screen rotation and screen time to 2, and key-control
     * status to 1. Gain, balance, filters and SPDIF mode default to 0.
     */
    public int getDc07ProVolume() {
        return get(SP_KEY_DC07_PRO_VOLUME, 30);
    }

    public void setDc07ProVolume(int volume) {
        set(SP_KEY_DC07_PRO_VOLUME, volume);
    }

    /**
     * Reads key_dc07_rpo_balance. Its prefix differs from the key_dc07_pro_ prefix of the DC07 pro
     * volume.
     */
    public int getDc07ProBalance() {
        return get(SP_KEY_DC07_RPO_BALANCE, 0);
    }

    public void setDc07ProBalance(int balance) {
        set(SP_KEY_DC07_RPO_BALANCE, balance);
    }

    public int getDc07ProDigitalFilter() {
        return get(SP_KEY_DC07_PRO_DIGITAL_FILTER, 0);
    }

    public void setDc07ProDigitalFilter(int digital_filter) {
        set(SP_KEY_DC07_PRO_DIGITAL_FILTER, digital_filter);
    }

    /**
     * Reads key_dc07_rpo_screen_rotation, with a default of 2.
     */
    public int getDc07ProScreenRotation() {
        return get(SP_KEY_DC07_RPO_SCREEN_ROTATION, 2);
    }

    public void setDc07ProScreenRotation(int screen_rotation) {
        set(SP_KEY_DC07_RPO_SCREEN_ROTATION, screen_rotation);
    }


    /**
     * SP_KEY_DC07_RPO_SCREEN_TIME stores under key_dc07_pro_screen_time, so this value shares a
     * prefix with volume rather than with rotation.
     */
    public int getDc07ProScreenTime() {
        return get(SP_KEY_DC07_RPO_SCREEN_TIME, 2);
    }

    public void setDc07ProScreenTime(int screen_time) {
        set(SP_KEY_DC07_RPO_SCREEN_TIME, screen_time);
    }

    public int getDc07ProSpdifMode() {
        return get(SP_KEY_DC07_PRO_SPDIF_MODE, 0);
    }

    public void setDc07ProSpdifMode(int spdif_mode) {
        set(SP_KEY_DC07_PRO_SPDIF_MODE, spdif_mode);
    }

    /**
     * Reads key_dc07_hp_filter through SP_KEY_DC07_HP_Filter, and defaults to 0.
     */
    public int getDc07ProHpFilter() {
        return get(SP_KEY_DC07_HP_Filter, 0);
    }

    public void setDc07ProHpFilter(int hp_filter) {
        set(SP_KEY_DC07_HP_Filter, hp_filter);
    }

    public int getDc07ProKeyControlStatus() {
        return get(SP_KEY_DC07_PRO_KEY_CONTROL_STATUS, 1);
    }

    public void setDc07ProKeyControlStatus(int keyControlStatus) {
        set(SP_KEY_DC07_PRO_KEY_CONTROL_STATUS, keyControlStatus);
    }



    /**
     * Reads key_dc07pro_gain. It defaults to 0, unlike the 2 used for DC03 pro and DC04 pro gain.
     */
    public int getDc07ProGain() {
        return get(SP_KEY_DC07_RPO_GAIN, 0);
    }

    public void setDc07ProGain(int gain) {
        set(SP_KEY_DC07_RPO_GAIN, gain);
    }


    /**
     * Plain DC07 accessors cover digital filter, key-control status, DSD filter, SPDIF mode, DSD
     * volume compensation and PCM trim. Each uses its own key_dc07_ string.
     */
    public int getDc07DigitalFilter() {
        return get(SP_KEY_DC07_DIGITAL_FILTER, 0);
    }

    public void setDc07DigitalFilter(int digital_filter) {
        set(SP_KEY_DC07_DIGITAL_FILTER, digital_filter);
    }


    public int getDc07KeyControlStatus() {
        return get(SP_KEY_DC07_KEY_CONTROL_STATUS, 1);
    }

    public void setDc07KeyControlStatus(int keyControlStatus) {
        set(SP_KEY_DC07_KEY_CONTROL_STATUS, keyControlStatus);
    }

    public int getDc07DsdFilter() {
        return get(SP_KEY_DC07_DSD_Filter, 0);
    }

    public void setDc07DsdFilter(int dsd_filter) {
        set(SP_KEY_DC07_DSD_Filter, dsd_filter);
    }

    public int getDc07SpdifMode() {
        return get(SP_KEY_DC07_SPDIF_MODE, 0);
    }

    public void setDc07SpdifMode(int spdif_mode) {
        set(SP_KEY_DC07_SPDIF_MODE, spdif_mode);
    }

    /**
     * Defaults to 1, while PCM trim and DSD filter default to 0.
     */
    public int getDc07DsdVolumeCompensation() {
        return get(SP_KEY_DC07_DSD_VOLUME_COMPENSATION, 1);
    }

    public void setDc07DsdVolumeCompensation(int status) {
        set(SP_KEY_DC07_DSD_VOLUME_COMPENSATION, status);
    }

    public int getDc07PcmTrim() {
        return get(SP_KEY_DC07_PCM_TRIM, 0);
    }

    public void setDc07PcmTrim(int pcm_trim) {
        set(SP_KEY_DC07_PCM_TRIM, pcm_trim);
    }






    /**
     * DC08 getters default volume to 30, digital filter to 66, gain to 2, output to 1, and balance
     * and codec external to 0.
     */
    public int getDc08Volume() {
        return get(SP_KEY_DC08_VOLUME, 30);
    }

    public void setDc08Volume(int volume) {
        set(SP_KEY_DC08_VOLUME, volume);
    }


    public int getDc08Balance() {
        return get(SP_KEY_DC08_BALANCE, 0);
    }

    public void setDc08Balance(int balance) {
        set(SP_KEY_DC08_BALANCE, balance);
    }

    /**
     * Returns 66 when no DC08 digital filter value has been saved, matching DC03 pro and DC04 pro.
     */
    public int getDc08DigitalFilter() {
        return get(SP_KEY_DC08_DIGITAL_FILTER, 66);
    }

    public void setDc08DigitalFilter(int digital_filter) {
        set(SP_KEY_DC08_DIGITAL_FILTER, digital_filter);
    }

    public int getDc08Gain() {
        return get(SP_KEY_DC08_GAIN, 2);
    }

    public void setDc08Gain(int gain) {
        set(SP_KEY_DC08_GAIN, gain);
    }

    public int getDc08Output() {
        return get(SP_KEY_DC08_OUTPUT, 1);
    }

    public void setDc08Output(int output) {
        set(SP_KEY_DC08_OUTPUT, output);
    }

    public int getDc08CodecExternal() {
        return get(SP_KEY_DC08_CODEC_EXTERNAL, 0);
    }

    public void setDc08CodecExternal(int codec_external) {
        set(SP_KEY_DC08_CODEC_EXTERNAL, codec_external);
    }


    /**
     * DC09 getters default volume to 30, screen rotation and screen time to 2, and output and
     * key-control status to 1. Everything else defaults to 0.
     */
    public int getDc09Volume() {
        return get(SP_KEY_DC09_VOLUME, 30);
    }

    public void setDc09Volume(int volume) {
        set(SP_KEY_DC09_VOLUME, volume);
    }

    public int getDc09Balance() {
        return get(SP_KEY_DC09_BALANCE, 0);
    }

    public void setDc09Balance(int balance) {
        set(SP_KEY_DC09_BALANCE, balance);
    }

    public int getDc09SpdifMode() {
        return get(SP_KEY_DC09_SPDIF_MODE, 0);
    }

    public void setDc09SpdifMode(int spdif_mode) {
        set(SP_KEY_DC09_SPDIF_MODE, spdif_mode);
    }

    public int getDc09Gain() {
        return get(SP_KEY_DC09_GAIN, 0);
    }

    public void setDc09Gain(int gain) {
        set(SP_KEY_DC09_GAIN, gain);
    }

    public int getDc09ScreenRotation() {
        return get(SP_KEY_DC09_SCREEN_ROTATION, 2);
    }

    public void setDc09ScreenRotation(int screen_rotation) {
        set(SP_KEY_DC09_SCREEN_ROTATION, screen_rotation);
    }

    public int getDc09ScreenTime() {
        return get(SP_KEY_DC09_SCREEN_TIME, 2);
    }

    public void setDc09ScreenTime(int screen_time) {
        set(SP_KEY_DC09_SCREEN_TIME, screen_time);
    }

    public int getDc09HpFilter() {
        return get(SP_KEY_DC09_HP_Filter, 0);
    }

    public void setDc09HpFilter(int hp_filter) {
        set(SP_KEY_DC09_HP_Filter, hp_filter);
    }

    public int getDc09DigitalFilter() {
        return get(SP_KEY_DC09_DIGITAL_FILTER, 0);
    }

    public void setDc09DigitalFilter(int digital_filter) {
        set(SP_KEY_DC09_DIGITAL_FILTER, digital_filter);
    }


    public int getDc09KeyControlStatus() {
        return get(SP_KEY_DC09_KEY_CONTROL_STATUS, 1);
    }

    public void setDc09KeyControlStatus(int key_control_status) {
        set(SP_KEY_DC09_KEY_CONTROL_STATUS, key_control_status);
    }

    public int getDc09Output() {
        return get(SP_KEY_DC09_OUTPUT, 1);
    }

    public void setDc09Output(int output) {
        set(SP_KEY_DC09_OUTPUT, output);
    }

    /**
     * Tonfa getters default volume to 30, screen rotation and screen time to 2, and key-control
     * status to 1. Balance, SPDIF mode, digital filter and gain default to 0.
     */
    public int getTonfaVolume() {
        return get(SP_KEY_TONFA_VOLUME, 30);
    }

    public void setTonfaVolume(int volume) {
        set(SP_KEY_TONFA_VOLUME, volume);
    }

    public int getTonfaBalance() {
        return get(SP_KEY_TONFA_BALANCE, 0);
    }

    public void setTonfaBalance(int balance) {
        set(SP_KEY_TONFA_BALANCE, balance);
    }

    public int getTonfaKeyControlStatus() {
        return get(SP_KEY_TONFA_KEY_CONTROL_STATUS, 1);
    }

    public void setTonfaKeyControlStatus(int key_control_status) {
        set(SP_KEY_TONFA_KEY_CONTROL_STATUS, key_control_status);
    }

    public int getTonfaSpdifMode() {
        return get(SP_KEY_TONFA_SPDIF_MODE, 0);
    }

    public void setTonfaSpdifMode(int spdif_mode) {
        set(SP_KEY_TONFA_SPDIF_MODE, spdif_mode);
    }


    public int getTonfaDigitalFilter() {
        return get(SP_KEY_TONFA_DIGITAL_FILTER, 0);
    }

    public void setTonfaDigitalFilter(int digital_filter) {
        set(SP_KEY_TONFA_DIGITAL_FILTER, digital_filter);
    }



    public int getTonfaScreenTime() {
        return get(SP_KEY_TONFA_SCREEN_TIME, 2);
    }

    public void setTonfaScreenTime(int screen_time) {
        set(SP_KEY_TONFA_SCREEN_TIME, screen_time);
    }



    public int getTonfaScreenRotation() {
        return get(SP_KEY_TONFA_SCREEN_ROTATION, 2);
    }

    public void setTonfaScreenRotation(int screen_rotation) {
        set(SP_KEY_TONFA_SCREEN_ROTATION, screen_rotation);
    }



    public int getTonfaGain() {
        return get(SP_KEY_TONFA_GAIN, 0);
    }

    public void setTonfaGain(int gain) {
        set(SP_KEY_TONFA_GAIN, gain);
    }


    /**
     * Stages clear() and applies it. This removes every key in the SP_NAME file, including keys
     * written through put or by other code that uses the same file. Afterwards every getter
     * returns its default.
     */
    public void clear() {
        mEditor.clear();
        SharedPreferencesCompat.apply(mEditor);
    }

    /**
     * Returns true whenever the key exists, whatever type its value has. A key holding a String
     * still makes this true, even though getInt on it would throw.
     */
    public boolean contains(String key) {
        return mSp.contains(key);
    }

    /**
     * Returns every key and value in the file, including keys this class does not name. Values
     * come back boxed as their stored types.
     */
    public Map<String, ?> getAll(Context context) {
        return mSp.getAll();
    }

    /**
     * Removing an absent key changes nothing. After a removal, the matching getter returns its
     * default. Like put and clear, this finishes through SharedPreferencesCompat.apply.
     */
    public void remove(Context context, String key) {
        mEditor.remove(key);
        SharedPreferencesCompat.apply(mEditor);
    }
}
