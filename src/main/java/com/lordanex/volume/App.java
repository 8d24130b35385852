/*
 * Runs at process start, sets up SpStorage, UacManager and EqualizerManager with this application,
 * and keeps it in a static field for getContext.
 */
package com.lordanex.volume;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.lordanex.volume.eq.EqualizerManager;

public class App extends Application {

    public static int starTimes = 0;

    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    public static Context getContext(){
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SpStorage.init(this);
        UacManager.init(this);
        EqualizerManager.init(this);
        // Assigned after the three init calls, so getContext still returns null while they run.
        mContext = this;
    }
}
