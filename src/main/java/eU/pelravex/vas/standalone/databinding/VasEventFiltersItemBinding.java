/*
 * Binds a filter item layout whose RelativeLayout root holds one TextView found under
 * filter_label. inflate inflates without attaching, adds the root to the parent when requested and
 * passes it to bind. bind throws if the label is absent.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.StringIds;
import app.res.DrawableIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class VasEventFiltersItemBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final TextView label;

  private VasEventFiltersItemBinding(RelativeLayout rootView, TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static VasEventFiltersItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasEventFiltersItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A null parent with attachToParent true reaches addView and throws there.
    View root = inflater.inflate(DrawableIds.vas_event_filters_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasEventFiltersItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = StringIds.filter_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails the cast.
      return new VasEventFiltersItemBinding((RelativeLayout) rootView, label);
    }
    // Only filter_label can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
