/*
 * Binds a layout made of a lone TimePicker, exposing it as both the root and the timePicker field,
 * which always hold the same object. inflate defers to bind, which needs no id lookup.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasTimePickerBinding implements ViewBinding {
  @NonNull
  private final TimePicker root;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public static VasTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vas_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTimePickerBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from producing
    // a binding with null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TimePicker throws ClassCastException here.
    TimePicker timePicker = (TimePicker) rootView;

    return new VasTimePickerBinding((TimePicker) rootView, timePicker);
  }

  private VasTimePickerBinding(@NonNull TimePicker root, @NonNull TimePicker timePicker) {
    this.root = root;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public TimePicker getRoot() {
    return root;
  }
}
