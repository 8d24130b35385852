/*
 * Binds the notification_small layout to typed fields: the current-volume text, the LinearLayout
 * root and the volume-down and volume-up images. inflate builds the view tree and optionally adds
 * it to a parent before handing its root to bind. bind resolves the three child views by id and
 * returns the binding, or throws a NullPointerException naming the first id not found.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.volume.R;

public final class NotificationSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentVolumeTv;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ImageView volumeDown;

  @NonNull
  public final ImageView volumeUp;

  private NotificationSmallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentVolumeTv, @NonNull LinearLayout layoutRoot,
      @NonNull ImageView volumeDown, @NonNull ImageView volumeUp) {
    this.rootView = rootView;
    this.currentVolumeTv = currentVolumeTv;
    this.layoutRoot = layoutRoot;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; adding to it happens in the next step and only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.notification_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.current_volume_tv;
      TextView currentVolumeTv = ViewBindings.findChildViewById(rootView, id);
      if (currentVolumeTv == null) {
        break missingId;
      }

      // Cast, not looked up, since this is the layout's root; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.volume_down;
      ImageView volumeDown = ViewBindings.findChildViewById(rootView, id);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.volume_up;
      ImageView volumeUp = ViewBindings.findChildViewById(rootView, id);
      if (volumeUp == null) {
        break missingId;
      }

      return new NotificationSmallBinding((LinearLayout) rootView, currentVolumeTv, layoutRoot,
          volumeDown, volumeUp);
    }
    // Because id is reassigned before each lookup, it names the view that ended the block; with
    // only volume_up missing, the message ends in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
