/*
 * Binds the info_view_without_title layout: inflate inflates it, and bind finds the container and
 * the main text view by ID. bind fails with a NullPointerException that names the first missing
 * view. The root must be a LinearLayout.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class InfoViewWithoutTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout container;

  /**
   * Filled from the view with ID info_main_text.
   */
  public final TextView subtitle;

  private InfoViewWithoutTitleBinding(LinearLayout rootView, RelativeLayout container,
      TextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.subtitle = subtitle;
  }

  public static InfoViewWithoutTitleBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  public static InfoViewWithoutTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; addView attaches the root when attachToParent is
    // true, and that needs a non-null parent.
    View root = inflater.inflate(LayoutIds.info_view_without_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoViewWithoutTitleBinding bind(View rootView) {
    int id;
    // Each break carries the failing ID in id to the error path after the block.
    missingId: {
      id = Ids.info_container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = Ids.info_main_text;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Cast after both lookups; a root of another type throws a ClassCastException here.
      return new InfoViewWithoutTitleBinding((LinearLayout) rootView, container, subtitle);
    }
    // Builds the message from the qualified resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
