/*
 * Wraps the numberPickerButton layout, whose root must be a NumberPickerButton, in a binding with
 * no fields besides the root. inflate inflates unattached, adds the root to the parent only when
 * attachToParent is true, and calls bind, which null-checks and casts. VasNumberPickerBinding also
 * calls bind directly on its two button children.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.quantity.NumberPickerButton;

public final class VasNumberPickerButtonBinding implements ViewBinding {
  @NonNull
  private final NumberPickerButton rootView;

  private VasNumberPickerButtonBinding(@NonNull NumberPickerButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NumberPickerButton getRoot() {
    return rootView;
  }

  @NonNull
  public static VasNumberPickerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasNumberPickerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.numberPickerButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasNumberPickerButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here, including when bind is reached from
    // VasNumberPickerBinding.
    return new VasNumberPickerButtonBinding((NumberPickerButton) rootView);
  }
}
