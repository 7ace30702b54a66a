/*
 * Binds the vasProductBuyButton layout, whose root is a ParentStateIndependentButton; the same
 * object is stored both as rootView and as the public button field.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.ui.widget.ParentStateIndependentButton;

public final class VasProductBuyButtonBinding implements ViewBinding {
  private final ParentStateIndependentButton rootView;

  public final ParentStateIndependentButton button;

  public static VasProductBuyButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasProductBuyButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasProductBuyButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasProductBuyButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast serves both fields, so button and getRoot always return the same instance. A root
    // of another type fails here with ClassCastException, after the null check above has ruled out
    // a null root.
    ParentStateIndependentButton button = (ParentStateIndependentButton) rootView;

    return new VasProductBuyButtonBinding((ParentStateIndependentButton) rootView, button);
  }

  private VasProductBuyButtonBinding(ParentStateIndependentButton rootView,
      ParentStateIndependentButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public ParentStateIndependentButton getRoot() {
    return rootView;
  }
}
