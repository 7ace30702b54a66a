/*
 * Binds a list header with an amount text and a title text under a ConstraintLayout root, which is
 * also exposed as container. inflate builds the header and calls bind. bind finds both children by
 * ID and throws NullPointerException naming the first missing one. A returned binding has every
 * field non-null, and container is identical to getRoot().
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class TransactionListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView amountText;

  /**
   * Filled from the headerTitle ID.
   */
  @NonNull
  public final TextView titleText;

  private TransactionListHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView amountText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.amountText = amountText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only when asked. A true flag requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.transaction_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionListHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type throws ClassCastException first. id
      // is still unassigned here, which is allowed because no break happens before its first
      // assignment.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // amountText is checked before headerTitle, so if both are missing, amountText is named.
      id = Ids.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = Ids.headerTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TransactionListHeaderViewBinding((ConstraintLayout) rootView, container,
          amountText, titleText);
    }
    // Resolves the recorded ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
