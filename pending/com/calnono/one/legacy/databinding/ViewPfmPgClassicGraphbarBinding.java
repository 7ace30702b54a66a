/*
 * Binds the view_pfm_pg_classic_graphbar layout to typed fields. inflate builds the view tree from
 * that layout, adds it to a parent when asked, and passes the root to bind. bind finds the bar and
 * the blur text by id and stores them with the root. bind can also be used on its own for a tree
 * inflated elsewhere; either way a holder comes back only when both views are present, and its
 * final fields never change afterwards.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import es.landatec.apps.mobile.android.custom_views.lisboa_graph.LisboaGraphBarView$BarView;
import es.landatec.apps.mobile.android.views.BlurTextView;

public final class ViewPfmPgClassicGraphbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LisboaGraphBarView$BarView bar;

  @NonNull
  public final BlurTextView blurText;

  private ViewPfmPgClassicGraphbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LisboaGraphBarView$BarView bar, @NonNull BlurTextView blurText) {
    this.rootView = rootView;
    this.bar = bar;
    this.blurText = blurText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPfmPgClassicGraphbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPfmPgClassicGraphbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from it
    // without adding the view, so the add below happens only on request; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_pfm_pg_classic_graphbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPfmPgClassicGraphbarBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = ResourceIds.graphbar_bar;
      // The lookup searches below the root, not the root itself, and its generic result is cast on
      // assignment, so a view with this id but another class throws ClassCastException instead of
      // reaching the missing-view error.
      LisboaGraphBarView$BarView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = ResourceIds.graphbar_blur_text;
      BlurTextView blurText = ViewBindings.findChildViewById(rootView, id);
      if (blurText == null) {
        break missingId;
      }

      return new ViewPfmPgClassicGraphbarBinding((ConstraintLayout) rootView, bar, blurText);
    }
    // id still holds the id of the lookup that failed, so with both views absent the message names
    // graphbar_bar, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
