/*
 * Wraps a layout whose root view is itself a GroupHeaderView. Both inflate paths create that view
 * and pass it to bind, which only casts the root and looks up no children, so header and getRoot
 * return the same view.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.ui.widget.GroupHeaderView;

public final class VasGroupHeaderViewBinding implements ViewBinding {
  private final GroupHeaderView root;

  public final GroupHeaderView header;

  public static VasGroupHeaderViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasGroupHeaderViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent's layout params apply without adding the
    // view. addView then attaches it only on request, and for that the parent must be non-null.
    View root = inflater.inflate(LayoutIds2.vasGroupHeaderView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasGroupHeaderViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GroupHeaderView header = (GroupHeaderView) rootView;

    return new VasGroupHeaderViewBinding((GroupHeaderView) rootView, header);
  }

  private VasGroupHeaderViewBinding(GroupHeaderView rootView,
      GroupHeaderView header) {
    this.root = rootView;
    this.header = header;
  }

  @Override
  public GroupHeaderView getRoot() {
    return root;
  }
}
