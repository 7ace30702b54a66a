/*
 * Wraps a layout whose root is a single TextView and exposes it as both the root and text. These
 * are the same object, since bind only casts the root.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasItemRatingTextBinding implements ViewBinding {
  private final TextView root;

  public final TextView text;

  public static VasItemRatingTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasItemRatingTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasItemRatingText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasItemRatingTextBinding bind(View rootView) {
    // Without this check a null root would cast silently to null and yield a binding with null
    // views. A root of another type fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new VasItemRatingTextBinding((TextView) rootView, text);
  }

  private VasItemRatingTextBinding(TextView rootView, TextView text) {
    this.root = rootView;
    this.text = text;
  }

  @Override
  public TextView getRoot() {
    return root;
  }
}
