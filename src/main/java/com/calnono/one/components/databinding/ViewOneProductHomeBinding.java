/*
 * Binds a product home screen whose CoordinatorLayout root holds an app bar with a collapsing
 * toolbar, top and bottom linear layouts and a shortcuts group. It also holds frame layouts for
 * the header, banner, carousel, shortcuts, content and footer. inflate builds the layout without
 * attaching it, optionally adds it to a parent, and passes the root to bind. bind finds the eleven
 * children in a fixed sequence and builds the binding only when all are present; otherwise it
 * throws a NullPointerException with the missing view's resource name.
 */
package com.calnono.one.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class ViewOneProductHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it receives, so it is the same object
   * passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final FrameLayout carouselFrame;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final FlameShortcutsRoundedGroupView shortcutsGroup;

  @NonNull
  public final FrameLayout shortcutsFrame;

  private ViewOneProductHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout bannerFrame,
      @NonNull FrameLayout carouselFrame, @NonNull FrameLayout contentFrame,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout footerFrame,
      @NonNull FrameLayout headerFrame, @NonNull LinearLayout bottomLinearLayout,
      @NonNull LinearLayout topLinearLayout,
      @NonNull FlameShortcutsRoundedGroupView shortcutsGroup,
      @NonNull FrameLayout shortcutsFrame) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerFrame = bannerFrame;
    this.carouselFrame = carouselFrame;
    this.contentFrame = contentFrame;
    this.collapsingToolbar = collapsingToolbar;
    this.footerFrame = footerFrame;
    this.headerFrame = headerFrame;
    this.bottomLinearLayout = bottomLinearLayout;
    this.topLinearLayout = topLinearLayout;
    this.shortcutsGroup = shortcutsGroup;
    this.shortcutsFrame = shortcutsFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOneProductHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, leaving the caller to attach it; until then the root's
    // layout attributes have no container to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOneProductHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout parameters matching parent's
    // type while keeping attachment under this method's control; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.view_one_product_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOneProductHomeBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first and breaks on null, so the exception always names the earliest
    // missing view in this sequence. For example, with shortcutsGroup and footerFrame both absent,
    // shortcutsGroup is reported.
    int id;
    missingId: {
      id = ViewIds.product_home_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.product_home_header_frame;
      FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = ViewIds.product_home_banner_frame;
      FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = ViewIds.product_home_carousel_frame;
      FrameLayout carouselFrame = ViewBindings.findChildViewById(rootView, id);
      if (carouselFrame == null) {
        break missingId;
      }

      id = ViewIds.product_home_collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.product_home_bottom_linear_layout;
      LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.product_home_shortcuts_frame;
      FrameLayout shortcutsFrame = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsFrame == null) {
        break missingId;
      }

      id = ViewIds.product_home_top_linear_layout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.product_home_shortcuts_group;
      FlameShortcutsRoundedGroupView shortcutsGroup = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsGroup == null) {
        break missingId;
      }

      id = ViewIds.product_home_content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.product_home_footer_frame;
      FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed, so a missing child is
      // reported before a wrong root type would raise ClassCastException.
      return new ViewOneProductHomeBinding((CoordinatorLayout) rootView, appBar, bannerFrame,
          carouselFrame, contentFrame, collapsingToolbar, footerFrame, headerFrame,
          bottomLinearLayout, topLinearLayout, shortcutsGroup, shortcutsFrame);
    }
    // Reached only by a break from the block above; on success the method has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
