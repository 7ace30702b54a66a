/*
 * Binds a LinearLayout-rooted row of three DebouncingButton views plus an inner LinearLayout
 * container. Both inflate overloads inflate the layout detached and then call bind. bind resolves
 * the four children by id and throws an exception naming the first one that is missing.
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

public final class ViewThreeOperativeButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DebouncingButton firstButton;

  @NonNull
  public final DebouncingButton secondButton;

  @NonNull
  public final DebouncingButton thirdButton;

  /**
   * A separate child found by id, not the root, which is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  private ViewThreeOperativeButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull DebouncingButton firstButton, @NonNull DebouncingButton secondButton,
      @NonNull DebouncingButton thirdButton, @NonNull LinearLayout buttonContainer) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.buttonContainer = buttonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThreeOperativeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThreeOperativeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root rather than the parent. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(LayoutIds.view_three_operative_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThreeOperativeButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The buttons are checked first to third and the container last. The first absent id ends
      // the search and is the one reported.
      id = ResourceIds.firstButton;
      DebouncingButton firstButton = (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.secondButton;
      DebouncingButton secondButton = (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.thirdButton;
      DebouncingButton thirdButton = (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ResourceIds.buttonContainer;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a non-LinearLayout root
      // fails here with ClassCastException.
      return new ViewThreeOperativeButtonsBinding((LinearLayout) rootView, firstButton, secondButton,
          thirdButton, buttonContainer);
    }
    // Reached only through a break, and the resource name of the missing id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
