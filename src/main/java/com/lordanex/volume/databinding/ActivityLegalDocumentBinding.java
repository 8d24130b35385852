/*
 * Connects the legal-document screen layout to its back button, its title and the WebView that
 * shows the document. inflate loads activity_legal_document and passes the root to bind, which
 * requires all three children and a LinearLayout root.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.volume.R;

public final class ActivityLegalDocumentBinding implements ViewBinding {
  /**
   * This is the layout's top LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton documentBack;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final WebView documentWeb;

  private ActivityLegalDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton documentBack, @NonNull TextView documentTitle,
      @NonNull WebView documentWeb) {
    this.rootView = rootView;
    this.documentBack = documentBack;
    this.documentTitle = documentTitle;
    this.documentWeb = documentWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated view is detached and its root layout parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; if attachToParent is true it is added afterwards,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_legal_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalDocumentBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id naming it, which sends control to the throw.
    missingId: {
      id = R.id.document_back;
      ImageButton documentBack = ViewBindings.findChildViewById(rootView, id);
      if (documentBack == null) {
        break missingId;
      }

      id = R.id.document_title;
      TextView documentTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTitle == null) {
        break missingId;
      }

      id = R.id.document_web;
      WebView documentWeb = ViewBindings.findChildViewById(rootView, id);
      if (documentWeb == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view exception.
      return new ActivityLegalDocumentBinding((LinearLayout) rootView, documentBack, documentTitle,
          documentWeb);
    }
    // The numeric ID is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
