/*
 * Gives typed, final access to the views of the branch schedule layout. inflate creates the tree
 * and delegates to bind, and bind may also be called directly on an existing root. bind resolves
 * each required child by id in a fixed sequence and reuses the root as the main container. It
 * throws on the first child it cannot find, so a returned instance always has every field
 * populated.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.branchlocator.BLTextView;
import com.calnono.one.branchlocator.AppResources;

public final class BranchScheduleFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout imgSchedule;

  @NonNull
  public final BLTextView lblBillPayments;

  @NonNull
  public final LinearLayout llBillPaymentsBranch;

  /**
   * Refers to the root view itself, not a separate child. It is identical to what getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final LinearLayout schedule;

  @NonNull
  public final BLTextView txtTitle;

  private BranchScheduleFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout imgSchedule, @NonNull BLTextView lblBillPayments,
      @NonNull LinearLayout llBillPaymentsBranch, @NonNull ConstraintLayout mainContainer,
      @NonNull LinearLayout schedule, @NonNull BLTextView txtTitle) {
    this.rootView = rootView;
    this.imgSchedule = imgSchedule;
    this.lblBillPayments = lblBillPayments;
    this.llBillPaymentsBranch = llBillPaymentsBranch;
    this.mainContainer = mainContainer;
    this.schedule = schedule;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root but is attached to only when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(AppResources.layout.branch_schedule_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchScheduleFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.img_schedule;
      RelativeLayout imgSchedule = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgSchedule == null) {
        break missingId;
      }

      id = AppResources.ViewIds.lbl_bill_payments;
      BLTextView lblBillPayments = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblBillPayments == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ll_bill_payments_branch;
      // The cast is applied before the null test, so a wrongly typed view with this id raises
      // ClassCastException, not the missing-view exception.
      LinearLayout llBillPaymentsBranch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBillPaymentsBranch == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never be the id reported as missing.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.schedule;
      LinearLayout schedule = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_title;
      BLTextView txtTitle = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new BranchScheduleFragmentBinding((ConstraintLayout) rootView, imgSchedule,
          lblBillPayments, llBillPaymentsBranch, mainContainer, schedule, txtTitle);
    }
    // Example: with img_schedule present and lbl_bill_payments absent, id holds the
    // lbl_bill_payments value at the break. getResourceName turns it into a
    // package:id/lbl_bill_payments string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
