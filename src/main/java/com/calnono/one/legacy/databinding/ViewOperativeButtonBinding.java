/*
 * Binds a LinearLayout that holds two DebouncingButton children. inflate builds the tree from
 * LayoutIds.viewOperativeButton and hands the root to bind. bind finds firstButton, then
 * secondButton. Only after both are found does it cast the root, so a missing button is always
 * reported before a wrong root type.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class ViewOperativeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DebouncingButton firstButton;

  @NonNull
  public final DebouncingButton secondButton;

  /**
   * Both buttons share a type, so swapping the two arguments compiles but exchanges the fields.
   */
  private ViewOperativeButtonBinding(@NonNull LinearLayout rootView,
      @NonNull DebouncingButton firstButton, @NonNull DebouncingButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperativeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperativeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends its layout parameters only. Attaching, when asked for, happens below and needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.viewOperativeButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperativeButtonBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With both buttons missing, the search stops here and the message names the first button's
      // id.
      id = ResourceIds.operativeFirstButton;
      DebouncingButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.operativeSecondButton;
      DebouncingButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The cast runs last. A root that is not a LinearLayout throws ClassCastException only once
      // both buttons exist.
      return new ViewOperativeButtonBinding((LinearLayout) rootView, firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
