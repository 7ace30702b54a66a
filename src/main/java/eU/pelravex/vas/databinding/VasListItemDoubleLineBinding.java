/*
 * Wraps a layout whose root is a LinearLayout and has no bound children. The side-icons item binds
 * its nested double-line view through bind here.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class VasListItemDoubleLineBinding implements ViewBinding {
  private final LinearLayout root;

  public static VasListItemDoubleLineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasListItemDoubleLineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasListItemDoubleLine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasListItemDoubleLineBinding bind(View rootView) {
    // The null check gives a clear error, since casting null would otherwise succeed and leave
    // root null. A root that is not a LinearLayout fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VasListItemDoubleLineBinding((LinearLayout) rootView);
  }

  private VasListItemDoubleLineBinding(LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
