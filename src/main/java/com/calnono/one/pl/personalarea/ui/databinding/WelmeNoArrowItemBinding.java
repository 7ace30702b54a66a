/*
 * Gives typed access to the Welme item layout: a ConstraintLayout root, also exposed as
 * contentLayout, holding a start icon, an arrow icon, a label and an end icon. The inflate
 * overloads create the views from the layout resource and pass the root to bind. bind resolves
 * startIcon, arrowIcon, label and endIcon by id in that order and throws a NullPointerException
 * naming the first one it cannot find. contentLayout comes from the root itself, so it is never
 * looked up and cannot cause that error.
 */
package com.calnono.one.pl.personalarea.ui.databinding;

import resourceids3.LayoutIds;
import ui.resources.ViewIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WelmeNoArrowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView endIcon;

  private WelmeNoArrowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView startIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView arrowIcon, @NonNull TextView label, @NonNull ImageView endIcon) {
    this.rootView = rootView;
    this.startIcon = startIcon;
    this.contentLayout = contentLayout;
    this.arrowIcon = arrowIcon;
    this.label = label;
    this.endIcon = endIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelmeNoArrowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelmeNoArrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is handled below, so a true attachToParent
    // with a null parent throws at addView
    View root = inflater.inflate(LayoutIds.welmeNoArrowItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelmeNoArrowItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit, with id still naming the missing view
    // for the message below
    missingId: {
      id = ViewIds.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      // The root view itself carries an id, so it is also exposed as a field
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // contentLayout was taken from the root without a lookup, so id still held the startIcon
      // value until this reassignment; the next failure reports arrowIcon, not contentLayout
      id = ViewIds.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // rootView and contentLayout are the same object, so either field reaches the same view
      return new WelmeNoArrowItemBinding((ConstraintLayout) rootView, startIcon, contentLayout,
          arrowIcon, label, endIcon);
    }
    // Reached only through a break, so id is the lookup that returned null
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
