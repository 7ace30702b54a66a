/*
 * Binds the filter screen's layout into typed view references: inflate builds the view tree, and
 * bind looks up nine required children by id, in a fixed order, and stores them in final fields.
 * The toolbar child is itself wrapped in a ToolbarMainMapBinding, so its own lookups run inside
 * this bind. If any child is missing, bind throws a NullPointerException naming the first id it
 * failed to find, so no partly bound instance is ever returned.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.branchlocator.AppResources;
import com.calnono.one.branchlocator.BLTextView;

public final class ActivityBranchFiltersBinding implements ViewBinding {
  @NonNull
  public final BLTextView btnDeleteFilters;

  @NonNull
  public final RelativeLayout filterBtnFilter;

  @NonNull
  public final NestedScrollView filterScrollView;

  @NonNull
  public final RelativeLayout layoutBackAndApply;

  @NonNull
  public final RecyclerView mostPopularList;

  @NonNull
  public final RecyclerView othersList;

  /**
   * Nested binding over the included toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarMainMapBinding toolbar;

  @NonNull
  public final BLTextView txtHeaderFilters;

  @NonNull
  public final BLTextView txtSeeAll;

  private ActivityBranchFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull BLTextView btnDeleteFilters, @NonNull RelativeLayout filterBtnFilter,
      @NonNull NestedScrollView filterScrollView, @NonNull RelativeLayout layoutBackAndApply,
      @NonNull RecyclerView mostPopularList, @NonNull RecyclerView othersList,
      @NonNull ToolbarMainMapBinding toolbar, @NonNull BLTextView txtHeaderFilters,
      @NonNull BLTextView txtSeeAll) {
    this.rootView = rootView;
    this.btnDeleteFilters = btnDeleteFilters;
    this.filterBtnFilter = filterBtnFilter;
    this.filterScrollView = filterScrollView;
    this.layoutBackAndApply = layoutBackAndApply;
    this.mostPopularList = mostPopularList;
    this.othersList = othersList;
    this.toolbar = toolbar;
    this.txtHeaderFilters = txtHeaderFilters;
    this.txtSeeAll = txtSeeAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The inflated root, which bind casts to RelativeLayout; getRoot hands back this same object.
   */
  private final RelativeLayout rootView;

  @NonNull
  public static ActivityBranchFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching LayoutParams; the addView below
    // does the attaching when it is requested.
    View root = inflater.inflate(AppResources.layout.activity_branch_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBranchFiltersBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = AppResources.ViewIds.btn_delete_filters;
      // Lookup order decides the reported id: if both this view and txt_see_all are absent, the
      // message names btn_delete_filters.
      BLTextView btnDeleteFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFilters == null) {
        break missingId;
      }

      id = AppResources.ViewIds.filter_btn_filter;
      RelativeLayout filterBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (filterBtnFilter == null) {
        break missingId;
      }

      id = AppResources.ViewIds.filter_scroll_view;
      NestedScrollView filterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filterScrollView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_back_and_apply;
      RelativeLayout layoutBackAndApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackAndApply == null) {
        break missingId;
      }

      id = AppResources.ViewIds.most_popular_list;
      RecyclerView mostPopularList = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.others_list;
      RecyclerView othersList = ViewBindings.findChildViewById(rootView, id);
      if (othersList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.toolbar;
      // This is fetched as a plain View. ToolbarMainMapBinding.bind then does its own lookups on
      // it and may throw its own missing-view error before the later ids are checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMainMapBinding binding_toolbar = ToolbarMainMapBinding.bind(toolbar);

      id = AppResources.ViewIds.txt_header_filters;
      BLTextView txtHeaderFilters = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderFilters == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_see_all;
      BLTextView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityBranchFiltersBinding((RelativeLayout) rootView, btnDeleteFilters,
          filterBtnFilter, filterScrollView, layoutBackAndApply, mostPopularList, othersList,
          binding_toolbar, txtHeaderFilters, txtSeeAll);
    }
    // Resolves the last id tried to its full name, of the form package:id/txt_see_all, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
