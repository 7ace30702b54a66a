/*
 * Binds the title-and-subtitle info layout. inflate creates the views and passes the root to bind.
 * bind requires, in order, views with IDs info_container, info_divider, info_main_text and
 * info_secondary_text beneath the root. If any one is absent, bind stops with a
 * NullPointerException naming it, and the root must be a RelativeLayout for the final cast.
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

public final class InfoViewTitleSubtitleBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout container;

  public final View divider;

  /**
   * From info_main_text.
   */
  public final TextView title;

  /**
   * From info_secondary_text.
   */
  public final TextView subtitle;

  private InfoViewTitleSubtitleBinding(RelativeLayout rootView, RelativeLayout container,
      View divider, TextView title, TextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.title = title;
    this.subtitle = subtitle;
  }

  public static InfoViewTitleSubtitleBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  public static InfoViewTitleSubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only for layout params; addView attaches the root when asked, and it
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(LayoutIds.info_view_title_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoViewTitleSubtitleBinding bind(View rootView) {
    int id;
    // A failed lookup breaks to the code after this block, with id still set to the ID that was
    // searched for.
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

      // Runs only after all four lookups succeed; the root cast can still throw ClassCastException
      // if the root is not a RelativeLayout.
      return new InfoViewTitleSubtitleBinding((RelativeLayout) rootView, container, divider, title, subtitle);
    }
    // getResourceName resolves the numeric ID to its qualified name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
