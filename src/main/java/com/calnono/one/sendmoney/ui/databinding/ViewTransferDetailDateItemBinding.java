/*
 * Turns a date-row layout rooted at a ConstraintLayout into typed references to one icon and two
 * text views. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. It either builds the binding through the private constructor or throws
 * NullPointerException. The fields are set once there, so callers read the views straight from
 * them without further lookups.
 */
package com.calnono.one.sendmoney.ui.databinding;

import res.ViewIds;
import res.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewTransferDetailDateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private ViewTransferDetailDateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferDetailDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the layout root's own layout params, and the
    // view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransferDetailDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while the
    // call still returns the layout root rather than the parent; attaching is done below instead.
    View root = inflater.inflate(LayoutIds.viewTransferDetailDateItem, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransferDetailDateItemBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried; falling through to
    // the return means every child was found.
    missingId: {
      id = ViewIds.detailIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.datePrimaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.dateSecondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new ViewTransferDetailDateItemBinding((ConstraintLayout) rootView, icon, primaryText,
          secondaryText);
    }
    // Example: if detailIcon and datePrimaryText resolve but dateSecondaryText does not, id is
    // dateSecondaryText here and the message carries its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
