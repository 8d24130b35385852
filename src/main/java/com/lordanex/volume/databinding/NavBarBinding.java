/*
 * Holds typed references to the five views of the nav_bar layout. inflate adds the layout's views
 * straight into a caller-supplied parent and hands that parent to bind, so the parent, not a new
 * view, becomes the root. bind finds each view by id under that root and builds the binding, or
 * stops with a NullPointerException naming the view's resource id.
 */
package com.lordanex.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordanex.music.widgets.MarqueeTextView;
import com.lordanex.volume.R;

public final class NavBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MarqueeTextView entryTitleTv;

  @NonNull
  public final ImageView headerDivideView;

  @NonNull
  public final RelativeLayout navBar;

  @NonNull
  public final ImageView navBarBackIv;

  @NonNull
  public final ImageView navBarMenuIv;

  private NavBarBinding(@NonNull View rootView, @NonNull MarqueeTextView entryTitleTv,
      @NonNull ImageView headerDivideView, @NonNull RelativeLayout navBar,
      @NonNull ImageView navBarBackIv, @NonNull ImageView navBarMenuIv) {
    this.rootView = rootView;
    this.entryTitleTv = entryTitleTv;
    this.headerDivideView = headerDivideView;
    this.navBar = navBar;
    this.navBarBackIv = navBarBackIv;
    this.navBarMenuIv = navBarMenuIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is mandatory because the views are attached to it and then searched there; a null
    // parent fails with "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind(parent) can find
    // them among parent's descendants.
    inflater.inflate(R.layout.nav_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static NavBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.entry_title_tv;
      MarqueeTextView entryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (entryTitleTv == null) {
        break missingId;
      }

      id = R.id.header_divide_view;
      ImageView headerDivideView = ViewBindings.findChildViewById(rootView, id);
      if (headerDivideView == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      RelativeLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.nav_bar_back_iv;
      ImageView navBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (navBarBackIv == null) {
        break missingId;
      }

      id = R.id.nav_bar_menu_iv;
      ImageView navBarMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (navBarMenuIv == null) {
        break missingId;
      }

      return new NavBarBinding(rootView, entryTitleTv, headerDivideView, navBar, navBarBackIv,
          navBarMenuIv);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order; if nav_bar and nav_bar_menu_iv are both absent, only nav_bar is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
