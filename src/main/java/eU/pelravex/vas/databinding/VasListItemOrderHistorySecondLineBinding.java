/*
 * Wraps a layout whose root is a single TextView and exposes it as both root and text. bind only
 * casts the root, so both fields hold the same view.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasListItemOrderHistorySecondLineBinding implements ViewBinding {
  private final TextView root;

  public final TextView text;

  public static VasListItemOrderHistorySecondLineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasListItemOrderHistorySecondLineBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true, which
    // then needs parent to be non-null.
    View root = inflater.inflate(LayoutIds2.vasListItemOrderHistorySecondLine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasListItemOrderHistorySecondLineBinding bind(View rootView) {
    // Guards against null, since the cast alone would pass it through and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new VasListItemOrderHistorySecondLineBinding((TextView) rootView, text);
  }

  private VasListItemOrderHistorySecondLineBinding(TextView rootView,
      TextView text) {
    this.root = rootView;
    this.text = text;
  }

  @Override
  public TextView getRoot() {
    return root;
  }
}
