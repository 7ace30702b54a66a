/*
 * Exposes the FrameLayout root of its layout as the only bound view. inflate builds it, and bind
 * only checks and casts it.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class VasListItemHistoryOrderGroupHeaderBinding implements ViewBinding {
  private final FrameLayout root;

  public static VasListItemHistoryOrderGroupHeaderBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasListItemHistoryOrderGroupHeaderBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view matching layout params without adding
    // it. addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds2.vasListItemHistoryOrderGroupHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasListItemHistoryOrderGroupHeaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new VasListItemHistoryOrderGroupHeaderBinding((FrameLayout) rootView);
  }

  private VasListItemHistoryOrderGroupHeaderBinding(FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
