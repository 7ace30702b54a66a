/*
 * View binding for the taxi product details layout. The layout is inflated straight into a parent,
 * so that parent becomes the binding root. bind looks up a button, a container and three text
 * views in a fixed order and fails on the first one missing.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasViewTaxiProductDetailsBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view given to bind, rather than a separately
   * inflated root.
   */
  private final View rootView;

  public final ImageButton button;

  public final LinearLayout layout;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  private VasViewTaxiProductDetailsBinding(View rootView, ImageButton button,
      LinearLayout layout, TextView firstText, TextView secondText,
      TextView thirdText) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VasViewTaxiProductDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the layout's views are added directly to it.
    if (parent == null) throw new NullPointerException("parent");
    inflater.inflate(LayoutIds.vas_view_taxi_product_details, parent);
    // Binds against the parent, since the inflated views now live under it.
    return bind(parent);
  }

  public static VasViewTaxiProductDetailsBinding bind(View view) {
    int id;
    // Each lookup sets id before its null check, so after a break id names the view that was not
    // found. Example: if the button and container exist but taxiProductFirstText does not, id
    // holds that ID and the message shows its resource name.
    missingId: {
      id = ViewIds.taxiProductButton;
      ImageButton button = (ImageButton) ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.taxiProductContainer;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.taxiProductFirstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.taxiProductSecondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.taxiProductThirdText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
      if (thirdText == null) {
        break missingId;
      }

      return new VasViewTaxiProductDetailsBinding(view, button, layout, firstText, secondText,
          thirdText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
