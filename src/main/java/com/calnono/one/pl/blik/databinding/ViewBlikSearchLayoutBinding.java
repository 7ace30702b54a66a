/*
 * Binds a search-bar layout to typed references for its start and end icons, SearchEditText field,
 * TextInputLayout and divider. The inflate overloads build the tree from LayoutIds.layoutUpperG
 * and pass the root to bind. bind checks the five children in a fixed order and throws on the
 * first absent one, and only when all five resolve does it build the immutable binding.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.calnono.one.presentation.view.input.SearchEditText;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class ViewBlikSearchLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final SearchEditText searchField;

  @NonNull
  public final ImageView startIcon;

  private ViewBlikSearchLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView startIcon, @NonNull final ImageView endIcon,
      @NonNull final SearchEditText searchField, @NonNull final TextInputLayout inputLayout,
      @NonNull final View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.endIcon = endIcon;
    this.inputLayout = inputLayout;
    this.searchField = searchField;
    this.startIcon = startIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlikSearchLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlikSearchLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is never attached during inflation; attaching happens below only on request. A null
    // parent with attachToParent true makes addView throw a NullPointerException.
    final View root = inflater.inflate(LayoutIds.layoutUpperG, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlikSearchLayoutBinding bind(@NonNull final View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it still holds the id
    // that failed. With startIcon and endIcon found but searchField null, the message names
    // ViewIds.viewUpperV2. Lookups run in this order, so when several views are missing only the
    // first is reported.
    missingId: {
      id = ViewIds.viewUpperT2;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = ViewIds.viewUpperU2;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = ViewIds.viewUpperV2;
      SearchEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = ViewIds.viewUpperW2;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.viewUpperX2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new ViewBlikSearchLayoutBinding((ConstraintLayout) rootView, startIcon, endIcon,
          searchField, inputLayout, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
