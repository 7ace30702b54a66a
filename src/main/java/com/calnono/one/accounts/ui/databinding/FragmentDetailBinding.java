/*
 * Binds the detail layout, whose root is a NestedScrollView, to a linear layout, a recycler view
 * and a nested header binding. inflate builds the view tree and passes its root to bind, which
 * resolves each child by id in a fixed order. It wraps the header view through
 * ViewHeaderDetailBinding.bind. The first missing id stops binding with a NullPointerException
 * that names it.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources11.LayoutIds;
import app.resources11.ViewIds;

public final class FragmentDetailBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewHeaderDetailBinding headerBinding;

  private FragmentDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linearLayout, @NonNull ViewHeaderDetailBinding headerBinding,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the addView below attaches the view. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = ViewIds.detail_linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.detail_header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header's own child lookups go to the nested binding. This runs before the recycler
      // view lookup, so anything that call throws surfaces before a missing recycler view would be
      // reported.
      ViewHeaderDetailBinding binding_headerBinding = ViewHeaderDetailBinding.bind(headerBinding);

      id = ViewIds.detail_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView. Any other root type throws
      // ClassCastException here, after all children were found.
      return new FragmentDetailBinding((NestedScrollView) rootView, linearLayout,
          binding_headerBinding, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
