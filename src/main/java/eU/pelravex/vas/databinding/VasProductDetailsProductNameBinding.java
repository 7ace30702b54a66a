/*
 * Binds the vasProductDetailsProductName layout, whose root is a TextView held both as rootView
 * and as the name field.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasProductDetailsProductNameBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView name;

  public static VasProductDetailsProductNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasProductDetailsProductNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasProductDetailsProductName, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is the only view, so no id lookup happens: a null root throws a NullPointerException
   * naming rootView, a root that is not a TextView throws ClassCastException, and otherwise both
   * fields refer to the same view.
   */
  public static VasProductDetailsProductNameBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView name = (TextView) rootView;

    return new VasProductDetailsProductNameBinding((TextView) rootView, name);
  }

  private VasProductDetailsProductNameBinding(TextView rootView, TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
