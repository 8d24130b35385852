/*
 * Wraps the sample_balance_view layout, whose root is a FrameLayout and which exposes no child
 * views, so the binding holds only that root. inflate creates the view, optionally adds it to a
 * parent and passes it to bind, which only checks for null and casts.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordanex.volume.R;

public final class SampleBalanceViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SampleBalanceViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleBalanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleBalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sample_balance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleBalanceViewBinding bind(@NonNull View rootView) {
    // No ids are looked up here, so null is the only input checked; a root that is not a
    // FrameLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SampleBalanceViewBinding((FrameLayout) rootView);
  }
}
