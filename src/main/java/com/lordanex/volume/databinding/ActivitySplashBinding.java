/*
 * Binds R.layout.activity_splash. inflate loads it, and bind looks up the adDownTime Button and
 * the adIv ImageView under the ConstraintLayout root, throwing a NullPointerException that names
 * the first of them not found.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.volume.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Taken from the view passed to bind by a cast, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button adDownTime;

  @NonNull
  public final ImageView adIv;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Button adDownTime,
      @NonNull ImageView adIv) {
    this.rootView = rootView;
    this.adDownTime = adDownTime;
    this.adIv = adIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. addView below does so only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so with both views absent only adDownTime is reported.
    missingId: {
      id = R.id.adDownTime;
      Button adDownTime = ViewBindings.findChildViewById(rootView, id);
      if (adDownTime == null) {
        break missingId;
      }

      id = R.id.adIv;
      ImageView adIv = ViewBindings.findChildViewById(rootView, id);
      if (adIv == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, adDownTime, adIv);
    }
    // getResourceName gives the id's readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
