/*
 * Wraps a layout whose root is a FrameLayout with no children bound, so getRoot is its only view.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class VasListItemEmbAppOrderHistoryBinding implements ViewBinding {
  private final FrameLayout root;

  public static VasListItemEmbAppOrderHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasListItemEmbAppOrderHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards applies parent's layout params
    // either way. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds2.vasListItemEmbAppOrderHistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasListItemEmbAppOrderHistoryBinding bind(View rootView) {
    // Rejects null with a named exception, since the cast alone would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VasListItemEmbAppOrderHistoryBinding((FrameLayout) rootView);
  }

  private VasListItemEmbAppOrderHistoryBinding(FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
