/*
 * Binds an address layout that is inflated directly into a required parent, exposing one
 * LabeledInputText found by ID. Because inflate passes the parent to bind, the binding's root is
 * that parent rather than a separately inflated view.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.form.labeled.LabeledInputText;

public final class VasOrderAddressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LabeledInputText addressInput;

  private VasOrderAddressBinding(@NonNull View rootView,
      @NonNull LabeledInputText addressInput) {
    this.rootView = rootView;
    this.addressInput = addressInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VasOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The attaching form of inflate adds the views to parent and returns parent, so its return
    // value is not needed.
    inflater.inflate(LayoutIds2.vasOrderAddress, parent);
    return bind(parent);
  }

  @NonNull
  public static VasOrderAddressBinding bind(@NonNull View rootView) {
    int id;
    // If findChildViewById returns null, the break leaves the block with id still set to
    // WidgetIds.addressInput. The code after the block then reports that resource name in a
    // NullPointerException.
    missingId: {
      LabeledInputText addressInput = ViewBindings.findChildViewById(rootView, id = WidgetIds.addressInput);
      if (addressInput == null) {
        break missingId;
      }
      return new VasOrderAddressBinding(rootView, addressInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
