/*
 * Binds a divider layout that exposes no child views, only its root, which bind keeps as a plain
 * View without narrowing the type.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DorreRexHorizontalViewDividerBinding implements ViewBinding {
  private final View rootView;

  private DorreRexHorizontalViewDividerBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DorreRexHorizontalViewDividerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DorreRexHorizontalViewDividerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only contributes layout params here; attaching happens afterwards
    // through addView, and only when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.vas_form_horizontal_view_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DorreRexHorizontalViewDividerBinding bind(View rootView) {
    // A null view fails fast with a NullPointerException naming rootView instead of producing a
    // binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DorreRexHorizontalViewDividerBinding((View) rootView);
  }
}
