/*
 * Binds a category item layout whose root LinearLayout carries an icon and a label. inflate feeds
 * the inflated root to bind, which checks both children in order and throws on the first one
 * missing.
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

public final class VasEventCategoryItemBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as the root, since bind passes rootView2 for both.
   */
  public final LinearLayout container;

  public final ImageView icon;

  public final TextView label;

  private VasEventCategoryItemBinding(LinearLayout rootView, LinearLayout container,
      ImageView icon, TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VasEventCategoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasEventCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(DrawableIds.vas_event_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasEventCategoryItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even if both children exist.
      LinearLayout rootView2 = (LinearLayout) rootView;
      id = StringIds.category_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = StringIds.category_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new VasEventCategoryItemBinding(rootView2, rootView2, icon, label);
    }
    // getResourceName turns the numeric id into its resource name for the message; id holds
    // category_icon or category_label, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
