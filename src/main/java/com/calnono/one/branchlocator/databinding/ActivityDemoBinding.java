/*
 * Wraps the demo layout, whose root LinearLayout is its only bound view; inflate creates the tree
 * and bind just wraps the root.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.branchlocator.AppResources;

public final class ActivityDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDemoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check, so a null root fails here with a
    // plain "rootView" message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout's root is a LinearLayout.
    return new ActivityDemoBinding((LinearLayout) rootView);
  }
}
