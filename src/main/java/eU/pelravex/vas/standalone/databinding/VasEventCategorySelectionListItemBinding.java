/*
 * Binds a selection list item: a LinearLayout root with an ImageView found under selection_icon
 * and a TextView under selection_label. inflate always inflates unattached, adds the root to the
 * parent itself when asked, and delegates to bind. bind returns the binding only when both
 * children are found.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.StringIds;
import app.res.DrawableIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasEventCategorySelectionListItemBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final ImageView icon;

  public final TextView label;

  private VasEventCategorySelectionListItemBinding(LinearLayout rootView, ImageView icon,
      TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VasEventCategorySelectionListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasEventCategorySelectionListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than the parent. The
    // parent is then required to be non-null only if attachToParent is true.
    View root = inflater.inflate(DrawableIds.vas_event_category_selection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasEventCategorySelectionListItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The icon is checked first, so when both children are absent the error names
      // selection_icon.
      id = StringIds.selection_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = StringIds.selection_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than a missing-view error.
      return new VasEventCategorySelectionListItemBinding((LinearLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
