/*
 * Collects typed references to the views of the settings_activity layout under its
 * ConstraintLayout root: a tips text; cards, images and radio buttons for a first and a custom
 * default cover; a further custom image; a settings FrameLayout; and a plain View. inflate builds
 * the tree, optionally adds it to a parent and passes the root to bind. bind looks up all ten
 * children by id in a fixed order; the first one not found ends the search and is reported in a
 * NullPointerException, otherwise the filled binding is returned. Because the fields are final,
 * binding a different tree needs a new binding.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.volume.R;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bgPickTips;

  @NonNull
  public final CardView defaultCoverCustom;

  @NonNull
  public final ImageView defaultCoverCustomAddIv;

  @NonNull
  public final ImageView defaultCoverCustomIv;

  @NonNull
  public final RadioButton defaultCoverCustomRb;

  @NonNull
  public final CardView defaultCoverFirst;

  @NonNull
  public final ImageView defaultCoverFirstIv;

  @NonNull
  public final RadioButton defaultCoverFirstRb;

  @NonNull
  public final FrameLayout settings;

  /**
   * Typed only as View, so callers needing a subclass must cast it themselves.
   */
  @NonNull
  public final View view;

  private SettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bgPickTips, @NonNull CardView defaultCoverCustom,
      @NonNull ImageView defaultCoverCustomAddIv, @NonNull ImageView defaultCoverCustomIv,
      @NonNull RadioButton defaultCoverCustomRb, @NonNull CardView defaultCoverFirst,
      @NonNull ImageView defaultCoverFirstIv, @NonNull RadioButton defaultCoverFirstRb,
      @NonNull FrameLayout settings, @NonNull View view) {
    this.rootView = rootView;
    this.bgPickTips = bgPickTips;
    this.defaultCoverCustom = defaultCoverCustom;
    this.defaultCoverCustomAddIv = defaultCoverCustomAddIv;
    this.defaultCoverCustomIv = defaultCoverCustomIv;
    this.defaultCoverCustomRb = defaultCoverCustomRb;
    this.defaultCoverFirst = defaultCoverFirst;
    this.defaultCoverFirstIv = defaultCoverFirstIv;
    this.defaultCoverFirstRb = defaultCoverFirstRb;
    this.settings = settings;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for LayoutParams; adding happens in
    // the following step and only when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so when a view is missing the break leaves id holding
    // exactly that view's id; a layout lacking default_cover_first_rb fails after seven successful
    // lookups and reports that name.
    missingId: {
      id = R.id.bg_pick_tips;
      TextView bgPickTips = ViewBindings.findChildViewById(rootView, id);
      if (bgPickTips == null) {
        break missingId;
      }

      id = R.id.default_cover_custom;
      CardView defaultCoverCustom = ViewBindings.findChildViewById(rootView, id);
      if (defaultCoverCustom == null) {
        break missingId;
      }

      id = R.id.default_cover_custom_add_iv;
      ImageView defaultCoverCustomAddIv = ViewBindings.findChildViewById(rootView, id);
      if (defaultCoverCustomAddIv == null) {
        break missingId;
      }

      id = R.id.default_cover_custom_iv;
      ImageView defaultCoverCustomIv = ViewBindings.findChildViewById(rootView, id);
      if (defaultCoverCustomIv == null) {
        break missingId;
      }

      id = R.id.default_cover_custom_rb;
      RadioButton defaultCoverCustomRb = ViewBindings.findChildViewById(rootView, id);
      if (defaultCoverCustomRb == null) {
        break missingId;
      }

      id = R.id.default_cover_first;
      CardView defaultCoverFirst = ViewBindings.findChildViewById(rootView, id);
      if (defaultCoverFirst == null) {
        break missingId;
      }

      id = R.id.default_cover_first_iv;
      ImageView defaultCoverFirstIv = ViewBindings.findChildViewById(rootView, id);
      if (defaultCoverFirstIv == null) {
        break missingId;
      }

      id = R.id.default_cover_first_rb;
      RadioButton defaultCoverFirstRb = ViewBindings.findChildViewById(rootView, id);
      if (defaultCoverFirstRb == null) {
        break missingId;
      }

      // settings and view are looked up last, so any earlier missing view is the one named in the
      // error even if these are absent too.
      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast of the root to
      // ConstraintLayout happens last.
      return new SettingsActivityBinding((ConstraintLayout) rootView, bgPickTips,
          defaultCoverCustom, defaultCoverCustomAddIv, defaultCoverCustomIv, defaultCoverCustomRb,
          defaultCoverFirst, defaultCoverFirstIv, defaultCoverFirstRb, settings, view);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
