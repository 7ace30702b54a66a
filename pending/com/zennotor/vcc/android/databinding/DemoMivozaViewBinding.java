/*
 * Gives typed access to the demoMivozaView layout: a ConstraintLayout root holding a
 * DemoOLPParentLayout and a hint bar. inflate passes the root to bind, which looks both children
 * up by ID and throws, naming the first one absent. Otherwise bind casts the root and returns a
 * binding holding all three.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.view.mivoza.DemoOLPParentLayout;
import com.zennotor.vcc.android.widget.DemoHintBarView;

public final class DemoMivozaViewBinding implements ViewBinding {
  /**
   * Filled by a cast in bind that runs only after both children are found, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DemoOLPParentLayout demoMivozaViewLayout;

  @NonNull
  public final DemoHintBarView hintBarView;

  private DemoMivozaViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DemoOLPParentLayout demoMivozaViewLayout,
      @NonNull DemoHintBarView hintBarView) {
    this.rootView = rootView;
    this.demoMivozaViewLayout = demoMivozaViewLayout;
    this.hintBarView = hintBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoMivozaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoMivozaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root comes back rather than parent; parent still
    // sets its layout params and receives it below if asked.
    View root = inflater.inflate(LayoutIds.demoMivozaView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoMivozaViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break skips the return; if the parent layout is missing, the hint bar is not checked and
    // the message names demoMivozaViewLayout.
    missingId: {
      id = ViewIds.demoMivozaViewLayout;
      DemoOLPParentLayout demoMivozaViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (demoMivozaViewLayout == null) {
        break missingId;
      }

      id = ViewIds.hintBarView;
      DemoHintBarView hintBarView = ViewBindings.findChildViewById(rootView, id);
      if (hintBarView == null) {
        break missingId;
      }

      return new DemoMivozaViewBinding((ConstraintLayout) rootView, demoMivozaViewLayout, hintBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
