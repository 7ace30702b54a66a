/*
 * Binds a fees list item: a LinearLayoutCompat root holding a single ActionLinkView. The inflate
 * overloads create the view and hand it to bind. bind finds the link by id, or throws a
 * NullPointerException that names the link's id.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.calnono.flame.components.view.button.ActionLinkView;

import resources.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsTransactionDetailsFeesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ActionLinkView actionLink;

  private ViewAccountsTransactionDetailsFeesItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ActionLinkView actionLink) {
    this.rootView = rootView;
    this.actionLink = actionLink;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsTransactionDetailsFeesItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsTransactionDetailsFeesItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the item root is returned. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.view_accounts_transaction_details_fees_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsTransactionDetailsFeesItemBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any break here always reports the fees_action_link id.
    missingId: {
      id = ViewIds.fees_action_link;
      ActionLinkView actionLink = ViewBindings.findChildViewById(rootView, id);
      if (actionLink == null) {
        break missingId;
      }

      // The root is cast only after the link is found. A root that is not a LinearLayoutCompat
      // then throws ClassCastException instead of the missing-view message.
      return new ViewAccountsTransactionDetailsFeesItemBinding((LinearLayoutCompat) rootView,
          actionLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
