/*
 * Binds a LinearLayout whose single required child is a year TextView. inflate reads
 * LayoutIds.viewFundsTransactionsYear, optionally attaches the root to a parent, and passes the
 * root to bind. bind finds the TextView by WidgetIds.yearText or throws an exception naming that
 * ID.
 */
package com.calnono.one.funds.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ids.main.LayoutIds;
import app.ids.main.WidgetIds;

public final class ViewFundsTransactionsYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView yearText;

  private ViewFundsTransactionsYearBinding(@NonNull LinearLayout rootView,
      @NonNull TextView yearText) {
    this.rootView = rootView;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFundsTransactionsYearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFundsTransactionsYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root detached, so bind gets the LinearLayout itself even when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.viewFundsTransactionsYear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFundsTransactionsYearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = WidgetIds.yearText;
      // The search runs beneath rootView. A root that is not a ViewGroup finds nothing, which
      // leads to the missing-view exception rather than a cast error.
      TextView yearText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after the child is found, so a root of another
      // ViewGroup type that holds yearText throws ClassCastException.
      return new ViewFundsTransactionsYearBinding((LinearLayout) rootView, yearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
