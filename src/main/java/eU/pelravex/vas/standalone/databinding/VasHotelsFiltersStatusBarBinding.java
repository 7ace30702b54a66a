/*
 * Binds the DrawableIds.vasHotelsFiltersStatusBar layout, whose LinearLayout root is the only view
 * exposed. inflate creates the root and passes it to bind, which does no child lookups and only
 * wraps the root after a null check.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import app.res.DrawableIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class VasHotelsFiltersStatusBarBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public static VasHotelsFiltersStatusBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasHotelsFiltersStatusBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(DrawableIds.vasHotelsFiltersStatusBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasHotelsFiltersStatusBarBinding bind(View rootView) {
    // The explicit check is needed because casting null to LinearLayout does not throw, so without
    // it a null root would produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other type fails here with ClassCastException.
    return new VasHotelsFiltersStatusBarBinding((LinearLayout) rootView);
  }

  private VasHotelsFiltersStatusBarBinding(LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
