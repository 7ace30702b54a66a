/*
 * Holds typed references to the title and detail text views of the transport content list item,
 * whose root is a LinearLayout. Callers either use one of the inflate overloads, which end in
 * bind, or pass an already inflated view straight to bind. bind looks up each child by ID and
 * either builds the binding or throws, naming the first view it could not find.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasListItemTransportContentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView detailText;

  public final TextView titleText;

  public static VasListItemTransportContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasListItemTransportContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
          boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, and attaching
    // is done by hand below. A true flag with a null parent fails at addView, so parent is
    // required whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.vas_list_item_transport_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasListItemTransportContentBinding(LinearLayout rootView, TextView detailText,
      TextView titleText) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VasListItemTransportContentBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id on the view that
    // failed. For example, if the detail text exists but the title does not, id is
    // transport_title_text and the message names that resource.
    missingId: {
      id = ViewIds.transport_detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.transport_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new VasListItemTransportContentBinding((LinearLayout) rootView, detailText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
