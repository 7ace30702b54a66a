/*
 * Binds a layout that is a bare GridView; getRoot and the gridView field return the same instance,
 * set by bind after a null check and a cast.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public final class VasGridViewBinding implements ViewBinding {
  private final GridView rootView;

  public final GridView gridView;

  private VasGridViewBinding(GridView rootView, GridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  public GridView getRoot() {
    return rootView;
  }

  public static VasGridViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasGridViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and addView runs only when requested, so the one-argument
    // overload returns a view with no parent.
    View root = inflater.inflate(LayoutIds2.vas_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup happens here, so no resource name is ever resolved for an error message.
   */
  public static VasGridViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GridView gridView = (GridView) rootView;

    return new VasGridViewBinding((GridView) rootView, gridView);
  }
}
