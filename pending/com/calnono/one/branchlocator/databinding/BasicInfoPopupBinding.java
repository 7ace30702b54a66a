/*
 * Holds the views of the basic-info popup layout: the root LinearLayout, a nested binding for a
 * detailed info cell, a peek area, a separator, a pager container, a GlobileTabs strip and a
 * ViewPager. Inflation always ends in bind. bind looks up six children in a fixed order, wraps the
 * cell view in its own binding, and constructs the instance only when every check passes. The root
 * is exposed twice, as the private rootView behind getRoot and as the public rlTest1, and both
 * refer to the same view.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.calnono.globile.uicomponents.tabs.GlobileTabs;
import com.calnono.one.branchlocator.AppResources;

public final class BasicInfoPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellBasicInfoDetailedBinding cellBasicInfo;

  @NonNull
  public final LinearLayout llPeek;

  @NonNull
  public final LinearLayout rlTest1;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout viewPagerContainer;

  @NonNull
  public final GlobileTabs viewPagerTab;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public static BasicInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the view for that
    // container without adding it; the manual addView below is the only attach step.
    final View view = inflater.inflate(AppResources.layout.basic_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static BasicInfoPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each check writes id before its lookup, so after any break id names the view that failed and
    // the code after the block can report it.
    missingId: {
      id = AppResources.ViewIds.cell_basic_info;
      View cellBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (cellBasicInfo == null) {
        break missingId;
      }
      // The cell is found as a plain View and then handed to CellBasicInfoDetailedBinding.bind, so
      // any exception thrown inside that nested bind leaves this method directly and does not pass
      // through the missing-id message below.
      CellBasicInfoDetailedBinding binding_cellBasicInfo = CellBasicInfoDetailedBinding.bind(cellBasicInfo);

      id = AppResources.ViewIds.ll_peek;
      LinearLayout llPeek = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPeek == null) {
        break missingId;
      }

      // rlTest1 is the root itself cast to LinearLayout, not a lookup, so it has no null check of
      // its own and cannot trigger the missing-id path.
      LinearLayout rlTest1 = (LinearLayout) rootView;
      id = AppResources.ViewIds.separator;
      // The separator is kept as a plain View, so any view class under that id passes; only its
      // absence fails.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewPagerContainer;
      LinearLayout viewPagerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.view_pager_tab;
      // A view under view_pager_tab that is not a GlobileTabs makes this cast throw
      // ClassCastException rather than a missing-id error.
      GlobileTabs viewPagerTab = (GlobileTabs) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewpager;
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Example: if only view_pager_tab is absent, the first four checks pass, id is left at
      // view_pager_tab, the break skips this return, and the exception message names
      // view_pager_tab.
      return new BasicInfoPopupBinding((LinearLayout) rootView, binding_cellBasicInfo, llPeek,
          rlTest1, separator, viewPagerContainer, viewPagerTab, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only way to get an instance, and bind reaches it only with every
   * argument checked non-null.
   */
  private BasicInfoPopupBinding(@NonNull LinearLayout rootView,
      @NonNull CellBasicInfoDetailedBinding cellBasicInfo, @NonNull LinearLayout llPeek,
      @NonNull LinearLayout rlTest1, @NonNull View separator,
      @NonNull LinearLayout viewPagerContainer, @NonNull GlobileTabs viewPagerTab,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.cellBasicInfo = cellBasicInfo;
    this.llPeek = llPeek;
    this.rlTest1 = rlTest1;
    this.separator = separator;
    this.viewPagerContainer = viewPagerContainer;
    this.viewPagerTab = viewPagerTab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
