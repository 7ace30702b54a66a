/*
 * Binds a horizontal number-picker layout that is inflated straight into a caller-supplied parent.
 * It exposes two nested button bindings and a nested panel binding. inflate adds the layout's
 * views to the parent and then hands the parent to bind, so the parent itself becomes the
 * binding's root. bind looks up each required child by ID in a fixed order: minus button, plus
 * button, panel. It passes each one found to that child binding's own bind method.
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

public final class VasNumberPickerHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VasNumberPickerButtonBinding minusButton;

  @NonNull
  public final VasNumberPickerButtonBinding plusButton;

  @NonNull
  public final VasNumberPickerPanelBinding panel;

  private VasNumberPickerHorizontalBinding(@NonNull View rootView,
      @NonNull VasNumberPickerButtonBinding minusButton,
      @NonNull VasNumberPickerButtonBinding plusButton,
      @NonNull VasNumberPickerPanelBinding panel) {
    this.rootView = rootView;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.panel = panel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VasNumberPickerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form of LayoutInflater.inflate attaches the new views to parent and returns
    // parent. That is why bind receives parent rather than the inflate result.
    inflater.inflate(LayoutIds2.vasNumberPickerHorizontal, parent);
    return bind(parent);
  }

  @NonNull
  public static VasNumberPickerHorizontalBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break out of the labeled block it names
    // the view that was not found. For example, if the minus button is found but the plus button
    // is absent, id equals WidgetIds.plusButton when the break happens.
    int id;
    missingId: {
      View minusButtonView;
      id = WidgetIds.minusButton;
      minusButtonView = ViewBindings.findChildViewById(rootView, id);
      if (minusButtonView == null) {
        break missingId;
      }
      VasNumberPickerButtonBinding binding_minusButton = VasNumberPickerButtonBinding.bind(minusButtonView);

      View plusButtonView;
      id = WidgetIds.plusButton;
      plusButtonView = ViewBindings.findChildViewById(rootView, id);
      if (plusButtonView == null) {
        break missingId;
      }
      VasNumberPickerButtonBinding binding_plusButton = VasNumberPickerButtonBinding.bind(plusButtonView);

      View panelView;
      id = WidgetIds.numberPickerPanel;
      panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }
      VasNumberPickerPanelBinding binding_panel = VasNumberPickerPanelBinding.bind(panelView);

      return new VasNumberPickerHorizontalBinding(rootView, binding_minusButton, binding_plusButton,
          binding_panel);
    }
    // Reached only through a break; the resource name of the failed ID is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
