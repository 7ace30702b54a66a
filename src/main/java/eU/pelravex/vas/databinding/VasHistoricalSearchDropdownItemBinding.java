/*
 * Binds a LinearLayout row that holds two required image views, found by id under the root. Both
 * inflate paths build the row from its layout and hand it to bind. bind looks up each child in
 * turn and throws if one is absent, naming its resource.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import eu.pelravex.vas.ui.widget.ParentStateIndependentImageView;

public final class VasHistoricalSearchDropdownItemBinding implements ViewBinding {
  private final LinearLayout root;

  public final ParentStateIndependentImageView icon;

  public final ImageView iconView;

  public static VasHistoricalSearchDropdownItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasHistoricalSearchDropdownItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasHistoricalSearchDropdownItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasHistoricalSearchDropdownItemBinding bind(View rootView) {
    // id always holds the last id searched, so a failure message names the first view that was
    // missing. For example, if searchItemIcon is found but android.R.id.icon is not, id is
    // android.R.id.icon when the name is resolved.
    int id = WidgetIds.searchItemIcon;
    ParentStateIndependentImageView icon =
        (ParentStateIndependentImageView) ViewBindings.findChildViewById(rootView, id);

    if (icon != null) {
      id = android.R.id.icon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, android.R.id.icon);

      if (iconView != null) {
        // The root is cast only here, after both lookups succeed, so a layout whose root is not a
        // LinearLayout throws ClassCastException rather than a missing-view error.
        return new VasHistoricalSearchDropdownItemBinding((LinearLayout) rootView, icon, iconView);
      }
    }

    String name = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  private VasHistoricalSearchDropdownItemBinding(LinearLayout rootView,
      ParentStateIndependentImageView icon, ImageView iconView) {
    this.root = rootView;
    this.icon = icon;
    this.iconView = iconView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
