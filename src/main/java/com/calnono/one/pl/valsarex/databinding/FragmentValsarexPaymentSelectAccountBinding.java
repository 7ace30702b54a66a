/*
 * Binds the account-selection screen layout: a ConstraintLayout root with a RecyclerView, a title
 * TextView and a OneTopBar. Both inflate overloads funnel into bind. bind resolves the three
 * children in that order and constructs the binding only when all exist; otherwise it throws with
 * the resource name of the first missing one.
 */
package com.calnono.one.pl.valsarex.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

import app.ui.resources.StringIds;
import app.ui.resources.ViewIds;

public final class FragmentValsarexPaymentSelectAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final OneTopBar topBar;

  @NonNull
  public static FragmentValsarexPaymentSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValsarexPaymentSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater; a true value with a
    // null parent throws at addView.
    View root = inflater.inflate(StringIds.fragment_valsarex_payment_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValsarexPaymentSelectAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This list is looked up under select_account_list, a different id from the account_list
      // used by the payment form binding.
      id = ViewIds.select_account_list;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.select_account_top_bar;
      OneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentValsarexPaymentSelectAccountBinding((ConstraintLayout) rootView,
          accountList, titleText, topBar);
    }
    // id holds whichever of the three lookups returned null first. For example, it is
    // ViewIds.title_text when the list exists but the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentValsarexPaymentSelectAccountBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView accountList, @NonNull TextView titleText,
      @NonNull OneTopBar topBar) {
    this.rootLayout = rootLayout;
    this.accountList = accountList;
    this.titleText = titleText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
