/*
 * Binds a spinner dropdown layout whose root is itself the single CheckedTextView, so bind does no
 * child lookups. The one view serves both as root and as the checkedText field.
 */
package com.calnono.one.environments.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import res.ids2.ResourceIds;

public final class ViewEnvironmentsSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checkedText;

  private ViewEnvironmentsSpinnerDropdownBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checkedText) {
    this.rootView = rootView;
    this.checkedText = checkedText;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnvironmentsSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnvironmentsSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.viewEnvironmentsSpinnerDropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnvironmentsSpinnerDropdownBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and be stored, so a null root fails
    // early with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a CheckedTextView.
    CheckedTextView checkedText = (CheckedTextView) rootView;

    // The same object goes in twice, so getRoot() and checkedText refer to the same view.
    return new ViewEnvironmentsSpinnerDropdownBinding(checkedText, checkedText);
  }
}
