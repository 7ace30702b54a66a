/*
 * Binds a delivery-address layout whose root is a LinearLayout and exposes one LabeledInputText
 * found by ID. inflate inflates without attaching, optionally adds the view to parent, and then
 * binds it. If the input is absent, bind throws a NullPointerException naming its resource.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import eu.pelravex.form.labeled.LabeledInputText;

public final class VasOrderDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabeledInputText addressInput;

  private VasOrderDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LabeledInputText addressInput) {
    this.rootView = rootView;
    this.addressInput = addressInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasOrderDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasOrderDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from attaching. When attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(LayoutIds2.vasOrderDeliveryAddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasOrderDeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses WidgetIds.deliveryAddressInput, not the WidgetIds.addressInput used by the
      // plain address binding, although both fields are called addressInput.
      LabeledInputText addressInput = ViewBindings.findChildViewById(rootView, id = WidgetIds.deliveryAddressInput);
      if (addressInput == null) {
        break missingId;
      }
      // The root is cast only after a successful lookup. A root that is not a LinearLayout throws
      // ClassCastException.
      return new VasOrderDeliveryAddressBinding((LinearLayout) rootView, addressInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
