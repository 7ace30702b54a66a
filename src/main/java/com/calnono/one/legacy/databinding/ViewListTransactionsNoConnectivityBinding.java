/*
 * Wraps the inflated no-connectivity layout in typed fields for its root and its message text
 * view. inflate builds the view tree and hands the new root to bind. Callers may also call bind
 * directly on a view that is already inflated. bind looks the message up by id beneath the root
 * and throws if it is absent, so a returned binding never holds a null field.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewListTransactionsNoConnectivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child for this field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView message;

  private ViewListTransactionsNoConnectivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView message) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListTransactionsNoConnectivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a parent, so a
    // container that adds it later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListTransactionsNoConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so its layout parameters apply to the new root. Attaching is done by
    // hand in the next step. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.viewListTransactionsNoConnectivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListTransactionsNoConnectivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.noConnectivityMessage;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Sits after the only lookup, so a missing message is reported before a root of the wrong
      // type raises ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ViewListTransactionsNoConnectivityBinding((ConstraintLayout) rootView,
          contentLayout, message);
    }
    // Runs only after a lookup failed. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
