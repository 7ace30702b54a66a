/*
 * Turns the branch basic-info popup layout into an object with typed fields. inflate builds the
 * view tree from its layout resource and hands the root to bind. bind finds each required child by
 * id, in a fixed order, and stops at the first one that is absent. The result holds the root and
 * direct references to the peek row, the scroll container, the separator, the pager container, its
 * tab strip and the pager. All fields are final and set once in the private constructor, so the
 * binding always reflects the tree it was bound against.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.tabs.TabLayout;
import com.calnono.one.branchlocator.AppResources;
import com.calnono.one.branchlocator.BLViewPager;

public final class BranchBasicInfoPopupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout llPeek;

  public final NestedScrollView nsInfoPopup;

  /**
   * There is no id lookup for rlTest1: bind assigns it the root view itself, so it is the same
   * object that getRoot() returns.
   */
  public final ConstraintLayout rlTest1;

  public final View separator;

  public final LinearLayout viewPagerContainer;

  public final TabLayout viewPagerTab;

  public final BLViewPager viewpager;

  private BranchBasicInfoPopupBinding(ConstraintLayout rootView,
      LinearLayout llPeek, NestedScrollView nsInfoPopup,
      ConstraintLayout rlTest1, View separator,
      LinearLayout viewPagerContainer, TabLayout viewPagerTab,
      BLViewPager viewpager) {
    this.rootView = rootView;
    this.llPeek = llPeek;
    this.nsInfoPopup = nsInfoPopup;
    this.rlTest1 = rlTest1;
    this.separator = separator;
    this.viewPagerContainer = viewPagerContainer;
    this.viewPagerTab = viewPagerTab;
    this.viewpager = viewpager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BranchBasicInfoPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BranchBasicInfoPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use the parent's layout
    // params while attaching happens only through the addView below. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.branch_basic_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BranchBasicInfoPopupBinding bind(View rootView) {
    // A missing view leaves the block with its id still in 'id'.
    int id;
    missingId: {
      id = AppResources.ViewIds.ll_peek;
      LinearLayout llPeek = ViewBindings.findChildViewById(rootView, id);
      if (llPeek == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ns_info_popup;
      NestedScrollView nsInfoPopup = ViewBindings.findChildViewById(rootView, id);
      if (nsInfoPopup == null) {
        break missingId;
      }

      // This is a plain cast. A layout whose root is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout rlTest1 = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewPagerContainer;
      LinearLayout viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.view_pager_tab;
      TabLayout viewPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewpager;
      BLViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new BranchBasicInfoPopupBinding((ConstraintLayout) rootView, llPeek, nsInfoPopup,
          rlTest1, separator, viewPagerContainer, viewPagerTab, viewpager);
    }
    // Lookups run in field order, so only the first absent view is reported. For example, if both
    // separator and viewpager are missing, the message names separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
