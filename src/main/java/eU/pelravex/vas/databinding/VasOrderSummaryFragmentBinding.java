/*
 * Binds the vasOrderSummaryFragment layout, exposing only its SaveStateScrollView root and no
 * child views.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasOrderSummaryFragmentBinding implements ViewBinding {
  private final SaveStateScrollView rootView;

  public static VasOrderSummaryFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasOrderSummaryFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasOrderSummaryFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the root is checked: null raises a NullPointerException naming rootView, and a view of
   * another type fails the cast. With no ids to look up, no missing-view error is possible, and
   * children can be reached only through getRoot.
   */
  public static VasOrderSummaryFragmentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VasOrderSummaryFragmentBinding((SaveStateScrollView) rootView);
  }

  private VasOrderSummaryFragmentBinding(SaveStateScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  public SaveStateScrollView getRoot() {
    return rootView;
  }
}
