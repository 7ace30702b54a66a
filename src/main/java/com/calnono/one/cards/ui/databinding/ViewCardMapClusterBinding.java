/*
 * Binds the view_card_map_cluster layout: a FrameLayout root holding an arrow view, an inner
 * FrameLayout containerRoot and two TextViews, text and title. bind checks arrow, container_root,
 * text and title in that order. It either returns a full binding or throws, naming the first
 * absent id.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class ViewCardMapClusterBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final View arrow;

  /**
   * containerRoot is a child looked up by id under the root, not the root itself; getRoot returns
   * the rootView passed to bind.
   */
  public final FrameLayout containerRoot;

  public final TextView text;

  public final TextView title;

  private ViewCardMapClusterBinding(FrameLayout rootView, View arrow,
      FrameLayout containerRoot, TextView text, TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.containerRoot = containerRoot;
    this.text = text;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewCardMapClusterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCardMapClusterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_card_map_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCardMapClusterBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdIds.arrow;
      // arrow is kept as a plain View, so any widget class carrying the arrow id passes.
      View arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = IdIds.container_root;
      FrameLayout containerRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerRoot == null) {
        break missingId;
      }

      id = IdIds.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = IdIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after all four lookups succeed.
      return new ViewCardMapClusterBinding((FrameLayout) rootView, arrow, containerRoot, text,
          title);
    }
    // For example, if text and title were both absent, the block breaks at text and the message
    // names text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
