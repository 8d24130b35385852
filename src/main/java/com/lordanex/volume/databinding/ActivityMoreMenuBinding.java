/*
 * Binds the more-menu layout. inflate loads R.layout.activity_more_menu, and bind looks up a back
 * ImageButton and four TextView rows by id, throwing a NullPointerException that names the first
 * one absent. The returned object exposes those views as fields and the LinearLayout root through
 * getRoot.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.volume.R;

public final class ActivityMoreMenuBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton menuBack;

  @NonNull
  public final TextView rowAbout;

  @NonNull
  public final TextView rowAgreement;

  @NonNull
  public final TextView rowPrivacy;

  @NonNull
  public final TextView rowSettings;

  private ActivityMoreMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageButton menuBack,
      @NonNull TextView rowAbout, @NonNull TextView rowAgreement, @NonNull TextView rowPrivacy,
      @NonNull TextView rowSettings) {
    this.rootView = rootView;
    this.menuBack = menuBack;
    this.rowAbout = rowAbout;
    this.rowAgreement = rowAgreement;
    this.rowPrivacy = rowPrivacy;
    this.rowSettings = rowSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, though parent still supplies layout params. addView
    // attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order. If row_privacy is absent, menu_back, row_about and row_agreement
    // were already found, row_settings is never checked, and id holds R.id.row_privacy.
    missingId: {
      id = R.id.menu_back;
      ImageButton menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.row_about;
      TextView rowAbout = ViewBindings.findChildViewById(rootView, id);
      if (rowAbout == null) {
        break missingId;
      }

      id = R.id.row_agreement;
      TextView rowAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rowAgreement == null) {
        break missingId;
      }

      id = R.id.row_privacy;
      TextView rowPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rowPrivacy == null) {
        break missingId;
      }

      id = R.id.row_settings;
      TextView rowSettings = ViewBindings.findChildViewById(rootView, id);
      if (rowSettings == null) {
        break missingId;
      }

      return new ActivityMoreMenuBinding((LinearLayout) rootView, menuBack, rowAbout, rowAgreement,
          rowPrivacy, rowSettings);
    }
    // Reached only through a break, so id is always the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
