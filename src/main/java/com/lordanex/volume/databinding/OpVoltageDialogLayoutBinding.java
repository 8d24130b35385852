/*
 * Gives typed access to the op_voltage_dialog_layout views under a LinearLayout root: a cancel
 * button, a confirm button, a tips text and a value input field. inflate creates the tree, adds it
 * to a parent only when asked, then calls bind on the root. bind finds the four children by id in
 * declaration order and either builds the binding or throws a NullPointerException naming the
 * first missing id. Callers reach the views through the public final fields, and the binding keeps
 * no other state.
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

public final class OpVoltageDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelActionBt;

  @NonNull
  public final Button confirmActionBt;

  @NonNull
  public final TextView opVoltageTips;

  @NonNull
  public final EditText opVoltageValueEt;

  private OpVoltageDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelActionBt, @NonNull Button confirmActionBt,
      @NonNull TextView opVoltageTips, @NonNull EditText opVoltageValueEt) {
    this.rootView = rootView;
    this.cancelActionBt = cancelActionBt;
    this.confirmActionBt = confirmActionBt;
    this.opVoltageTips = opVoltageTips;
    this.opVoltageValueEt = opVoltageValueEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpVoltageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent and no attachment; the caller places getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpVoltageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.op_voltage_dialog_layout, parent, false);
    // With attachToParent true, a null parent makes addView throw, so callers passing true must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpVoltageDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      id = R.id.op_voltage_tips;
      TextView opVoltageTips = ViewBindings.findChildViewById(rootView, id);
      if (opVoltageTips == null) {
        break missingId;
      }

      id = R.id.op_voltage_value_et;
      EditText opVoltageValueEt = ViewBindings.findChildViewById(rootView, id);
      if (opVoltageValueEt == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a missing child is reported before a
      // wrongly typed root would be.
      return new OpVoltageDialogLayoutBinding((LinearLayout) rootView, cancelActionBt,
          confirmActionBt, opVoltageTips, opVoltageValueEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
