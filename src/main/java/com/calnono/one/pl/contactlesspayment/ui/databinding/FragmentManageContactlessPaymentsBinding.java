/*
 * Binds the fragment_manage_contactless_payments layout: a RecyclerView inside a ConstraintLayout
 * root that is also exposed as content. inflate creates the view tree detached, attaches it only
 * on request, and hands it to bind. bind resolves the single child and throws a
 * NullPointerException with the resource name if it is absent.
 */
package com.calnono.one.pl.contactlesspayment.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import app.contactless2.ViewIds;

/**
 * Layout for the "Manage Contactless Payments" screen: a {@link RecyclerView}
 * inside a root ConstraintLayout.
 */
public final class FragmentManageContactlessPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same ConstraintLayout instance as the root.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * bind passes the same ConstraintLayout for rootView and content, so both always refer to one
   * object.
   */
  private FragmentManageContactlessPaymentsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView recyclerView, @NonNull final ConstraintLayout content) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageContactlessPaymentsBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageContactlessPaymentsBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflating with false means the view is not attached here. The manual addView that follows
    // requires a non-null parent whenever attachToParent is true.
    @NonNull final View root = inflater.inflate(LayoutIds.fragment_manage_contactless_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentManageContactlessPaymentsBinding.bind(root);
  }

  @NonNull
  public static FragmentManageContactlessPaymentsBinding bind(@NonNull final View rootView) {
    // A failed lookup leaves its id in id and breaks out to the error below.
    int id;
    missingId: {
      // findChildViewById checks only the descendants of rootView. A RecyclerView with this id on
      // the root itself would not be found.
      id = ViewIds.recyclerView;
      @Nullable final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // content is the root itself, taken by a cast. A root of another type throws
      // ClassCastException, but only after the RecyclerView lookup has succeeded.
      @NonNull final ConstraintLayout content = (ConstraintLayout) rootView;

      return new FragmentManageContactlessPaymentsBinding((ConstraintLayout) rootView, recyclerView, content);
    }
    // The only id that can reach this point is ViewIds.recyclerView, so the message always names
    // that resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
