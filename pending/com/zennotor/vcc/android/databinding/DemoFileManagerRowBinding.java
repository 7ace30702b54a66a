/*
 * Binds a row whose whole layout is a single DemoChatFileView, so there are no child lookups.
 * inflate creates the row and passes it to bind, which checks it for null and casts it;
 * demoChatFileView and getRoot then refer to the same view.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.widget.DemoChatFileView;

public final class DemoFileManagerRowBinding implements ViewBinding {
  @NonNull
  private final DemoChatFileView rootView;

  @NonNull
  public final DemoChatFileView demoChatFileView;

  private DemoFileManagerRowBinding(@NonNull DemoChatFileView rootView,
      @NonNull DemoChatFileView demoChatFileView) {
    this.rootView = rootView;
    this.demoChatFileView = demoChatFileView;
  }

  @Override
  @NonNull
  public DemoChatFileView getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoFileManagerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoFileManagerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below only when asked, and that
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.demoFileManagerRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoFileManagerRowBinding bind(@NonNull View rootView) {
    // Explicit check, because casting null would succeed and would leave both @NonNull fields
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; the same reference then fills both
    // constructor arguments.
    DemoChatFileView demoChatFileView = (DemoChatFileView) rootView;

    return new DemoFileManagerRowBinding((DemoChatFileView) rootView, demoChatFileView);
  }
}
