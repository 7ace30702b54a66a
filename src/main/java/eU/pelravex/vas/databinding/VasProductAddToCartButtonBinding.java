/*
 * Binds the vasProductAddToCartButton layout by keeping its FrameLayout root and nothing else, so
 * any child of the frame is reached through getRoot.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class VasProductAddToCartButtonBinding implements ViewBinding {
  private final FrameLayout rootView;

  public static VasProductAddToCartButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating with attach set to false lets its layout parameters apply. The
   * root is added only when attachToParent is true, and then parent must not be null.
   */
  public static VasProductAddToCartButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasProductAddToCartButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasProductAddToCartButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VasProductAddToCartButtonBinding((FrameLayout) rootView);
  }

  private VasProductAddToCartButtonBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
