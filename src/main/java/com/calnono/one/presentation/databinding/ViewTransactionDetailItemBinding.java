/*
 * Binds a transaction detail row: a ConstraintLayout root with an icon, a Space and a custom
 * TransactionDetailView. The inflate overloads end in bind, which resolves detail_icon, spacer and
 * detail_view in that order. It then either builds the binding or throws an error naming the first
 * missing id.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.shared.transaction.TransactionDetailView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewTransactionDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TransactionDetailView detailView;

  private ViewTransactionDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull Space spacer,
      @NonNull TransactionDetailView detailView) {
    this.rootView = rootView;
    this.icon = icon;
    this.spacer = spacer;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransactionDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransactionDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached; only a true attachToParent adds it, through addView.
    View root = inflater.inflate(LayoutIds.view_transaction_detail_item, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransactionDetailItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each null lookup breaks out with id still set, so a layout that has detail_icon but lacks
    // spacer reports spacer.
    missingId: {
      id = Ids.detail_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Ids.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = Ids.detail_view;
      // The view under detail_view must be a TransactionDetailView; a different class there makes
      // the assignment throw ClassCastException before the null check is reached.
      TransactionDetailView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      return new ViewTransactionDetailItemBinding((ConstraintLayout) rootView, icon, spacer,
          detailView);
    }
    // Reachable only through a break; the failed id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
