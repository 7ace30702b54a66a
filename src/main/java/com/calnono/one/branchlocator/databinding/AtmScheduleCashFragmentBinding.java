/*
 * Binds the ATM on-site cash schedule layout: a root ConstraintLayout holding an icon ImageView
 * and its RelativeLayout frame, two LinearLayout blocks, and two BLTextView children. The inflate
 * overloads produce the tree and call bind. bind checks six children by id in a fixed order and
 * also exposes the root as mainContainer. It constructs the instance only if all lookups succeed;
 * otherwise it throws naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.branchlocator.AppResources;
import com.calnono.one.branchlocator.BLTextView;

public final class AtmScheduleCashFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageOnSiteAtmSchedule;

  @NonNull
  public final RelativeLayout imgSchedule;

  @NonNull
  public final LinearLayout llBillPayments;

  /**
   * mainContainer is the root itself, so it equals getRoot() and never goes through an id check.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final LinearLayout schedule;

  @NonNull
  public final BLTextView tvScheduleCash;

  @NonNull
  public final BLTextView txtTitle;

  @NonNull
  public static AtmScheduleCashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller must add the returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmScheduleCashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; the view is attached, if
    // at all, by the explicit addView below.
    final View view = inflater.inflate(AppResources.layout.atm_schedule_cash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AtmScheduleCashFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A failed check breaks out of this labeled block with id still holding its own id, which the
    // code after the block turns into the error message.
    missingId: {
      id = AppResources.ViewIds.image_on_site_atm_schedule;
      ImageView imageOnSiteAtmSchedule = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOnSiteAtmSchedule == null) {
        break missingId;
      }

      // The img_schedule lookup runs only within this layout's root and expects a RelativeLayout;
      // a view of another class under that id makes the cast throw.
      id = AppResources.ViewIds.img_schedule;
      RelativeLayout imgSchedule = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgSchedule == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ll_bill_payments;
      LinearLayout llBillPayments = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBillPayments == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than found by id, so it adds no missing-id case; a
      // root that is not a ConstraintLayout throws ClassCastException here, after three children
      // were already found.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;
      id = AppResources.ViewIds.schedule;
      LinearLayout schedule = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      // tvScheduleCash must be a BLTextView; only its absence leads to the missing-id exception, a
      // wrong class fails the cast.
      id = AppResources.ViewIds.tvScheduleCash;
      BLTextView tvScheduleCash = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleCash == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_title;
      BLTextView txtTitle = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Example: if ll_bill_payments is absent, the first two lookups pass, id holds
      // ll_bill_payments, the break skips the root cast and this return, and the message names
      // ll_bill_payments.
      return new AtmScheduleCashFragmentBinding((ConstraintLayout) rootView, imageOnSiteAtmSchedule,
          imgSchedule, llBillPayments, mainContainer, schedule, tvScheduleCash, txtTitle);
    }
    // Converts the stored integer id into its resource name so the thrown message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AtmScheduleCashFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOnSiteAtmSchedule, @NonNull RelativeLayout imgSchedule,
      @NonNull LinearLayout llBillPayments, @NonNull ConstraintLayout mainContainer,
      @NonNull LinearLayout schedule, @NonNull BLTextView tvScheduleCash,
      @NonNull BLTextView txtTitle) {
    this.rootView = rootView;
    this.imageOnSiteAtmSchedule = imageOnSiteAtmSchedule;
    this.imgSchedule = imgSchedule;
    this.llBillPayments = llBillPayments;
    this.mainContainer = mainContainer;
    this.schedule = schedule;
    this.tvScheduleCash = tvScheduleCash;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
