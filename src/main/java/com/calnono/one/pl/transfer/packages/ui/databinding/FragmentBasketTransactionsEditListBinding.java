/*
 * Connects the basket transactions edit-list layout to typed fields. inflate inflates
 * LayoutIds.editListLayout and calls bind, which casts the root to ConstraintLayout and finds nine
 * children in order. Two of those children are includes that are wrapped in their own bindings.
 * The first id not found ends the labelled block, and its resource name goes into a
 * NullPointerException, so a binding is only ever returned with all fields set.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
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

public final class FragmentBasketTransactionsEditListBinding implements ViewBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewDeleteIconButtonBinding deleteIcon;

  @NonNull
  public final ViewEmptyPackagesTransferListBinding emptyPackages;

  @NonNull
  public final View footerView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView title;

  @NonNull
  private final ConstraintLayout rootView;

  @SuppressLint("DiscouragedApi") 
  private FragmentBasketTransactionsEditListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ConstraintLayout contentLayout,
      @NonNull ViewDeleteIconButtonBinding deleteIcon,
      @NonNull ViewEmptyPackagesTransferListBinding emptyPackages, @NonNull View bottomView,
      @NonNull View spacerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull View footerView, @NonNull TextView title, @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.image = image;
    this.contentLayout = contentLayout;
    this.deleteIcon = deleteIcon;
    this.emptyPackages = emptyPackages;
    this.bottomView = bottomView;
    this.spacerView = spacerView;
    this.refreshLayout = refreshLayout;
    this.footerView = footerView;
    this.title = title;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressLint("InflateParams")
  public static FragmentBasketTransactionsEditListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressLint("InflateParams")
  public static FragmentBasketTransactionsEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand, so parent only supplies layout
    // params unless attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(LayoutIds.editListLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("DiscouragedApi")
  public static FragmentBasketTransactionsEditListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.editImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // contentLayout is the root view itself, so it and rootView are the same object. A root that
      // is not a ConstraintLayout throws ClassCastException here, after editImage has been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.deleteIconInclude;
      View deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }
      // Nested binding of the included delete button; anything its bind throws passes straight out
      // of this method and does not get this method's missing-view message.
      ViewDeleteIconButtonBinding viewDeleteIconButtonBinding = ViewDeleteIconButtonBinding.bind(deleteIcon);

      id = ViewIds.emptyStateInclude;
      View emptyPackages = ViewBindings.findChildViewById(rootView, id);
      if (emptyPackages == null) {
        break missingId;
      }
      // Wraps the empty-state include found under ViewIds.emptyStateInclude as the
      // packages-transfer empty view; the list binding wraps the same id as a different type.
      ViewEmptyPackagesTransferListBinding viewEmptyPackagesTransferListBinding = ViewEmptyPackagesTransferListBinding.bind(emptyPackages);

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

      id = ViewIds.editFooterView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = ViewIds.editTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      return new FragmentBasketTransactionsEditListBinding((ConstraintLayout) rootView, image,
          contentLayout, viewDeleteIconButtonBinding, viewEmptyPackagesTransferListBinding,
          bottomView, spacerView, refreshLayout, footerView, title, recyclerList);
    }
    // id names whichever lookup failed; for a layout missing both editTitle and recyclerList, only
    // editTitle is reported, because the checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
