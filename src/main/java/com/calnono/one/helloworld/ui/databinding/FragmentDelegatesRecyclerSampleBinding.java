/*
 * Maps a layout with a ConstraintLayout root to a typed reference for its single RecyclerView.
 * Both inflate overloads inflate the layout resource and pass the root to bind. bind finds the
 * recycler by id and throws a NullPointerException naming that id if it is absent. The returned
 * binding exposes the root and the recycler for the caller to configure.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ViewIds;
import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentDelegatesRecyclerSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDelegatesRecyclerSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDelegatesRecyclerSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDelegatesRecyclerSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false during inflation so the layout root is what gets bound. addView
    // attaches it afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(ResourceIds.fragment_delegates_recycler_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDelegatesRecyclerSampleBinding bind(@NonNull View rootView) {
    // With only one required child, bind throws directly on a miss instead of using the labeled
    // block the multi-view bindings use. The reported id is always delegates_recycler_view.
    int id = ViewIds.delegates_recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a ConstraintLayout and fails with ClassCastException
    // otherwise.
    return new FragmentDelegatesRecyclerSampleBinding((ConstraintLayout) rootView, recyclerView);
  }
}
