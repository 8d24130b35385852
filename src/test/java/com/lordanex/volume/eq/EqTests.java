/*
 * Static helpers for the EQ tests. One clears EqualizerManager's static instance and lists so that
 * init runs as on a fresh start. One points at a file in the app's external Downloads directory,
 * and one collects the texts of a view tree.
 */
package com.lordanex.volume.eq;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the EQ tests. */
final class EqTests {
    private EqTests() {
    }

    /** Starts EqualizerManager anew, as the next start of the app would. */
    static EqualizerManager restartManager() {
        // The instance field and the three static lists are reset through reflection, so init
        // starts from empty lists rather than the previous start's entries.
        ReflectionHelpers.setStaticField(EqualizerManager.class, "mEqualizerManager", null);
        for (String list : new String[]{"parametricEqualizers", "sDefaultParametricEqualizers",
                "customDefaultParametricEqualizers"}) {
            ReflectionHelpers.<List<?>>getStaticField(EqualizerManager.class, list).clear();
        }
        return EqualizerManager.init(RuntimeEnvironment.getApplication());
    }

    static File downloads(String name) {
        Context app = RuntimeEnvironment.getApplication();
        return new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
    }

    /** The texts of the views under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Walks the tree depth first: a TextView adds its text, and a ViewGroup adds its
        // children's texts in index order. Any other view adds nothing.
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
