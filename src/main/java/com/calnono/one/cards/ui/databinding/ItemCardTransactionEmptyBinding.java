/*
 * Binds a transaction list empty-state row whose root is a LinearLayoutCompat and exposes an
 * empty-state view and an alert view. inflate builds the layout and passes it to bind, which
 * requires both children by id. The first child that cannot be found is reported by name in a
 * NullPointerException, and no binding is returned.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.calnono.flame.components.view.v2.alert.FlameAlertView;
import com.calnono.flame.components.view.v2.emptystate.FlameEmptyStateView;

public final class ItemCardTransactionEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FlameEmptyStateView emptyState;

  @NonNull
  public final FlameAlertView warningOnList;

  private ItemCardTransactionEmptyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FlameEmptyStateView emptyState, @NonNull FlameAlertView warningOnList) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.warningOnList = warningOnList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardTransactionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardTransactionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the result is the row root, and
    // attaching to the parent happens only on request below.
    View root = inflater.inflate(LayoutIds.item_card_transaction_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardTransactionEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // empty_state is checked before warning_on_list; when both are missing, only empty_state
      // appears in the error, because the break skips the second lookup.
      id = IdIds.empty_state;
      FlameEmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = IdIds.warning_on_list;
      FlameAlertView warningOnList = ViewBindings.findChildViewById(rootView, id);
      if (warningOnList == null) {
        break missingId;
      }

      // Both children are known to be non-null here, and the root cast to LinearLayoutCompat is
      // the last check before construction.
      return new ItemCardTransactionEmptyBinding((LinearLayoutCompat) rootView, emptyState,
          warningOnList);
    }
    // The resource name comes from the id left by the failing lookup, so the message always points
    // to the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
