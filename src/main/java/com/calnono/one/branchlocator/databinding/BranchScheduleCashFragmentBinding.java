/*
 * Binds the views of the branch schedule cash layout to final fields so that callers get typed
 * access to them. inflate builds the tree from the layout resource and passes its root to bind.
 * bind resolves five children by id, one after another, and reuses the root itself as a sixth
 * reference. The holder exists only if every lookup succeeds. A missing view ends the process with
 * an exception that names its id.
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

import com.calnono.one.branchlocator.BLTextView;
import com.calnono.one.branchlocator.AppResources;

public final class BranchScheduleCashFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageScheduleAtm;

  @NonNull
  public final RelativeLayout imgSchedule;

  @NonNull
  public final LinearLayout llBillPayments;

  /**
   * Same object as rootView. bind assigns the root here instead of searching for it, so this field
   * and getRoot() always return the same view.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final LinearLayout schedule;

  @NonNull
  public final BLTextView tvScheduleCash;

  @NonNull
  public final BLTextView txtTitle;

  /**
   * Parameter order must match the positional call in bind. Several parameters share a type, so
   * swapping two of them would still compile but would bind the wrong views.
   */
  private BranchScheduleCashFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageScheduleAtm, @NonNull RelativeLayout imgSchedule,
      @NonNull LinearLayout llBillPayments, @NonNull ConstraintLayout mainContainer,
      @NonNull LinearLayout schedule, @NonNull BLTextView tvScheduleCash,
      @NonNull BLTextView txtTitle) {
    this.rootView = rootView;
    this.imageScheduleAtm = imageScheduleAtm;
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

  @NonNull
  public static BranchScheduleCashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchScheduleCashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the root is always what reaches bind. Manual
    // attaching then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.branch_schedule_cash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchScheduleCashFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.image_schedule_atm;
      // A view whose id matches but which has another class fails here with ClassCastException,
      // before the null check is reached.
      ImageView imageScheduleAtm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageScheduleAtm == null) {
        break missingId;
      }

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

      // No lookup and no null check here: the root is the container. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.schedule;
      LinearLayout schedule = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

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

      return new BranchScheduleCashFragmentBinding((ConstraintLayout) rootView, imageScheduleAtm,
          imgSchedule, llBillPayments, mainContainer, schedule, tvScheduleCash, txtTitle);
    }
    // Example: if image_schedule_atm and img_schedule are found but ll_bill_payments is absent,
    // the break leaves id set to ll_bill_payments, and the exception text ends with that entry's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
