/*
 * Gives typed access to the transactions section: a ConstraintLayout root holding a
 * DebouncingButton, a RecyclerView list and a divider. inflate builds the tree from
 * LayoutIds.fragmentAccountsHomeTransactions and passes it to bind. bind looks up the button, the
 * list and the divider in that order. It throws with the resource name of the first one absent,
 * and the ones after it are never checked.
 */
package com.calnono.one.accounts.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnono.one.presentation.view.button.DebouncingButton;

import resources.LayoutIds;
import app.resources11.ViewIds;

public final class FragmentAccountsHomeTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from ViewIds.seeMore, the same id the see-more section binding uses for its button.
   */
  @NonNull
  public final DebouncingButton button;

  @NonNull
  public final View divider;

  /**
   * Filled from ViewIds.transactionsList; the binding keeps only the reference and does no adapter
   * setup.
   */
  @NonNull
  public final RecyclerView list;

  private FragmentAccountsHomeTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DebouncingButton button, @NonNull RecyclerView list, @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.list = list;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsHomeTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsHomeTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives this layout's root rather than the parent.
    View root = inflater.inflate(LayoutIds.fragmentAccountsHomeTransactions, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsHomeTransactionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.seeMore;
      DebouncingButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.transactionsList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentAccountsHomeTransactionsBinding((ConstraintLayout) rootView, button, list,
          divider);
    }
    // For example, with the button and list present but the divider absent, id holds
    // ViewIds.divider and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
