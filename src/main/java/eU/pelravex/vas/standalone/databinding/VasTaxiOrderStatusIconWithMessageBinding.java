/*
 * Binds the view tree inflated from LayoutIds.vasTaxiOrderStatusIconWithMessage to a LinearLayout
 * root holding two text views and an info image view. bind looks up titleTxt, messageTxt and
 * infoBtn in that order below the root and throws a NullPointerException naming the first one it
 * does not find.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasTaxiOrderStatusIconWithMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final TextView titleTxt;

  /**
   * messageTxt and titleTxt share a type, so their order here must match the call in bind; swapped
   * arguments would compile and put title and message in each other's view.
   */
  private VasTaxiOrderStatusIconWithMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView infoBtn, @NonNull TextView messageTxt, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.infoBtn = infoBtn;
    this.messageTxt = messageTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasTaxiOrderStatusIconWithMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTaxiOrderStatusIconWithMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vasTaxiOrderStatusIconWithMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTaxiOrderStatusIconWithMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first miss ends the search: with titleTxt present and both others absent, only
    // messageTxt's id is named.
    missingId: {
      id = ViewIds.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = ViewIds.messageTxt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = ViewIds.infoBtn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      // The cast happens after all three lookups, so a ViewGroup root of another type fails here
      // with ClassCastException.
      return new VasTaxiOrderStatusIconWithMessageBinding((LinearLayout) rootView, infoBtn,
          messageTxt, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
