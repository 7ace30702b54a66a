/*
 * Binds a layout whose root LinearLayout is also its only named view, exposed as container. There
 * are no child lookups, so bind fails only on a null view or a root of another type.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class VasErrorContentContainerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  private VasErrorContentContainerBinding(LinearLayout rootView, LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VasErrorContentContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasErrorContentContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Both inflate overloads end in bind, so newly inflated views and existing views are wrapped
    // the same way.
    View root = inflater.inflate(LayoutIds2.vas_error_content_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasErrorContentContainerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is stored twice: once as the private root returned by getRoot and once as
    // the public container.
    LinearLayout container = (LinearLayout) rootView;

    return new VasErrorContentContainerBinding((LinearLayout) rootView, container);
  }
}
