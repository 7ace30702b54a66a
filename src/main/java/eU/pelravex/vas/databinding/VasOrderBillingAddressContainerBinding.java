/*
 * Binds a billing-address container whose root is an IdentifiedStateLinearLayout holding a group
 * header and an address button. inflate creates the view without attaching, adds it to parent if
 * asked, and passes it to bind. bind looks up the header first, then the button, by ID, and also
 * exposes the root a second time as content. A missing child stops binding with a
 * NullPointerException that names its resource.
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
import android.widget.Button;

import eu.pelravex.vas.ui.widget.GroupHeaderView;
import eu.pelravex.vas.ui.widget.IdentifiedStateLinearLayout;

public final class VasOrderBillingAddressContainerBinding implements ViewBinding {
  @NonNull
  private final IdentifiedStateLinearLayout rootView;

  @NonNull
  public final GroupHeaderView header;

  @NonNull
  public final Button button;

  @NonNull
  public final IdentifiedStateLinearLayout content;

  private VasOrderBillingAddressContainerBinding(@NonNull IdentifiedStateLinearLayout rootView,
      @NonNull GroupHeaderView header, @NonNull Button button,
      @NonNull IdentifiedStateLinearLayout content) {
    this.rootView = rootView;
    this.header = header;
    this.button = button;
    this.content = content;
  }

  @Override
  @NonNull
  public IdentifiedStateLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasOrderBillingAddressContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasOrderBillingAddressContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. With attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(LayoutIds2.vasOrderBillingAddressContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasOrderBillingAddressContainerBinding bind(@NonNull View rootView) {
    // id is reassigned inside each lookup expression, so after a break it names the view that was
    // absent. For example, if the header is found but the button is not, id equals
    // WidgetIds.addressButton.
    int id;
    missingId: {
      GroupHeaderView header = ViewBindings.findChildViewById(rootView, id = WidgetIds.groupHeader);
      if (header == null) {
        break missingId;
      }
      Button button = ViewBindings.findChildViewById(rootView, id = WidgetIds.addressButton);
      if (button == null) {
        break missingId;
      }
      // content is the root itself rather than a child, so it needs no lookup and can never be
      // reported missing. A root of another type throws ClassCastException here.
      IdentifiedStateLinearLayout content = (IdentifiedStateLinearLayout) rootView;
      return new VasOrderBillingAddressContainerBinding((IdentifiedStateLinearLayout) rootView, header, button, content);
    }
    // Reached only via a break; the message is built from the resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
