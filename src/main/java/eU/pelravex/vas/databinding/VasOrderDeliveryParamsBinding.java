/*
 * Binds a delivery-parameters section whose root is a LinearLayout, also exposed as content, with
 * a GroupHeaderView header found by ID. inflate creates the view unattached, adds it to parent
 * when asked, and binds it. A missing header stops binding with a NullPointerException naming its
 * resource.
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

import eu.pelravex.vas.ui.widget.GroupHeaderView;

public final class VasOrderDeliveryParamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final GroupHeaderView header;

  private VasOrderDeliveryParamsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull GroupHeaderView header) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasOrderDeliveryParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasOrderDeliveryParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, supplies layout parameters. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(LayoutIds2.vasOrderDeliveryParams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasOrderDeliveryParamsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before the header lookup. A root that is not a LinearLayout throws
      // ClassCastException before any missing-header error could be raised.
      LinearLayout content = (LinearLayout) rootView;
      // On a null result, id still holds WidgetIds.deliveryParamsHeader, and that name appears in
      // the exception.
      GroupHeaderView header = ViewBindings.findChildViewById(rootView, id = WidgetIds.deliveryParamsHeader);
      if (header == null) {
        break missingId;
      }
      return new VasOrderDeliveryParamsBinding((LinearLayout) rootView, content, header);
    }
    // Reached only through the break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
