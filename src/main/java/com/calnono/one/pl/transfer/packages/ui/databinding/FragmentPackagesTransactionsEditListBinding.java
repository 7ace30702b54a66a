/*
 * Binds the packages transactions edit screen. inflate builds the tree from
 * LayoutIds.packagesTransactionsEditListLayout and passes the root to bind. bind finds plain child
 * views by id and wraps two included sub-layouts in their own binding classes. The root serves as
 * both rootLayout and contentLayout, so those two fields hold the same object. bind either returns
 * a complete binding or throws with the name of the first id it could not find.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

public final class FragmentPackagesTransactionsEditListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Not found by id. bind casts the root to ConstraintLayout and stores that same view here and in
   * rootLayout, so changes made through either field act on one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Binding of an included sub-layout, built by passing the include's root view to
   * ViewDeleteIconButtonBinding.bind. The sub-layout's views are reached through this object, not
   * as direct fields.
   */
  @NonNull
  public final ViewDeleteIconButtonBinding deleteIconButton;

  @NonNull
  public final View firstDividerView;

  @NonNull
  public final View footerView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Same pattern as deleteIconButton: the empty-state include is located by id and its root is
   * handed to ViewEmptyPackagesTransferListBinding.bind.
   */
  @NonNull
  public final ViewEmptyPackagesTransferListBinding emptyListView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView transactionsList;

  private FragmentPackagesTransactionsEditListBinding(@NonNull final ConstraintLayout rootLayout,
                                                      @NonNull final ImageView iconImage,
                                                      @NonNull final ConstraintLayout contentLayout,
                                                      @NonNull final ViewDeleteIconButtonBinding deleteIconButton,
                                                      @NonNull final ViewEmptyPackagesTransferListBinding emptyListView,
                                                      @NonNull final View firstDividerView,
                                                      @NonNull final View secondDividerView,
                                                      @NonNull final SwipeRefreshLayout refreshLayout,
                                                      @NonNull final View footerView,
                                                      @NonNull final TextView titleText,
                                                      @NonNull final RecyclerView transactionsList) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.deleteIconButton = deleteIconButton;
    this.emptyListView = emptyListView;
    this.firstDividerView = firstDividerView;
    this.secondDividerView = secondDividerView;
    this.refreshLayout = refreshLayout;
    this.footerView = footerView;
    this.titleText = titleText;
    this.transactionsList = transactionsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPackagesTransactionsEditListBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackagesTransactionsEditListBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below only when
    // attachToParent is true, and then parent must be non-null.
    final View root = inflater.inflate(LayoutIds.packagesTransactionsEditListLayout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackagesTransactionsEditListBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // editImage is looked up before the root is cast. A missing image is therefore reported as a
      // missing id, even when the root also has the wrong type.
      id = ViewIds.editImage;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage != null) {
        // The cast comes after the first lookup succeeds. If rootView is not a ConstraintLayout,
        // ClassCastException is thrown here rather than a missing-id error.
        final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        id = ViewIds.deleteIconInclude;
        final View deleteIconInclude = ViewBindings.findChildViewById(rootView, id);
        if (deleteIconInclude != null) {
          // The include is first located by its id in this layout, and its root is then handed to
          // the nested binding. The nested bind runs before the later lookups, so any exception it
          // throws ends this bind before the empty-state include is checked.
          final ViewDeleteIconButtonBinding deleteIconButton = ViewDeleteIconButtonBinding.bind(deleteIconInclude);
          id = ViewIds.emptyStateInclude;
          final View emptyStateInclude = ViewBindings.findChildViewById(rootView, id);
          if (emptyStateInclude != null) {
            final ViewEmptyPackagesTransferListBinding emptyListView = ViewEmptyPackagesTransferListBinding.bind(emptyStateInclude);
            // The views stored as firstDividerView and secondDividerView come from
            // ViewIds.bottomContentView and ViewIds.bottomSpacerView.
            // FragmentTransactionsListBinding uses the same constants, so changing one of these
            // ids affects both bindings.
            id = ViewIds.bottomContentView;
            final View firstDividerView = ViewBindings.findChildViewById(rootView, id);
            if (firstDividerView != null) {
              id = ViewIds.bottomSpacerView;
              final View secondDividerView = ViewBindings.findChildViewById(rootView, id);
              if (secondDividerView != null) {
                id = ViewIds.refreshLayout;
                final SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                  id = ViewIds.editFooterView;
                  final View footerView = ViewBindings.findChildViewById(rootView, id);
                  if (footerView != null) {
                    id = ViewIds.editTitle;
                    final TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                      // recyclerList is the last lookup, so a layout missing only the list still
                      // passes every earlier check and is reported with this id.
                      id = ViewIds.recyclerList;
                      final RecyclerView transactionsList = ViewBindings.findChildViewById(rootView, id);
                      if (transactionsList != null) {
                        // contentLayout is passed twice, once as the root and once as the content
                        // field, which is why both fields refer to one view.
                        return new FragmentPackagesTransactionsEditListBinding(contentLayout,
                            iconImage, contentLayout, deleteIconButton, emptyListView,
                            firstDividerView, secondDividerView, refreshLayout, footerView,
                            titleText, transactionsList);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Any failed lookup or include check arrives here with id set to the id that was not found.
      break missingId;
    }
    // The missing id is turned into its resource name for the NullPointerException message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
