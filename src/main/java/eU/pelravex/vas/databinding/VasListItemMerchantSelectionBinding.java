/*
 * Binds a LinearLayout row with a DynamicImageView icon and a title text view, both required.
 * Inflation builds the row and calls bind, which looks up icon and then title and throws if either
 * is absent.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.vas.ui.image.DynamicImageView;

public final class VasListItemMerchantSelectionBinding implements ViewBinding {
  private final LinearLayout root;

  public final DynamicImageView icon;

  public final TextView title;

  public static VasListItemMerchantSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasListItemMerchantSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasListItemMerchantSelection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasListItemMerchantSelectionBinding bind(View rootView) {
    // Because id is updated before each lookup, the message names the first missing view. An
    // absent icon reports WidgetIds.icon and skips the title search; an absent title reports
    // merchantTitle.
    int id = WidgetIds.icon;
    DynamicImageView icon = (DynamicImageView) ViewBindings.findChildViewById(rootView, id);

    if (icon != null) {
      id = WidgetIds.merchantTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);

      if (title != null) {
        // The root is cast only after both views are found, so a wrong root type surfaces as
        // ClassCastException rather than a missing-view error.
        return new VasListItemMerchantSelectionBinding((LinearLayout) rootView, icon, title);
      }
    }

    String name = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  private VasListItemMerchantSelectionBinding(LinearLayout rootView,
      DynamicImageView icon, TextView title) {
    this.root = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
