/*
 * Binds the vasProductDetailsProductInfo layout: under a LinearLayout root, bind resolves price,
 * oldPrice, discount, a rating bar, brand and availability by id, and builds the binding only when
 * all six exist. The rating bar's view is wrapped in VasCustomRatingBarSmallBinding rather than
 * exposed raw. Lookups run in field order, and the first absent view ends the search, so its
 * resource name is the one reported.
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

public final class VasProductDetailsProductInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView price;

  public final TextView oldPrice;

  public final TextView discount;

  /**
   * Nested binding built from the view under WidgetIds.viewZ0; its own bind runs as soon as that
   * view is found.
   */
  public final VasCustomRatingBarSmallBinding ratingBar;

  public final TextView brand;

  public final TextView availability;

  public static VasProductDetailsProductInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasProductDetailsProductInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasProductDetailsProductInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasProductDetailsProductInfoBinding bind(View rootView) {
    int id;
    // Example: price under WidgetIds.viewR and oldPrice under viewT0 are found, but discount under
    // viewY0 is absent. The break leaves id at viewY0, so the message names that resource, and the
    // rating bar, brand and availability are never looked up.
    missingId: {
      id = WidgetIds.viewR;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = WidgetIds.viewT0;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = WidgetIds.viewY0;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = WidgetIds.viewZ0;
      View ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      // Runs before brand and availability are checked, so if either of those is missing, this
      // nested binding is built and then discarded when the method throws.
      VasCustomRatingBarSmallBinding binding_ratingBar = VasCustomRatingBarSmallBinding.bind(ratingBar);

      id = WidgetIds.itemB1;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = WidgetIds.viewN1;
      TextView availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }

      return new VasProductDetailsProductInfoBinding((LinearLayout) rootView, price, oldPrice,
          discount, binding_ratingBar, brand, availability);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasProductDetailsProductInfoBinding(LinearLayout rootView,
      TextView price, TextView oldPrice, TextView discount,
      VasCustomRatingBarSmallBinding ratingBar, TextView brand,
      TextView availability) {
    this.rootView = rootView;
    this.price = price;
    this.oldPrice = oldPrice;
    this.discount = discount;
    this.ratingBar = ratingBar;
    this.brand = brand;
    this.availability = availability;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
