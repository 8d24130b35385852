/*
 * Binds the privacy consent layout. inflate loads R.layout.activity_privacy_consent, and bind
 * looks up eleven required views by id, throwing a NullPointerException that names the first one
 * not found. The views fall into two groups: a consent area with a scrolling card, title, body and
 * agree and disagree text views, and a document panel with a back button, title and WebView. The
 * binding only holds these views and sets no visibility, text or listeners; getRoot returns the
 * FrameLayout that contains both groups.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.volume.R;

public final class ActivityPrivacyConsentBinding implements ViewBinding {
  /**
   * Comes from casting the view given to bind, so the layout root must be a FrameLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnDisagree;

  @NonNull
  public final LinearLayout consentActions;

  @NonNull
  public final TextView consentBody;

  @NonNull
  public final ScrollView consentCard;

  @NonNull
  public final ConstraintLayout consentContent;

  @NonNull
  public final TextView consentTitle;

  @NonNull
  public final ImageButton documentBack;

  @NonNull
  public final LinearLayout documentPanel;

  @NonNull
  public final TextView documentTitle;

  /**
   * The WebView is held as a plain reference; this class configures and loads nothing in it.
   */
  @NonNull
  public final WebView documentWeb;

  /**
   * Takes every view already found. Only bind calls it, after all eleven lookups succeed, so no
   * field is null.
   */
  private ActivityPrivacyConsentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnAgree, @NonNull TextView btnDisagree,
      @NonNull LinearLayout consentActions, @NonNull TextView consentBody,
      @NonNull ScrollView consentCard, @NonNull ConstraintLayout consentContent,
      @NonNull TextView consentTitle, @NonNull ImageButton documentBack,
      @NonNull LinearLayout documentPanel, @NonNull TextView documentTitle,
      @NonNull WebView documentWeb) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.consentActions = consentActions;
    this.consentBody = consentBody;
    this.consentCard = consentCard;
    this.consentContent = consentContent;
    this.consentTitle = consentTitle;
    this.documentBack = documentBack;
    this.documentPanel = documentPanel;
    this.documentTitle = documentTitle;
    this.documentWeb = documentWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // false here only stops the inflater from attaching on its own.
    View root = inflater.inflate(R.layout.activity_privacy_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyConsentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow the order of the fields, and each sets id first. Example: if consent_card and
    // document_web are both absent, four lookups succeed, the fifth breaks with id set to
    // consent_card, and document_web is never reached.
    missingId: {
      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.consent_actions;
      LinearLayout consentActions = ViewBindings.findChildViewById(rootView, id);
      if (consentActions == null) {
        break missingId;
      }

      id = R.id.consent_body;
      TextView consentBody = ViewBindings.findChildViewById(rootView, id);
      if (consentBody == null) {
        break missingId;
      }

      id = R.id.consent_card;
      ScrollView consentCard = ViewBindings.findChildViewById(rootView, id);
      if (consentCard == null) {
        break missingId;
      }

      id = R.id.consent_content;
      ConstraintLayout consentContent = ViewBindings.findChildViewById(rootView, id);
      if (consentContent == null) {
        break missingId;
      }

      id = R.id.consent_title;
      TextView consentTitle = ViewBindings.findChildViewById(rootView, id);
      if (consentTitle == null) {
        break missingId;
      }

      id = R.id.document_back;
      ImageButton documentBack = ViewBindings.findChildViewById(rootView, id);
      if (documentBack == null) {
        break missingId;
      }

      id = R.id.document_panel;
      LinearLayout documentPanel = ViewBindings.findChildViewById(rootView, id);
      if (documentPanel == null) {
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

      return new ActivityPrivacyConsentBinding((FrameLayout) rootView, btnAgree, btnDisagree,
          consentActions, consentBody, consentCard, consentContent, consentTitle, documentBack,
          documentPanel, documentTitle, documentWeb);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
