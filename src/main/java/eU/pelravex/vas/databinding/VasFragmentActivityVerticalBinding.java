/*
 * Binds the vas_fragment_activity_vertical layout, whose LinearLayout root is also exposed as
 * container, giving callers a typed handle without a separate lookup.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class VasFragmentActivityVerticalBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  private VasFragmentActivityVerticalBinding(LinearLayout rootView, LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VasFragmentActivityVerticalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasFragmentActivityVerticalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here as long as attachToParent is false, as in the one-argument
    // overload.
    View root = inflater.inflate(LayoutIds2.vas_fragment_activity_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasFragmentActivityVerticalBinding bind(View rootView) {
    // The explicit null check makes a missing root fail with a named NullPointerException before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout container = (LinearLayout) rootView;

    return new VasFragmentActivityVerticalBinding((LinearLayout) rootView, container);
  }
}
