/*
 * Binds the info subtitle layout: inflate inflates it and hands the root to bind. bind finds the
 * container and the main text by ID and returns a binding only when both exist. The root must be a
 * LinearLayout, and a missing child throws a NullPointerException naming its resource.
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

public final class InfoViewSubtitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Filled from the view with ID info_main_text.
   */
  public final TextView subtitle;

  /**
   * Filled from the view with ID info_container.
   */
  public final RelativeLayout subtitleLayout;

  private InfoViewSubtitleBinding(LinearLayout rootView, RelativeLayout subtitleLayout,
      TextView subtitle) {
    this.rootView = rootView;
    this.subtitleLayout = subtitleLayout;
    this.subtitle = subtitle;
  }

  public static InfoViewSubtitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies the root's layout params; attaching is separate and needs a non-null
   * parent when attachToParent is true.
   */
  public static InfoViewSubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.info_view_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoViewSubtitleBinding bind(View rootView) {
    int id;
    // A null lookup breaks out with id still holding the ID that was searched, which the code
    // after the block reports.
    missingId: {
      id = Ids.info_container;
      RelativeLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = Ids.info_main_text;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a wrong root type shows up as a
      // ClassCastException only once the children were found.
      return new InfoViewSubtitleBinding((LinearLayout) rootView, subtitleLayout, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
