/*
 * Binds the view tree inflated from LayoutIds.vasTaxiAddressSelectionFragment to typed final
 * fields, so callers reach its child views without their own lookups or casts. Either inflate
 * overload inflates the layout and passes the root to bind, and bind can also be called on a root
 * the caller already holds. bind resolves five child ids in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class VasTaxiAddressSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addressListLayout;

  @NonNull
  public final EditText addressStreetInput;

  /**
   * Refers to the root view itself, the same object as rootView, not to a child found by id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout noAddressElem;

  @NonNull
  public final TextView noAddressTxt;

  @NonNull
  public final ListView shortAddressListView;

  private VasTaxiAddressSelectionFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressListLayout, @NonNull EditText addressStreetInput,
      @NonNull RelativeLayout container, @NonNull LinearLayout noAddressElem,
      @NonNull TextView noAddressTxt, @NonNull ListView shortAddressListView) {
    this.rootView = rootView;
    this.addressListLayout = addressListLayout;
    this.addressStreetInput = addressStreetInput;
    this.container = container;
    this.noAddressElem = noAddressElem;
    this.noAddressTxt = noAddressTxt;
    this.shortAddressListView = shortAddressListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasTaxiAddressSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTaxiAddressSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the inflater use parent for layout params while the
    // attach step is left to the check below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.vasTaxiAddressSelectionFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTaxiAddressSelectionFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out with id still set to that view, so only the first missing view in
    // lookup order is named: if noAddressElem and noAddressTxt were both absent, only
    // noAddressElem's id would appear.
    missingId: {
      id = ViewIds.addressListLayout;
      RelativeLayout addressListLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressListLayout == null) {
        break missingId;
      }

      id = ViewIds.addressStreetInput;
      EditText addressStreetInput = ViewBindings.findChildViewById(rootView, id);
      if (addressStreetInput == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, never the root itself, so the root is cast here
      // instead; a root that is not a RelativeLayout throws ClassCastException at this point,
      // before the last three lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = ViewIds.noAddressElem;
      LinearLayout noAddressElem = ViewBindings.findChildViewById(rootView, id);
      if (noAddressElem == null) {
        break missingId;
      }

      id = ViewIds.noAddressTxt;
      TextView noAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (noAddressTxt == null) {
        break missingId;
      }

      id = ViewIds.shortAddressListView;
      ListView shortAddressListView = ViewBindings.findChildViewById(rootView, id);
      if (shortAddressListView == null) {
        break missingId;
      }

      return new VasTaxiAddressSelectionFragmentBinding((RelativeLayout) rootView, addressListLayout,
          addressStreetInput, container, noAddressElem, noAddressTxt, shortAddressListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
