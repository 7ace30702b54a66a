/*
 * Turns the branch detail tab layout into a binding made entirely of nested section bindings.
 * inflate builds the tree from its layout resource and passes the root to bind. bind finds eight
 * included sections by id and immediately wraps each one with its own binding type. Most of these
 * types are also used by the ATM tab binding, so the two tabs share section code.
 * BranchScheduleFragmentBinding is used only here. Lookups stop at the first id that is absent,
 * and that id is reported by resource name.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.branchlocator.AppResources;

public final class BlDetailBranchTabFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AtmAccessibilityFragmentBinding accessibilityView;

  /**
   * This section has the same binding type as basicServicesView in the ATM tab, but it is found
   * under the id basic_sevices_view.
   */
  public final AtmBasicServicesFragmentBinding basicSevicesView;

  public final BranchAndAtmClosingInBinding branchAndAtm;

  /**
   * The ATM tab keeps this same binding type as scheduleCashView, found under schedule_cash_view.
   * Here it is found under cash_schedule_view.
   */
  public final AtmScheduleCashFragmentBinding cashScheduleView;

  public final BranchFinancialServicesFragmentBinding financialView;

  public final BranchNewsAndWarningsFragmentBinding newsView;

  public final AtmPhoneFragmentBinding phoneView;

  public final BranchScheduleFragmentBinding scheduleViewBranch;

  private BlDetailBranchTabFragmentBinding(ConstraintLayout rootView,
      AtmAccessibilityFragmentBinding accessibilityView,
      AtmBasicServicesFragmentBinding basicSevicesView,
      BranchAndAtmClosingInBinding branchAndAtm,
      AtmScheduleCashFragmentBinding cashScheduleView,
      BranchFinancialServicesFragmentBinding financialView,
      BranchNewsAndWarningsFragmentBinding newsView,
      AtmPhoneFragmentBinding phoneView,
      BranchScheduleFragmentBinding scheduleViewBranch) {
    this.rootView = rootView;
    this.accessibilityView = accessibilityView;
    this.basicSevicesView = basicSevicesView;
    this.branchAndAtm = branchAndAtm;
    this.cashScheduleView = cashScheduleView;
    this.financialView = financialView;
    this.newsView = newsView;
    this.phoneView = phoneView;
    this.scheduleViewBranch = scheduleViewBranch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BlDetailBranchTabFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlDetailBranchTabFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the explicit addView below. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.layout.bl_detail_branch_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BlDetailBranchTabFragmentBinding bind(View rootView) {
    // A missing view leaves the block with its id still in 'id'.
    int id;
    missingId: {
      id = AppResources.ViewIds.accessibility_view;
      View accessibilityView = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityView == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. An exception thrown inside it is not caught
      // here, and later sections are never looked up.
      AtmAccessibilityFragmentBinding binding_accessibilityView = AtmAccessibilityFragmentBinding.bind(accessibilityView);

      id = AppResources.ViewIds.basic_sevices_view;
      View basicSevicesView = ViewBindings.findChildViewById(rootView, id);
      if (basicSevicesView == null) {
        break missingId;
      }
      AtmBasicServicesFragmentBinding binding_basicSevicesView = AtmBasicServicesFragmentBinding.bind(basicSevicesView);

      id = AppResources.ViewIds.branch_and_atm;
      View branchAndAtm = ViewBindings.findChildViewById(rootView, id);
      if (branchAndAtm == null) {
        break missingId;
      }
      // This uses the same BranchAndAtmClosingInBinding as the ATM tab, so its root must be a
      // ConstraintLayout.
      BranchAndAtmClosingInBinding binding_branchAndAtm = BranchAndAtmClosingInBinding.bind(branchAndAtm);

      id = AppResources.ViewIds.cash_schedule_view;
      View cashScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (cashScheduleView == null) {
        break missingId;
      }
      AtmScheduleCashFragmentBinding binding_cashScheduleView = AtmScheduleCashFragmentBinding.bind(cashScheduleView);

      id = AppResources.ViewIds.financial_view;
      View financialView = ViewBindings.findChildViewById(rootView, id);
      if (financialView == null) {
        break missingId;
      }
      BranchFinancialServicesFragmentBinding binding_financialView = BranchFinancialServicesFragmentBinding.bind(financialView);

      id = AppResources.ViewIds.news_view;
      View newsView = ViewBindings.findChildViewById(rootView, id);
      if (newsView == null) {
        break missingId;
      }
      BranchNewsAndWarningsFragmentBinding binding_newsView = BranchNewsAndWarningsFragmentBinding.bind(newsView);

      id = AppResources.ViewIds.phone_view;
      View phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }
      AtmPhoneFragmentBinding binding_phoneView = AtmPhoneFragmentBinding.bind(phoneView);

      id = AppResources.ViewIds.schedule_view_branch;
      View scheduleViewBranch = ViewBindings.findChildViewById(rootView, id);
      if (scheduleViewBranch == null) {
        break missingId;
      }
      // This is the last lookup. Only if it succeeds does control reach the constructor.
      BranchScheduleFragmentBinding binding_scheduleViewBranch = BranchScheduleFragmentBinding.bind(scheduleViewBranch);

      // The cast to ConstraintLayout is the only check made on the root's type. If the root is
      // some other type, this throws ClassCastException after all eight sections have been bound.
      return new BlDetailBranchTabFragmentBinding((ConstraintLayout) rootView,
          binding_accessibilityView, binding_basicSevicesView, binding_branchAndAtm,
          binding_cashScheduleView, binding_financialView, binding_newsView, binding_phoneView,
          binding_scheduleViewBranch);
    }
    // For example, if news_view and phone_view are both absent, the message names news_view,
    // because the lookup order matches the field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
