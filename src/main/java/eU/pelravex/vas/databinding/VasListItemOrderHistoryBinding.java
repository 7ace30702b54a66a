/*
 * Binds a LinearLayout row whose one required child is the title text view found by orderTitle.
 * Inflation builds the row and hands it to bind, which throws naming orderTitle if that view is
 * absent.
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

public final class VasListItemOrderHistoryBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView title;

  public static VasListItemOrderHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasListItemOrderHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the view detached while still using parent for layout params.
    // addView attaches it only when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.vasListItemOrderHistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasListItemOrderHistoryBinding bind(View rootView) {
    int id = WidgetIds.orderTitle;
    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);

    if (title == null) {
      String name = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // The cast happens after the lookup, so a root that is not a LinearLayout throws
    // ClassCastException.
    return new VasListItemOrderHistoryBinding((LinearLayout) rootView, title);
  }

  private VasListItemOrderHistoryBinding(LinearLayout rootView, TextView title) {
    this.root = rootView;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
