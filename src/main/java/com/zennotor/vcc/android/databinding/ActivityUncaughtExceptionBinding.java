/*
 * Binds the uncaught-exception screen's layout, a RelativeLayout root with no child views to find.
 * inflate builds the tree and can attach it to a parent; bind rejects a null root and casts it.
 * The binding then holds the same view as both root and activityErrorMainLayout.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zennotor.vcc.android.LayoutIds;

public final class ActivityUncaughtExceptionBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout activityErrorMainLayout;

  private ActivityUncaughtExceptionBinding(RelativeLayout rootView,
      RelativeLayout activityErrorMainLayout) {
    this.rootView = rootView;
    this.activityErrorMainLayout = activityErrorMainLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityUncaughtExceptionBinding inflate(LayoutInflater inflater) {
    // Leaves the inflated root without a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityUncaughtExceptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the layout root. The caller must pass a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activityUncaughtException, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityUncaughtExceptionBinding bind(View rootView) {
    // No child lookup reads rootView first, so null is rejected here. A non-RelativeLayout root
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout activityErrorMainLayout = (RelativeLayout) rootView;

    return new ActivityUncaughtExceptionBinding((RelativeLayout) rootView,
        activityErrorMainLayout);
  }
}
