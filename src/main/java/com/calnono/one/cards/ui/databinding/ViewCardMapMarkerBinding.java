/*
 * Binds the view_card_map_marker layout, a FrameLayout root holding one required TextView,
 * markerText; inflate builds the tree and bind resolves that child or throws.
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

public final class ViewCardMapMarkerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView markerText;

  private ViewCardMapMarkerBinding(FrameLayout rootView,
      TextView markerText) {
    this.rootView = rootView;
    this.markerText = markerText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewCardMapMarkerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; when attachToParent is true, the root is added to parent
   * afterwards, which needs a non-null parent.
   */
  public static ViewCardMapMarkerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_card_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Single lookup of marker_text; on success the root is cast to FrameLayout and wrapped,
   * otherwise the labeled block is left by break.
   */
  public static ViewCardMapMarkerBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdIds.marker_text;
      TextView markerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (markerText == null) {
        break missingId;
      }

      return new ViewCardMapMarkerBinding((FrameLayout) rootView, markerText);
    }
    // Only marker_text can be named here, and the method throws instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
