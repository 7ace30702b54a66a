/*
 * Binds the list_tab_fragment layout, a FrameLayout root that holds a RecyclerView. inflate builds
 * the tree and defers to bind. bind requires the recycler view among the root's descendants, and
 * otherwise throws a NullPointerException naming its ID. The root is then cast to FrameLayout,
 * which throws ClassCastException for any other root type.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.branchlocator.AppResources;

public final class ListTabFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static ListTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; the optional addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.list_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ListTabFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ListTabFragmentBinding bind(@NonNull View rootView) {
    int recyclerViewViewId = AppResources.ViewIds.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, recyclerViewViewId);
    // A recycler view that is the root itself would not be found here, because findChildViewById
    // never matches the root.
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(recyclerViewViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListTabFragmentBinding((FrameLayout) rootView, recyclerView);
  }
}
