/*
 * Binds the taxi details header. inflate attaches the header layout to a caller-given parent and
 * then binds that parent, so the parent, not a new view, becomes rootView. The rating bar, title
 * and subtitle are then looked up among the parent's descendants in that order. bind can also be
 * called directly on any view that already contains these three views. It throws with the resource
 * name of the first one missing.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class VasViewTaxiDetailsHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any view. After inflate, it is the parent the header
   * was added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private VasViewTaxiDetailsHeaderBinding(@NonNull View rootView, @NonNull RatingBar ratingBar,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VasViewTaxiDetailsHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // The rating bar is checked first, so a view lacking all three children reports
    // taxi_details_rating_bar.
    missingId: {
      id = ViewIds.taxi_details_rating_bar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ViewIds.taxi_details_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.taxi_details_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // No cast is applied to rootView here, so any view type can be the root.
      return new VasViewTaxiDetailsHeaderBinding(rootView, ratingBar, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VasViewTaxiDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other bindings, there is no attachToParent flag and no one-argument inflate. A
    // parent is always required, and a null one fails here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout to parent. Its return value is ignored because
    // bind works from parent.
    inflater.inflate(LayoutIds.vas_view_taxi_details_header, parent);
    // Lookups search all of parent's descendants, so they see views already in parent as well as
    // the newly added header.
    return bind(parent);
  }
}
