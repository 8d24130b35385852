/*
 * Binds the fiter_type_layout view tree, a LinearLayout root with a title text view and a list
 * view, to typed fields. inflate creates the tree and passes it to bind. bind checks both children
 * in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.volume.R;

/**
 * Binds the title text and the list of fiter_type_layout. Both fields are non-null once bind
 * returns.
 */
public final class FiterTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterType;

  @NonNull
  public final ListView filterTypeList;

  private FiterTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView filterType,
      @NonNull ListView filterTypeList) {
    this.rootView = rootView;
    this.filterType = filterType;
    this.filterTypeList = filterTypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiterTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiterTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. Attaching is done below by addView, so attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fiter_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiterTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves the id of the view that was not
      // found.
      id = R.id.filter_type;
      TextView filterType = ViewBindings.findChildViewById(rootView, id);
      if (filterType == null) {
        break missingId;
      }

      id = R.id.filter_type_list;
      ListView filterTypeList = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeList == null) {
        break missingId;
      }

      // The root is cast without checking its type, so a root of another class throws
      // ClassCastException here.
      return new FiterTypeLayoutBinding((LinearLayout) rootView, filterType, filterTypeList);
    }
    // If the title is found but the list is not, id is R.id.filter_type_list and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
