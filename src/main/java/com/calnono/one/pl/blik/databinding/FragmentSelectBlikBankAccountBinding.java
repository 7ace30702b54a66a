package com.calnono.one.pl.blik.databinding;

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

import app.resources10.ViewIds;
import app.resources10.LayoutIds;

/**
 * Binding for the bank-account selection screen: a list and its title, both required.
 */
public final class FragmentSelectBlikBankAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bankAccountList;

  @NonNull
  public final TextView bankAccountTitle;

  private FragmentSelectBlikBankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bankAccountList, @NonNull TextView bankAccountTitle) {
    this.rootView = rootView;
    this.bankAccountList = bankAccountList;
    this.bankAccountTitle = bankAccountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBlikBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBlikBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.fragment_select_blik_bank_account, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBlikBankAccountBinding bind(@NonNull View rootView) {
    // The list is checked first, so if both views are absent the error names bankAccountList.
    int id = ViewIds.bankAccountList;
    RecyclerView bankAccountList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (bankAccountList != null) {
      id = ViewIds.bankAccountTitle;
      TextView bankAccountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTitle != null) {
        return new FragmentSelectBlikBankAccountBinding((ConstraintLayout) rootView,
            bankAccountList, bankAccountTitle);
      }
    }
    // id holds the lookup that returned null.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
