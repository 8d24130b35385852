/*
 * Keeps the app's parametric equalizer presets and pushes edits to the device through UacManager.
 * One instance is built by init. Its constructor loads built-in presets from assets, plus a custom
 * preset list and the user's saved list from the app's external Downloads folder, falling back to
 * copies of the built-ins. The index getters record a selection that resetCurrentParamEq later
 * uses. Edits, flash dumps and erases are delayed on a Handler so that a burst of calls acts only
 * once, and cache changes are written back as one JSON file.
 */
package com.lordanex.volume.eq;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lordanex.volume.UacManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EqualizerManager {
    /**
     * Both are file names inside getExternalFilesDir(DIRECTORY_DOWNLOADS), not full paths. The
     * preset file is seeded from an asset, and the save file is rewritten by
     * saveCustomParametricEq.
     */
    private final String CUSTOM_EQ_PRESET_PATH_NAME = "parametric_eq_preset_v4.json";
    private final String CUSTOM_EQ_SAVE_PATH_NAME = "parametric_eq_v4.json";
    private static EqualizerManager mEqualizerManager;
    private final Context mContext;
    /**
     * This is the working cache of the user's equalizers. getParametricEqualizerByIndex hands out
     * these same objects, so edits made to them change what the next save writes.
     */
    private static final List<ParametricEqualizer> parametricEqualizers = new ArrayList<>();
    /**
     * Holds the built-in presets from the asset parametric_eq.json and is the reset source.
     * resetCurrentParamEq indexes it and the cache with the same selectIndex, so the two lists
     * must line up.
     */
    private final static List<ParametricEqualizer> sDefaultParametricEqualizers = new ArrayList<>();
    private final static List<ParametricEqualizer> customDefaultParametricEqualizers = new ArrayList<>();

    /**
     * Set by both index getters and setParametricEqSelectIndex, and read by resetCurrentParamEq.
     */
    private int selectIndex = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that runs the constructor, so that
     * thread must have one; all delayed work below runs there.
     */
    private final Handler mHandler = new Handler();
    private final List<OnEqStatusChangeListener> listeners = new ArrayList<>();

    /**
     * A single reusable instance is posted by updateParamEq. It sends the latest equalizer to the
     * device, then saves the whole cache, not just that equalizer.
     */
    public class ParametricEqualizerRunnable implements Runnable {
        private ParametricEqualizer parametricEqualizer;

        public ParametricEqualizerRunnable(ParametricEqualizer parametricEqualizer) {
            this.parametricEqualizer = parametricEqualizer;
        }

        @Override
        public void run() {
            if (parametricEqualizer != null) {
                UacManager.getUacManager().setParametricEqualizer(parametricEqualizer);
                saveCustomParametricEq();
            }
        }

        public void setParametricEqualizer(ParametricEqualizer equalizer) {
            parametricEqualizer = equalizer;
        }
    }

    /**
     * Starts with no target, so run does nothing until updateParamEq sets one.
     */
    private final ParametricEqualizerRunnable parametricEqualizerRunnable = new ParametricEqualizerRunnable(null);
    /**
     * These are kept as fields so removeCallbacks can find and cancel the very Runnable that is
     * still pending.
     */
    private final Runnable dumpFlash = () -> UacManager.getUacManager().dumpFlash();
    private final Runnable eraseFlash = () -> UacManager.getUacManager().eraseFlash();
    public interface OnEqStatusChangeListener {
        void onStatusChanged(int status);
    }

    /**
     * Returns null until init has run.
     */
    public static EqualizerManager getInstance() {
        return mEqualizerManager;
    }

    /**
     * Appends to the static lists; a second construction would add duplicates, which init's null
     * check prevents.
     */
    private EqualizerManager(Context context) {
        mContext = context;
        String json = getParametricEqJson(context, "parametric_eq.json");

        JsonParser parser = new JsonParser();
        JsonArray jsonArray = parser.parse(json).getAsJsonArray();
        for (JsonElement jsonObject : jsonArray) {
            ParametricEqualizer parametricEqualizer = new Gson().fromJson(jsonObject, ParametricEqualizer.class);
            sDefaultParametricEqualizers.add(parametricEqualizer);
        }

        // The file is seeded from the asset only when missing, so an existing file is never
        // overwritten here.
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), CUSTOM_EQ_PRESET_PATH_NAME);
        if (!file.exists()) {
            copyFileFromAssetsToDownloads(mContext, "parametric_eq_custom.json", CUSTOM_EQ_PRESET_PATH_NAME);
        }

        // exists() is checked again because the copy can fail and leave no file; in that case the
        // custom list stays empty.
        if (file.exists()) {
            try {
                JsonArray jsonElements = getJsonElements(file, parser);
                for (JsonElement jsonElement : jsonElements) {
                    ParametricEqualizer customParamEq = new Gson().fromJson(jsonElement, ParametricEqualizer.class);
                    customDefaultParametricEqualizers.add(customParamEq);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // A saved list replaces the defaults entirely; without one, the cache starts as copies of
        // the built-ins.
        File savefile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), CUSTOM_EQ_SAVE_PATH_NAME);
        if (savefile.exists()) {
            try {
                JsonArray jsonElements = getJsonElements(savefile, parser);
                for (JsonElement jsonElement : jsonElements) {
                    ParametricEqualizer customParamEq = new Gson().fromJson(jsonElement, ParametricEqualizer.class);
                    parametricEqualizers.add(customParamEq);
                }
            } catch (IOException e) {
                // The IOException can only come from reading the file, before any element is
                // added, so this fallback starts from an empty cache.
                e.printStackTrace();
                for (ParametricEqualizer equalizer : sDefaultParametricEqualizers) {
                    parametricEqualizers.add(new ParametricEqualizer(equalizer));
                }
            }
        } else {
            for (ParametricEqualizer equalizer : sDefaultParametricEqualizers) {
                parametricEqualizers.add(new ParametricEqualizer(equalizer));
            }
        }
    }

    /**
     * Joins lines with no separator; JSON allows no raw line breaks inside strings, so only
     * whitespace between tokens is lost. Malformed text throws Gson's unchecked parse exception
     * rather than IOException.
     */
    private static JsonArray getJsonElements(File file, final JsonParser parser) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
        StringBuilder jsonStringBuilder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            jsonStringBuilder.append(line);
        }
        reader.close();
        String jsonString = jsonStringBuilder.toString();
        return parser.parse(jsonString).getAsJsonArray();
    }

    /**
     * Synchronized so two threads cannot both see null and build two instances. Later calls ignore
     * their context and return the first instance.
     */
    public static synchronized EqualizerManager init(Context context) {
        if (mEqualizerManager == null) {
            mEqualizerManager = new EqualizerManager(context);
        }
        return mEqualizerManager;
    }

    /**
     * Serializes the whole cache with Gson and overwrites the save file. Errors are only printed,
     * and the caller is not told.
     */
    private void saveCustomParametricEq() {
        try {
            File saveFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), CUSTOM_EQ_SAVE_PATH_NAME);
            String result = new Gson().toJson(parametricEqualizers);
            try (FileWriter writer = new FileWriter(saveFile)) {
                writer.write(result);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void addEqStatusChangeListener(final OnEqStatusChangeListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Creates the Downloads folder if needed, then copies the asset in 1 KB chunks. Failures are
     * printed, not thrown.
     */
    public void copyFileFromAssetsToDownloads(Context context, String assetFileName, String targetFileName) {
        AssetManager assetManager = context.getAssets();
        File downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (downloadsDir != null && !downloadsDir.exists()) {
            downloadsDir.mkdirs();
        }
        File targetFile = new File(downloadsDir, targetFileName);
        try (InputStream inputStream = assetManager.open(assetFileName);
             OutputStream outputStream = new FileOutputStream(targetFile)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call cancels any pending dump and reschedules it, so of several calls within 2 seconds
     * only the last reaches the device.
     */
    public void dumpFlash() {
        mHandler.removeCallbacks(dumpFlash);
        mHandler.postDelayed(dumpFlash, 2000);
    }

    /**
     * The cache resets to copies of the defaults and is saved at once. The device erase runs
     * 500 ms after the last call.
     */
    public void eraseFlash() {
        // Clearing first keeps the cache the same length as the defaults, which the index-based
        // lookups rely on.
        parametricEqualizers.clear();
        for (ParametricEqualizer equalizer : sDefaultParametricEqualizers) {
            parametricEqualizers.add(new ParametricEqualizer(equalizer));
        }
        saveCustomParametricEq();
        mHandler.removeCallbacks(eraseFlash);
        mHandler.postDelayed(eraseFlash, 500);
    }

    /**
     * Returns the live list, so a caller's changes are seen by later readers.
     */
    public List<ParametricEqualizer> getCustomDefaultParametricEqualizers() {
        return customDefaultParametricEqualizers;
    }

    /**
     * Records index as the selection before the lookup, so an out-of-range index throws only after
     * selectIndex has changed.
     */
    public ParametricEqualizer getDefaultParametricEqualizerByIndex(int index) {
        selectIndex = index;
        return sDefaultParametricEqualizers.get(index);
    }

    /**
     * Lines are joined without separators; on an IOException, the text read so far is returned.
     */
    public String getParametricEqJson(Context context, String fileName) {
        StringBuilder jsonStringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                jsonStringBuilder.append(line);
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonStringBuilder.toString();
    }

    public int getParametricEqSelectIndex() {
        return selectIndex;
    }

    /**
     * Returns the cached object itself, not a copy, and records index as the selection.
     */
    public ParametricEqualizer getParametricEqualizerByIndex(int index) {
        selectIndex = index;
        return parametricEqualizers.get(index);
    }

    /**
     * Callbacks run synchronously on the caller's thread while the lock on the listener list is
     * held.
     */
    public void notifyEqStatusChangeListener(int status) {
        synchronized (listeners) {
            for (OnEqStatusChangeListener listener : listeners) {
                listener.onStatusChanged(status);
            }
        }
    }

    public void removeEqStatusChangeListener(final OnEqStatusChangeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Copies each filter field of the selected built-in onto the cached equalizer at the same
     * index, then notifies with status 0 and saves. Total gain is not copied and the device is not
     * updated here. The loop runs over the source's settings, so the target needs at least that
     * many.
     */
    public void resetCurrentParamEq() {
        ParametricEqualizer source = sDefaultParametricEqualizers.get(selectIndex);
        ParametricEqualizer target = parametricEqualizers.get(selectIndex);
        List<FilterSetting> sourceFilterSettings = source.getFilterSettings();
        List<FilterSetting> targetFilterSettings = target.getFilterSettings();
        int size = sourceFilterSettings.size();
        for (int index = 0; index < size; index++) {
            FilterSetting sSetting = sourceFilterSettings.get(index);
            FilterSetting tSetting = targetFilterSettings.get(index);
            tSetting.setFilterIndex(sSetting.getFilterIndex());
            tSetting.setFilterType(sSetting.getFilterType());
            tSetting.setFactor(sSetting.getFactor());
            tSetting.setFrequency(sSetting.getFrequency());
            tSetting.setGain(sSetting.getGain());
        }

        notifyEqStatusChangeListener(0);
        saveCustomParametricEq();
    }

    public void setParametricEqSelectIndex(int index) {
        selectIndex = index;
    }

    /**
     * Copies the device's total gain and filter settings into the cached equalizer in place.
     * Nothing is saved, sent or notified. The source length drives the loop, so the cached
     * equalizer needs at least as many settings.
     */
    public void updateDeviceEqToCache(int index, ParametricEqualizer deviceEqualizer) {
        ParametricEqualizer equalizer = parametricEqualizers.get(index);
        equalizer.setTotalGain(deviceEqualizer.getTotalGain());
        List<FilterSetting> sourceFilterSettings = deviceEqualizer.getFilterSettings();
        List<FilterSetting> targetFilterSettings = equalizer.getFilterSettings();
        int size = sourceFilterSettings.size();
        for (int i = 0; i < size; i++) {
            FilterSetting sSetting = sourceFilterSettings.get(i);
            FilterSetting tSetting = targetFilterSettings.get(i);
            tSetting.setFilterIndex(sSetting.getFilterIndex());
            tSetting.setFilterType(sSetting.getFilterType());
            tSetting.setFactor(sSetting.getFactor());
            tSetting.setFrequency(sSetting.getFrequency());
            tSetting.setGain(sSetting.getGain());
        }
    }

    /**
     * A pending send is cancelled and the shared runnable retargeted. Of several calls within 500
     * ms, only the last equalizer is sent and saved.
     */
    public void updateParamEq(ParametricEqualizer parametricEqualizer) {
        Log.d(getClass().getName(), parametricEqualizer.toString());
        mHandler.removeCallbacks(parametricEqualizerRunnable);
        parametricEqualizerRunnable.setParametricEqualizer(parametricEqualizer);
        mHandler.postDelayed(parametricEqualizerRunnable, 500);
    }
}
