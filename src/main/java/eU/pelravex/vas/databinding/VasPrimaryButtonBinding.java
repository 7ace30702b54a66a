/*
 * Binds the vasPrimaryButton layout, whose root is a Button that getRoot returns directly; there
 * are no child fields.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public final class VasPrimaryButtonBinding implements ViewBinding {
  private final Button rootView;

  public static VasPrimaryButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasPrimaryButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasPrimaryButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming rootView on null input and a ClassCastException if the
   * root is not a Button. Unlike the lookup-based bindings, no id is checked, so this cannot fail
   * with a missing-view message.
   */
  public static VasPrimaryButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VasPrimaryButtonBinding((Button) rootView);
  }

  private VasPrimaryButtonBinding(Button rootView) {
    this.rootView = rootView;
  }

  @Override
  public Button getRoot() {
    return rootView;
  }
}
