/*
 * Binds a layout holding a linear layout and a recycler view onto an existing parent. inflate adds
 * the layout's views straight into the parent and then runs bind on that parent, so the parent
 * itself becomes the binding's root. bind can also be called on its own for a view whose children
 * are already in place.
 */
package com.calnono.one.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneShareSummaryViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private OneShareSummaryViewBinding(@NonNull View rootView, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OneShareSummaryViewBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so when the labeled block is left early the error
    // message names the first required view that was not found.
    int id;
    missingId: {
      id = ViewIds.share_summary_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.share_summary_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new OneShareSummaryViewBinding(rootView, linearLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OneShareSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why bind is given
    // parent rather than a returned view.
    inflater.inflate(LayoutIds.one_share_summary_view, parent);
    return bind(parent);
  }
}
