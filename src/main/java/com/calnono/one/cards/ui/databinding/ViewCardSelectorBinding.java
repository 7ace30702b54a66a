/*
 * Binds view_card_selector, a NestedScrollView root containing a RecyclerView and a TextView, to
 * typed fields. inflate loads the layout and calls bind. bind looks up recycler_view and then
 * selector_text, and builds the binding only when both are present.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewCardSelectorBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final RecyclerView recyclerView;

  public final TextView textView;

  private ViewCardSelectorBinding(NestedScrollView rootView,
      RecyclerView recyclerView, TextView textView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ViewCardSelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCardSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; addView below attaches only on request
    // and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.view_card_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCardSelectorBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when recycler_view was found; if both ids were missing, the message names
      // recycler_view because it is checked first.
      id = IdIds.selector_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casts the root to NestedScrollView; a layout with a different root type throws
      // ClassCastException.
      return new ViewCardSelectorBinding((NestedScrollView) rootView, recyclerView, textView);
    }
    // The id is mapped back to its resource name so the exception shows which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
