/*
 * Binds the filter gain dialog layout to typed fields for its cancel and confirm buttons, tip text
 * and value edit text, with a LinearLayout root. inflate builds the view tree and always hands it
 * to bind. bind requires all four children and stops at the first missing one, reporting it by
 * resource name in a NullPointerException. Each field is final and assigned only in the private
 * constructor that bind calls.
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

public final class FilterGainDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelActionBt;

  @NonNull
  public final Button confirmActionBt;

  @NonNull
  public final TextView filterGainTips;

  @NonNull
  public final EditText filterGainValueEt;

  private FilterGainDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelActionBt, @NonNull Button confirmActionBt,
      @NonNull TextView filterGainTips, @NonNull EditText filterGainValueEt) {
    this.rootView = rootView;
    this.cancelActionBt = cancelActionBt;
    this.confirmActionBt = confirmActionBt;
    this.filterGainTips = filterGainTips;
    this.filterGainValueEt = filterGainValueEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterGainDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterGainDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Adding to it happens separately below,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_gain_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterGainDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the error path below knows which view was missing.
    // The checks stop at the first null in field order.
    int id;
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

      id = R.id.filter_gain_tips;
      TextView filterGainTips = ViewBindings.findChildViewById(rootView, id);
      if (filterGainTips == null) {
        break missingId;
      }

      id = R.id.filter_gain_value_et;
      EditText filterGainValueEt = ViewBindings.findChildViewById(rootView, id);
      if (filterGainValueEt == null) {
        break missingId;
      }

      // All four views are non-null at this point. The unchecked cast means a root of another type
      // throws ClassCastException instead.
      return new FilterGainDialogLayoutBinding((LinearLayout) rootView, cancelActionBt,
          confirmActionBt, filterGainTips, filterGainValueEt);
    }
    // Worked case: if the tip text is missing, both buttons were found, id equals
    // R.id.filter_gain_tips, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
