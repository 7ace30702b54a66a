/*
 * Binds a delivery-address container whose root is an IdentifiedStateLinearLayout with a group
 * header child. inflate creates the view unattached, adds it to parent when asked, and binds it.
 * bind finds the header by ID and exposes the root a second time as content, so callers using
 * content act on the root itself.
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

import eu.pelravex.vas.ui.widget.GroupHeaderView;
import eu.pelravex.vas.ui.widget.IdentifiedStateLinearLayout;

public final class VasOrderDeliveryAddressContainerBinding implements ViewBinding {
  @NonNull
  private final IdentifiedStateLinearLayout rootView;

  @NonNull
  public final GroupHeaderView header;

  @NonNull
  public final IdentifiedStateLinearLayout content;

  private VasOrderDeliveryAddressContainerBinding(@NonNull IdentifiedStateLinearLayout rootView,
      @NonNull GroupHeaderView header, @NonNull IdentifiedStateLinearLayout content) {
    this.rootView = rootView;
    this.header = header;
    this.content = content;
  }

  @Override
  @NonNull
  public IdentifiedStateLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasOrderDeliveryAddressContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasOrderDeliveryAddressContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout parameters here. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(LayoutIds2.vasOrderDeliveryAddressContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasOrderDeliveryAddressContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The billing-address container uses the same WidgetIds.groupHeader ID. The search here is
      // scoped to this rootView.
      GroupHeaderView header = ViewBindings.findChildViewById(rootView, id = WidgetIds.groupHeader);
      if (header == null) {
        break missingId;
      }
      // content needs no lookup and can never be reported missing. A root of another type throws
      // ClassCastException.
      IdentifiedStateLinearLayout content = (IdentifiedStateLinearLayout) rootView;
      return new VasOrderDeliveryAddressContainerBinding((IdentifiedStateLinearLayout) rootView, header, content);
    }
    // Reached only after the header lookup fails, with id equal to WidgetIds.groupHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
