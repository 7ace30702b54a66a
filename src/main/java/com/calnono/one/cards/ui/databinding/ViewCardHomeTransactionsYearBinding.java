/*
 * Binds the view_card_home_transactions_year layout, exposing its LinearLayout root and one
 * TransactionListHeaderView child. inflate creates the tree and bind resolves the header, throwing
 * if it is not there.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.list.TransactionListHeaderView;

public final class ViewCardHomeTransactionsYearBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TransactionListHeaderView yearHeader;

  private ViewCardHomeTransactionsYearBinding(LinearLayout rootView,
      TransactionListHeaderView yearHeader) {
    this.rootView = rootView;
    this.yearHeader = yearHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewCardHomeTransactionsYearBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCardHomeTransactionsYearBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_card_home_transactions_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs a single lookup, so the only possible missing-view error is for year_header; it never
   * returns null.
   */
  public static ViewCardHomeTransactionsYearBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdIds.year_header;
      TransactionListHeaderView yearHeader =
          (TransactionListHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (yearHeader == null) {
        break missingId;
      }

      // The root cast is done inline while constructing, after the header check, so a
      // non-LinearLayout root raises ClassCastException only once the header has been found.
      return new ViewCardHomeTransactionsYearBinding((LinearLayout) rootView, yearHeader);
    }
    // getResourceName supplies the readable name of year_header for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
