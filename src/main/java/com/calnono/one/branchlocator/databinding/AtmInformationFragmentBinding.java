/*
 * Binds the ATM information screen layout. The root LinearLayout holds nine FrameLayout slots, an
 * opening-hours block, a schedule icon pair, a title text and a separator line, fourteen required
 * children in all. Both inflate overloads produce the tree and call bind, which resolves each
 * child by id in declaration order. bind builds the instance only if every lookup succeeds; the
 * first missing id aborts with an exception naming it. Unlike several sibling layouts, no field
 * here points at the root itself, and the root is reachable only through getRoot.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.branchlocator.AppResources;
import com.calnono.one.branchlocator.BLTextView;

public final class AtmInformationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the next eight fields are FrameLayout slots; bind checks only that each id exists
   * under the root and is a FrameLayout, nothing about its contents.
   */
  @NonNull
  public final FrameLayout atmAccessibility;

  @NonNull
  public final FrameLayout atmAditionalServices;

  @NonNull
  public final FrameLayout atmBasicServicesFragment;

  @NonNull
  public final FrameLayout atmFees;

  @NonNull
  public final FrameLayout atmLoctionFragment;

  @NonNull
  public final FrameLayout atmNewsFragment;

  @NonNull
  public final FrameLayout atmPhoneFragment;

  @NonNull
  public final FrameLayout atmScheduleCashFragment;

  @NonNull
  public final FrameLayout branchFinancialServices;

  /**
   * imageSchedule (an ImageView) and imgSchedule (a RelativeLayout) come from two different ids,
   * image_schedule and img_schedule; swapping the ids in the layout would make one of the casts in
   * bind fail.
   */
  @NonNull
  public final ImageView imageSchedule;

  @NonNull
  public final RelativeLayout imgSchedule;

  /**
   * Kept as a plain View, so the separator may be any view class in the layout.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final BLTextView titleSchedule;

  /**
   * Declared as a LinearLayout, so the txt_opening_hours id must name a container in the layout,
   * not a text view, or the cast in bind throws.
   */
  @NonNull
  public final LinearLayout txtOpeningHours;

  @NonNull
  public static AtmInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is false, and adding to the parent
    // happens in the explicit step that follows, so the view is never added twice.
    final View view = inflater.inflate(AppResources.layout.atm_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AtmInformationFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // All fourteen checks share one labeled block: a failed check breaks out with id still set to
    // the id it just tried, and the constructor call at the end is skipped.
    missingId: {
      id = AppResources.ViewIds.atm_accessibility;
      // A view found under this id but of another class fails the cast with ClassCastException
      // before the null check runs; the same holds for every typed lookup below.
      FrameLayout atmAccessibility = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (atmAccessibility == null) {
        break missingId;
      }

      id = AppResources.ViewIds.atm_aditional_services;
      FrameLayout atmAditionalServices = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (atmAditionalServices == null) {
        break missingId;
      }

      id = AppResources.ViewIds.atm_basic_services_fragment;
      FrameLayout atmBasicServicesFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (atmBasicServicesFragment == null) {
        break missingId;
      }

      id = AppResources.ViewIds.atm_fees;
      FrameLayout atmFees = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (atmFees == null) {
        break missingId;
      }

      id = AppResources.ViewIds.atm_loction_fragment;
      FrameLayout atmLoctionFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (atmLoctionFragment == null) {
        break missingId;
      }

      id = AppResources.ViewIds.atm_news_fragment;
      FrameLayout atmNewsFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (atmNewsFragment == null) {
        break missingId;
      }

      id = AppResources.ViewIds.atm_phone_fragment;
      FrameLayout atmPhoneFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (atmPhoneFragment == null) {
        break missingId;
      }

      id = AppResources.ViewIds.atm_schedule_cash_fragment;
      FrameLayout atmScheduleCashFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (atmScheduleCashFragment == null) {
        break missingId;
      }

      id = AppResources.ViewIds.branch_financial_services;
      FrameLayout branchFinancialServices = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (branchFinancialServices == null) {
        break missingId;
      }

      // The two schedule icon ids are looked up back to back with different expected types,
      // ImageView first and RelativeLayout second.
      id = AppResources.ViewIds.image_schedule;
      ImageView imageSchedule = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSchedule == null) {
        break missingId;
      }

      id = AppResources.ViewIds.img_schedule;
      RelativeLayout imgSchedule = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgSchedule == null) {
        break missingId;
      }

      id = AppResources.ViewIds.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = AppResources.ViewIds.title_schedule;
      BLTextView titleSchedule = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleSchedule == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_opening_hours;
      LinearLayout txtOpeningHours = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtOpeningHours == null) {
        break missingId;
      }

      // Example: if only img_schedule is missing, the ten earlier lookups succeed, id ends at
      // img_schedule, the break skips this line, and the exception names img_schedule while
      // separatorLine and the later ids are never checked.
      return new AtmInformationFragmentBinding((LinearLayout) rootView, atmAccessibility,
          atmAditionalServices, atmBasicServicesFragment, atmFees, atmLoctionFragment,
          atmNewsFragment, atmPhoneFragment, atmScheduleCashFragment, branchFinancialServices,
          imageSchedule, imgSchedule, separatorLine, titleSchedule, txtOpeningHours);
    }
    // Converts the integer id left from the failed check into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only bind calls this, and only after all fourteen lookups returned non-null, so each public
   * field is non-null for the life of the instance.
   */
  private AtmInformationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout atmAccessibility, @NonNull FrameLayout atmAditionalServices,
      @NonNull FrameLayout atmBasicServicesFragment, @NonNull FrameLayout atmFees,
      @NonNull FrameLayout atmLoctionFragment, @NonNull FrameLayout atmNewsFragment,
      @NonNull FrameLayout atmPhoneFragment, @NonNull FrameLayout atmScheduleCashFragment,
      @NonNull FrameLayout branchFinancialServices, @NonNull ImageView imageSchedule,
      @NonNull RelativeLayout imgSchedule, @NonNull View separatorLine,
      @NonNull BLTextView titleSchedule, @NonNull LinearLayout txtOpeningHours) {
    this.rootView = rootView;
    this.atmAccessibility = atmAccessibility;
    this.atmAditionalServices = atmAditionalServices;
    this.atmBasicServicesFragment = atmBasicServicesFragment;
    this.atmFees = atmFees;
    this.atmLoctionFragment = atmLoctionFragment;
    this.atmNewsFragment = atmNewsFragment;
    this.atmPhoneFragment = atmPhoneFragment;
    this.atmScheduleCashFragment = atmScheduleCashFragment;
    this.branchFinancialServices = branchFinancialServices;
    this.imageSchedule = imageSchedule;
    this.imgSchedule = imgSchedule;
    this.separatorLine = separatorLine;
    this.titleSchedule = titleSchedule;
    this.txtOpeningHours = txtOpeningHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
