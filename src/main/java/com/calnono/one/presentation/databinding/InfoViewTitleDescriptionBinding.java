/*
 * Binds the title-and-description info layout: inflate inflates it and passes the root to bind.
 * bind looks up a container, a divider and two text views by ID, in that order. The first ID not
 * found stops the lookup and is reported by name in a NullPointerException. A root that is not a
 * RelativeLayout fails the final cast.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class InfoViewTitleDescriptionBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Filled from info_secondary_text, the last lookup in bind.
   */
  public final TextView description;

  public final RelativeLayout container;

  public final View divider;

  /**
   * Filled from info_main_text.
   */
  public final TextView title;

  private InfoViewTitleDescriptionBinding(RelativeLayout rootView, RelativeLayout container,
      View divider, TextView title, TextView description) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.title = title;
    this.description = description;
  }

  public static InfoViewTitleDescriptionBinding inflate(LayoutInflater inflater) {
    // No parent: the layout is not attached, and its root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static InfoViewTitleDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; attaching happens below
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(LayoutIds.info_view_title_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoViewTitleDescriptionBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = Ids.info_container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = Ids.info_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = Ids.info_main_text;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = Ids.info_secondary_text;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // rootView is cast only here, once every child was found.
      return new InfoViewTitleDescriptionBinding((RelativeLayout) rootView, container, divider, title, description);
    }
    // Example: if info_divider is absent, id still holds it and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
