/*
 * Binds the vasPaymentActivity layout: under a FrameLayout root, bind finds a LinearLayout
 * container under WidgetIds.viewN and then a title TextView under WidgetIds.itemR2, throwing on
 * the first one absent.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasPaymentActivityBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout container;

  public final TextView title;

  public static VasPaymentActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether the root is added. parent is handed to the inflater in
   * both cases so it can build layout parameters when non-null, and it must be non-null when
   * attachToParent is true.
   */
  public static VasPaymentActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasPaymentActivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasPaymentActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = WidgetIds.viewN;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = WidgetIds.itemR2;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing view is reported
      // before a wrong root type would be.
      return new VasPaymentActivityBinding((FrameLayout) rootView, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasPaymentActivityBinding(FrameLayout rootView,
      LinearLayout container, TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
