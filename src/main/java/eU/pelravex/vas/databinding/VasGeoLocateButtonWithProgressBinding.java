/*
 * Binds a FrameLayout-rooted layout that exposes no child views; the binding only carries the
 * root, typed as FrameLayout.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class VasGeoLocateButtonWithProgressBinding implements ViewBinding {
  private final FrameLayout rootView;

  private VasGeoLocateButtonWithProgressBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static VasGeoLocateButtonWithProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasGeoLocateButtonWithProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is created detached; when attachToParent is true it is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds2.vas_geo_locate_button_with_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasGeoLocateButtonWithProgressBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check; a non-null root of another class fails here with
    // ClassCastException.
    return new VasGeoLocateButtonWithProgressBinding((FrameLayout) rootView);
  }
}
