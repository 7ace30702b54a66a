/*
 * Wraps the inflated tagged-item row of a transaction details screen and holds direct references
 * to its content layout, tag view and title text, so callers skip repeated view searches. Either
 * inflate overload builds the view and passes it to bind. bind finds each child by id and throws
 * if any is absent, and only then builds the immutable holder through the private constructor.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.text.TagView;

import resources.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsTransactionDetailsTaggedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Filled from the view with id contentLayout; no id named layout is looked up.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TagView tagView;

  /**
   * Filled from the titleText id, which the fees title row also uses; each search runs only below
   * its own root, so the two do not clash.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public static ViewAccountsTransactionDetailsTaggedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsTransactionDetailsTaggedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The call passes false so that it returns the row root itself, while the parent still
    // supplies layout params; with true the inflater would return the parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(LayoutIds.viewAccountsTransactionDetailsTaggedItem, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewAccountsTransactionDetailsTaggedItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout layout, @NonNull TagView tagView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.layout = layout;
    this.tagView = tagView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsTransactionDetailsTaggedItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    missingId: {
      id = ViewIds.contentLayout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.tagView;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type throws ClassCastException here,
      // after all three lookups have passed.
      return new ViewAccountsTransactionDetailsTaggedItemBinding((LinearLayoutCompat) rootView,
          layout, tagView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
