/*
 * Binds the numberPicker layout into a caller-supplied parent, which becomes the binding's root,
 * and wraps two child views as nested VasNumberPickerButtonBinding instances for the decrease and
 * increase buttons. inflate requires a non-null parent, inflates into it, then calls bind on the
 * parent. bind finds each button, binds it through VasNumberPickerButtonBinding.bind, and throws
 * NullPointerException naming the first missing ID.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class VasNumberPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VasNumberPickerButtonBinding decreaseButton;

  @NonNull
  public final VasNumberPickerButtonBinding increaseButton;

  private VasNumberPickerBinding(@NonNull View rootView,
      @NonNull VasNumberPickerButtonBinding decreaseButton,
      @NonNull VasNumberPickerButtonBinding increaseButton) {
    this.rootView = rootView;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VasNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind receives
    // parent rather than the returned view.
    inflater.inflate(LayoutIds2.numberPicker, parent);
    return bind(parent);
  }

  @NonNull
  public static VasNumberPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View decrease_button = ViewBindings.findChildViewById(rootView, WidgetIds.decreaseButton);
      if (decrease_button == null) {
        id = WidgetIds.decreaseButton;
        break missingId;
      }
      // The decrease button is bound, and cast to NumberPickerButton, before the increase button
      // is looked up. A wrongly typed decrease view therefore throws ClassCastException even if
      // the increase view is missing.
      VasNumberPickerButtonBinding decreaseButton = VasNumberPickerButtonBinding.bind(decrease_button);
      View increase_button = ViewBindings.findChildViewById(rootView, WidgetIds.increaseButton);
      if (increase_button == null) {
        id = WidgetIds.increaseButton;
        break missingId;
      }
      VasNumberPickerButtonBinding increaseButton = VasNumberPickerButtonBinding.bind(increase_button);
      return new VasNumberPickerBinding(rootView, decreaseButton, increaseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
