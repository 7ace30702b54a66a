/*
 * Connects an inflated split-payment bank-accounts layout to typed fields for a frame container, a
 * recycler list and a title. The inflate overloads inflate the layout and pass the root to bind.
 * bind finds the three children by ID and throws an exception naming the first missing one's
 * resource; otherwise it builds the instance through the private constructor.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import SG.ViewIds;
import SG.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentSplitPaymentBankAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found independently of bankAccountsList; bind does not check whether the list sits inside this
   * container.
   */
  @NonNull
  public final FrameLayout bankAccountsContainer;

  @NonNull
  public final RecyclerView bankAccountsList;

  @NonNull
  public final TextView titleText;

  private FragmentSplitPaymentBankAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bankAccountsContainer, @NonNull RecyclerView bankAccountsList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bankAccountsContainer = bankAccountsContainer;
    this.bankAccountsList = bankAccountsList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplitPaymentBankAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root detached without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplitPaymentBankAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView attaches the root when attachToParent is
    // true, and throws a NullPointerException if parent is null.
    View root = inflater.inflate(LayoutIds.splitPaymentBankAccountsLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplitPaymentBankAccountsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    missingId: {
      id = ViewIds.bankAccountsContainer;
      FrameLayout bankAccountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountsContainer == null) {
        break missingId;
      }

      id = ViewIds.bankAccountsList;
      RecyclerView bankAccountsList = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountsList == null) {
        break missingId;
      }

      // The title uses ViewIds.splitPaymentTitleText, not an ID named after the field.
      id = ViewIds.splitPaymentTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast runs after all three lookups, so a missing child is reported before a root
      // of the wrong type is noticed.
      return new FragmentSplitPaymentBankAccountsBinding((ConstraintLayout) rootView,
          bankAccountsContainer, bankAccountsList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
