/*
 * Binds the transactions list screen. inflate builds the tree from
 * LayoutIds.transactionsListLayout and hands the root to bind. bind casts the root, finds the
 * title, three includes, two dividers, refresh layout and list by id, and wraps each include in
 * its own binding class. The root fills both rootLayout and contentLayout. bind returns a complete
 * binding or throws naming the first id not found.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

public final class FragmentTransactionsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The edit icon, empty state and filter icon fields are bindings of included sub-layouts. Each
   * is built by passing the include's root view to that binding's own bind, so their views are
   * reached through these objects.
   */
  @NonNull
  public final ViewEditIconButtonBinding editIconButton;

  @NonNull
  public final ViewEmptyOrdersListBinding emptyListView;

  @NonNull
  public final ViewFilterIconButtonBinding filterIconButton;

  @NonNull
  public final View firstDividerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView transactionsList;

  /**
   * Parameter order follows the lookup order in bind, with the root given first and second.
   */
  private FragmentTransactionsListBinding(@NonNull final ConstraintLayout rootLayout,
                                          @NonNull final ConstraintLayout contentLayout,
                                          @NonNull final TextView titleText,
                                          @NonNull final ViewEditIconButtonBinding editIconButton,
                                          @NonNull final ViewEmptyOrdersListBinding emptyListView,
                                          @NonNull final ViewFilterIconButtonBinding filterIconButton,
                                          @NonNull final View firstDividerView,
                                          @NonNull final View secondDividerView,
                                          @NonNull final SwipeRefreshLayout refreshLayout,
                                          @NonNull final RecyclerView transactionsList) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.editIconButton = editIconButton;
    this.emptyListView = emptyListView;
    this.filterIconButton = filterIconButton;
    this.firstDividerView = firstDividerView;
    this.secondDividerView = secondDividerView;
    this.refreshLayout = refreshLayout;
    this.transactionsList = transactionsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentTransactionsListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsListBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching, using the parent only for layout parameters. An attach is done
    // by hand below and needs a non-null parent.
    final View root = inflater.inflate(LayoutIds.transactionsListLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsListBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The cast is the first step, before any lookup. A root that is not a ConstraintLayout
      // throws ClassCastException at once without any id check, whereas the edit-list binding
      // casts only after its first lookup.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = ViewIds.listTitle;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
        // Each include is located by id in this layout first. Only a found include is passed to
        // its nested bind, and an exception from that bind ends this one before the next include
        // is checked.
        id = ViewIds.editIconInclude;
        final View editIconInclude = ViewBindings.findChildViewById(rootView, id);
        if (editIconInclude != null) {
          final ViewEditIconButtonBinding editIconButton = ViewEditIconButtonBinding.bind(editIconInclude);
          // ViewIds.emptyStateInclude is the same constant the edit-list binding uses, but here
          // the include's root goes to ViewEmptyOrdersListBinding instead.
          id = ViewIds.emptyStateInclude;
          final View emptyStateInclude = ViewBindings.findChildViewById(rootView, id);
          if (emptyStateInclude != null) {
            final ViewEmptyOrdersListBinding emptyListView = ViewEmptyOrdersListBinding.bind(emptyStateInclude);
            id = ViewIds.filterIconInclude;
            final View filterIconInclude = ViewBindings.findChildViewById(rootView, id);
            if (filterIconInclude != null) {
              final ViewFilterIconButtonBinding filterIconButton = ViewFilterIconButtonBinding.bind(filterIconInclude);
              // bottomContentView and bottomSpacerView fill firstDividerView and
              // secondDividerView, matching how the edit-list binding uses the same ids.
              id = ViewIds.bottomContentView;
              final View firstDividerView = ViewBindings.findChildViewById(rootView, id);
              if (firstDividerView != null) {
                id = ViewIds.bottomSpacerView;
                final View secondDividerView = ViewBindings.findChildViewById(rootView, id);
                if (secondDividerView != null) {
                  id = ViewIds.refreshLayout;
                  final SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                  if (refreshLayout != null) {
                    // The list is checked last. For example, a layout missing only recyclerList
                    // passes all seven earlier lookups and is reported with this id.
                    id = ViewIds.recyclerList;
                    final RecyclerView transactionsList = ViewBindings.findChildViewById(rootView, id);
                    if (transactionsList != null) {
                      // contentLayout is passed as both the root and the content field.
                      return new FragmentTransactionsListBinding(contentLayout, contentLayout,
                          titleText, editIconButton, emptyListView, filterIconButton,
                          firstDividerView, secondDividerView, refreshLayout, transactionsList);
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Every null result falls through to this break, with id left at the id of the failed
      // lookup.
      break missingId;
    }
    // The failed id is resolved to its resource name for the NullPointerException message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
