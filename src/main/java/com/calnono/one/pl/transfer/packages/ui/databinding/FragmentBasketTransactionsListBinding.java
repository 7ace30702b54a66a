/*
 * Connects the basket transactions list layout to typed fields. inflate inflates
 * LayoutIds.listLayout and passes the root to bind. bind casts the root to ConstraintLayout first,
 * then finds eight children in a fixed order and wraps three included views in their own bindings.
 * A missing child ends the labelled block and produces a NullPointerException naming that child's
 * resource id.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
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

public final class FragmentBasketTransactionsListBinding implements ViewBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewEditIconButtonBinding editIcon;

  @NonNull
  public final ViewEmptyOrdersListBinding emptyOrders;

  @NonNull
  public final ViewFilterIconButtonBinding filterIcon;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView title;

  @SuppressLint("DiscouragedApi") 
  private FragmentBasketTransactionsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView title,
      @NonNull ViewEditIconButtonBinding editIcon,
      @NonNull ViewEmptyOrdersListBinding emptyOrders,
      @NonNull ViewFilterIconButtonBinding filterIcon, @NonNull View bottomView,
      @NonNull View spacerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.title = title;
    this.editIcon = editIcon;
    this.emptyOrders = emptyOrders;
    this.filterIcon = filterIcon;
    this.bottomView = bottomView;
    this.spacerView = spacerView;
    this.refreshLayout = refreshLayout;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressLint("InflateParams")
  public static FragmentBasketTransactionsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressLint("InflateParams")
  public static FragmentBasketTransactionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is done by addView after inflating, so attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.listLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("DiscouragedApi")
  public static FragmentBasketTransactionsListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // even if every child exists. contentLayout and rootView are the same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.listTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.editIconInclude;
      View editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }
      ViewEditIconButtonBinding viewEditIconButtonBinding = ViewEditIconButtonBinding.bind(editIcon);

      id = ViewIds.emptyStateInclude;
      View emptyOrders = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrders == null) {
        break missingId;
      }
      // The same ViewIds.emptyStateInclude id as in the edit-list binding, but wrapped here as the
      // empty orders-list view, so this layout's include must match that binding.
      ViewEmptyOrdersListBinding viewEmptyOrdersListBinding = ViewEmptyOrdersListBinding.bind(emptyOrders);

      id = ViewIds.filterIconInclude;
      View filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }
      // Third nested binding, for the filter-icon include; it runs only after the edit-icon and
      // empty-state includes were found and wrapped.
      ViewFilterIconButtonBinding viewFilterIconButtonBinding = ViewFilterIconButtonBinding.bind(filterIcon);

      id = ViewIds.bottomContentView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = ViewIds.bottomSpacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      return new FragmentBasketTransactionsListBinding((ConstraintLayout) rootView, contentLayout,
          title, viewEditIconButtonBinding, viewEmptyOrdersListBinding, viewFilterIconButtonBinding,
          bottomView, spacerView, refreshLayout, recyclerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always names the first of the eight lookups that came
    // back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
