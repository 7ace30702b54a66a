/*
 * Binds the view tree inflated from LayoutIds.vasTaxiOrderStatusInprogress to a LinearLayout root,
 * a message text view and an info image view. bind searches below the root for messageTxt and then
 * infoBtn and throws a NullPointerException carrying the resource name of the first id with no
 * match.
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

public final class VasTaxiOrderStatusInprogressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final TextView messageTxt;

  private VasTaxiOrderStatusInprogressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView infoBtn, @NonNull TextView messageTxt) {
    this.rootView = rootView;
    this.infoBtn = infoBtn;
    this.messageTxt = messageTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasTaxiOrderStatusInprogressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTaxiOrderStatusInprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; the root joins parent only through the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.vasTaxiOrderStatusInprogress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTaxiOrderStatusInprogressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If messageTxt is missing the block is left at once, so infoBtn is never looked up and the
    // message names messageTxt.
    missingId: {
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

      return new VasTaxiOrderStatusInprogressBinding((LinearLayout) rootView, infoBtn, messageTxt);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
