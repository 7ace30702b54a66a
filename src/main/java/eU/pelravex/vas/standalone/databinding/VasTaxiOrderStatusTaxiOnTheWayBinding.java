/*
 * Binds the view tree inflated from LayoutIds.vasTaxiOrderStatusTaxiOnTheWay to a LinearLayout
 * root with a title and a message text view. bind looks up the title first and the message second
 * below the root, and throws a NullPointerException naming the first id it cannot find.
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
import android.widget.TextView;

public final class VasTaxiOrderStatusTaxiOnTheWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final TextView titleTxt;

  private VasTaxiOrderStatusTaxiOnTheWayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageTxt, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.messageTxt = messageTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasTaxiOrderStatusTaxiOnTheWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTaxiOrderStatusTaxiOnTheWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vasTaxiOrderStatusTaxiOnTheWay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTaxiOrderStatusTaxiOnTheWayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // titleTxt comes from the id onTheWayTitleTxt, while messageTxt below uses the id of the
      // same name as its field.
      id = ViewIds.onTheWayTitleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = ViewIds.messageTxt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      // The constructor takes messageTxt before titleTxt, the reverse of lookup order; both are
      // TextViews, so swapped arguments would compile and swap the texts.
      return new VasTaxiOrderStatusTaxiOnTheWayBinding((LinearLayout) rootView, messageTxt, titleTxt);
    }
    // Reached only by a break; id then holds the missing view, and getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
