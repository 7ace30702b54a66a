/*
 * Binds the view_card_map_cluster_v2 layout: a ConstraintLayout root holding an arrow view, a
 * LinearLayout containerRoot and the TextViews text and title. The inflate overloads build the
 * tree, and bind resolves the four children in that order. A layout lacking any of them makes bind
 * throw rather than return.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewCardMapClusterV2Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View arrow;

  /**
   * containerRoot is a LinearLayout found under the root by id; it is not the object getRoot
   * returns.
   */
  public final LinearLayout containerRoot;

  public final TextView text;

  public final TextView title;

  private ViewCardMapClusterV2Binding(ConstraintLayout rootView, View arrow,
      LinearLayout containerRoot, TextView text, TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.containerRoot = containerRoot;
    this.text = text;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewCardMapClusterV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCardMapClusterV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_card_map_cluster_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCardMapClusterV2Binding bind(View rootView) {
    int id;
    missingId: {
      id = IdIds.arrow;
      View arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = IdIds.container_root;
      // The cast expects a LinearLayout under container_root; a view of another class there gives
      // ClassCastException instead of the missing-view message.
      LinearLayout containerRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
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

      // The ConstraintLayout cast on rootView happens last, after every child has been checked.
      return new ViewCardMapClusterV2Binding((ConstraintLayout) rootView, arrow, containerRoot,
          text, title);
    }
    // id still holds the failing lookup's id, because each break happens before id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
