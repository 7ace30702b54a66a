/*
 * Binds the profile address list fragment layout. inflate builds the views and passes the
 * LinearLayout root to bind. bind finds the address RecyclerView by ID and also stores the root a
 * second time as contentLayout. Only the list is looked up, so a missing list is the sole ID
 * failure, reported as a NullPointerException with its resource name.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class VasProfileAddressListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressList;

  /**
   * Same object as the root: bind sets it from rootView rather than through an ID lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public static VasProfileAddressListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasProfileAddressListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_profile_address_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasProfileAddressListFragmentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // The single lookup for address_list; nothing else in this layout is checked by ID.
    missingId: {
      id = ViewIds.address_list;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      // Casts the root itself. A root that is not a LinearLayout fails here with a
      // ClassCastException, after the list lookup has succeeded.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new VasProfileAddressListFragmentBinding((LinearLayout) rootView, addressList,
          contentLayout);
    }
    // Reached only when the address_list lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasProfileAddressListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressList, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
