/*
 * Connects the about-screen layout to typed fields. inflate loads activity_about and passes the
 * root to bind. bind looks up each of the seven required children by ID and builds the instance
 * only when all of them are found; otherwise it throws with the missing view's resource name.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.volume.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * This is the layout's top LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutAppName;

  @NonNull
  public final ImageButton aboutBack;

  @NonNull
  public final TextView aboutCopyright;

  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final LinearLayout rowContact;

  @NonNull
  public final LinearLayout rowWebsite;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutAppName,
      @NonNull ImageButton aboutBack, @NonNull TextView aboutCopyright, @NonNull ImageView aboutLogo,
      @NonNull TextView aboutVersion, @NonNull LinearLayout rowContact,
      @NonNull LinearLayout rowWebsite) {
    this.rootView = rootView;
    this.aboutAppName = aboutAppName;
    this.aboutBack = aboutBack;
    this.aboutCopyright = aboutCopyright;
    this.aboutLogo = aboutLogo;
    this.aboutVersion = aboutVersion;
    this.rowContact = rowContact;
    this.rowWebsite = rowWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view stays detached, and LayoutInflater ignores the layout parameters
    // declared on the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; it is added by hand afterwards. A true
    // attachToParent therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, which carries it to the throw below.
    missingId: {
      id = R.id.about_app_name;
      TextView aboutAppName = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppName == null) {
        break missingId;
      }

      id = R.id.about_back;
      ImageButton aboutBack = ViewBindings.findChildViewById(rootView, id);
      if (aboutBack == null) {
        break missingId;
      }

      id = R.id.about_copyright;
      TextView aboutCopyright = ViewBindings.findChildViewById(rootView, id);
      if (aboutCopyright == null) {
        break missingId;
      }

      id = R.id.about_logo;
      ImageView aboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.row_contact;
      LinearLayout rowContact = ViewBindings.findChildViewById(rootView, id);
      if (rowContact == null) {
        break missingId;
      }

      id = R.id.row_website;
      LinearLayout rowWebsite = ViewBindings.findChildViewById(rootView, id);
      if (rowWebsite == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutAppName, aboutBack,
          aboutCopyright, aboutLogo, aboutVersion, rowContact, rowWebsite);
    }
    // The numeric ID is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
