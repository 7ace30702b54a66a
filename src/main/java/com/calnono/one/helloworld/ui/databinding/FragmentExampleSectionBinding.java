/*
 * Wraps a layout whose root is a FrameLayout with no child views it needs to look up. inflate
 * creates the view from the layout resource and bind simply checks and casts the root, so the
 * binding only exposes getRoot.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentExampleSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentExampleSectionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExampleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExampleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.fragment_example_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExampleSectionBinding bind(@NonNull View rootView) {
    // This explicit null check is the only validation bind does, because there are no child ids to
    // resolve. A non-FrameLayout root still fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentExampleSectionBinding((FrameLayout) rootView);
  }
}
