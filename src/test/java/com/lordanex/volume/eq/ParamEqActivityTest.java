/*
 * Robolectric tests that ParamEqActivity shows six tabs, one per equaliser slot, and that each
 * pager page shows its own slot's data. Band 1 of slot 5 is set to 440 Hz beforehand, so its page
 * can be told apart from slot 0's 31 Hz. The tests also check that clicking a tab moves the pager
 * and the manager's selected index, and that a recreated activity keeps each page bound to its
 * slot.
 */
package com.lordanex.volume.eq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lordanex.music.widgets.tablayout.TabLayout;
import com.lordanex.music.widgets.tablayout.ViewPager;
import com.lordanex.volume.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ParamEqActivityTest {

    @Test
    public void explicitIntentShowsOneTabPerSlotEachWithItsEqPage() {
        EqualizerManager manager = EqualizerManager.getInstance();
        // Set before the activity is built, so slot 5's page reads 440 Hz when it is first
        // created.
        manager.getParametricEqualizerByIndex(5).getFilterSettings().get(0).setFrequency(440);
        manager.setParametricEqSelectIndex(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParamEqActivity.class);
        ParamEqActivity activity = Robolectric.buildActivity(ParamEqActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        TabLayout tabs = activity.findViewById(R.id.parametric_eq_tab);
        // Tab labels run from 1 to 6 while slots run from 0 to 5; the sixth tab is slot 5.
        assertEquals(Arrays.asList("Custom EQ 1", "Custom EQ 2", "Custom EQ 3", "Custom EQ 4",
                "Custom EQ 5", "Custom EQ 6"), EqTests.texts(tabs));
        ViewPager pager = activity.findViewById(R.id.parametric_eq_view_pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("31Hz", frequencyOfBand1(activity, 0));

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(5).performClick();
        ShadowLooper.idleMainLooper();

        // A click on the sixth tab must move both the pager and the selected index held by the
        // manager.
        assertEquals(5, pager.getCurrentItem());
        assertEquals(5, manager.getParametricEqSelectIndex());
        assertEquals("440Hz", frequencyOfBand1(activity, 5));
    }

    @Test
    public void recreatedActivityKeepsEachPageOnItsSlot() {
        EqualizerManager.getInstance().getParametricEqualizerByIndex(5).getFilterSettings().get(0).setFrequency(440);
        ActivityController<ParamEqActivity> controller = Robolectric.buildActivity(ParamEqActivity.class).setup();
        ((ViewGroup) ((TabLayout) controller.get().findViewById(R.id.parametric_eq_tab)).getChildAt(0)).getChildAt(5).performClick();
        ShadowLooper.idleMainLooper();

        // recreate() destroys the activity and builds it again with its saved state. The check
        // then shows that the restored page under slot 5 still shows slot 5's 440 Hz.
        controller.recreate();
        ShadowLooper.idleMainLooper();

        assertEquals("440Hz", frequencyOfBand1(controller.get(), 5));
    }

    private static String frequencyOfBand1(ParamEqActivity activity, int slot) {
        // Pages are looked up by the tag "android:switcher:<pager id>:<slot>" in the child
        // fragment manager of the fragment in fragment_container. A page is found only once it has
        // been added under that slot number, whichever page is current.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.parametric_eq_view_pager + ":" + slot);
        return ((TextView) page.getView().findViewById(R.id.filter_frequency_value)).getText().toString();
    }
}
