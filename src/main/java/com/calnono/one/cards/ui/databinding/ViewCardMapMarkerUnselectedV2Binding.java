/*
 * Wraps the inflated view_card_map_marker_unselected_v2 layout, a LinearLayout root, and keeps a
 * typed reference to its marker_text TextView. The two inflate overloads load the layout and hand
 * the root to bind. bind is the only caller of the private constructor, so a binding exists only
 * when the text view was found.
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

public final class ViewCardMapMarkerUnselectedV2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textView;

  private ViewCardMapMarkerUnselectedV2Binding(LinearLayout rootView,
      TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewCardMapMarkerUnselectedV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCardMapMarkerUnselectedV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_card_map_marker_unselected_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCardMapMarkerUnselectedV2Binding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdIds.marker_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewCardMapMarkerUnselectedV2Binding((LinearLayout) rootView, textView);
    }
    // getResourceName maps the id back to its resource name, so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
