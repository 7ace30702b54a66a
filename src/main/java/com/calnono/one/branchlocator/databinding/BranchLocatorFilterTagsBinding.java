/*
 * Binds the branch_locator_filter_tags layout, rooted at a RelativeLayout, and exposes ten
 * children including a RecyclerView, BLTextViews, image views and layouts. inflate produces the
 * tree and passes its root to bind, which resolves the children by id in a fixed sequence before
 * calling the private constructor. No public field aliases the root; every one comes from an id
 * lookup. A missing child makes bind throw a NullPointerException with that child's resource name.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.branchlocator.AppResources;
import com.calnono.one.branchlocator.BLTextView;

public final class BranchLocatorFilterTagsBinding implements ViewBinding {
  /**
   * Returned by getRoot; its RelativeLayout type is enforced only by the cast at the end of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final BLTextView filterBadge;

  @NonNull
  public final ConstraintLayout filterRight;

  @NonNull
  public final BLTextView filterTagsBtnFilter;

  @NonNull
  public final LinearLayout filterTagsBtnScroll;

  /**
   * Only bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView filterTagsRecyclerView;

  @NonNull
  public final BLTextView filterTagsTxtNoFilters;

  @NonNull
  public final AppCompatImageView icFilter;

  @NonNull
  public final ImageView imgArrowFilters;

  @NonNull
  public final LinearLayout lineFiltersLeft;

  /**
   * Called only from bind, after all ten lookups returned views, so every field is non-null.
   */
  private BranchLocatorFilterTagsBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull BLTextView filterBadge, @NonNull ConstraintLayout filterRight,
      @NonNull BLTextView filterTagsBtnFilter, @NonNull LinearLayout filterTagsBtnScroll,
      @NonNull RecyclerView filterTagsRecyclerView, @NonNull BLTextView filterTagsTxtNoFilters,
      @NonNull AppCompatImageView icFilter, @NonNull ImageView imgArrowFilters,
      @NonNull LinearLayout lineFiltersLeft) {
    this.rootView = rootView;
    this.divider = divider;
    this.filterBadge = filterBadge;
    this.filterRight = filterRight;
    this.filterTagsBtnFilter = filterTagsBtnFilter;
    this.filterTagsBtnScroll = filterTagsBtnScroll;
    this.filterTagsRecyclerView = filterTagsRecyclerView;
    this.filterTagsTxtNoFilters = filterTagsTxtNoFilters;
    this.icFilter = icFilter;
    this.imgArrowFilters = imgArrowFilters;
    this.lineFiltersLeft = lineFiltersLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchLocatorFilterTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is detached and must be attached by the caller if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchLocatorFilterTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root, not parent, is returned and passed to
    // bind.
    View root = inflater.inflate(AppResources.layout.branch_locator_filter_tags, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchLocatorFilterTagsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the missing view's id in 'id' and skips the return.
    int id;
    // Lookups follow a fixed order. If divider and ic_filter are both absent, binding stops at
    // divider, the first check, and only that id is reported.
    missingId: {
      id = AppResources.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.ViewIds.filter_badge;
      // The lookup's result is cast to the local's type, so a view of another class under
      // filter_badge throws ClassCastException instead of taking the missing-id path.
      BLTextView filterBadge = ViewBindings.findChildViewById(rootView, id);
      if (filterBadge == null) {
        break missingId;
      }

      id = AppResources.ViewIds.filter_right;
      ConstraintLayout filterRight = ViewBindings.findChildViewById(rootView, id);
      if (filterRight == null) {
        break missingId;
      }

      id = AppResources.ViewIds.filter_tags_btn_filter;
      BLTextView filterTagsBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (filterTagsBtnFilter == null) {
        break missingId;
      }

      id = AppResources.ViewIds.filter_tags_btn_scroll;
      LinearLayout filterTagsBtnScroll = ViewBindings.findChildViewById(rootView, id);
      if (filterTagsBtnScroll == null) {
        break missingId;
      }

      id = AppResources.ViewIds.filter_tags_recycler_view;
      RecyclerView filterTagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterTagsRecyclerView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.filter_tags_txt_no_filters;
      BLTextView filterTagsTxtNoFilters = ViewBindings.findChildViewById(rootView, id);
      if (filterTagsTxtNoFilters == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ic_filter;
      AppCompatImageView icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }

      id = AppResources.ViewIds.img_arrow_filters;
      ImageView imgArrowFilters = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowFilters == null) {
        break missingId;
      }

      id = AppResources.ViewIds.line_filters_left;
      LinearLayout lineFiltersLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineFiltersLeft == null) {
        break missingId;
      }

      // Reached only when all ten lookups found views. The cast to RelativeLayout is the last
      // check and throws ClassCastException for any other root type.
      return new BranchLocatorFilterTagsBinding((RelativeLayout) rootView, divider, filterBadge,
          filterRight, filterTagsBtnFilter, filterTagsBtnScroll, filterTagsRecyclerView,
          filterTagsTxtNoFilters, icFilter, imgArrowFilters, lineFiltersLeft);
    }
    // Maps the id left by the failed step to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
