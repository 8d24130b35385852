/*
 * Binds a filter type item layout, a LinearLayout root holding two text views, to typed fields.
 * Both inflate overloads pass the inflated root to bind. bind builds the binding only when both
 * text views are found, and otherwise throws a NullPointerException naming the missing one.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.volume.R;

public final class FilterTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterTypeId;

  @NonNull
  public final TextView filterTypeName;

  private FilterTypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView filterTypeId,
      @NonNull TextView filterTypeName) {
    this.rootView = rootView;
    this.filterTypeId = filterTypeId;
    this.filterTypeName = filterTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. The root is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id in place for the
      // message below.
      id = R.id.filter_type_id;
      TextView filterTypeId = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeId == null) {
        break missingId;
      }

      id = R.id.filter_type_name;
      TextView filterTypeName = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeName == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here.
      return new FilterTypeItemBinding((LinearLayout) rootView, filterTypeId, filterTypeName);
    }
    // For example, if only the name view is missing, id is R.id.filter_type_name and its resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
