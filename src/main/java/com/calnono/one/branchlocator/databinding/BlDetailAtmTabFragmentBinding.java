/*
 * Turns the ATM detail tab layout into a tree of bindings. inflate builds the view tree and passes
 * the root to bind, which finds fourteen children by id. Eight of them are included sections. Each
 * of those is wrapped at once by calling its own binding type's bind on the found view, so callers
 * reach into the sections through nested bindings. The other six are plain views: the schedule
 * header pieces, the items container and the separator line. Lookups follow a fixed order, and the
 * first id that is absent ends binding with an exception that names it.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.branchlocator.AppResources;
import com.calnono.one.branchlocator.BLTextView;

public final class BlDetailAtmTabFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This field stores the nested binding, not the found view. The found view is used only as the
   * argument to that binding's bind.
   */
  public final AtmAccessibilityFragmentBinding accessibilityView;

  public final AtmBasicServicesFragmentBinding basicServicesView;

  /**
   * This is filled by BranchAndAtmClosingInBinding.bind, whose own root cast requires the included
   * view to be a ConstraintLayout.
   */
  public final BranchAndAtmClosingInBinding branchAndAtm;

  public final BranchFinancialServicesFragmentBinding financialServicesView;

  /**
   * The RelativeLayout container for the schedule header. The ImageView inside it is kept
   * separately in scheduleImage.
   */
  public final RelativeLayout imgSchedule;

  public final LinearLayout itemsContainer;

  public final AtmLocationFragmentBinding locationView;

  public final BranchNewsAndWarningsFragmentBinding newsAndWarningsView;

  public final AtmPhoneFragmentBinding phoneView;

  public final AtmScheduleCashFragmentBinding scheduleCashView;

  public final ImageView scheduleImage;

  public final LinearLayout scheduleOpeningHours;

  public final BLTextView scheduleTitle;

  public final View separatorLine;

  private BlDetailAtmTabFragmentBinding(ConstraintLayout rootView,
      AtmAccessibilityFragmentBinding accessibilityView,
      AtmBasicServicesFragmentBinding basicServicesView,
      BranchAndAtmClosingInBinding branchAndAtm,
      BranchFinancialServicesFragmentBinding financialServicesView,
      RelativeLayout imgSchedule, LinearLayout itemsContainer,
      AtmLocationFragmentBinding locationView,
      BranchNewsAndWarningsFragmentBinding newsAndWarningsView,
      AtmPhoneFragmentBinding phoneView,
      AtmScheduleCashFragmentBinding scheduleCashView, ImageView scheduleImage,
      LinearLayout scheduleOpeningHours, BLTextView scheduleTitle,
      View separatorLine) {
    this.rootView = rootView;
    this.accessibilityView = accessibilityView;
    this.basicServicesView = basicServicesView;
    this.branchAndAtm = branchAndAtm;
    this.financialServicesView = financialServicesView;
    this.imgSchedule = imgSchedule;
    this.itemsContainer = itemsContainer;
    this.locationView = locationView;
    this.newsAndWarningsView = newsAndWarningsView;
    this.phoneView = phoneView;
    this.scheduleCashView = scheduleCashView;
    this.scheduleImage = scheduleImage;
    this.scheduleOpeningHours = scheduleOpeningHours;
    this.scheduleTitle = scheduleTitle;
    this.separatorLine = separatorLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BlDetailAtmTabFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlDetailAtmTabFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so bind always receives the
    // inflated root itself. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(AppResources.layout.bl_detail_atm_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BlDetailAtmTabFragmentBinding bind(View rootView) {
    // A missing view leaves the block with its id still in 'id'.
    int id;
    missingId: {
      id = AppResources.ViewIds.accessibility_view;
      // A null from findChildViewById is the only thing that triggers the break. No type check is
      // made on the found view before it is handed to a nested bind.
      View accessibilityView = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityView == null) {
        break missingId;
      }
      // The nested bind runs right after each lookup. If it fails, for example because a child
      // inside the included layout is missing, its own exception propagates unchanged and the
      // remaining lookups here never run.
      AtmAccessibilityFragmentBinding binding_accessibilityView = AtmAccessibilityFragmentBinding.bind(accessibilityView);

      id = AppResources.ViewIds.basic_services_view;
      View basicServicesView = ViewBindings.findChildViewById(rootView, id);
      if (basicServicesView == null) {
        break missingId;
      }
      AtmBasicServicesFragmentBinding binding_basicServicesView = AtmBasicServicesFragmentBinding.bind(basicServicesView);

      id = AppResources.ViewIds.branch_and_atm;
      View branchAndAtm = ViewBindings.findChildViewById(rootView, id);
      if (branchAndAtm == null) {
        break missingId;
      }
      // This nested bind has its own order of checks. A missing bl_circle_view inside the included
      // view throws from there and names that id, not branch_and_atm.
      BranchAndAtmClosingInBinding binding_branchAndAtm = BranchAndAtmClosingInBinding.bind(branchAndAtm);

      id = AppResources.ViewIds.financial_services_view;
      View financialServicesView = ViewBindings.findChildViewById(rootView, id);
      if (financialServicesView == null) {
        break missingId;
      }
      BranchFinancialServicesFragmentBinding binding_financialServicesView = BranchFinancialServicesFragmentBinding.bind(financialServicesView);

      // From here on, the lookups mix plain views with included sections. Plain views are kept as
      // found and are not wrapped.
      id = AppResources.ViewIds.img_schedule;
      RelativeLayout imgSchedule = ViewBindings.findChildViewById(rootView, id);
      if (imgSchedule == null) {
        break missingId;
      }

      id = AppResources.ViewIds.items_container;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.location_view;
      View locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }
      AtmLocationFragmentBinding binding_locationView = AtmLocationFragmentBinding.bind(locationView);

      id = AppResources.ViewIds.news_and_warnings_view;
      View newsAndWarningsView = ViewBindings.findChildViewById(rootView, id);
      if (newsAndWarningsView == null) {
        break missingId;
      }
      BranchNewsAndWarningsFragmentBinding binding_newsAndWarningsView = BranchNewsAndWarningsFragmentBinding.bind(newsAndWarningsView);

      id = AppResources.ViewIds.phone_view;
      View phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }
      AtmPhoneFragmentBinding binding_phoneView = AtmPhoneFragmentBinding.bind(phoneView);

      id = AppResources.ViewIds.schedule_cash_view;
      View scheduleCashView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCashView == null) {
        break missingId;
      }
      AtmScheduleCashFragmentBinding binding_scheduleCashView = AtmScheduleCashFragmentBinding.bind(scheduleCashView);

      id = AppResources.ViewIds.schedule_image;
      ImageView scheduleImage = ViewBindings.findChildViewById(rootView, id);
      if (scheduleImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.schedule_opening_hours;
      LinearLayout scheduleOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOpeningHours == null) {
        break missingId;
      }

      id = AppResources.ViewIds.schedule_title;
      BLTextView scheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // The root cast comes only after every lookup has succeeded. A root of the wrong type
      // therefore shows up as ClassCastException, not as the missing-view exception.
      return new BlDetailAtmTabFragmentBinding((ConstraintLayout) rootView,
          binding_accessibilityView, binding_basicServicesView, binding_branchAndAtm,
          binding_financialServicesView, imgSchedule, itemsContainer, binding_locationView,
          binding_newsAndWarningsView, binding_phoneView, binding_scheduleCashView, scheduleImage,
          scheduleOpeningHours, scheduleTitle, separatorLine);
    }
    // The id left in 'id' is the first one whose lookup returned null. For example, if
    // img_schedule and schedule_title are both absent, the message names img_schedule, because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
