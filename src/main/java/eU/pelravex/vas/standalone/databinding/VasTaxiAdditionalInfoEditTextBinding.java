/*
 * Wraps a layout whose root is a single AutoCompleteTextView. inflate builds it from the resource,
 * and bind null-checks and casts the root. The binding exposes that view both as autoCompleteText
 * and through getRoot. No child lookup happens, so bind fails only on a null root or a root of
 * another class.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasTaxiAdditionalInfoEditTextBinding implements ViewBinding {
  @NonNull
  private final AutoCompleteTextView rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteText;

  @NonNull
  public static VasTaxiAdditionalInfoEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTaxiAdditionalInfoEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used only for layout parameters; the view joins parent only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.vas_taxi_additional_info_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTaxiAdditionalInfoEditTextBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check is what keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // autoCompleteText is the root itself; both fields refer to one view.
    AutoCompleteTextView autoCompleteText = (AutoCompleteTextView) rootView;

    return new VasTaxiAdditionalInfoEditTextBinding((AutoCompleteTextView) rootView,
        autoCompleteText);
  }

  private VasTaxiAdditionalInfoEditTextBinding(@NonNull AutoCompleteTextView rootView,
      @NonNull AutoCompleteTextView autoCompleteText) {
    this.rootView = rootView;
    this.autoCompleteText = autoCompleteText;
  }

  @Override
  @NonNull
  public AutoCompleteTextView getRoot() {
    return rootView;
  }
}
