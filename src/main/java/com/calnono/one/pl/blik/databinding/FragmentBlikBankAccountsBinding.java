/*
 * Binds the fragmentBlikBankAccounts layout: a ConstraintLayout root with a RecyclerView and a
 * message TextView. bind() looks up the list first, then the text, and builds the binding only
 * when both exist.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import blik.BlikLayouts;
import blik.BlikIds;

public final class FragmentBlikBankAccountsBinding implements ViewBinding {

  // -- PUBLIC DATA
  public final RecyclerView accountsList;
  public final TextView messageText;

  // -- KEY VARS
  private final ConstraintLayout rootView;

    public static FragmentBlikBankAccountsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

  public static FragmentBlikBankAccountsBinding inflate(
          LayoutInflater inflater,
          ViewGroup parent,
          boolean attachToParent
  ) {
    // The inflater gets parent only for layout params; attachment, if asked for, is the explicit
    // addView below and requires parent to be non-null.
    View root = inflater.inflate(BlikLayouts.fragmentBlikBankAccounts, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  private FragmentBlikBankAccountsBinding(
          ConstraintLayout rootView,
          RecyclerView accountsList,
          TextView messageText
  ) {
        this.rootView = rootView;
        this.accountsList = accountsList;
        this.messageText = messageText;
    }

  public static FragmentBlikBankAccountsBinding bind(View rootView) {
        // id tracks the current lookup so the failure path can name whichever view was missing;
        // the list is checked before the text.
        int id = BlikIds.bankAccountsList;{
            RecyclerView accountsList = ViewBindings.findChildViewById(rootView, id);
            if (accountsList != null) {
                id = BlikIds.bankAccountsMessageText;
                TextView messageText = ViewBindings.findChildViewById(rootView, id);
                // The root is cast to ConstraintLayout only on success; a root of another type
                // throws ClassCastException here.
                if (messageText != null) { return new FragmentBlikBankAccountsBinding((ConstraintLayout) rootView, accountsList, messageText); } } }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @Override
  public ConstraintLayout getRoot() {
        return rootView;
    }
}
