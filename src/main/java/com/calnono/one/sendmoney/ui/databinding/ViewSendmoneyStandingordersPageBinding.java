/*
 * Binds a standing-orders page whose ConstraintLayout root contains one RecyclerView. Both inflate
 * overloads inflate the page and call bind, which finds the list by id and throws a
 * NullPointerException with its resource name when it is absent.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewSendmoneyStandingordersPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewSendmoneyStandingordersPageBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewSendmoneyStandingordersPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the page comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendmoneyStandingordersPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_sendmoney_standingorders_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendmoneyStandingordersPageBinding bind(@NonNull View rootView) {
    int id = ViewIds.standing_orders_list;
    // The list is searched among the root's descendants, and the root is cast only after the list
    // is found, so a missing list is reported before a wrong root type would be.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewSendmoneyStandingordersPageBinding((ConstraintLayout) rootView, recyclerView);
  }
}
