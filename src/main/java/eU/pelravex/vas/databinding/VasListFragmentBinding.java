/*
 * Wraps a layout whose root is a FrameLayout with no bound children, so the binding exposes only
 * that root, typed.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class VasListFragmentBinding implements ViewBinding {
  private final FrameLayout root;

  public static VasListFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The view is attached afterwards
    // with addView if attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds2.vasListFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasListFragmentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    return new VasListFragmentBinding((FrameLayout) rootView);
  }

  private VasListFragmentBinding(FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
