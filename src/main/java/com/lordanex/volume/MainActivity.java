/*
 * Shows and changes the volume of the connected USB device. onCreate binds the views and then
 * registers with EventBus, and each NormalVolumeEvent, starting with the last sticky one, redraws
 * the gradient view and the device name on the main thread. The on-screen buttons step the
 * gradient view. The volume keys and the view's progressChanged callback call
 * UacManager.setVolume. onResume asks UacManager to enumerate USB devices again.
 */
package com.lordanex.volume;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lordanex.music.widgets.VolumeGradientView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity implements VolumeGradientView.OnProgressChangedListener {

    private static final String TAG = "UacManager";
    private UacManager mUacManager;
    private VolumeGradientView mVolumeGradientView;

    TextView  mDeviceNameTv;
    ImageView  mNavBarBackIv;
    ImageView  mMainSettingsIv;
    ImageView  mVolumeAddIv;
    ImageView  mVolumeSubtractIv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mMainSettingsIv =findViewById(R.id.main_settings_iv);
        mMainSettingsIv.setOnClickListener(view -> MainActivity.this.onMainSettingsClick());
        mNavBarBackIv =findViewById(R.id.nav_bar_back_iv);
        mNavBarBackIv.setOnClickListener(view -> MainActivity.this.onNavBarBackClick());

        mDeviceNameTv =findViewById(R.id.device_name_tv);
        mVolumeAddIv =findViewById(R.id.volume_add);
        mVolumeSubtractIv =findViewById(R.id.volume_subtract);


        // Relies on App.onCreate having already run UacManager.init, which Android does before it
        // creates any activity.
        mUacManager = UacManager.getUacManager();
        mVolumeGradientView =this.findViewById(R.id.volume_gradient_view);
        // The device maximum sets the gradient view's range only when the screen is created and is
        // not read again afterwards.
        mVolumeGradientView.setMaxProgress(mUacManager.getMaxVolume());
        mVolumeGradientView.setOnProgressChangedListener(this);

        // With the reverse setting on, the two buttons swap both their icons and their actions, so
        // each icon still matches what it does. The setting is read only here, so a change takes
        // effect when the activity is recreated.
        if (SpStorage.getInstance().getIsVolumeBtReverse()) {
            mVolumeAddIv.setImageDrawable(getResources().getDrawable(R.drawable.volume_subtract));
            mVolumeSubtractIv.setImageDrawable(getResources().getDrawable(R.drawable.volume_add));
            mVolumeAddIv.setOnClickListener(view -> MainActivity.this.mVolumeGradientView.subtractProgressValue());
            mVolumeSubtractIv.setOnClickListener(view -> MainActivity.this.mVolumeGradientView.addProgressValue());
        } else {
            mVolumeAddIv.setImageDrawable(getResources().getDrawable(R.drawable.volume_add));
            mVolumeSubtractIv.setImageDrawable(getResources().getDrawable(R.drawable.volume_subtract));
            mVolumeAddIv.setOnClickListener(view -> MainActivity.this.mVolumeGradientView.addProgressValue());
            mVolumeSubtractIv.setOnClickListener(view -> MainActivity.this.mVolumeGradientView.subtractProgressValue());

        }

        // Registration comes after all views are bound. The sticky NormalVolumeEvent is delivered
        // straight away and goes into updateView, which uses those views.
        EventBus.getDefault().register(this);

        Log.i(TAG, "onCreate");

    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Passes only a direction to UacManager, which decides the amount, and does nothing when
     * mUacManager is null.
     */
    private void setVolume(boolean isAdd) {
        if (null != mUacManager) {
            mUacManager.setVolume(isAdd);
        }
    }

    /**
     * Volume keys are consumed so the system volume does not change. Back moves the task to the
     * background instead of finishing, which keeps this activity alive.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                setVolume(true);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                setVolume(false);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: with a connected device, volume 20 shows 20 and the product name. With no
     * connection, the progress is overwritten with -1 and the no_device text is shown, whatever
     * the event carried.
     */
    private void updateView(int volume) {
        // -1 means no device volume is available
        if (volume != -1) {
            mVolumeGradientView.setProgressValue(volume);
        } else {
            mVolumeGradientView.setProgressValue(0);
        }
        if (mUacManager != null && mUacManager.isConnected()) {
            mDeviceNameTv.setText(mUacManager.getProductName());
        } else {
            mVolumeGradientView.setProgressValue(-1);
            mDeviceNameTv.setText(R.string.no_device);
        }
    }

    /**
     * Because the subscription is sticky, the most recently posted NormalVolumeEvent reaches this
     * method during register in onCreate, as well as on every later post.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true) public void onMessageEvent(NormalVolumeEvent event) {
        updateView(event.volume);
    }

    @Override public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        // Runs on every resume, including a return from SettingsActivity, so the device connection
        // is checked again each time.
        mUacManager.enumerationUsb();
    }

    @Override public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart");
    }

    @Override public void onStop() {
        super.onStop();
    }

    @SuppressWarnings("WeakerAccess")
    public void onMainSettingsClick() {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

    public void onNavBarBackClick() {
        moveTaskToBack(true);
    }

    /**
     * Only the sign counts: 5 and 1 each cause one setVolume(true), -3 causes one
     * setVolume(false), and 0 does nothing.
     */
    @Override public void progressChanged(int volume) {
        if (volume > 0) {
            setVolume(true);
        } else if (volume < 0) {
            setVolume(false);
        }
    }

}
