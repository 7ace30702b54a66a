/*
 * Binds the branch_information_fragment layout, whose LinearLayout root holds six FrameLayout
 * children that bind finds by id. inflate builds the tree and delegates to bind. bind collects the
 * six containers one by one and only then constructs the binding, so each public field is non-null
 * once a binding exists. The first absent container stops binding with a NullPointerException that
 * names its resource id.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.branchlocator.AppResources;

public final class BranchInformationFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout when building, so any other
   * root type fails at that cast after all six lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout branchAccessibilityFragment;

  @NonNull
  public final FrameLayout branchFinancialServices;

  @NonNull
  public final FrameLayout branchNewsAndWarningsFragment;

  @NonNull
  public final FrameLayout branchPhoneFragment;

  @NonNull
  public final FrameLayout branchScheduleCashFragment;

  @NonNull
  public final FrameLayout branchScheduleFragment;

  private BranchInformationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout branchAccessibilityFragment,
      @NonNull FrameLayout branchFinancialServices,
      @NonNull FrameLayout branchNewsAndWarningsFragment,
      @NonNull FrameLayout branchPhoneFragment, @NonNull FrameLayout branchScheduleCashFragment,
      @NonNull FrameLayout branchScheduleFragment) {
    this.rootView = rootView;
    this.branchAccessibilityFragment = branchAccessibilityFragment;
    this.branchFinancialServices = branchFinancialServices;
    this.branchNewsAndWarningsFragment = branchNewsAndWarningsFragment;
    this.branchPhoneFragment = branchPhoneFragment;
    this.branchScheduleCashFragment = branchScheduleCashFragment;
    this.branchScheduleFragment = branchScheduleFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is always the layout root that bind expects.
    View root = inflater.inflate(AppResources.layout.branch_information_fragment, parent, false);
    // A true flag requires a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchInformationFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the missing view's id in 'id' and skips the return.
    int id;
    // Order sets which id is reported: if both branch_phone_fragment and branch_schedule_fragment
    // are absent, the message names branch_phone_fragment, which is checked first.
    missingId: {
      id = AppResources.ViewIds.branch_accessibility_fragment;
      FrameLayout branchAccessibilityFragment = ViewBindings.findChildViewById(rootView, id);
      if (branchAccessibilityFragment == null) {
        break missingId;
      }

      id = AppResources.ViewIds.branch_financial_services;
      FrameLayout branchFinancialServices = ViewBindings.findChildViewById(rootView, id);
      if (branchFinancialServices == null) {
        break missingId;
      }

      id = AppResources.ViewIds.branch_news_and_warnings_fragment;
      FrameLayout branchNewsAndWarningsFragment = ViewBindings.findChildViewById(rootView, id);
      if (branchNewsAndWarningsFragment == null) {
        break missingId;
      }

      id = AppResources.ViewIds.branch_phone_fragment;
      FrameLayout branchPhoneFragment = ViewBindings.findChildViewById(rootView, id);
      if (branchPhoneFragment == null) {
        break missingId;
      }

      id = AppResources.ViewIds.branch_schedule_cash_fragment;
      FrameLayout branchScheduleCashFragment = ViewBindings.findChildViewById(rootView, id);
      if (branchScheduleCashFragment == null) {
        break missingId;
      }

      id = AppResources.ViewIds.branch_schedule_fragment;
      FrameLayout branchScheduleFragment = ViewBindings.findChildViewById(rootView, id);
      if (branchScheduleFragment == null) {
        break missingId;
      }

      return new BranchInformationFragmentBinding((LinearLayout) rootView,
          branchAccessibilityFragment, branchFinancialServices, branchNewsAndWarningsFragment,
          branchPhoneFragment, branchScheduleCashFragment, branchScheduleFragment);
    }
    // Resolves the int id left by the failed step into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
