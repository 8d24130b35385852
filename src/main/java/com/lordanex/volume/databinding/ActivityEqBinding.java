/*
 * Connects the equalizer screen layout to typed fields, including the custom ParamEqualizerView.
 * inflate loads activity_eq and hands the root to bind. bind checks the seven child IDs in a fixed
 * order and stops at the first one that is missing. The root is cast to FrameLayout only after
 * every child has been found.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.volume.R;
import com.lordanex.volume.eq.ParamEqualizerView;

public final class ActivityEqBinding implements ViewBinding {
  /**
   * This is the layout's top FrameLayout, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final Spinner eqPointSelector;

  /**
   * The lookup is typed by the variable it is assigned to, so the view with this ID must be a
   * ParamEqualizerView or the assignment fails.
   */
  @NonNull
  public final ParamEqualizerView equalizerView;

  @NonNull
  public final Spinner filterTypeSelector;

  @NonNull
  public final SeekBar qFactorSeekBar;

  @NonNull
  public final TextView qFactorValueText;

  @NonNull
  public final TextView selectPointTv;

  private ActivityEqBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout controlsLayout,
      @NonNull Spinner eqPointSelector, @NonNull ParamEqualizerView equalizerView,
      @NonNull Spinner filterTypeSelector, @NonNull SeekBar qFactorSeekBar,
      @NonNull TextView qFactorValueText, @NonNull TextView selectPointTv) {
    this.rootView = rootView;
    this.controlsLayout = controlsLayout;
    this.eqPointSelector = eqPointSelector;
    this.equalizerView = equalizerView;
    this.filterTypeSelector = filterTypeSelector;
    this.qFactorSeekBar = qFactorSeekBar;
    this.qFactorValueText = qFactorValueText;
    this.selectPointTv = selectPointTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEqBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root whose XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout parameters
    // from it. The view is then attached by addView only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_eq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEqBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id set to the failing ID. Because the checks are ordered,
    // only the first missing view is reported.
    missingId: {
      id = R.id.controlsLayout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.eqPointSelector;
      Spinner eqPointSelector = ViewBindings.findChildViewById(rootView, id);
      if (eqPointSelector == null) {
        break missingId;
      }

      id = R.id.equalizerView;
      ParamEqualizerView equalizerView = ViewBindings.findChildViewById(rootView, id);
      if (equalizerView == null) {
        break missingId;
      }

      id = R.id.filterTypeSelector;
      Spinner filterTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeSelector == null) {
        break missingId;
      }

      id = R.id.qFactorSeekBar;
      SeekBar qFactorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (qFactorSeekBar == null) {
        break missingId;
      }

      id = R.id.qFactorValueText;
      TextView qFactorValueText = ViewBindings.findChildViewById(rootView, id);
      if (qFactorValueText == null) {
        break missingId;
      }

      id = R.id.selectPointTv;
      TextView selectPointTv = ViewBindings.findChildViewById(rootView, id);
      if (selectPointTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new ActivityEqBinding((FrameLayout) rootView, controlsLayout, eqPointSelector,
          equalizerView, filterTypeSelector, qFactorSeekBar, qFactorValueText, selectPointTv);
    }
    // getResourceName turns the numeric ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
