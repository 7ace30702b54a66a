/*
 * Binds the branch_locator_maps layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind, which finds each required child by id and passes them all to
 * the private constructor. The root must be a CoordinatorLayout and is exposed twice, through
 * getRoot and the coordinatorLayout field, as the same object. Any missing child stops binding
 * with a NullPointerException naming the absent id, so a caller never gets a partly filled
 * binding.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.calnono.globile.uicomponents.tabs.GlobileTabs;
import com.calnono.one.branchlocator.AppResources;
import com.calnono.one.branchlocator.BLAutoCompleteTextView;
import com.calnono.one.branchlocator.filters.FilterTagsView;

public final class BranchLocatorMapsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind sets it to the same view as
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout blMapsCl;

  /**
   * Not looked up by id: bind fills it with the root view cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FilterTagsView filterTagsList;

  @NonNull
  public final AppCompatImageView icSearchArea;

  @NonNull
  public final BLAutoCompleteTextView inputSearchAutocomplete;

  @NonNull
  public final GlobileTabs viewPagerTab;

  @NonNull
  public final ViewPager viewpager;

  private BranchLocatorMapsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout blMapsCl, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FilterTagsView filterTagsList, @NonNull AppCompatImageView icSearchArea,
      @NonNull BLAutoCompleteTextView inputSearchAutocomplete, @NonNull GlobileTabs viewPagerTab,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.blMapsCl = blMapsCl;
    this.coordinatorLayout = coordinatorLayout;
    this.filterTagsList = filterTagsList;
    this.icSearchArea = icSearchArea;
    this.inputSearchAutocomplete = inputSearchAutocomplete;
    this.viewPagerTab = viewPagerTab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchLocatorMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchLocatorMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent; parent only supplies layout params. Adding the root by hand
    // afterwards keeps bind working on that root.
    View root = inflater.inflate(AppResources.layout.branch_locator_maps, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchLocatorMapsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the missing view's id in 'id' and skips the return.
    int id;
    // Lookups run in a fixed order, so when several children are missing the error names only the
    // first: with bl_maps_cl absent, the message names it even if every other id is absent too.
    missingId: {
      id = AppResources.ViewIds.bl_maps_cl;
      ConstraintLayout blMapsCl = ViewBindings.findChildViewById(rootView, id);
      if (blMapsCl == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a root that is not a CoordinatorLayout fails
      // with ClassCastException only once bl_maps_cl has been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = AppResources.ViewIds.filter_tags_list;
      FilterTagsView filterTagsList = ViewBindings.findChildViewById(rootView, id);
      if (filterTagsList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ic_search_area;
      AppCompatImageView icSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (icSearchArea == null) {
        break missingId;
      }

      id = AppResources.ViewIds.input_search_autocomplete;
      BLAutoCompleteTextView inputSearchAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (inputSearchAutocomplete == null) {
        break missingId;
      }

      id = AppResources.ViewIds.view_pager_tab;
      GlobileTabs viewPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new BranchLocatorMapsBinding((CoordinatorLayout) rootView, blMapsCl,
          coordinatorLayout, filterTagsList, icSearchArea, inputSearchAutocomplete, viewPagerTab,
          viewpager);
    }
    // Turns the stored int id into the resource's full name, so the exception message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
