/*
 * Binds the info_view_without_title_full layout: inflate inflates it and passes the root to bind,
 * which finds the container and the main text view by ID. The first missing view stops binding
 * with a NullPointerException that names it. The root must be a LinearLayout.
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

public final class InfoViewWithoutTitleFullBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout container;

  /**
   * Filled from the view with ID info_main_text.
   */
  public final TextView subtitle;

  private InfoViewWithoutTitleFullBinding(LinearLayout rootView, RelativeLayout container,
      TextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.subtitle = subtitle;
  }

  public static InfoViewWithoutTitleFullBinding inflate(LayoutInflater inflater) {
    // No parent: the view is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static InfoViewWithoutTitleFullBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; attaching is done below,
    // and it needs a non-null parent.
    View root = inflater.inflate(LayoutIds.info_view_without_title_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoViewWithoutTitleFullBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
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

      // The root is cast only after both lookups succeed.
      return new InfoViewWithoutTitleFullBinding((LinearLayout) rootView, container, subtitle);
    }
    // Reached only by a break; it resolves id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
