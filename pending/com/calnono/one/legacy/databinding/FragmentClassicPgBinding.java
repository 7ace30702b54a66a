/*
 * Collects the classic page layout's views into one immutable holder. inflate loads the layout
 * under an optional parent and passes the root to bind. bind looks up each child view by resource
 * id and stops at the first required one it cannot find. Every field is set once in the private
 * constructor, so a binding exists only when every required view was found. The root
 * CoordinatorLayout returned by getRoot is also exposed as coordinator.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLinkView;
import com.calnono.one.presentation.view.toolbar.GpOneTopBar;
import com.calnono.one.ui.compose.searchbar.GpSearchBarWrapperView;

import es.landatec.apps.mobile.features.garvalix.chevron.WhatsNewBubbleView;

public final class FragmentClassicPgBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to CoordinatorLayout, so a root of
   * another type fails with ClassCastException once bind reaches that cast, after the app bar,
   * shadow and toolbar lookups.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View shadowView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Same object as rootView. bind takes it from the cast root rather than from a child lookup, so
   * it needs no id and can never trigger the missing-view error.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The only nullable field. bind looks it up without setting id or checking the result, so a
   * missing container never throws, and callers must test it for null before use.
   */
  @Nullable
  public final LinearLayout container;

  @NonNull
  public final FlameActionLinkView actionLink;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GpSearchBarWrapperView searchBar;

  @NonNull
  public final GpOneTopBar topBar;

  @NonNull
  public final WhatsNewBubbleView whatsNewBubble;

  private FragmentClassicPgBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View shadowView, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView recyclerView,
      @Nullable LinearLayout container, @NonNull FlameActionLinkView actionLink,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ConstraintLayout contentLayout,
      @NonNull GpSearchBarWrapperView searchBar, @NonNull GpOneTopBar topBar,
      @NonNull WhatsNewBubbleView whatsNewBubble) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.shadowView = shadowView;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.recyclerView = recyclerView;
    this.container = container;
    this.actionLink = actionLink;
    this.swipeRefresh = swipeRefresh;
    this.contentLayout = contentLayout;
    this.searchBar = searchBar;
    this.topBar = topBar;
    this.whatsNewBubble = whatsNewBubble;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassicPgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassicPgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the layout's own root, which bind needs. Attaching is done as a
    // separate step below.
    View root = inflater.inflate(LayoutIds.fragment_classic_pg, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassicPgBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break the thrown message names the
    // view that was missing.
    int id;
    // Each required lookup breaks out of this labeled block on null. Only a full pass reaches the
    // return inside it, and leaving the block by break always leads to the throw below.
    missingId: {
      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = ResourceIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      LinearLayout container = ViewBindings.findChildViewById(rootView, ResourceIds.container);

      id = ResourceIds.action_link;
      FlameActionLinkView actionLink = ViewBindings.findChildViewById(rootView, id);
      if (actionLink == null) {
        break missingId;
      }

      id = ResourceIds.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ResourceIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.search_bar;
      GpSearchBarWrapperView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ResourceIds.top_bar;
      GpOneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = ResourceIds.whats_new_bubble;
      WhatsNewBubbleView whatsNewBubble = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewBubble == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as coordinator. The arguments must
      // follow the constructor's parameter order.
      return new FragmentClassicPgBinding((CoordinatorLayout) rootView, appBar, shadowView,
          collapsingToolbar, coordinator, recyclerView, container, actionLink, swipeRefresh,
          contentLayout, searchBar, topBar, whatsNewBubble);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows,
    // for example, the top bar's resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
