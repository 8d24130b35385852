/*
 * Turns the main screen layout into an object with typed fields. inflate loads
 * R.layout.activity_main and hands its root to bind, which looks up six required child views by id
 * and throws if any is absent. Callers then reach the text view, image views and volume gradient
 * view through fields, and getRoot gives the RelativeLayout to set as content.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.music.widgets.MarqueeTextView;
import com.lordanex.music.widgets.VolumeGradientView;
import com.lordanex.volume.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so a layout whose root has another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MarqueeTextView deviceNameTv;

  @NonNull
  public final ImageView mainSettingsIv;

  @NonNull
  public final ImageView navBarBackIv;

  @NonNull
  public final ImageView volumeAdd;

  @NonNull
  public final VolumeGradientView volumeGradientView;

  @NonNull
  public final ImageView volumeSubtract;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull MarqueeTextView deviceNameTv,
      @NonNull ImageView mainSettingsIv, @NonNull ImageView navBarBackIv,
      @NonNull ImageView volumeAdd, @NonNull VolumeGradientView volumeGradientView,
      @NonNull ImageView volumeSubtract) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
    this.mainSettingsIv = mainSettingsIv;
    this.navBarBackIv = navBarBackIv;
    this.volumeAdd = volumeAdd;
    this.volumeGradientView = volumeGradientView;
    this.volumeSubtract = volumeSubtract;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so a break skips the remaining lookups. If
    // nav_bar_back_iv and volume_add are both absent, only nav_bar_back_iv is reported.
    missingId: {
      id = R.id.device_name_tv;
      MarqueeTextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.main_settings_iv;
      ImageView mainSettingsIv = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingsIv == null) {
        break missingId;
      }

      id = R.id.nav_bar_back_iv;
      ImageView navBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (navBarBackIv == null) {
        break missingId;
      }

      id = R.id.volume_add;
      ImageView volumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (volumeAdd == null) {
        break missingId;
      }

      id = R.id.volume_gradient_view;
      VolumeGradientView volumeGradientView = ViewBindings.findChildViewById(rootView, id);
      if (volumeGradientView == null) {
        break missingId;
      }

      id = R.id.volume_subtract;
      ImageView volumeSubtract = ViewBindings.findChildViewById(rootView, id);
      if (volumeSubtract == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, deviceNameTv, mainSettingsIv,
          navBarBackIv, volumeAdd, volumeGradientView, volumeSubtract);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
