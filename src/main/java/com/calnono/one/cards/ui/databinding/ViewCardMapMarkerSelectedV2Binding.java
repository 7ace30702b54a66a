/*
 * Wraps the inflated view_card_map_marker_selected_v2 layout, which has a LinearLayout root, and
 * holds a typed reference to its one marker_text TextView. Both inflate methods end in bind, and
 * callers holding a view can call bind directly. bind is the only path to the private constructor,
 * so a binding always has a non-null textView.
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

public final class ViewCardMapMarkerSelectedV2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textView;

  private ViewCardMapMarkerSelectedV2Binding(LinearLayout rootView,
      TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewCardMapMarkerSelectedV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCardMapMarkerSelectedV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is done by hand
    // below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.view_card_map_marker_selected_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCardMapMarkerSelectedV2Binding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdIds.marker_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewCardMapMarkerSelectedV2Binding((LinearLayout) rootView, textView);
    }
    // The numeric id is turned back into its resource name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
