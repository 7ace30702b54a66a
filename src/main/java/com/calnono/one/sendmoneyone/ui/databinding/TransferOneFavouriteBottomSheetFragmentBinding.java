/*
 * Binds the tree of LayoutIds.transferOneFavouriteBottomSheetFragment, a ConstraintLayout root
 * holding a RecyclerView and a OneInputSearchView. Both inflate overloads build the tree and pass
 * its root to bind. bind looks up the list first and the search input second, and builds the
 * binding only when both exist. If either is absent, it throws an exception naming the first
 * missing id.
 */
package com.calnono.one.sendmoneyone.ui.databinding;

import res.ViewIds;
import res.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.components.view.input.search.OneInputSearchView;

public final class TransferOneFavouriteBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class only holds the reference; it sets no adapter or layout manager, so the caller must
   * set them before the list shows anything.
   */
  @NonNull
  public final RecyclerView favouriteList;

  @NonNull
  public final OneInputSearchView searchInput;

  private TransferOneFavouriteBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favouriteList, @NonNull OneInputSearchView searchInput) {
    this.rootView = rootView;
    this.favouriteList = favouriteList;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferOneFavouriteBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferOneFavouriteBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only supplies layout params; the view is added below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.transferOneFavouriteBottomSheetFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferOneFavouriteBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the failed id. For example,
      // if favouriteList is found but searchInput is not, id equals ViewIds.searchInput.
      id = ViewIds.favouriteList;
      RecyclerView favouriteList = ViewBindings.findChildViewById(rootView, id);
      if (favouriteList == null) {
        break missingId;
      }

      id = ViewIds.searchInput;
      OneInputSearchView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new TransferOneFavouriteBottomSheetFragmentBinding((ConstraintLayout) rootView,
          favouriteList, searchInput);
    }
    // getResourceName turns the failed id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
