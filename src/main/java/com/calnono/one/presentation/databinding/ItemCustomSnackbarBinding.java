/*
 * Binds the custom snackbar item layout: inflate inflates it, and bind casts the root to
 * ConstraintLayout before finding the icon, title, subtitle and divider by ID. The first view not
 * found ends binding with a NullPointerException naming its ID. The container field and getRoot
 * both return the root.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ItemCustomSnackbarBinding implements ViewBinding {
  /**
   * Same object as container.
   */
  private final ConstraintLayout rootView;

  /**
   * Not looked up: assigned from the root cast, so it always equals rootView.
   */
  public final ConstraintLayout container;

  public final View divider;

  public final ImageView icon;

  public final TextView subtitle;

  public final TextView title;

  private ItemCustomSnackbarBinding(ConstraintLayout rootView, ConstraintLayout container,
      ImageView icon, TextView title, TextView subtitle, View divider) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
  }

  public static ItemCustomSnackbarBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  public static ItemCustomSnackbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only gives layout params; addView attaches the root when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.item_custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCustomSnackbarBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws a ClassCastException
      // even if all the children exist. It is done directly because the child search never matches
      // the root itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = Ids.snackbar_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Ids.snackbar_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = Ids.snackbar_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = Ids.snackbar_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView is cast again, so container and rootView end up as the same object.
      return new ItemCustomSnackbarBinding((ConstraintLayout) rootView, container, icon, title, subtitle, divider);
    }
    // id holds the ID of the failed lookup, e.g. snackbar_title if the icon was found but the
    // title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
