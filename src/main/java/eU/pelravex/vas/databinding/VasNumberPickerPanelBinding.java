/*
 * Wraps a panel layout whose root is a single TextView; the root and the text field are the same
 * object. Both inflate overloads inflate without attaching, add the result to parent only when
 * asked, and then bind it.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasNumberPickerPanelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private VasNumberPickerPanelBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VasNumberPickerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasNumberPickerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(LayoutIds2.vasNumberPickerPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasNumberPickerPanelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only check on the layout: a root that is not a TextView throws
    // ClassCastException.
    TextView text = (TextView) rootView;

    return new VasNumberPickerPanelBinding((TextView) rootView, text);
  }
}
