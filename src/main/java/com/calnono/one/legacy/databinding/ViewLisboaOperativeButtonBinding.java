/*
 * Binds a LinearLayout that holds two DebouncingButton children. inflate builds the tree from
 * LayoutIds.view_lisboa_operative_button and passes the root to bind. bind checks the first button
 * and then the second. It returns a holder whose getRoot is typed as LinearLayout, or throws with
 * the missing button's resource name.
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

public final class ViewLisboaOperativeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a custom DebouncingButton, and the view with this id must be of that class.
   */
  @NonNull
  public final DebouncingButton firstButton;

  @NonNull
  public final DebouncingButton secondButton;

  private ViewLisboaOperativeButtonBinding(@NonNull LinearLayout rootView,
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
  public static ViewLisboaOperativeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLisboaOperativeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while the root is
    // still returned. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_lisboa_operative_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLisboaOperativeButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first button is checked first. If both buttons are absent, the error names
      // operative_first_button.
      id = ResourceIds.operative_first_button;
      DebouncingButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.operative_second_button;
      // The generic lookup casts at this assignment. A plain Button with this id throws
      // ClassCastException rather than being reported as missing.
      DebouncingButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails after both buttons have been found.
      return new ViewLisboaOperativeButtonBinding((LinearLayout) rootView, firstButton,
          secondButton);
    }
    // Converts the id of the missing button into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
