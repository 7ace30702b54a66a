/*
 * Binds the view tree inflated from LayoutIds.vasTaxiMapProductDetails to nine typed fields: a
 * rating bar, seven text views and the LinearLayout root, which is exposed both as rootView and as
 * productLayout. bind looks up the eight child ids one after another and, at the first one missing
 * below the root, throws a NullPointerException naming it. The root is cast only after all eight
 * are found, so a root that is a ViewGroup of another type surfaces as a ClassCastException rather
 * than a missing-view error.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;
import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public final class VasTaxiMapProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTxt;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final TextView distanceTxt;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final TextView timeTxt;

  /**
   * Seven of the parameters are TextViews, in alphabetical order rather than the lookup order in
   * bind, so passing two of them in swapped positions would still compile and wire the wrong
   * views.
   */
  private VasTaxiMapProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTxt,
      @NonNull TextView descriptionTxt, @NonNull TextView distanceTxt, @NonNull TextView nameTxt,
      @NonNull TextView priceTxt, @NonNull LinearLayout productLayout, @NonNull RatingBar ratingBar,
      @NonNull TextView statusTxt, @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.addressTxt = addressTxt;
    this.descriptionTxt = descriptionTxt;
    this.distanceTxt = distanceTxt;
    this.nameTxt = nameTxt;
    this.priceTxt = priceTxt;
    this.productLayout = productLayout;
    this.ratingBar = ratingBar;
    this.statusTxt = statusTxt;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasTaxiMapProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTaxiMapProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is only added through addView below; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(LayoutIds.vasTaxiMapProductDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTaxiMapProductDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was not
    // found; if timeTxt and statusTxt were both missing, only timeTxt's id is reported.
    missingId: {
      id = ViewIds.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ViewIds.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = ViewIds.priceTxt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = ViewIds.descriptionTxt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = ViewIds.distanceTxt;
      TextView distanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (distanceTxt == null) {
        break missingId;
      }

      id = ViewIds.addressTxt;
      TextView addressTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTxt == null) {
        break missingId;
      }

      id = ViewIds.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = ViewIds.statusTxt;
      TextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      // The root itself is used for productLayout, since findChildViewById does not match the view
      // it is called on.
      LinearLayout productLayout = (LinearLayout) rootView;

      return new VasTaxiMapProductDetailsBinding((LinearLayout) rootView, addressTxt,
          descriptionTxt, distanceTxt, nameTxt, priceTxt, productLayout, ratingBar, statusTxt,
          timeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
