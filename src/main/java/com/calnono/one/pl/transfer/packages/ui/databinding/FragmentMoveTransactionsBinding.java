/*
 * Binds a move-transactions screen layout to typed fields. The layout has a header, an included
 * empty-state view, an included search layout, a RecyclerView list, a DebouncingButton, a text
 * label and a footer. inflate builds the tree from LayoutIds.moveTransactions and hands the root
 * to bind. bind looks up each child in order and wraps the two included views in their own
 * bindings. It returns an instance with every field set, or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;
import com.calnono.one.presentation.view.button.DebouncingButton;

public final class FragmentMoveTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DebouncingButton button;

  /**
   * Wraps the view found under ViewIds.emptyStateInclude in its own binding, so its children are
   * reached through it.
   */
  @NonNull
  public final ViewEmptyPackagesTransferListBinding emptyState;

  @NonNull
  public final View footer;

  @NonNull
  public final View header;

  @NonNull
  public final RecyclerView list;

  /**
   * Wraps the view found under ViewIds.searchLayout in its own binding.
   */
  @NonNull
  public final ViewMoveSearchLayoutBinding searchLayout;

  /**
   * Looked up under ViewIds.textLabel rather than an id named after the field.
   */
  @NonNull
  public final AppCompatTextView text;

  /**
   * Parameters follow bind's lookup order from header to footer, not the field order.
   */
  private FragmentMoveTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View header,
      @NonNull ViewEmptyPackagesTransferListBinding emptyState,
      @NonNull ViewMoveSearchLayoutBinding searchLayout, @NonNull RecyclerView list,
      @NonNull DebouncingButton button, @NonNull AppCompatTextView text, @NonNull View footer) {
    this.rootView = rootView;
    this.button = button;
    this.emptyState = emptyState;
    this.footer = footer;
    this.header = header;
    this.list = list;
    this.searchLayout = searchLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoveTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and parent only supplies layout params; attaching
    // happens below.
    View root = inflater.inflate(LayoutIds.moveTransactions, parent, false);
    // A true flag needs a non-null parent, since addView runs on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoveTransactionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break reports exactly the failing view. With
    // the footer absent and all else present, every earlier view is found and the message names
    // ViewIds.footer.
    missingId: {
      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.emptyStateInclude;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The include's own bind runs before the search layout lookup, so a failure inside it
      // surfaces first.
      ViewEmptyPackagesTransferListBinding binding_emptyState = ViewEmptyPackagesTransferListBinding.bind(emptyState);

      id = ViewIds.searchLayout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      ViewMoveSearchLayoutBinding binding_searchLayout = ViewMoveSearchLayoutBinding.bind(searchLayout);

      // The list is found under ViewIds.transactionsList.
      id = ViewIds.transactionsList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.button;
      DebouncingButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.textLabel;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups pass.
      return new FragmentMoveTransactionsBinding((ConstraintLayout) rootView, header,
          binding_emptyState, binding_searchLayout, list, button, text, footer);
    }
    // getResourceName turns the id left by the break into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
