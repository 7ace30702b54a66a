/*
 * Gives typed, final references to the views of the layout LayoutIds.fragmentSummary: a
 * RelativeLayout root containing a ShareButtonsView, a FrameLayout content container and a
 * RecyclerView. inflate inflates the layout and forwards its root to bind. bind resolves the three
 * children by id and throws, naming the first missing one, instead of returning a binding with a
 * null field.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import es.landatec.apps.mobile.android.views.ShareButtonsView;

public final class FragmentSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShareButtonsView shareButtons;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ShareButtonsView shareButtons, @NonNull FrameLayout contentContainer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.shareButtons = shareButtons;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout root. Attaching happens
    // below, and only with a non-null parent.
    View root = inflater.inflate(LayoutIds.fragmentSummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The share buttons are checked first. If they are missing, the message names
    // summaryShareButtons even when later views are missing too.
    missingId: {
      id = ResourceIds.summaryShareButtons;
      ShareButtonsView shareButtons = ViewBindings.findChildViewById(rootView, id);
      if (shareButtons == null) {
        break missingId;
      }

      id = ResourceIds.summaryContentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ResourceIds.summaryRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentSummaryBinding((RelativeLayout) rootView, shareButtons, contentContainer,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
