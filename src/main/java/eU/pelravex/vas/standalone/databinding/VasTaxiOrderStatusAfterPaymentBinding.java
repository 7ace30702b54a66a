/*
 * Binds the view tree inflated from LayoutIds.vasTaxiOrderStatusAfterPayment to a LinearLayout
 * root with a message text view and an image view. bind finds messageTxt and then infoBtn below
 * the root and throws a NullPointerException naming the first id it cannot find.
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

public final class VasTaxiOrderStatusAfterPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final TextView messageTxt;

  private VasTaxiOrderStatusAfterPaymentBinding(@NonNull LinearLayout rootView,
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
  public static VasTaxiOrderStatusAfterPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTaxiOrderStatusAfterPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root to parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.vasTaxiOrderStatusAfterPayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTaxiOrderStatusAfterPaymentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking here skips the constructor and leaves id on the missing view; if both views were
    // absent, only messageTxt's id would be reported, as it is looked up first.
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

      // A root that is a ViewGroup but not a LinearLayout passes both lookups and fails with
      // ClassCastException on this cast.
      return new VasTaxiOrderStatusAfterPaymentBinding((LinearLayout) rootView, infoBtn, messageTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
