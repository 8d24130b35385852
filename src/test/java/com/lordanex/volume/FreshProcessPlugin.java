package com.lordanex.volume;

import com.lordanex.volume.eq.EqualizerManager;
import com.lordanex.volume.stubs.ShadowDacConnection;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * Each Robolectric test starts like a new app process: before App is created, the singletons that
 * App.onCreate makes once per process, the default EventBus and the stand-in DACs are dropped.
 */
public class FreshProcessPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ReflectionHelpers.setStaticField(UacManager.class, "mUacManager", null);
        ReflectionHelpers.setStaticField(SpStorage.class, "mSpStorage", null);
        ReflectionHelpers.setStaticField(EqualizerManager.class, "mEqualizerManager", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ShadowDacConnection.reset();
    }
}
