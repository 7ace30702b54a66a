/*
 * Binds a ConstraintLayout-rooted item layout holding one transactions header view. The inflate
 * overloads create the tree and call bind, which finds the header by id. bind returns the holder,
 * or throws a NullPointerException with the id's resource name if the header is absent.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ResourceIds;
import app.resourceids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.components.view.producthome.OneProductTransactionsHeaderView;

public final class OneProductHeaderTransactionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneProductTransactionsHeaderView viewTransactionsHeader;

  /**
   * Called only by bind once the header view has been found, so both fields are non-null.
   */
  private OneProductHeaderTransactionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneProductTransactionsHeaderView viewTransactionsHeader) {
    this.rootView = rootView;
    this.viewTransactionsHeader = viewTransactionsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneProductHeaderTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneProductHeaderTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root. Attaching is done
    // separately when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(ResourceIds.one_product_header_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneProductHeaderTransactionItemBinding bind(@NonNull View rootView) {
    // Looks up the header by the view_transactions_header id. The generic result is cast to
    // OneProductTransactionsHeaderView on assignment, so a view of another class under that id
    // throws ClassCastException.
    int id = ViewIds.view_transactions_header;
    OneProductTransactionsHeaderView viewTransactionsHeader = ViewBindings.findChildViewById(rootView, id);
    if (viewTransactionsHeader == null) {
      // The missing id is turned into its resource name so the exception names the view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException when the root is not a ConstraintLayout. This is checked only
    // after the header lookup succeeds.
    return new OneProductHeaderTransactionItemBinding((ConstraintLayout) rootView,
        viewTransactionsHeader);
  }
}
