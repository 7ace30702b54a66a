/*
 * Wraps a layout whose LinearLayout root has no named children, so the binding carries only that
 * root; inflate builds it and bind checks it for null and casts it.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennotor.vcc.android.LayoutIds;

public final class DemoDialogFormViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only bind reaches this, with a root already cast to LinearLayout.
   */
  private DemoDialogFormViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoDialogFormViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoDialogFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, supplies layout params; the view is attached only through addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.demoDialogForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoDialogFormViewBinding bind(@NonNull View rootView) {
    // Explicit check, because the cast below would pass null through and leave the @NonNull root
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DemoDialogFormViewBinding((LinearLayout) rootView);
  }
}
