/*
 * Binds the info_view_title_subtitle_full layout: inflate inflates it, and bind looks up the
 * container, divider, title and subtitle by ID under the root. bind accepts any root whose
 * descendants carry those IDs. The first missing one raises a NullPointerException with its
 * resource name, and a root that is not a RelativeLayout raises a ClassCastException at the final
 * cast.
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

public final class InfoViewTitleSubtitleFullBinding implements ViewBinding {
  /**
   * The object getRoot returns, set from the view passed to bind.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout container;

  public final View divider;

  public final TextView title;

  public final TextView subtitle;

  private InfoViewTitleSubtitleFullBinding(RelativeLayout rootView, RelativeLayout container,
      View divider, TextView title, TextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.title = title;
    this.subtitle = subtitle;
  }

  public static InfoViewTitleSubtitleFullBinding inflate(LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static InfoViewTitleSubtitleFullBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root and not parent;
    // the flag below decides whether to attach.
    View root = inflater.inflate(LayoutIds.info_view_title_subtitle_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoViewTitleSubtitleFullBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, and the first null result ends the block through the break.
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
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new InfoViewTitleSubtitleFullBinding((RelativeLayout) rootView, container, divider, title, subtitle);
    }
    // Runs only after a break, so id is the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
