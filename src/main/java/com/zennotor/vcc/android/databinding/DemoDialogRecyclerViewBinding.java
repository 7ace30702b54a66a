/*
 * Wraps a layout made of a single RecyclerView, which serves as both the root and
 * dialogRecyclerView; inflate creates it, and bind checks it for null and casts it.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zennotor.vcc.android.LayoutIds;

public final class DemoDialogRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, exposed as a public field so callers need not go through getRoot.
   */
  @NonNull
  public final RecyclerView dialogRecyclerView;

  private DemoDialogRecyclerViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView dialogRecyclerView) {
    this.rootView = rootView;
    this.dialogRecyclerView = dialogRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoDialogRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoDialogRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.demoDialogRecyclerView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoDialogRecyclerViewBinding bind(@NonNull View rootView) {
    // Needed because the cast below would let null through into both @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here; the same reference then
    // fills both constructor arguments.
    RecyclerView dialogRecyclerView = (RecyclerView) rootView;

    return new DemoDialogRecyclerViewBinding((RecyclerView) rootView, dialogRecyclerView);
  }
}
