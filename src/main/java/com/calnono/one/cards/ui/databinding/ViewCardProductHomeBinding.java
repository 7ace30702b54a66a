/*
 * Binds the view_card_product_home layout, whose root is a CoordinatorLayout, to thirteen typed
 * child references. They cover the app bar, the collapsing toolbar, the header, top, bottom,
 * content, loader and footer frames and containers, a compose view, a loader and a shortcuts
 * group. The inflate overloads load the layout and hand the root to bind. bind resolves every
 * child by id in a fixed order and only then calls the private constructor, so a returned binding
 * never holds a null field. A layout lacking any of these ids makes bind throw instead.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calnono.flame.components.view.v2.loader.FlameSmallLoaderView;
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupView;

public final class ViewCardProductHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is not looked up by id but cast from the
   * view given to bind.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final FrameLayout bottomFrame;

  public final LinearLayout bottomContainer;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final FrameLayout contentFrame;

  public final ComposeView composeView;

  public final FrameLayout footerFrame;

  public final FrameLayout headerFrame;

  public final FlameSmallLoaderView loader;

  public final FrameLayout loaderFrame;

  public final FlameShortcutsRoundedGroupView shortcutsGroup;

  public final FrameLayout topFrame;

  public final LinearLayout topContainer;

  /**
   * Parameters follow field order, which is not the order bind looks the views up in; the call in
   * bind maps each local to its slot by position, so reordering parameters needs that call updated
   * too.
   */
  private ViewCardProductHomeBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, FrameLayout bottomFrame,
      LinearLayout bottomContainer, CollapsingToolbarLayout collapsingToolbar,
      FrameLayout contentFrame, ComposeView composeView,
      FrameLayout footerFrame, FrameLayout headerFrame,
      FlameSmallLoaderView loader, FrameLayout loaderFrame,
      FlameShortcutsRoundedGroupView shortcutsGroup, FrameLayout topFrame,
      LinearLayout topContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomFrame = bottomFrame;
    this.bottomContainer = bottomContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.composeView = composeView;
    this.footerFrame = footerFrame;
    this.headerFrame = headerFrame;
    this.loader = loader;
    this.loaderFrame = loaderFrame;
    this.shortcutsGroup = shortcutsGroup;
    this.topFrame = topFrame;
    this.topContainer = topContainer;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ViewCardProductHomeBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static ViewCardProductHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.view_card_product_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the thirteen children one at a time; the first null lookup stops the chain and leaves
   * id naming that view. For example, if both content_frame and loader were absent, the second
   * check breaks out first and the message names content_frame, not loader.
   */
  public static ViewCardProductHomeBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdIds.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = IdIds.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = IdIds.shortcuts_group;
      FlameShortcutsRoundedGroupView shortcutsGroup = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsGroup == null) {
        break missingId;
      }

      id = IdIds.loader;
      FlameSmallLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = IdIds.loader_frame;
      FrameLayout loaderFrame = ViewBindings.findChildViewById(rootView, id);
      if (loaderFrame == null) {
        break missingId;
      }

      id = IdIds.header_frame;
      FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = IdIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = IdIds.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = IdIds.top_frame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = IdIds.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = IdIds.bottom_frame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = IdIds.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = IdIds.footer_frame;
      FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root; a layout with any other root type fails here
      // with ClassCastException, after all children were already found.
      return new ViewCardProductHomeBinding((CoordinatorLayout) rootView, appBarLayout,
          bottomFrame, bottomContainer, collapsingToolbar, contentFrame, composeView, footerFrame,
          headerFrame, loader, loaderFrame, shortcutsGroup, topFrame, topContainer);
    }
    // getResourceName turns the numeric id into its resource name for the message; the exception
    // type is NullPointerException even though no null reference was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
