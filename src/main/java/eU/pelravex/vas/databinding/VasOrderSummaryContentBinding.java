/*
 * Binds the vasOrderSummaryContent layout: the LinearLayout root doubles as contentLayout, a
 * divider view is wrapped in DorreRexHorizontalViewDividerBinding, and a TotalPriceView is looked
 * up by id. bind checks the divider before the price view, so when both are absent the error names
 * WidgetIds.itemO2.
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

import eu.pelravex.vas.order.TotalPriceView;

public final class VasOrderSummaryContentBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind casts the root itself rather than searching for
   * a child.
   */
  public final LinearLayout contentLayout;

  public final DorreRexHorizontalViewDividerBinding divider;

  public final TotalPriceView totalPrice;

  public static VasOrderSummaryContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasOrderSummaryContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasOrderSummaryContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasOrderSummaryContentBinding bind(View rootView) {
    int id;
    missingId: {
      // No lookup and no null check here: the root itself is cast, so a root that is not a
      // LinearLayout fails with ClassCastException before any id is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = WidgetIds.itemO2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider binding is built before the price lookup, so its bind runs even if the
      // TotalPriceView turns out to be missing and this method then throws.
      DorreRexHorizontalViewDividerBinding binding_divider = DorreRexHorizontalViewDividerBinding.bind(divider);

      id = WidgetIds.itemP2;
      TotalPriceView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      return new VasOrderSummaryContentBinding((LinearLayout) rootView, contentLayout,
          binding_divider, totalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasOrderSummaryContentBinding(LinearLayout rootView,
      LinearLayout contentLayout,
      DorreRexHorizontalViewDividerBinding divider, TotalPriceView totalPrice) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.totalPrice = totalPrice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
