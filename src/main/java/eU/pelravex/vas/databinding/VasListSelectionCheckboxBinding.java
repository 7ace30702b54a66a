/*
 * Inflates the listSelectionCheckbox layout, whose root is itself a CheckBox, so bind only checks
 * for null and casts, and the binding's checkBox field and getRoot refer to the same object.
 * Inflation never lets the inflater attach; the three-argument inflate adds the view to the parent
 * only when attachToParent is true.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

public final class VasListSelectionCheckboxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox checkBox;

  private VasListSelectionCheckboxBinding(@NonNull CheckBox rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListSelectionCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListSelectionCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.listSelectionCheckbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListSelectionCheckboxBinding bind(@NonNull View rootView) {
    // The explicit check keeps a null root from reaching the cast, which would otherwise let null
    // through and store it in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckBox checkBox = (CheckBox) rootView;

    return new VasListSelectionCheckboxBinding((CheckBox) rootView, checkBox);
  }
}
