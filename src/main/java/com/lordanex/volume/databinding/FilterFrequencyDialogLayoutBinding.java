/*
 * Binds the views of the filter frequency dialog layout to typed fields: two buttons, a tip text
 * and an edit text under a LinearLayout root. Both inflate overloads end in bind. bind looks up
 * each child by id and builds the binding only when all four are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The private constructor sets the
 * final fields once, so a binding keeps the exact views that bind found.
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

public final class FilterFrequencyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelActionBt;

  @NonNull
  public final Button confirmActionBt;

  @NonNull
  public final TextView filterFrequencyTips;

  @NonNull
  public final EditText filterFrequencyValueEt;

  private FilterFrequencyDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelActionBt, @NonNull Button confirmActionBt,
      @NonNull TextView filterFrequencyTips, @NonNull EditText filterFrequencyValueEt) {
    this.rootView = rootView;
    this.cancelActionBt = cancelActionBt;
    this.confirmActionBt = confirmActionBt;
    this.filterFrequencyTips = filterFrequencyTips;
    this.filterFrequencyValueEt = filterFrequencyValueEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFrequencyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the inflated root gets no layout parameters from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFrequencyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout parameters for the root.
    // Attachment is always false here and is done by addView below, so passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_frequency_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFrequencyDialogLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id of the first view that
    // was not found. Lookups run in field order and stop at the first miss.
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

      id = R.id.filter_frequency_tips;
      TextView filterFrequencyTips = ViewBindings.findChildViewById(rootView, id);
      if (filterFrequencyTips == null) {
        break missingId;
      }

      id = R.id.filter_frequency_value_et;
      EditText filterFrequencyValueEt = ViewBindings.findChildViewById(rootView, id);
      if (filterFrequencyValueEt == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a LinearLayout fails here with
      // ClassCastException, not with the missing-id message.
      return new FilterFrequencyDialogLayoutBinding((LinearLayout) rootView, cancelActionBt,
          confirmActionBt, filterFrequencyTips, filterFrequencyValueEt);
    }
    // Reached only through a break. For example, if the cancel button is found but the confirm
    // button is not, id is R.id.confirm_action_bt and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
