/*
 * Binds MainActivity's views from a root view: five required views are looked up and stored in the
 * activity's fields, and the settings and back icons get debounced click handlers that call the
 * activity's methods. The binder keeps the activity and both clicked views so that unbind can
 * clear the fields and detach the listeners, which it allows only once.
 */
package com.lordanex.volume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity activity;

  public View mainSettingsView;

  public View navBarBackView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity activity, View source) {
    this.activity = activity;

    View view;
    // The lookup fails if the id is absent, and the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.main_settings_iv, "field 'mMainSettingsIv' and method 'onMainSettingsClick'");
    activity.mMainSettingsIv = Utils.castView(view, R.id.main_settings_iv, "field 'mMainSettingsIv'", ImageView.class);
    mainSettingsView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onMainSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_bar_back_iv, "field 'mNavBarBackIv' and method 'onNavBarBackClick'");
    activity.mNavBarBackIv = Utils.castView(view, R.id.nav_bar_back_iv, "field 'mNavBarBackIv'", ImageView.class);
    navBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onNavBarBackClick();
      }
    });
    activity.mDeviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'mDeviceNameTv'", TextView.class);
    activity.mVolumeAddIv = Utils.findRequiredViewAsType(source, R.id.volume_add, "field 'mVolumeAddIv'", ImageView.class);
    activity.mVolumeSubtractIv = Utils.findRequiredViewAsType(source, R.id.volume_subtract, "field 'mVolumeSubtractIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = activity;
    // A second call throws because the first call set activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mMainSettingsIv = null;
    target.mNavBarBackIv = null;
    target.mDeviceNameTv = null;
    target.mVolumeAddIv = null;
    target.mVolumeSubtractIv = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners.
    mainSettingsView.setOnClickListener(null);
    mainSettingsView = null;
    navBarBackView.setOnClickListener(null);
    navBarBackView = null;
  }
}
