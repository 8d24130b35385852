/*
 * Binds the notification_larger layout, whose root is a LinearLayout, to typed fields for the
 * current-volume text, the root, and the volume-down and volume-up images with their layouts.
 * inflate creates the layout, optionally adds it to a parent, then passes the new root to bind.
 * bind looks up each child by id in a fixed order and either returns a filled binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class NotificationLargerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentVolumeTv;

  /**
   * Same object as rootView, exposed under its own name.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ImageView volumeDown;

  @NonNull
  public final LinearLayout volumeDownLayout;

  @NonNull
  public final ImageView volumeUp;

  @NonNull
  public final LinearLayout volumeUpLayout;

  private NotificationLargerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentVolumeTv, @NonNull LinearLayout layoutRoot,
      @NonNull ImageView volumeDown, @NonNull LinearLayout volumeDownLayout,
      @NonNull ImageView volumeUp, @NonNull LinearLayout volumeUpLayout) {
    this.rootView = rootView;
    this.currentVolumeTv = currentVolumeTv;
    this.layoutRoot = layoutRoot;
    this.volumeDown = volumeDown;
    this.volumeDownLayout = volumeDownLayout;
    this.volumeUp = volumeUp;
    this.volumeUpLayout = volumeUpLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLargerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams for the root from
    // parent while leaving the add to the explicit addView below; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_larger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLargerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.current_volume_tv;
      TextView currentVolumeTv = ViewBindings.findChildViewById(rootView, id);
      if (currentVolumeTv == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, so a root that is not a LinearLayout
      // fails with ClassCastException instead of the missing-id error.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.volume_down;
      ImageView volumeDown = ViewBindings.findChildViewById(rootView, id);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.volume_down_layout;
      LinearLayout volumeDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeDownLayout == null) {
        break missingId;
      }

      id = R.id.volume_up;
      ImageView volumeUp = ViewBindings.findChildViewById(rootView, id);
      if (volumeUp == null) {
        break missingId;
      }

      id = R.id.volume_up_layout;
      LinearLayout volumeUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeUpLayout == null) {
        break missingId;
      }

      return new NotificationLargerBinding((LinearLayout) rootView, currentVolumeTv, layoutRoot,
          volumeDown, volumeDownLayout, volumeUp, volumeUpLayout);
    }
    // getResourceName turns the stored int id into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
