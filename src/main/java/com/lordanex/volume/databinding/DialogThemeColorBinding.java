/*
 * Gives typed access to the views of the dialog_theme_color layout, so callers do not look up ids
 * themselves. Either inflate method builds the view tree and hands its root to bind. bind resolves
 * seven FrameLayout slots numbered 0 to 6, each with a check ImageView, a fill View and a ring
 * View, which makes twenty-eight children in all. It fails fast, naming the id, if any of them is
 * absent. A returned binding never changes: the private constructor sets every reference once, and
 * callers reach the views only through these fields and getRoot.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.volume.R;

public final class DialogThemeColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout themeColor0;

  @NonNull
  public final ImageView themeColor0Check;

  @NonNull
  public final View themeColor0Fill;

  @NonNull
  public final View themeColor0Ring;

  @NonNull
  public final FrameLayout themeColor1;

  @NonNull
  public final ImageView themeColor1Check;

  @NonNull
  public final View themeColor1Fill;

  @NonNull
  public final View themeColor1Ring;

  @NonNull
  public final FrameLayout themeColor2;

  @NonNull
  public final ImageView themeColor2Check;

  @NonNull
  public final View themeColor2Fill;

  @NonNull
  public final View themeColor2Ring;

  @NonNull
  public final FrameLayout themeColor3;

  @NonNull
  public final ImageView themeColor3Check;

  @NonNull
  public final View themeColor3Fill;

  @NonNull
  public final View themeColor3Ring;

  @NonNull
  public final FrameLayout themeColor4;

  @NonNull
  public final ImageView themeColor4Check;

  @NonNull
  public final View themeColor4Fill;

  @NonNull
  public final View themeColor4Ring;

  @NonNull
  public final FrameLayout themeColor5;

  @NonNull
  public final ImageView themeColor5Check;

  @NonNull
  public final View themeColor5Fill;

  @NonNull
  public final View themeColor5Ring;

  @NonNull
  public final FrameLayout themeColor6;

  @NonNull
  public final ImageView themeColor6Check;

  @NonNull
  public final View themeColor6Fill;

  @NonNull
  public final View themeColor6Ring;

  private DialogThemeColorBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout themeColor0,
      @NonNull ImageView themeColor0Check, @NonNull View themeColor0Fill,
      @NonNull View themeColor0Ring, @NonNull FrameLayout themeColor1,
      @NonNull ImageView themeColor1Check, @NonNull View themeColor1Fill,
      @NonNull View themeColor1Ring, @NonNull FrameLayout themeColor2,
      @NonNull ImageView themeColor2Check, @NonNull View themeColor2Fill,
      @NonNull View themeColor2Ring, @NonNull FrameLayout themeColor3,
      @NonNull ImageView themeColor3Check, @NonNull View themeColor3Fill,
      @NonNull View themeColor3Ring, @NonNull FrameLayout themeColor4,
      @NonNull ImageView themeColor4Check, @NonNull View themeColor4Fill,
      @NonNull View themeColor4Ring, @NonNull FrameLayout themeColor5,
      @NonNull ImageView themeColor5Check, @NonNull View themeColor5Fill,
      @NonNull View themeColor5Ring, @NonNull FrameLayout themeColor6,
      @NonNull ImageView themeColor6Check, @NonNull View themeColor6Fill,
      @NonNull View themeColor6Ring) {
    this.rootView = rootView;
    this.themeColor0 = themeColor0;
    this.themeColor0Check = themeColor0Check;
    this.themeColor0Fill = themeColor0Fill;
    this.themeColor0Ring = themeColor0Ring;
    this.themeColor1 = themeColor1;
    this.themeColor1Check = themeColor1Check;
    this.themeColor1Fill = themeColor1Fill;
    this.themeColor1Ring = themeColor1Ring;
    this.themeColor2 = themeColor2;
    this.themeColor2Check = themeColor2Check;
    this.themeColor2Fill = themeColor2Fill;
    this.themeColor2Ring = themeColor2Ring;
    this.themeColor3 = themeColor3;
    this.themeColor3Check = themeColor3Check;
    this.themeColor3Fill = themeColor3Fill;
    this.themeColor3Ring = themeColor3Ring;
    this.themeColor4 = themeColor4;
    this.themeColor4Check = themeColor4Check;
    this.themeColor4Fill = themeColor4Fill;
    this.themeColor4Ring = themeColor4Ring;
    this.themeColor5 = themeColor5;
    this.themeColor5Check = themeColor5Check;
    this.themeColor5Fill = themeColor5Fill;
    this.themeColor5Ring = themeColor5Ring;
    this.themeColor6 = themeColor6;
    this.themeColor6Check = themeColor6Check;
    this.themeColor6Fill = themeColor6Fill;
    this.themeColor6Ring = themeColor6Ring;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call; nothing is re-inflated.
    return rootView;
  }

  @NonNull
  public static DialogThemeColorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a parent, and nothing is attached;
    // the caller adds the returned root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. With true, LayoutInflater.inflate
    // would return the parent instead of the new root, and bind would then search the wrong tree.
    // Passing the parent still lets the inflater build LayoutParams suited to the parent's type.
    View root = inflater.inflate(R.layout.dialog_theme_color, parent, false);
    // When attachToParent is true and parent is null, addView throws a NullPointerException, so a
    // caller asking to attach must also supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen only in bind, so a freshly inflated tree and a tree the caller already holds
    // go through the same checks.
    return bind(root);
  }

  @NonNull
  public static DialogThemeColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw with id still holding the failing id. The lookups run in field order, so only
    // the first absent view is reported. For example, if theme_color_2 and theme_color_5_ring are
    // both missing, the message names theme_color_2.
    missingId: {
      id = R.id.theme_color_0;
      FrameLayout themeColor0 = ViewBindings.findChildViewById(rootView, id);
      if (themeColor0 == null) {
        break missingId;
      }

      id = R.id.theme_color_0_check;
      ImageView themeColor0Check = ViewBindings.findChildViewById(rootView, id);
      if (themeColor0Check == null) {
        break missingId;
      }

      id = R.id.theme_color_0_fill;
      View themeColor0Fill = ViewBindings.findChildViewById(rootView, id);
      if (themeColor0Fill == null) {
        break missingId;
      }

      id = R.id.theme_color_0_ring;
      View themeColor0Ring = ViewBindings.findChildViewById(rootView, id);
      if (themeColor0Ring == null) {
        break missingId;
      }

      id = R.id.theme_color_1;
      FrameLayout themeColor1 = ViewBindings.findChildViewById(rootView, id);
      if (themeColor1 == null) {
        break missingId;
      }

      id = R.id.theme_color_1_check;
      ImageView themeColor1Check = ViewBindings.findChildViewById(rootView, id);
      if (themeColor1Check == null) {
        break missingId;
      }

      id = R.id.theme_color_1_fill;
      View themeColor1Fill = ViewBindings.findChildViewById(rootView, id);
      if (themeColor1Fill == null) {
        break missingId;
      }

      id = R.id.theme_color_1_ring;
      View themeColor1Ring = ViewBindings.findChildViewById(rootView, id);
      if (themeColor1Ring == null) {
        break missingId;
      }

      id = R.id.theme_color_2;
      FrameLayout themeColor2 = ViewBindings.findChildViewById(rootView, id);
      if (themeColor2 == null) {
        break missingId;
      }

      id = R.id.theme_color_2_check;
      ImageView themeColor2Check = ViewBindings.findChildViewById(rootView, id);
      if (themeColor2Check == null) {
        break missingId;
      }

      id = R.id.theme_color_2_fill;
      View themeColor2Fill = ViewBindings.findChildViewById(rootView, id);
      if (themeColor2Fill == null) {
        break missingId;
      }

      id = R.id.theme_color_2_ring;
      View themeColor2Ring = ViewBindings.findChildViewById(rootView, id);
      if (themeColor2Ring == null) {
        break missingId;
      }

      id = R.id.theme_color_3;
      FrameLayout themeColor3 = ViewBindings.findChildViewById(rootView, id);
      if (themeColor3 == null) {
        break missingId;
      }

      id = R.id.theme_color_3_check;
      ImageView themeColor3Check = ViewBindings.findChildViewById(rootView, id);
      if (themeColor3Check == null) {
        break missingId;
      }

      id = R.id.theme_color_3_fill;
      View themeColor3Fill = ViewBindings.findChildViewById(rootView, id);
      if (themeColor3Fill == null) {
        break missingId;
      }

      id = R.id.theme_color_3_ring;
      View themeColor3Ring = ViewBindings.findChildViewById(rootView, id);
      if (themeColor3Ring == null) {
        break missingId;
      }

      id = R.id.theme_color_4;
      FrameLayout themeColor4 = ViewBindings.findChildViewById(rootView, id);
      if (themeColor4 == null) {
        break missingId;
      }

      id = R.id.theme_color_4_check;
      ImageView themeColor4Check = ViewBindings.findChildViewById(rootView, id);
      if (themeColor4Check == null) {
        break missingId;
      }

      id = R.id.theme_color_4_fill;
      View themeColor4Fill = ViewBindings.findChildViewById(rootView, id);
      if (themeColor4Fill == null) {
        break missingId;
      }

      id = R.id.theme_color_4_ring;
      View themeColor4Ring = ViewBindings.findChildViewById(rootView, id);
      if (themeColor4Ring == null) {
        break missingId;
      }

      id = R.id.theme_color_5;
      FrameLayout themeColor5 = ViewBindings.findChildViewById(rootView, id);
      if (themeColor5 == null) {
        break missingId;
      }

      id = R.id.theme_color_5_check;
      ImageView themeColor5Check = ViewBindings.findChildViewById(rootView, id);
      if (themeColor5Check == null) {
        break missingId;
      }

      id = R.id.theme_color_5_fill;
      View themeColor5Fill = ViewBindings.findChildViewById(rootView, id);
      if (themeColor5Fill == null) {
        break missingId;
      }

      id = R.id.theme_color_5_ring;
      View themeColor5Ring = ViewBindings.findChildViewById(rootView, id);
      if (themeColor5Ring == null) {
        break missingId;
      }

      id = R.id.theme_color_6;
      FrameLayout themeColor6 = ViewBindings.findChildViewById(rootView, id);
      if (themeColor6 == null) {
        break missingId;
      }

      id = R.id.theme_color_6_check;
      ImageView themeColor6Check = ViewBindings.findChildViewById(rootView, id);
      if (themeColor6Check == null) {
        break missingId;
      }

      id = R.id.theme_color_6_fill;
      View themeColor6Fill = ViewBindings.findChildViewById(rootView, id);
      if (themeColor6Fill == null) {
        break missingId;
      }

      id = R.id.theme_color_6_ring;
      View themeColor6Ring = ViewBindings.findChildViewById(rootView, id);
      if (themeColor6Ring == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed. A root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view error.
      return new DialogThemeColorBinding((LinearLayout) rootView, themeColor0, themeColor0Check,
          themeColor0Fill, themeColor0Ring, themeColor1, themeColor1Check, themeColor1Fill,
          themeColor1Ring, themeColor2, themeColor2Check, themeColor2Fill, themeColor2Ring,
          themeColor3, themeColor3Check, themeColor3Fill, themeColor3Ring, themeColor4,
          themeColor4Check, themeColor4Fill, themeColor4Ring, themeColor5, themeColor5Check,
          themeColor5Fill, themeColor5Ring, themeColor6, themeColor6Check, themeColor6Fill,
          themeColor6Ring);
    }
    // getResourceName yields the full package:type/entry form, for example
    // com.lordanex.volume:id/theme_color_3_ring.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: the exception ends bind before any instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
