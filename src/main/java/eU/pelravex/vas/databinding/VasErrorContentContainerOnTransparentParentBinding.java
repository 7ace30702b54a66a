/*
 * Has the same single-view shape as the ordinary error container, but inflates the
 * on-transparent-parent layout. Its LinearLayout root is returned by getRoot and is also published
 * as container.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class VasErrorContentContainerOnTransparentParentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  private VasErrorContentContainerOnTransparentParentBinding(LinearLayout rootView,
      LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching, so the root has no parent-derived
   * layout params until a caller adds it somewhere.
   */
  public static VasErrorContentContainerOnTransparentParentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasErrorContentContainerOnTransparentParentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vas_error_content_container_on_transparent_parent,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasErrorContentContainerOnTransparentParentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind never searches for children; a non-null root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout container = (LinearLayout) rootView;

    return new VasErrorContentContainerOnTransparentParentBinding((LinearLayout) rootView, container);
  }
}
