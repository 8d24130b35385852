/*
 * Wraps the filter_factor_dialog_layout tree with typed handles to its cancel and confirm Buttons,
 * the filterFactorTips TextView and the filterFactorValueEt EditText. inflate creates the tree and
 * hands the root to bind. bind checks the four ids in order and returns a binding only when all of
 * them exist; otherwise it throws, naming the first missing one.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.volume.R;

public final class FilterFactorDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelActionBt;

  @NonNull
  public final Button confirmActionBt;

  @NonNull
  public final TextView filterFactorTips;

  /**
   * The binding stores the view itself, not its text, so calling getText on this field always
   * reflects what is currently in the input.
   */
  @NonNull
  public final EditText filterFactorValueEt;

  private FilterFactorDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelActionBt, @NonNull Button confirmActionBt,
      @NonNull TextView filterFactorTips, @NonNull EditText filterFactorValueEt) {
    this.rootView = rootView;
    this.cancelActionBt = cancelActionBt;
    this.confirmActionBt = confirmActionBt;
    this.filterFactorTips = filterFactorTips;
    this.filterFactorValueEt = filterFactorValueEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFactorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFactorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root. The optional attach below throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.filter_factor_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFactorDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The order is cancel_action_bt, confirm_action_bt, filter_factor_tips, then
    // filter_factor_value_et. If both buttons are missing, the error names cancel_action_bt.
    missingId: {
      id = R.id.cancel_action_bt;
      Button cancelActionBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelActionBt == null) {
        break missingId;
      }

      id = R.id.confirm_action_bt;
      Button confirmActionBt = ViewBindings.findChildViewById(rootView, id);
      if (confirmActionBt == null) {
        break missingId;
      }

      id = R.id.filter_factor_tips;
      TextView filterFactorTips = ViewBindings.findChildViewById(rootView, id);
      if (filterFactorTips == null) {
        break missingId;
      }

      id = R.id.filter_factor_value_et;
      EditText filterFactorValueEt = ViewBindings.findChildViewById(rootView, id);
      if (filterFactorValueEt == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FilterFactorDialogLayoutBinding((LinearLayout) rootView, cancelActionBt,
          confirmActionBt, filterFactorTips, filterFactorValueEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
