/*
 * Connects the main screen layout to typed fields. The root FrameLayout serves both as the binding
 * root and as mainActivityRootContainer, while bind looks up only the settings and back image
 * views. A missing child throws with its resource name.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.volume.R;

public final class ActivityMain2Binding implements ViewBinding{
  @NonNull
  private final FrameLayout rootView;

  /**
   * This holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final FrameLayout mainActivityRootContainer;

  @NonNull
  public final ImageView mainSettingsIv;

  @NonNull
  public final ImageView navBarBackIv;

  private ActivityMain2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainActivityRootContainer, @NonNull ImageView mainSettingsIv,
      @NonNull ImageView navBarBackIv) {
    this.rootView = rootView;
    this.mainActivityRootContainer = mainActivityRootContainer;
    this.mainSettingsIv = mainSettingsIv;
    this.navBarBackIv = navBarBackIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, without the layout parameters from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through addView when requested, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before any child ID is checked.
    FrameLayout rootContainer = (FrameLayout) rootView;
    int id;
    missingId: {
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

      // rootContainer is passed twice, which makes getRoot() and mainActivityRootContainer the
      // same view.
      return new ActivityMain2Binding(rootContainer, rootContainer, mainSettingsIv, navBarBackIv);
    }
    // The failing ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
