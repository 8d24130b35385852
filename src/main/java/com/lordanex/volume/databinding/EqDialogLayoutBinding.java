/*
 * Gives typed access to the views of eq_dialog_layout: eleven RadioButtons eq0Rb to eq10Rb, the
 * RadioGroup eqRg, and the two TextViews eqResetTv and opVoltageTips. Callers get an instance
 * either from inflate, which creates the tree and delegates to bind, or by calling bind on a tree
 * they already hold. bind resolves all fourteen ids before building the object, so every field of
 * a returned binding is non-null. Any absent id stops bind with an exception naming that id.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.volume.R;

public final class EqDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton eq0Rb;

  /**
   * eq10Rb sits between eq0Rb and eq1Rb because the names are ordered as text, not numerically.
   * The constructor parameters, the assignments and the lookups in bind all follow the same order.
   */
  @NonNull
  public final RadioButton eq10Rb;

  @NonNull
  public final RadioButton eq1Rb;

  @NonNull
  public final RadioButton eq2Rb;

  @NonNull
  public final RadioButton eq3Rb;

  @NonNull
  public final RadioButton eq4Rb;

  @NonNull
  public final RadioButton eq5Rb;

  @NonNull
  public final RadioButton eq6Rb;

  @NonNull
  public final RadioButton eq7Rb;

  @NonNull
  public final RadioButton eq8Rb;

  @NonNull
  public final RadioButton eq9Rb;

  @NonNull
  public final TextView eqResetTv;

  @NonNull
  public final RadioGroup eqRg;

  @NonNull
  public final TextView opVoltageTips;

  /**
   * Eleven adjacent parameters share the type RadioButton. A mismatch between this order and the
   * call in bind would still compile but would bind, for example, eq10Rb to the eq_1_rb view.
   */
  private EqDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton eq0Rb,
      @NonNull RadioButton eq10Rb, @NonNull RadioButton eq1Rb, @NonNull RadioButton eq2Rb,
      @NonNull RadioButton eq3Rb, @NonNull RadioButton eq4Rb, @NonNull RadioButton eq5Rb,
      @NonNull RadioButton eq6Rb, @NonNull RadioButton eq7Rb, @NonNull RadioButton eq8Rb,
      @NonNull RadioButton eq9Rb, @NonNull TextView eqResetTv, @NonNull RadioGroup eqRg,
      @NonNull TextView opVoltageTips) {
    this.rootView = rootView;
    this.eq0Rb = eq0Rb;
    this.eq10Rb = eq10Rb;
    this.eq1Rb = eq1Rb;
    this.eq2Rb = eq2Rb;
    this.eq3Rb = eq3Rb;
    this.eq4Rb = eq4Rb;
    this.eq5Rb = eq5Rb;
    this.eq6Rb = eq6Rb;
    this.eq7Rb = eq7Rb;
    this.eq8Rb = eq8Rb;
    this.eq9Rb = eq9Rb;
    this.eqResetTv = eqResetTv;
    this.eqRg = eqRg;
    this.opVoltageTips = opVoltageTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EqDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EqDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root for bind; attaching happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.eq_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EqDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The sequence is eq_0_rb, eq_10_rb, eq_1_rb through eq_9_rb, then eq_reset_tv, eq_rg and
    // op_voltage_tips. If eq_1_rb and eq_10_rb are both missing, the message names eq_10_rb,
    // because it is checked second.
    missingId: {
      id = R.id.eq_0_rb;
      RadioButton eq0Rb = ViewBindings.findChildViewById(rootView, id);
      if (eq0Rb == null) {
        break missingId;
      }

      id = R.id.eq_10_rb;
      RadioButton eq10Rb = ViewBindings.findChildViewById(rootView, id);
      if (eq10Rb == null) {
        break missingId;
      }

      id = R.id.eq_1_rb;
      RadioButton eq1Rb = ViewBindings.findChildViewById(rootView, id);
      if (eq1Rb == null) {
        break missingId;
      }

      id = R.id.eq_2_rb;
      RadioButton eq2Rb = ViewBindings.findChildViewById(rootView, id);
      if (eq2Rb == null) {
        break missingId;
      }

      id = R.id.eq_3_rb;
      RadioButton eq3Rb = ViewBindings.findChildViewById(rootView, id);
      if (eq3Rb == null) {
        break missingId;
      }

      id = R.id.eq_4_rb;
      RadioButton eq4Rb = ViewBindings.findChildViewById(rootView, id);
      if (eq4Rb == null) {
        break missingId;
      }

      id = R.id.eq_5_rb;
      RadioButton eq5Rb = ViewBindings.findChildViewById(rootView, id);
      if (eq5Rb == null) {
        break missingId;
      }

      id = R.id.eq_6_rb;
      RadioButton eq6Rb = ViewBindings.findChildViewById(rootView, id);
      if (eq6Rb == null) {
        break missingId;
      }

      id = R.id.eq_7_rb;
      RadioButton eq7Rb = ViewBindings.findChildViewById(rootView, id);
      if (eq7Rb == null) {
        break missingId;
      }

      id = R.id.eq_8_rb;
      RadioButton eq8Rb = ViewBindings.findChildViewById(rootView, id);
      if (eq8Rb == null) {
        break missingId;
      }

      id = R.id.eq_9_rb;
      RadioButton eq9Rb = ViewBindings.findChildViewById(rootView, id);
      if (eq9Rb == null) {
        break missingId;
      }

      id = R.id.eq_reset_tv;
      // The generic result of findChildViewById is cast by this assignment. A view with this id
      // but an unrelated type throws ClassCastException here rather than producing the
      // missing-view message.
      TextView eqResetTv = ViewBindings.findChildViewById(rootView, id);
      if (eqResetTv == null) {
        break missingId;
      }

      id = R.id.eq_rg;
      RadioGroup eqRg = ViewBindings.findChildViewById(rootView, id);
      if (eqRg == null) {
        break missingId;
      }

      id = R.id.op_voltage_tips;
      TextView opVoltageTips = ViewBindings.findChildViewById(rootView, id);
      if (opVoltageTips == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all fourteen views are found. A root of any other
      // type fails here with ClassCastException.
      return new EqDialogLayoutBinding((LinearLayout) rootView, eq0Rb, eq10Rb, eq1Rb, eq2Rb, eq3Rb,
          eq4Rb, eq5Rb, eq6Rb, eq7Rb, eq8Rb, eq9Rb, eqResetTv, eqRg, opVoltageTips);
    }
    // Reached only through a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
