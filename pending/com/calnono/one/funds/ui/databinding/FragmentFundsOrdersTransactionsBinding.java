/*
 * Inflates or binds the orders-and-transactions fragment layout and exposes its views as typed
 * final fields. Both inflate overloads end in bind, which looks up each required child by id in a
 * fixed order and throws NullPointerException naming the first one it cannot find. The root must
 * be a MotionLayout, and it is stored twice: once as rootView for getRoot and once as
 * motionContainer.
 */
package com.calnono.one.funds.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.main.LayoutIds;
import app.ids.main.WidgetIds;

import com.calnono.one.funds.ui.feature.orderstransaction.view.FundsOrdersTransactionsCollapsedHeaderView;
import com.calnono.one.funds.ui.feature.orderstransaction.view.FundsOrdersTransactionsExpandedHeaderView;
import com.calnono.one.funds.ui.feature.view.FundsOrdersTransactionsView;

public final class FragmentFundsOrdersTransactionsBinding implements ViewBinding {
  @NonNull
  public final FundsOrdersTransactionsCollapsedHeaderView collapsedHeader;

  @NonNull
  public final FundsOrdersTransactionsExpandedHeaderView expandedHeader;

  @NonNull
  public final MotionLayout motionContainer;

  @NonNull
  public final FundsOrdersTransactionsView transactionsView;

  /**
   * Same object as motionContainer; kept private so that getRoot is its only accessor.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public static FragmentFundsOrdersTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are generated for the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundsOrdersTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // a separate step below. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    @NonNull View root = inflater.inflate(LayoutIds.fragmentFundsOrdersTransactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundsOrdersTransactionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the missing view. If both headers are absent, the message names ordersCollapsedHeader,
    // because it is checked first.
    missingId: {
      id = WidgetIds.ordersCollapsedHeader;
      FundsOrdersTransactionsCollapsedHeaderView collapsedHeader = ViewBindings.findChildViewById(rootView, id);
      if (collapsedHeader == null) {
        break missingId;
      }

      id = WidgetIds.ordersExpandedHeader;
      FundsOrdersTransactionsExpandedHeaderView expandedHeader = ViewBindings.findChildViewById(rootView, id);
      if (expandedHeader == null) {
        break missingId;
      }

      // The root itself is the motion container, so it is cast rather than looked up. A root of
      // another type throws ClassCastException here, before transactionsView is checked.
      MotionLayout motionContainer = (MotionLayout) rootView;

      id = WidgetIds.ordersTransactionsView;
      FundsOrdersTransactionsView transactionsView = ViewBindings.findChildViewById(rootView, id);
      if (transactionsView == null) {
        break missingId;
      }

      return new FragmentFundsOrdersTransactionsBinding(motionContainer, collapsedHeader,
          expandedHeader, motionContainer, transactionsView);
    }
    // Reached only through a break; the resource name of id is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  private FragmentFundsOrdersTransactionsBinding(@NonNull MotionLayout rootView,
      @NonNull FundsOrdersTransactionsCollapsedHeaderView collapsedHeader,
      @NonNull FundsOrdersTransactionsExpandedHeaderView expandedHeader,
      @NonNull MotionLayout motionContainer,
      @NonNull FundsOrdersTransactionsView transactionsView) {
    this.rootView = rootView;
    this.collapsedHeader = collapsedHeader;
    this.expandedHeader = expandedHeader;
    this.motionContainer = motionContainer;
    this.transactionsView = transactionsView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }
}
