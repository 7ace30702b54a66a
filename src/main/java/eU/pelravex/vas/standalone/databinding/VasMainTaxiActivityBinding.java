/*
 * Binds the taxi activity layout: a CoordinatorLayout root with an app bar, toolbar, search field,
 * search layout, tab layout, view pager, swipe-refresh layout and image view. Both inflate
 * overloads create the layout detached, attach it to the parent only on request, and finish in
 * bind. bind looks up nine children one by one, stops at the first missing ID and throws with its
 * resource name. Only when all nine are found does it cast the root and build the binding, which
 * exposes every view as a public final field.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import eu.pelravex.vas.ui.widget.swipetorefresh.FixedSwipeRefreshLayout;

public final class VasMainTaxiActivityBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  /**
   * Looked up by taxi_image_view and checked last, so its absence is reported only after the other
   * eight views were found.
   */
  public final ImageView imageView;

  public final LinearLayout layout;

  public final FixedSwipeRefreshLayout refreshLayout;

  /**
   * Found by taxi_search_layout. It is separate from searchField, which is looked up by
   * search_field.
   */
  public final RelativeLayout searchLayout;

  public final EditText searchField;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  public static VasMainTaxiActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasMainTaxiActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
          boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(LayoutIds.vas_main_taxi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Parameters follow bind's lookup order exactly, which differs from field declaration order.
   * Reordering the lookups or parameters requires matching the call at the end of bind.
   */
  private VasMainTaxiActivityBinding(CoordinatorLayout rootView, LinearLayout layout,
      RelativeLayout searchLayout, AppBarLayout appBar, EditText searchField,
      FixedSwipeRefreshLayout refreshLayout, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager,
      ImageView imageView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageView = imageView;
    this.layout = layout;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.searchField = searchField;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static VasMainTaxiActivityBinding bind(View rootView) {
    int id;
    // Each step assigns id before the lookup. For example, if layout, search layout and app bar
    // are found but search_field is not, the break leaves id as search_field and the exception
    // names it.
    missingId: {
      id = ViewIds.taxi_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.taxi_search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = ViewIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // Uses the same ViewIds.refresh_layout constant as the events activity binding. The search
      // covers only the children of this root.
      id = ViewIds.refresh_layout;
      FixedSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.taxi_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.taxi_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing view is reported before a
      // wrong root type would be.
      return new VasMainTaxiActivityBinding((CoordinatorLayout) rootView, layout, searchLayout, appBar, searchField, refreshLayout, tabLayout, toolbar, viewPager, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
